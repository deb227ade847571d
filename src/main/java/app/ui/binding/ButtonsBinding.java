package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract data binding for a layout with three buttons, an icon and two text views. Concrete
 * subclasses pass the root and each view to the constructor.
 */
public abstract class ButtonsBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final ImageView iconView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public ButtonsBinding(View _root,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialButton tertiaryButton, ImageView iconView,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    // Java requires the superclass call to come first, so the views are stored only after
    // ViewDataBinding has been given the root (no binding component, no observed fields).
    super(null, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
