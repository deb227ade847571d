package com.google.android.exoplayer2.mediacodec;

/**
 * Stands in for MediaCodecUtil's private ScoreProvider interface (obfuscated as MediaCodecUtil.e), which
 * has no public counterpart: f scores one decoder; higher scores sort first.
 */
public interface ScoreProvider {
    int f(Object decoderInfo);
}
