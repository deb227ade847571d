/*
 * One class serves several layouts and one dependency graph. variant records which constructor
 * ran, and six mutable Object fields hold views or Providers to match. inflate builds the quality
 * selection layout and returns variant 5. The ComponentConfig constructor instead fills the fields
 * with wrapped providers that depend on one another, so the order of those assignments matters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.speedycurrent.speedycurrentaffairs2019.R;

import component.ComponentConfig;
import component.ConfigProvider;
import de.hdodenhof.circleimageview.CircleImageView;
import di.Provider;
import di.Providers;
import factory.ProviderFactory;
import toolbar.StateHolder;
import app.ui.view.ViewBinder;

public final class QualitySelectBinding {
    /**
     * The two general constructors take it as an argument, and the others fix it at 1, 4, 5, 6 or
     * 8.
     */
    public final int variant;
    /**
     * The fields are not final because the ComponentConfig constructor reads some of them back
     * after assigning them.
     */
    public Object root;
    public Object qualityButtonRecycler;
    public Object headerTitle;
    public Object arrow;
    public Object header;
    public Object qualityButtonLayout;

    /**
     * General constructor: qualityButtonLayout accepts any Object.
     */
    public QualitySelectBinding(ViewGroup viewGroup, View view, TextView textView, View view2, View view3, Object object, int variant) {
        this.variant = variant;
        this.root = viewGroup;
        this.qualityButtonRecycler = view;
        this.headerTitle = textView;
        this.arrow = view2;
        this.header = view3;
        this.qualityButtonLayout = object;
    }

    /**
     * Looks up close, header, qualityButtonRecycler and selectQuality in order, keeping the ID
     * being sought in i so the exception names the first missing view. The root LinearLayout is
     * passed twice: once as root and once as qualityButtonLayout.
     */
    public static QualitySelectBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.select_quality_layout, null, false);
        int i = R.id.close;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, R.id.close);
        if (imageView != null) {
            i = R.id.header;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.header);
            if (relativeLayout != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                int i2 = R.id.qualityButtonRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.qualityButtonRecycler);
                if (recyclerView != null) {
                    int i3 = R.id.selectQuality;
                    TextView textView = (TextView) ViewBinder.findChildViewById(view, R.id.selectQuality);
                    if (textView != null) {
                        // The arguments map onto the variant 5 constructor: imageView to arrow,
                        // relativeLayout to header, recyclerView to qualityButtonRecycler and
                        // textView to headerTitle.
                        return new QualitySelectBinding(linearLayout, imageView, relativeLayout, linearLayout, recyclerView, textView);
                    }
                    i = i3;
                } else {
                    i = i2;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Every branch returns root cast to LinearLayout.
     */
    public final LinearLayout getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (LinearLayout) root;
            case 4:
                return (LinearLayout) root;
            case 5:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Second general constructor. Its parameter order differs from the first one: the ViewGroup
     * goes to arrow and the first Object goes to header.
     */
    public QualitySelectBinding(LinearLayout linearLayout, RecyclerView recyclerView, ViewGroup viewGroup, Object object, TextView textView, Object object2, int variant) {
        this.variant = variant;
        this.root = linearLayout;
        this.qualityButtonRecycler = recyclerView;
        this.arrow = viewGroup;
        this.header = object;
        this.headerTitle = textView;
        this.qualityButtonLayout = object2;
    }

    // Wires the component's providers, each wrapped by Providers.wrap.
    public QualitySelectBinding(ComponentConfig componentConfig) {
        this.variant = 8;
        // root is the base ConfigProvider, and every other provider here is built on it or on
        // providers assigned earlier.
        ConfigProvider configProvider = new ConfigProvider(componentConfig);
        this.root = configProvider;
        // Assigns the recycler provider to its field and to a local in one step. The null char[]
        // argument selects which ProviderFactory constructor is used.
        Provider recyclerProvider = (Provider) (qualityButtonRecycler = Providers.wrap(new ProviderFactory((Provider) configProvider, (char[]) null)));
        Provider rootProvider = (Provider) this.root;
        // arrow combines root and the recycler provider in a PairedProvider with the int 5. It
        // must be assigned before the title provider reads it.
        this.arrow = Providers.wrap(new PairedProvider(rootProvider, recyclerProvider, 5));
        Provider rootProvider2 = (Provider) this.root;
        // header uses another ProviderFactory constructor, selected by the null byte[] argument.
        Provider headerProvider = (Provider) (header = Providers.wrap(new ProviderFactory(rootProvider2, (byte[]) null)));
        Provider arrowProvider = (Provider) this.arrow;
        Provider rootProvider3 = (Provider) this.root;
        // Built after arrow and header because it needs both, plus root. The 14 is passed to
        // SingleListBinding unchanged.
        Provider titleProvider = Providers.wrap(new SingleListBinding(arrowProvider, headerProvider, rootProvider3, 14));
        headerTitle = titleProvider;
        // qualityButtonLayout wraps a factory over the title provider, the last link in a chain
        // that runs from root through the recycler, header and arrow providers to the title
        // provider.
        qualityButtonLayout = Providers.wrap(new ProviderFactory(titleProvider));
    }

    /**
     * Variant 4: the included NoDataBinding goes to header and the StateHolder to
     * qualityButtonLayout.
     */
    public QualitySelectBinding(LinearLayout linearLayout, CircleImageView circleImageView, NoDataBinding includedLayoutBinding, RecyclerView recyclerView, TextView textView, StateHolder stateHolder) {
        this.variant = 4;
        this.root = linearLayout;
        this.arrow = circleImageView;
        this.header = includedLayoutBinding;
        this.qualityButtonRecycler = recyclerView;
        this.headerTitle = textView;
        this.qualityButtonLayout = stateHolder;
    }

    /**
     * Variant 5, the form that inflate returns.
     */
    public QualitySelectBinding(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView) {
        this.variant = 5;
        this.root = linearLayout;
        this.arrow = imageView;
        this.header = relativeLayout;
        this.qualityButtonLayout = linearLayout2;
        this.qualityButtonRecycler = recyclerView;
        this.headerTitle = textView;
    }

    /**
     * Variant 1: the tab layout goes to qualityButtonRecycler and the pager to arrow.
     */
    public QualitySelectBinding(LinearLayout linearLayout, TextView textView, TabLayout tabLayout, ViewPager viewPager, FrameLayout frameLayout, StateHolder stateHolder) {
        this.variant = 1;
        this.root = linearLayout;
        this.headerTitle = textView;
        this.qualityButtonRecycler = tabLayout;
        this.arrow = viewPager;
        this.header = frameLayout;
        this.qualityButtonLayout = stateHolder;
    }

    /**
     * Variant 6: the SwipeRefreshLayout goes to arrow, and two more TextViews go to header and
     * qualityButtonLayout.
     */
    public QualitySelectBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, SwipeRefreshLayout swipeRefreshLayout, TextView textView3) {
        this.variant = 6;
        this.root = linearLayout;
        this.qualityButtonRecycler = recyclerView;
        this.headerTitle = textView;
        this.header = textView2;
        this.arrow = swipeRefreshLayout;
        this.qualityButtonLayout = textView3;
    }
}
