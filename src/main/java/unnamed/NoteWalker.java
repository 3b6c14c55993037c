package unnamed;

/**
 * The state of one walk over a NoteTree. JGit's note map underneath keeps its own cursor, so a
 * walk needs nothing more than a fresh instance.
 */
public final class NoteWalker {
}
