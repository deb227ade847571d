package runtime;

/** Schedules background work for the runtime. */
public interface WorkScheduler {
}
