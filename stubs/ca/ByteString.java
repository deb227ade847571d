package ca;

/**
 * Stands in for the protobuf ByteString shaded into Play services measurement: an immutable byte run
 * read by size and byteAt.
 */
public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
