/*
 * Acts as a single success callback for four unrelated tasks, chosen by mode. Mode 0 builds and
 * shows the developer-PIN dialog on SettingActivity from remote-config values and saves them to
 * preferences. Modes 1 and 2 store a messaging token and start social sign-in with the Google
 * account, from the sign-in or sign-up screen. Any other mode forwards a query result to
 * FolderCourseChatRoomViewModel.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.appx.core.activity.SettingActivity;
import com.appx.core.activity.SignInActivity;
import com.appx.core.activity.SignUpActivity;
import com.appx.core.viewmodel.AuthenticationViewModel;
import com.appx.core.viewmodel.FolderCourseChatRoomViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.speedycurrent.speedycurrentaffairs2019.R;

import databinding.DeveloperModeLayoutBinding;
import in.aabhasjindal.otptextview.OtpTextView;
import listeners.ChatRoomListener;
import app.logging.AppLog;
import messaging.TokenResult;
import remoteconfig.RemoteConfig;
import store.QueryResult;
import tasks.SuccessListener;
import app.ui.view.ViewBinder;

public final class ResultCallback implements SuccessListener {
    /**
     * Selects the branch and also fixes the runtime types of first, second and the onSuccess
     * argument; a mismatched pairing throws ClassCastException.
     */
    public final int mode;

    public final Object first;
    public final Object second;

    @Override
    public final void onSuccess(Object raw) {
        switch (this.mode) {
            case 0: {
                SettingActivity activity = (SettingActivity) this.first;
                RemoteConfig remoteConfig = (RemoteConfig) this.second;
                Boolean result = (Boolean) raw;
                // Both values come from remote config: pinCode is later checked by the submit
                // listener, and timer is stored as the activation time.
                long pinCode = remoteConfig.getLong("screenshot_enable_code");
                long timer = remoteConfig.getLong("timer");
                Dialog dialog = new Dialog(activity);
                View root = activity.getLayoutInflater().inflate(R.layout.developer_mode_layout, null, false);
                // missingId always holds the id of the view being looked up, so when a lookup
                // fails the exception names that view. For example, if cancel is found but
                // developer_pin is not, the message names developer_pin.
                int missingId = R.id.cancel;
                ImageView cancel = (ImageView) ViewBinder.findChildById(root, R.id.cancel);
                if (cancel != null) {
                    missingId = R.id.developer_pin;
                    OtpTextView developerPin = (OtpTextView) ViewBinder.findChildById(root, R.id.developer_pin);
                    if (developerPin != null) {
                        missingId = R.id.header;
                        RelativeLayout header = (RelativeLayout) ViewBinder.findChildById(root, R.id.header);
                        if (header != null) {
                            missingId = R.id.submit;
                            Button submit = (Button) ViewBinder.findChildById(root, R.id.submit);
                            if (submit != null) {
                                // The layout root is expected to be a CardView; any other root
                                // type throws ClassCastException here.
                                CardView card = (CardView) root;
                                DeveloperModeLayoutBinding binding = new DeveloperModeLayoutBinding(card, cancel, developerPin, header, submit, 2);
                                // A transparent window background lets the card's own shape show.
                                // The dialog can only be closed through the cancel or submit
                                // buttons, not by touching outside it.
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(card);
                                dialog.setCanceledOnTouchOutside(false);
                                submit.setOnClickListener(new DeveloperPinSubmitListener(activity, binding, pinCode, dialog));
                                cancel.setOnClickListener(new DialogClickListener(dialog, 20));
                                dialog.show();
                                // A timer of 0 is stored as 60. Both preferences are written only
                                // after the dialog is shown, so they reflect the config values
                                // fetched for this dialog.
                                activity.sharedPreferences.edit().putLong("SS_ACTIVATION_TIME", timer == 0L ? 60L : timer).apply();
                                activity.sharedPreferences.edit().putLong("SS_PIN", pinCode).apply();
                                return;
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 1: {
                GoogleSignInCallback callback = (GoogleSignInCallback) this.first;
                GoogleSignInAccount account = (GoogleSignInAccount) this.second;
                TokenResult tokenResult = (TokenResult) raw;
                String token = tokenResult.token;
                // The token is saved before sign-in starts, and sign-in runs even when the token
                // is null; the null check below only changes what is logged.
                callback.activity.loginPreferences.saveToken(token);
                AppLog.log("FireBaseToken received");
                SignInActivity activity = callback.activity;
                AuthenticationViewModel viewModel = activity.authenticationViewModel;
                String deviceId = activity.deviceInfo.getDeviceId();
                String deviceName = callback.activity.deviceInfo.getDeviceName();
                String deviceModel = callback.activity.deviceInfo.getDeviceModel();
                String appVersion = callback.activity.deviceInfo.getAppVersion();
                SignInActivity signInActivity = callback.activity;
                viewModel.socialSignIn(activity, deviceId, deviceName, deviceModel, appVersion, signInActivity.loginPreferences, signInActivity.progressBar, signInActivity.signInSource, 0, account, null);
                if (token != null) {
                    AppLog.log("Token Generated Successfully");
                    return;
                } else {
                    AppLog.log("User Token Null");
                    return;
                }
            }
            case 2: {
                // Same flow as mode 1, but the fields and progress bar are taken directly from
                // SignUpActivity and its binding.
                SignUpActivity activity = (SignUpActivity) this.first;
                GoogleSignInAccount account = (GoogleSignInAccount) this.second;
                TokenResult tokenResult = (TokenResult) raw;
                String token = tokenResult.token;
                activity.loginPreferences.saveToken(token);
                AppLog.log("FireBaseToken received");
                activity.authenticationViewModel.socialSignIn(activity, activity.deviceInfo.getDeviceId(), activity.deviceInfo.getDeviceName(), activity.deviceInfo.getDeviceModel(), activity.deviceInfo.getAppVersion(), activity.loginPreferences, (ProgressBar) activity.binding.progressBar, activity.signInSource, 0, account, null);
                if (token != null) {
                    AppLog.log("Token Generated Successfully");
                    return;
                } else {
                    AppLog.log("User Token Null");
                    return;
                }
            }
            default: {
                // The chat-room listener and query result are passed unchanged to the view model's
                // static handler.
                FolderCourseChatRoomViewModel.onMessagesLoaded((FolderCourseChatRoomViewModel) this.first, (ChatRoomListener) this.second, (QueryResult) raw);
                return;
            }
        }
    }

    public ResultCallback(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
