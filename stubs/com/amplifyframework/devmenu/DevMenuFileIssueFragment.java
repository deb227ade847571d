package com.amplifyframework.devmenu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Stands in for Amplify's developer-menu "file an issue" screen (Amplify is not served). O is its
 * file-issue button: opens the library's new-issue page with the issue text; P is its copy button:
 * puts the issue text on the clipboard. Its screen holds the two buttons, wired as the library wires them
 * (ScreenClickListener case 0 and PayloadClickListener case 0).
 */
public class DevMenuFileIssueFragment extends Fragment {
    static final String NEW_ISSUE_URL = "https://github.com/aws-amplify/amplify-android/issues/new";

    /** The issue text: what the user wrote, then the device it happened on. */
    public String description = "";

    String issueBody() {
        return description + "\n\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button fileIssue = new Button(inflater.getContext());
        fileIssue.setText("File Issue on GitHub");
        fileIssue.setOnClickListener(new ScreenClickListener(this, 0));
        Button copyIssue = new Button(inflater.getContext());
        copyIssue.setText("Copy Issue to Clipboard");
        copyIssue.setOnClickListener(new PayloadClickListener(this, requireContext(), 0));
        layout.addView(fileIssue);
        layout.addView(copyIssue);
        return layout;
    }

    public static void openNewIssue(DevMenuFileIssueFragment fragment, View view) {
        Uri uri = Uri.parse(NEW_ISSUE_URL).buildUpon().appendQueryParameter("body", fragment.issueBody()).build();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void copyIssueToClipboard(DevMenuFileIssueFragment fragment, Context context, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Issue", fragment.issueBody()));
        Toast.makeText(context, "Copied issue to clipboard", Toast.LENGTH_SHORT).show();
    }
}
