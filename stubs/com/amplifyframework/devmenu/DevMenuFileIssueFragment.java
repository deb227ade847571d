package com.amplifyframework.devmenu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Stands in for Amplify's developer-menu "file an issue" screen (Amplify is not served). O is its
 * file-issue button: opens the library's new-issue page with the issue text; P is its copy button:
 * puts the issue text on the clipboard.
 */
public class DevMenuFileIssueFragment extends Fragment {
    static final String NEW_ISSUE_URL = "https://github.com/aws-amplify/amplify-android/issues/new";

    /** The issue text: what the user wrote, then the device it happened on. */
    public String description = "";

    String issueBody() {
        return description + "\n\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    public static void O(DevMenuFileIssueFragment fragment, View view) {
        Uri uri = Uri.parse(NEW_ISSUE_URL).buildUpon().appendQueryParameter("body", fragment.issueBody()).build();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void P(DevMenuFileIssueFragment fragment, Context context, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Issue", fragment.issueBody()));
        Toast.makeText(context, "Copied issue to clipboard", Toast.LENGTH_SHORT).show();
    }
}
