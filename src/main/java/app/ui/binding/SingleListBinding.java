package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.speedycurrent.speedycurrentaffairs2019.R;

import di.Provider;
import kotlin.Triple;

/**
 * A view binding and provider in one class. As a binding it holds a layout's root and its one list
 * view: the testimonials row (bind(View), list = the card slider) or the pricing-plans sheet
 * (inflate(LayoutInflater), list = the plans RecyclerView), or a counselling row (list = its image).
 * As a provider (kind 14) it supplies the values of its three providers together.
 */
public final class SingleListBinding implements Provider {
    private final View root;
    public final Object list;
    private final Provider first;
    private final Provider second;
    private final Provider third;
    public final int kind;

    public SingleListBinding(View root, Object list) {
        this.root = root;
        this.list = list;
        this.first = null;
        this.second = null;
        this.third = null;
        this.kind = -1;
    }

    public SingleListBinding(Provider first, Provider second, Provider third, int kind) {
        this.root = null;
        this.list = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Binds the testimonials row included in a page. */
    public static SingleListBinding bind(View view) {
        View slider = view.findViewById(R.id.testimonials_slider);
        if (slider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.testimonials_slider));
        }
        return new SingleListBinding(view, slider);
    }

    /** Inflates the pricing-plans sheet. */
    public static SingleListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.pricing_plans_sheet, null, false);
        View plans = view.findViewById(R.id.pricing_plans_list);
        if (plans == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.pricing_plans_list));
        }
        return new SingleListBinding(view, plans);
    }

    public View getRoot() {
        return root;
    }

    @Override
    public Object get() {
        return new Triple<>(first.get(), second.get(), third.get());
    }
}
