package runtime;

import di.Provider;
import timing.TimeSource;

/** The runtime built from its two clocks, its scheduler, its runner and the init provider. */
public final class RuntimeCore {
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final WorkScheduler scheduler;
    public final WorkRunner runner;
    public final Provider initializer;

    public RuntimeCore(TimeSource eventClock, TimeSource uptimeClock, WorkScheduler scheduler, WorkRunner runner,
            Provider initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.runner = runner;
        this.initializer = initializer;
    }
}
