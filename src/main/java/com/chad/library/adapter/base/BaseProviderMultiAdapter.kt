/*
 * Shows a list whose items are each drawn by a provider picked by view type. getItemType maps a
 * position to a type, and addItemProvider stores the provider for that type. Every later callback
 * (create, bind, attach, detach and clicks) finds the provider again from the holder's
 * itemViewType. Providers must be added before the list first asks for a holder, or creation
 * throws. The adapter reads the shared data list by position on every bind and click, so the list
 * must match what the adapter was last notified of.
 */
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T>(
    val data: MutableList<T> = arrayListOf()
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Keyed by itemViewType; SparseArray.put overwrites, so a second provider with the same type
     * replaces the first.
     */
    private val providers = SparseArray<BaseItemProvider<T>>()

    /** The view type of the item at [position]; each type needs a provider with that [BaseItemProvider.itemViewType]. */
    protected abstract fun getItemType(data: List<T>, position: Int): Int

    fun addItemProvider(provider: BaseItemProvider<T>) {
        provider.setAdapter(this)
        providers.put(provider.itemViewType, provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = providers.get(viewType)

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = getItemProvider(viewType)
            ?: throw IllegalStateException("No item provider for view type $viewType: add one with addItemProvider()")
        // Set from the parent before the provider's create and created hooks run, so the context
        // is available inside both.
        provider.context = parent.context
        val holder = provider.onCreateViewHolder(parent, viewType)
        provider.onViewHolderCreated(holder, viewType)
        // Listeners are attached once per holder, not on each bind; each one reads the position at
        // click time, so a recycled holder reports the item it shows now.
        bindClicks(holder, provider)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A type with no provider binds nothing here, but onCreateViewHolder would already have
        // thrown for that type.
        getItemProvider(holder.itemViewType)?.convert(holder, data[position])
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so this falls back to the two-argument bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        getItemProvider(holder.itemViewType)?.convert(holder, data[position], payloads)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }

    private fun bindClicks(holder: BaseViewHolder, provider: BaseItemProvider<T>) {
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            // NO_POSITION means the holder no longer maps to an item of this adapter, for example
            // while it is being removed; such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                provider.onItemClick(holder, view, data[position], position)
            }
        }
        holder.itemView.setOnLongClickListener { view ->
            val position = holder.bindingAdapterPosition
            // Returns false for a holder with no position, so the long press is not consumed.
            position != RecyclerView.NO_POSITION &&
                provider.onItemLongClick(holder, view, data[position], position)
        }
        // The safe call skips an id that is not in this layout, so a missing child view is not an
        // error.
        provider.getChildClickViewIds().forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    provider.onChildClick(holder, view, data[position], position)
                }
            }
        }
        provider.getChildLongClickViewIds().forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnLongClickListener { view ->
                val position = holder.bindingAdapterPosition
                position != RecyclerView.NO_POSITION &&
                    provider.onChildLongClick(holder, view, data[position], position)
            }
        }
    }
}
