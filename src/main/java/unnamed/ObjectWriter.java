package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;

/** Writes objects through a JGit inserter; flush it before others read what it wrote. */
public final class ObjectWriter extends ObjectInserter.Filter {
    private final ObjectInserter inserter;

    public ObjectWriter(ObjectInserter inserter) {
        this.inserter = inserter;
    }

    @Override
    protected ObjectInserter delegate() {
        return inserter;
    }

    /** Stores data as an object of the given type (Constants.OBJ_BLOB is 3) and returns its id. */
    public ObjectId write(int type, byte[] data) throws IOException {
        return insert(type, data);
    }
}
