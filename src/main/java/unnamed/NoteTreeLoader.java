/*
 * Turns a notes tree id into a root NoteTree at level 0. It refuses any non-empty prefix, then
 * gives JGit a new reader of db to read the tree.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectDatabase;
import org.eclipse.jgit.lib.ObjectId;

/** Reads a notes tree from a database through JGit. */
public final class NoteTreeLoader {
    /**
     * No instances; the class only holds load.
     */
    private NoteTreeLoader() {
    }

    /**
     * Loads the tree treeId as the tree under prefix. JGit reads whole notes trees only, so the
     * prefix must be empty. Subtrees are read as the tree is used, through a reader of db.
     */
    public static NoteTree load(AbbreviatedObjectId prefix, ObjectId treeId, ObjectDatabase db)
            throws IOException {
        // For example, a prefix "ab" has length 2 and is refused with an IllegalArgumentException
        // before anything is read.
        if (prefix.length() != 0) {
            throw new IllegalArgumentException("only a root notes tree can be loaded, not " + prefix.name());
        }
        return new NoteTree(org.eclipse.jgit.notes.NoteMap.readTree(db.newReader(), treeId), 0);
    }
}
