package com.google.android.exoplayer2.mediacodec;

/**
 * Stands in for MediaCodecUtil's private ScoreProvider interface, which has no public
 * counterpart: getScore scores one decoder; higher scores sort first.
 */
public interface ScoreProvider {
    int getScore(Object decoderInfo);
}
