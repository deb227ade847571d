/*
 * Holds the child views of a list-item layout that comes in five shapes. Each shape has its own
 * constructor and a variant number, so the same field holds different widget types from one shape
 * to another. The static bind method finds the five children of an already inflated LinearLayout
 * root and builds variant 1. If a child is missing, it throws a NullPointerException that names
 * the first missing ID. Callers must check variant before casting a field to a concrete widget
 * type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.razorpay.R;

import toolbar.StateHolder;
import app.ui.view.ViewBinder;

public final class ItemLayoutBinding {
  public final ViewGroup rootLayout;

  /**
   * Typed Object because variant 0 passes a StateHolder and variant 4 a NoDataBinding here, while
   * the other variants pass views.
   */
  public final Object title;

  public final View icon;

  public final View mainLayout;

  public final View time;

  public final View viewCount;

  /**
   * Set once by the constructor that ran. In source order the constructors assign 0, 2, 1, 4 and
   * 3, so the number does not follow their position in the file.
   */
  public final int variant;

  public ItemLayoutBinding(RelativeLayout rootLayout, FloatingActionButton icon,
      TextView time, TabLayout mainLayout,
      StateHolder title, ViewPager viewCount) {
    variant = 0;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.time = time;
    this.mainLayout = mainLayout;
    this.title = title;
    this.viewCount = viewCount;
  }

  public ItemLayoutBinding(ConstraintLayout rootLayout, TextView time,
      TextView icon, RecyclerView mainLayout,
      SwipeRefreshLayout title, TextView viewCount) {
    variant = 2;
    this.rootLayout = rootLayout;
    this.time = time;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.title = title;
    this.viewCount = viewCount;
  }

  public ItemLayoutBinding(LinearLayout rootLayout, ImageView icon,
      LinearLayout mainLayout, TextView time, TextView title,
      TextView viewCount) {
    variant = 1;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.time = time;
    this.title = title;
    this.viewCount = viewCount;
  }

  public ItemLayoutBinding(LinearLayout rootLayout, LinearLayout icon,
      NoDataBinding title, TextView time, ViewPager viewCount,
      TabLayout mainLayout) {
    variant = 4;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.title = title;
    this.time = time;
    this.viewCount = viewCount;
    this.mainLayout = mainLayout;
  }

  public ItemLayoutBinding(FrameLayout icon, RelativeLayout rootLayout,
      ImageView time, ProgressBar mainLayout, RecyclerView title,
      SwipeRefreshLayout viewCount) {
    variant = 3;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.time = time;
    this.mainLayout = mainLayout;
    this.title = title;
    this.viewCount = viewCount;
  }

  /**
   * Lookups run in a fixed chain: icon, main layout, time, title, view. Each lookup runs only if
   * the one before it succeeded. id is overwritten just before each lookup, so when one returns
   * null, id still holds the ID that failed. Example: time is found but title is null, so id holds
   * the title ID when control reaches the throw.
   */
  public static ItemLayoutBinding bind(View rootView) {
    int id = R.id.icon;
    ImageView icon = (ImageView) ViewBinder.findChildView(rootView, id);
    if (icon != null) {
      id = com.speedycurrent.speedycurrentaffairs2019.R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBinder.findChildView(rootView, id);
      if (mainLayout != null) {
        id = R.id.time;
        TextView time = (TextView) ViewBinder.findChildView(rootView, id);
        if (time != null) {
          id = R.id.title;
          TextView title = (TextView) ViewBinder.findChildView(rootView, id);
          if (title != null) {
            id = com.speedycurrent.speedycurrentaffairs2019.R.id.view;
            TextView view = (TextView) ViewBinder.findChildView(rootView, id);
            if (view != null) {
              // The root itself must be a LinearLayout or this cast throws ClassCastException. The
              // child looked up as view is stored in the viewCount field.
              return new ItemLayoutBinding((LinearLayout) rootView, icon, mainLayout, time, title,
                  view);
            }
          }
        }
      }
    }

    // Reached only after some lookup returned null. getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root: a LinearLayout for variants 1 and 4, a RelativeLayout or a ConstraintLayout for the
   * others.
   */
  public final ViewGroup getRootLayout() {
    // Every branch returns the same field, so the result does not depend on variant.
    switch (variant) {
      case 1:
        return rootLayout;
      default:
        return rootLayout;
    }
  }
}
