/*
 * Wraps a JGit NoteMap as a note tree with a level. Lookups, updates, iteration and writing all go
 * to the map. Changes made by put stay in memory until write stores the tree through the inserter.
 * The level is only stored; nothing here reads it.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectDatabase;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.notes.Note;

/**
 * A tree of notes, kept in a JGit note map that does the reading, fan-out and writing. The map
 * reads through the database it was loaded from, so the database arguments are not read again.
 */
public class NoteTree {
    /** Hex digits of the object-id prefix the tree sits under; 0 for a root tree. */
    public int level;

    private final org.eclipse.jgit.notes.NoteMap notes;

    /**
     * Package-private, so trees come from NoteTreeLoader, EmptyNoteTree or other code in this
     * package.
     */
    NoteTree(org.eclipse.jgit.notes.NoteMap notes, int level) {
        this.notes = notes;
        this.level = level;
    }

    /** Writes the tree and its subtrees and returns the root tree's id. */
    public ObjectId write(ObjectInserter inserter) throws IOException {
        // The objects reach the database only once the caller flushes the inserter.
        return notes.writeTree(inserter);
    }

    public Note find(AnyObjectId key, ObjectDatabase db) throws IOException {
        // Returns null when key has no note.
        return notes.getNote(key);
    }

    /**
     * Attaches data to key, or removes key's note for null data. Returns this tree, or null once it
     * holds no note.
     */
    public NoteTree put(AnyObjectId key, ObjectId data, ObjectDatabase db) throws IOException {
        if (data == null) {
            notes.remove(key);
        } else {
            notes.set(key, data);
        }
        // Emptiness is tested by asking the iterator for a first note. For example, removing the
        // only note returns null.
        return notes.iterator().hasNext() ? this : null;
    }

    public Iterator<Note> iterate(NoteWalker walker, ObjectDatabase db) throws IOException {
        return notes.iterator();
    }
}
