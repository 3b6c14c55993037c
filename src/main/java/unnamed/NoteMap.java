/*
 * Wraps a root NoteTree together with the object database its lookups read from, and offers note
 * lookup, update, iteration and tree writing on top of it. Instances come only from the static
 * factories. fromCommit and fromTree both lead to fromObjectId, which loads the root through
 * NoteTreeLoader, while empty and wrap set the root directly. Each update replaces the root with
 * what put returns, so later reads see the new tree, and writeTree stores the current root through
 * the given inserter.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectDatabase;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;

public class NoteMap implements Iterable<Note> {
    private final ObjectDatabase repository;

    /**
     * Replaced on every update; updateNote never leaves it null.
     */
    private NoteTree noteTree;

    private NoteMap(ObjectDatabase repo) {
        this.repository = repo;
    }

    private void loadTree(ObjectId noteTreeRef) throws MissingObjectException, IncorrectObjectTypeException, CorruptObjectException, IOException {
        NoteTree root = NoteTreeLoader.load(AbbreviatedObjectId.fromString(""), noteTreeRef, repository);
        this.noteTree = root;
    }

    public static NoteMap empty() {
        // No database is given here, so this map has no store to read note contents from.
        NoteMap map = new NoteMap(null);
        map.noteTree = new EmptyNoteTree(0);
        return map;
    }

    public static NoteMap wrap(NoteTree tree, ObjectDatabase db) {
        NoteMap map = new NoteMap(db);
        map.noteTree = tree;
        return map;
    }

    public static NoteMap fromCommit(ObjectDatabase db, RevCommit commit) throws MissingObjectException,
            IncorrectObjectTypeException, CorruptObjectException, IOException {
        return NoteMap.fromTree(db, commit.getTree());
    }

    public static NoteMap fromTree(ObjectDatabase db, RevTree tree) throws MissingObjectException,
            IncorrectObjectTypeException, CorruptObjectException, IOException {
        return NoteMap.fromObjectId(db, tree);
    }

    public static NoteMap fromObjectId(ObjectDatabase db, ObjectId notesRef) throws MissingObjectException,
            IncorrectObjectTypeException, CorruptObjectException, IOException {
        NoteMap map = new NoteMap(db);
        map.loadTree(notesRef);
        return map;
    }

    public static String stripPrefix(String fullName) {
        // Removes the prefix only when it is present; any other name is returned unchanged.
        if (fullName.startsWith(MissingIdText.text(""))) {
            return fullName.substring(MissingIdText.text("").length());
        }

        return fullName;
    }

    public ObjectId writeTree(ObjectInserter inserter) throws IOException {
        return noteTree.write(inserter);
    }

    public void remove(AnyObjectId key) throws IOException {
        // A null note id is how removal is passed to updateNote.
        updateNote(key, null);
    }

    public ObjectId getNoteData(AnyObjectId key) throws IOException {
        Note note = noteTree.find(key, repository);
        // A missing key gives null instead of an exception, and hasNote relies on this.
        return note == null ? null : note.getData();
    }

    public byte[] getNoteBytes(AnyObjectId key, int sizeLimit)
            throws LargeObjectException, MissingObjectException, IOException {
        ObjectId nodeId = getNoteData(key);
        if (nodeId != null) {
            // getBytes with a limit throws LargeObjectException when the object is larger than
            // sizeLimit bytes, instead of loading it.
            return repository.open(nodeId).getBytes(sizeLimit);
        }
        return null;
    }

    public boolean hasNote(AnyObjectId key) throws IOException {
        return getNoteData(key) != null;
    }

    public Note getNote(AnyObjectId key) throws IOException {
        return noteTree.find(key, repository);
    }

    public NoteTree getNoteTree() {
        return noteTree;
    }

    @Override
    public Iterator<Note> iterator() {
        try {
            return noteTree.iterate(new NoteWalker(), repository);
        } catch (IOException e) {
            // Iterator cannot declare IOException, so read failures come out as a RuntimeException
            // wrapping it.
            throw new RuntimeException(e);
        }
    }

    public void setNote(AnyObjectId key, String content, ObjectInserter inserter) throws IOException {
        // Null content becomes a removal; otherwise the text is encoded as UTF-8 and stored as a
        // new blob whose id becomes the note.
        ObjectId newData = content != null
                ? inserter.insert(Constants.OBJ_BLOB, Constants.encode(content))
                : null;
        updateNote(key, newData);
    }

    public void updateNote(AnyObjectId key, ObjectId noteId) throws IOException {
        NoteTree newRoot = noteTree.put(key, noteId, repository);

        // A null result from put is replaced by an EmptyNoteTree at the old root's level, which
        // keeps noteTree non-null so later calls need no null check.
        if (newRoot == null) {
            newRoot = new EmptyNoteTree(0);
            newRoot.level = noteTree.level;
        }

        noteTree = newRoot;
    }
}
