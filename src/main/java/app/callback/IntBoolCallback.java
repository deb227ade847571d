package app.callback;

/**
 * Holds one int and one boolean, and forwards both to H2 on every listener.
 */
public final class IntBoolCallback implements w8.j_2.a_2 {
    public IntBoolCallback(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        ((com.google.android.exoplayer2.w_2.c_2) listener).H2(value, flag);
    }

    public final boolean flag;
    public final int value;
}
