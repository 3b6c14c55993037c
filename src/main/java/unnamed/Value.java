/*
 * Holds a text's bytes and serves copied slices of them by position; a position outside the
 * content fails with EOFException instead of returning an empty array.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

/** The readable content of one text, handed to a Loader to read a block from. */
public final class Value {
    private final byte[] content;

    public Value(byte[] content) {
        this.content = content;
    }

    /** Up to length bytes from position; fewer at the end of the content. */
    public byte[] read(long position, int length) throws EOFException {
        // With empty content every position throws, since none is below the length of 0.
        if (position < 0 || position >= content.length) {
            throw new EOFException("position " + position + " is outside 0.." + content.length);
        }
        int from = (int) position;
        // The sum is done in long so a large length cannot overflow int; for example, 10 bytes,
        // position 8 and length 5 return bytes 8 and 9.
        return Arrays.copyOfRange(content, from, (int) Math.min((long) from + length, content.length));
    }
}
