/*
 * Adds the same bottom gap under every item of a list and draws nothing.
 */
package com.drabedex.master.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacePx] pixels below every item of a list. */
class MyItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last item gets the gap too; there are no top or side offsets.
        outRect.set(0, 0, 0, spacePx)
    }
}
