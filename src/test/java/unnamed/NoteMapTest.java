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
    private ObjectWriter writer;

    @Before
    public void setUp() throws IOException {
        repo = FileRepositoryBuilder.create(folder.newFolder(".git"));
        repo.create(true);
        db = repo.getObjectDatabase();
        writer = new ObjectWriter(db.newInserter());
    }

    @After
    public void tearDown() {
        writer.close();
        repo.close();
    }

    private NoteKey blob(String text) throws IOException {
        return new NoteKey(writer.write(Constants.OBJ_BLOB, Hashes.toObjectId(text)));
    }

    @Test
    public void aWrittenTreeReadsBackWithTheSameNotes() throws IOException {
        Map<NoteKey, String> written = new HashMap<>();
        NoteMap map = NoteMap.empty();
        for (int i = 0; i < 3; i++) {
            NoteKey key = blob("object " + i);
            written.put(key, "note " + i);
            map.setNote(key, "note " + i, writer);
        }
        ObjectId treeId = map.findNoteId(writer);
        writer.flush();

        NoteMap read;
        try (RevWalk walk = new RevWalk(repo)) {
            read = NoteMap.fromTree(db, walk.parseTree(treeId));
        }
        Map<NoteKey, String> back = new HashMap<>();
        for (Note note : read) {
            NoteKey key = new NoteKey(note);
            back.put(key, new String(read.getNoteBytes(key, 1024), StandardCharsets.UTF_8));
        }
        assertEquals(written, back);
        assertEquals(treeId, read.findNoteId(writer));
    }

    @Test
    public void removingTheLastNoteLeavesAnEmptyTree() throws IOException {
        NoteMap map = NoteMap.empty();
        NoteKey key = blob("object");
        map.setNote(key, "note", writer);
        map.remove(key);

        assertFalse(map.hasNote(key));
        assertNull(map.getNoteData(key));
        assertFalse(map.iterator().hasNext());
        assertEquals(ObjectId.fromString("4b825dc642cb6eb9a060e54bf8d69288fbee4904"),
                map.findNoteId(writer));
        // The hidden prefix is "", so nothing is stripped.
        assertEquals("refs/notes/commits", NoteMap.stripPrefix("refs/notes/commits"));
    }
}
