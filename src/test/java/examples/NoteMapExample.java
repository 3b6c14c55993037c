/*
 * Makes a repository in a temporary folder with two commits and attaches a text note to each
 * through a NoteMap. The map is written as a tree, that tree is wrapped in a commit, and
 * refs/notes/commits is pointed at it. The notes are then read back twice, once from the commit
 * and once from its tree, and the count is checked against JGit's own notes command. Finally one
 * note is removed and a new tree is written to count what is left. Objects go in through an
 * ObjectInserter, and each insert block flushes before anything reads what it wrote.
 */
package examples;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectDatabase;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.NoteMap;

/** Notes on two commits of a new repository: written as a notes tree, read back, one removed. */
public class NoteMapExample {
    /**
     * TemporaryFolder creates a new directory before each test method and deletes it afterwards,
     * so the repository never outlives the run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void run() throws Exception {
        File dir = folder.newFolder("repo");
        PersonIdent me = new PersonIdent("Example", "example@example.invalid");
        // Both resources close, in reverse order, when the block ends.
        try (Git git = Git.init().setDirectory(dir).call();
             RevWalk walk = new RevWalk(git.getRepository())) {
            Files.writeString(new File(dir, "poem.txt").toPath(), "first line\n");
            git.add().addFilepattern("poem.txt").call();
            // Author and committer are set explicitly, so the commits do not depend on the
            // machine's git user settings.
            RevCommit first = git.commit().setMessage("first").setAuthor(me).setCommitter(me).call();
            Files.writeString(new File(dir, "poem.txt").toPath(), "first line\nsecond line\n");
            git.add().addFilepattern("poem.txt").call();
            RevCommit second = git.commit().setMessage("second").setAuthor(me).setCommitter(me).call();
            System.out.println("commits: " + first.name() + " " + second.name());

            ObjectDatabase db = git.getRepository().getObjectDatabase();
            ObjectId notesCommitId;
            try (ObjectInserter inserter = db.newInserter()) {
                NoteMap notes = NoteMap.empty();
                // Each note is keyed by the commit passed in, and its text goes into the object
                // database through the shared inserter.
                notes.setNote(first, "reviewed by Ana", inserter);
                notes.setNote(second, "needs a rhyme", inserter);
                // writeTree returns the id of the tree holding the notes. The commit built next
                // sets no parent, so it is a root commit.
                ObjectId tree = notes.writeTree(inserter);
                CommitBuilder commit = new CommitBuilder();
                commit.setTreeId(tree);
                commit.setAuthor(me);
                commit.setCommitter(me);
                commit.setMessage("notes");
                notesCommitId = inserter.insert(commit);
                // Flushing makes the blobs, tree and commit visible to readers of the object
                // database; parseCommit below depends on it.
                inserter.flush();
                System.out.println("notes tree written: " + tree.name());
            }
            // A ref that did not exist yet reports NEW from update().
            RefUpdate update = git.getRepository().updateRef("refs/notes/commits");
            update.setNewObjectId(notesCommitId);
            System.out.println("refs/notes/commits -> " + update.update());

            // Parsing loads the commit's headers, so getTree() below returns its tree for
            // fromTree.
            RevCommit notesCommit = walk.parseCommit(notesCommitId);
            NoteMap fromCommit = NoteMap.fromCommit(db, notesCommit);
            NoteMap fromTree = NoteMap.fromTree(db, notesCommit.getTree());
            for (Note note : fromCommit) {
                System.out.println("fromCommit lists " + note.name() + " -> blob " + note.getData().name());
            }
            // 1024 is the largest note size in bytes this read accepts; the short note is well
            // under it.
            byte[] bytes = fromTree.getNoteBytes(first, 1024);
            System.out.println("fromTree reads note of first: \"" + new String(bytes, StandardCharsets.UTF_8) + "\"");
            // notesList reads refs/notes/commits by default, so it sees the notes commit only
            // because that ref was updated above.
            System.out.println("git's own notes list sees " + git.notesList().call().size() + " notes");

            // The removal only changes the in-memory map. The repository and refs/notes/commits
            // stay as they were until a new tree is written and referenced.
            fromTree.remove(first);
            System.out.println("after remove: first has a note: " + fromTree.hasNote(first)
                    + ", second: " + fromTree.hasNote(second));
            try (ObjectInserter inserter = db.newInserter()) {
                ObjectId tree = fromTree.writeTree(inserter);
                inserter.flush();
                int left = 0;
                // The new tree is read back from the object database, which is why the inserter
                // was flushed just before. Only second's note is expected here.
                for (Note ignored : NoteMap.fromTree(db, walk.parseTree(tree))) {
                    left++;
                }
                System.out.println("new notes tree " + tree.name() + " holds " + left + " note");
            }
            System.out.println("stripPrefix(\"refs/notes/commits\") -> \"" + NoteMap.stripPrefix("refs/notes/commits")
                    + "\" (its prefix is hidden, so nothing is stripped)");
        }
    }
}
