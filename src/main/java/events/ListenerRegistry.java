package events;

import com.google.android.exoplayer2.util.FlagSet;

/** The parts of a listener set that event delivery works on: listener holders and events. */
public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    /** One registered listener, the event flags it has been sent, and whether it was released. */
    public static final class Holder {
        public final Object listener;
        public FlagSet.Builder flags = new FlagSet.Builder();
        public boolean needsIterationFinished;
        public boolean released;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }

    /** An event, delivered by calling it with each listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
