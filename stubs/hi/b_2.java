package hi;

import java.util.Map;

/**
 * Stands in for Fetch2's Download (not served): the read side of a queued or finished download.
 */
public interface b_2 {
    int getId();

    String getNamespace();

    String getUrl();

    String getFile();

    /** group id */
    int h0();

    /** priority */
    int g();

    Map<String, String> getHeaders();

    /** bytes downloaded */
    long H();

    /** total bytes */
    long t();

    /** status */
    int k();

    /** error */
    int j0();

    /** network type */
    int d();

    /** created time */
    long O0();

    /** tag */
    String j();

    /** enqueue action */
    int C0();

    long getIdentifier();

    /** download on enqueue */
    boolean X();

    /** extras */
    Map<String, String> o1();

    /** auto retry max attempts */
    int l0();

    /** auto retry attempts */
    int Y();
}
