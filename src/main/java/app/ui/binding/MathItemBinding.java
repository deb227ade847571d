/*
 * Holds the views of a row layout that comes in three shapes, each made by its own constructor and
 * tagged by variant. Callers build it directly through a constructor, since no bind method is
 * present. The shapes put different types under the same field names, so most fields are declared
 * View, ViewGroup or Object. A caller must check variant before casting a field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.kexanie.library.MathView;
import toolbar.StateHolder;
import bindings.ListAdapter;

public final class MathItemBinding {
  public final LinearLayout rootLayout;

  public final View mathView2;

  public final View icon2;

  public final View mathView3;

  public final View contentLayout;

  public final View mathView1;

  public final View icon1;

  public final ViewGroup listLayout;

  /**
   * Object because variant 0 stores a ListAdapter here, variant 1 a MathView and variant 2 an
   * ImageView.
   */
  public final Object provider;

  /**
   * Object because it holds a StateHolder, a Button or a LinearLayout, depending on variant.
   */
  public final Object button;

  /**
   * 0, 1 or 2, set by whichever constructor ran.
   */
  public final int variant;

  public MathItemBinding(LinearLayout rootLayout, TextView mathView2,
      RecyclerView mathView1, ListAdapter provider,
      TextView icon2, RecyclerView icon1, TextView mathView3,
      StateHolder button, TextView contentLayout,
      RecyclerView listLayout) {
    variant = 0;
    this.rootLayout = rootLayout;
    this.mathView2 = mathView2;
    this.mathView1 = mathView1;
    this.provider = provider;
    this.icon2 = icon2;
    this.icon1 = icon1;
    this.mathView3 = mathView3;
    this.button = button;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
  }

  public MathItemBinding(LinearLayout rootLayout, MathView mathView2,
      ImageView icon2, MathView mathView3,
      ImageView contentLayout, MathView mathView1, ImageView icon1,
      LinearLayout listLayout, MathView provider,
      Button button) {
    variant = 1;
    this.rootLayout = rootLayout;
    this.mathView2 = mathView2;
    this.icon2 = icon2;
    this.mathView3 = mathView3;
    this.contentLayout = contentLayout;
    this.mathView1 = mathView1;
    this.icon1 = icon1;
    this.listLayout = listLayout;
    this.provider = provider;
    this.button = button;
  }

  public MathItemBinding(LinearLayout rootLayout, LinearLayout contentLayout,
      ImageView mathView1, LinearLayout icon1,
      LinearLayout listLayout, ImageView provider, TextView mathView2,
      TextView icon2, TextView mathView3,
      LinearLayout button) {
    variant = 2;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.mathView1 = mathView1;
    this.icon1 = icon1;
    this.listLayout = listLayout;
    this.provider = provider;
    this.mathView2 = mathView2;
    this.icon2 = icon2;
    this.mathView3 = mathView3;
    this.button = button;
  }

  /**
   * rootLayout is a LinearLayout in all three shapes, so every branch returns it unchanged.
   */
  public final LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return rootLayout;
      case 1:
        return rootLayout;
      default:
        return rootLayout;
    }
  }
}
