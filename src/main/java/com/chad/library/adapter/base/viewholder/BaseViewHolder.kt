/*
 * A view holder that finds each child view by id once and keeps it, so later binds skip
 * findViewById.
 */
package com.chad.library.adapter.base.viewholder

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    // Each view is found once per holder and kept for later binds
    private val views = SparseArray<View>()

    fun <T : View> getView(@IdRes viewId: Int): T {
        @Suppress("UNCHECKED_CAST")
        val cached = views.get(viewId) as T?
        if (cached != null) {
            return cached
        }
        // Throws instead of returning null when the id is not under itemView. The cast to T is
        // unchecked, so asking for the wrong view type fails at the caller.
        val found = itemView.findViewById<T>(viewId)
            ?: throw IllegalStateException("No view found with id $viewId")
        views.put(viewId, found)
        return found
    }
}
