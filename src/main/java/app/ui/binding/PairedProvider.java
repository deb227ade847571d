package app.ui.binding;

import android.util.Pair;

import di.Provider;

/** Supplies the values of two providers together, first then second; kind tells which pairing the component asked for. */
public final class PairedProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public PairedProvider(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Pair.create(first.get(), second.get());
    }
}
