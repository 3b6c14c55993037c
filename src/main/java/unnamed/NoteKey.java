package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;

/** The id of the object a note is attached to. */
public final class NoteKey extends ObjectId {
    private static final long serialVersionUID = 1L;

    public NoteKey(AnyObjectId annotated) {
        super(annotated);
    }
}
