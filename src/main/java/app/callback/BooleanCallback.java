package app.callback;

/**
 * Holds one boolean and forwards it to P on every listener.
 */
public final class BooleanCallback implements w8.j_2.a_2 {
    public BooleanCallback(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        ((com.google.android.exoplayer2.w_2.c_2) listener).P(flag);
    }

    public final boolean flag;
}
