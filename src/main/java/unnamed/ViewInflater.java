/*
 * Inflates a layout with the parent's context and layout params but leaves attaching to the
 * caller, so a RecyclerView can add the row itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates an item layout for a parent without attaching it, as RecyclerView rows need. */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
