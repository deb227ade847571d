package popup;

import android.app.Dialog;

import com.appx.core.activity.MainActivity;
import com.appx.core.model.PopUpModel;
import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.binding.PopUpDialogBinding;
import app.ui.click.SwitchClickListener;

/**
 * Shows the home pop-ups in the activity's popup dialog, one after the other: closing one opens
 * the next. A tap on a pop-up hands it to SwitchClickListener kind 0, which opens its target.
 */
public final class PopUpRunnable implements Runnable {

    public final MainActivity activity;
    public final List<PopUpModel> popUps;
    public final int index;

    public PopUpRunnable(MainActivity activity, List<PopUpModel> popUps, int index) {
        this.activity = activity;
        this.popUps = popUps;
        this.index = index;
    }

    /** index counts from 1: the pop-up shown is popUps[index - 1]. */
    @Override
    public void run() {
        if (popUps == null || index > popUps.size() || activity.isFinishing()) {
            return;
        }
        PopUpModel model = popUps.get(index - 1);
        PopUpDialogBinding binding = PopUpDialogBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = activity.popupDialog;
        dialog.setContentView(binding.getRoot());
        binding.imageText.setText(model.getTitle());
        Glide.with(activity).load(model.getImage()).into((android.widget.ImageView) binding.content);
        binding.getCard().setOnClickListener(new SwitchClickListener(activity, model, 0));
        binding.closeButton.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            dialog.setOnDismissListener(null);
            new PopUpRunnable(activity, popUps, index + 1).run();
        });
        dialog.show();
    }
}
