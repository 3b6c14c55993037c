package unnamed;

import java.util.Objects;

/**
 * Argument checks of the ad module.
 */
public final class ArgChecks {
    private ArgChecks() {
    }

    /** Throws a NullPointerException carrying the name when the value is null. */
    public static void checkNotNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
