package unnamed;

import org.eclipse.jgit.lib.Constants;

/** Turns note text into the bytes that are hashed and stored as its blob. */
public final class Hashes {
    private Hashes() {
    }

    /** The UTF-8 bytes of text, as git stores a note. */
    public static byte[] toObjectId(String text) {
        return Constants.encode(text);
    }
}
