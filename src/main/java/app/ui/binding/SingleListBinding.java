package androidx.navigation;

import android.view.LayoutInflater;
import android.view.View;

import com.speedycurrent.speedycurrentaffairs2019.R;

import di.Provider;
import kotlin.Triple;

/**
 * The app's merged view binding and provider class (R8 put it under this name). As a binding it
 * holds a layout's root and its one list view z: the testimonials row (a(View), z = the card
 * slider) or the pricing-plans sheet (f(LayoutInflater), z = the plans RecyclerView); c(), d() and
 * e() all give the root. As a provider (kind 14) it supplies the values of its three providers
 * together.
 */
public final class i_2 implements Provider {
    private final View root;
    public final Object z;
    private final Provider first;
    private final Provider second;
    private final Provider third;
    public final int kind;

    private i_2(View root, Object z) {
        this.root = root;
        this.z = z;
        this.first = null;
        this.second = null;
        this.third = null;
        this.kind = -1;
    }

    public i_2(Provider first, Provider second, Provider third, int kind) {
        this.root = null;
        this.z = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Binds the testimonials row included in a page. */
    public static i_2 a(View view) {
        View slider = view.findViewById(R.id.testimonials_slider);
        if (slider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.testimonials_slider));
        }
        return new i_2(view, slider);
    }

    /** Inflates the pricing-plans sheet. */
    public static i_2 f(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pricing_plans_sheet, null, false);
        View plans = view.findViewById(R.id.pricing_plans_list);
        if (plans == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.pricing_plans_list));
        }
        return new i_2(view, plans);
    }

    public View c() {
        return root;
    }

    public View d() {
        return root;
    }

    public View e() {
        return root;
    }

    @Override
    public Object get() {
        return new Triple<>(first.get(), second.get(), third.get());
    }
}
