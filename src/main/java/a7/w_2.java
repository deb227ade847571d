package a7;

/**
 * Declares nine methods with no defaults, so every implementer must define each one.
 */
public interface w_2 {

    void c0();

    boolean d0();

    long e0();

    void f0();

    void g0(com.google.android.exoplayer2.z[] values, t8.g_2[] entries);

    boolean h0(long value, float factor);

    void i0();

    boolean j0(long value, float factor, boolean flag, long limit);

    v8.b_2 k0();
}
