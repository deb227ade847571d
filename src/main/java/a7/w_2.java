/*
 * Declares a contract of nine methods: one receives ExoPlayer renderers with their track
 * selections, one returns an Allocator, and the rest take or return plain values.
 */
package a7;

public interface w_2 {

    void c0();

    boolean d0();

    long e0();

    void f0();

    void g0(com.google.android.exoplayer2.Renderer[] values, com.google.android.exoplayer2.trackselection.ExoTrackSelection[] entries);

    boolean h0(long value, float factor);

    void i0();

    boolean j0(long value, float factor, boolean flag, long limit);

    com.google.android.exoplayer2.upstream.Allocator k0();
}
