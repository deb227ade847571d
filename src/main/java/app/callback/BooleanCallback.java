package app.callback;

/**
 * Holds one boolean and forwards it to onShuffleModeEnabledChanged on every listener.
 */
public final class BooleanCallback implements com.google.android.exoplayer2.util.ListenerSet.Event<Object> {
    public BooleanCallback(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        ((com.google.android.exoplayer2.Player.Listener) listener).onShuffleModeEnabledChanged(flag);
    }

    public final boolean flag;
}
