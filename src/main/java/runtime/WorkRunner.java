package runtime;

/** Runs the work the runtime hands it. */
public interface WorkRunner {
}
