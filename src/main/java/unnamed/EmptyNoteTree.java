/*
 * Starts a note tree at the given level over a new, empty JGit note map.
 */
package unnamed;

/** A note tree that starts with no notes. */
public class EmptyNoteTree extends NoteTree {
    public EmptyNoteTree(int level) {
        super(org.eclipse.jgit.notes.NoteMap.newEmptyMap(), level);
    }
}
