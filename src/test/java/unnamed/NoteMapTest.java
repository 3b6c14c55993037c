/*
 * Round-trips NoteMap through a temporary bare Git repository: notes keyed by blob ids are written
 * as a tree, read back with fromTree and compared. The second test empties a map and checks what
 * it reports and writes. setUp gives each test a fresh repository and inserter, and tearDown
 * closes both.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectDatabase;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NoteMapTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Repository repo;
    private ObjectDatabase db;
    private ObjectInserter inserter;

    @Before
    public void setUp() throws IOException {
        repo = FileRepositoryBuilder.create(folder.newFolder(".git"));
        // true asks JGit for a bare repository, laid out directly in the .git folder.
        repo.create(true);
        db = repo.getObjectDatabase();
        inserter = db.newInserter();
    }

    @After
    public void tearDown() {
        // The inserter comes from the repository's object database, so it is closed before the
        // repository.
        inserter.close();
        repo.close();
    }

    private ObjectId blob(String text) throws IOException {
        return inserter.insert(Constants.OBJ_BLOB, Constants.encode(text));
    }

    @Test
    public void aWrittenTreeReadsBackWithTheSameNotes() throws IOException {
        Map<ObjectId, String> written = new HashMap<>();
        NoteMap map = NoteMap.empty();
        for (int i = 0; i < 3; i++) {
            ObjectId key = blob("object " + i);
            written.put(key, "note " + i);
            map.setNote(key, "note " + i, inserter);
        }
        ObjectId treeId = map.writeTree(inserter);
        // Objects written through the inserter are only sure to be readable once flushed, so the
        // flush comes before the tree is parsed.
        inserter.flush();

        NoteMap read;
        try (RevWalk walk = new RevWalk(repo)) {
            read = NoteMap.fromTree(db, walk.parseTree(treeId));
        }
        Map<ObjectId, String> back = new HashMap<>();
        for (Note note : read) {
            // copy() gives an ObjectId detached from the Note, to be held as a map key.
            ObjectId key = note.copy();
            // 1024 is the largest note size read here; the three notes are far smaller.
            back.put(key, new String(read.getNoteBytes(key, 1024), StandardCharsets.UTF_8));
        }
        assertEquals(written, back);
        // Writing the map that was read back must give the same tree id, so a read and a write
        // lose nothing.
        assertEquals(treeId, read.writeTree(inserter));
    }

    @Test
    public void removingTheLastNoteLeavesAnEmptyTree() throws IOException {
        NoteMap map = NoteMap.empty();
        ObjectId key = blob("object");
        map.setNote(key, "note", inserter);
        map.remove(key);

        assertFalse(map.hasNote(key));
        assertNull(map.getNoteData(key));
        assertFalse(map.iterator().hasNext());
        // With every note removed, writeTree is expected to produce Git's empty tree id.
        assertEquals(ObjectId.fromString("4b825dc642cb6eb9a060e54bf8d69288fbee4904"),
                map.writeTree(inserter));
        // The hidden prefix is "", so nothing is stripped.
        assertEquals("refs/notes/commits", NoteMap.stripPrefix("refs/notes/commits"));
    }
}
