package bf;

/**
 * Stands in for an unidentified library holder of the shared listener registry X (a ye.x_2).
 */
public final class o_2 {
    public static final Object X = new ye.x_2();

    private o_2() {
    }
}
