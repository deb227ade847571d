package com.appx.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.folder.courses.MonthlyCaFragment;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.MainInitRunnable;
import app.ui.click.PaymentActivity;
import app.ui.click.TokenOrLinkCallback;
import app.ui.click.UpdateStateListener;

import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.viewmodel.DashboardViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.messaging.FirebaseMessaging;

import instance.InstanceTokenResult;

public class MainActivity extends PaymentActivity {

    public DashboardViewModel popUpViewModel;
    public Dialog popupDialog;
    public AppUpdateManager updateManager;
    public UpdateStateListener updateListener;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new HashMap<>();
    public final MutableLiveData<String> pushToken = new MutableLiveData<>();
    private static final int SIGN_OUT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView title = findViewById(R.id.home_title);
        title.setText(getString(R.string.home_welcome, getString(R.string.app_name)));
        popUpViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        popupDialog = new Dialog(this);
        upSellDialog = new Dialog(this);
        // the home screen lists the monthly current affairs; their items open in the coordinator
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_content, new MonthlyCaFragment()).commit();
        }
        // once the configuration is loaded, pop-ups (0) and the in-app update check (1) start
        popUpViewModel.fetchConfiguration(() -> {
            new MainInitRunnable(this, 0).run();
            new MainInitRunnable(this, 1).run();
        });
        // this install's push token is asked for at the start and kept in the session (TokenOrLinkCallback 1)
        FirebaseMessaging.getInstance().getToken().continueWith(task -> new InstanceTokenResult(task.getResult()))
                .addOnSuccessListener(this, new TokenOrLinkCallback(pushToken, 1));
    }

    /** The home menu: "Sign out" signs the user out (PaymentActivity.signOutUser); the other entries open their screens. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        menu.add(android.view.Menu.NONE, SIGN_OUT, android.view.Menu.NONE, "Sign out");
        menu.add("Notifications").setIntent(new Intent(this, NotificationsActivity.class));
        menu.add("Job alerts").setIntent(new Intent(this, JobNotificationsActivity.class));
        menu.add("Free classes").setIntent(new Intent(this, FreeClassesActivity.class));
        menu.add("Quiz").setIntent(new Intent(this, QuizActivity.class));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == SIGN_OUT) {
            signOutUser();
            return true;
        } else if (item.getIntent() != null) {
            startActivity(item.getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens a course's page (SliderCourseActivity) by id. */
    public void openCourseDetail(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, SliderCourseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        intent.putExtra("fromCourse", true);
        startActivity(intent);
    }

    /** A bought course opens in MyCourseActivity with the ids and the purchased flag. */
    public void openPaidCourse(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void startPayment(int id, int type, String name, String amount, Activity activity, int isMaterial, int isBook,
            PaymentDetailsModel details) {
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(activity.getLayoutInflater());
        PaymentSheet.show(this, binding, id, type, name, amount, isMaterial, isBook, details, -1);
    }
}
