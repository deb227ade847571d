package ca;

/**
 * Stands in for the protobuf ByteString shaded into Play services measurement: an immutable byte run
 * read by size (i) and byteAt (f).
 */
public final class j5_2 {
    private final byte[] bytes;

    public j5_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int i() {
        return bytes.length;
    }

    public byte f(int index) {
        return bytes[index];
    }
}
