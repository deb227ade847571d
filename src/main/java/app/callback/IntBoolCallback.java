package app.callback;

/**
 * Holds one int and one boolean, and forwards both to onDeviceVolumeChanged on every listener.
 */
public final class IntBoolCallback implements com.google.android.exoplayer2.util.ListenerSet.Event<Object> {
    public IntBoolCallback(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        ((com.google.android.exoplayer2.Player.Listener) listener).onDeviceVolumeChanged(value, flag);
    }

    public final boolean flag;
    public final int value;
}
