/*
 * Shows couplet models as cards in a MultiTypeAdapter list. The delegate inflates the card's
 * generated binding once per holder. On each bind it hides the picture, fills the title and
 * description, and sets a click listener that passes the bound model to the listener.
 */
package com.drabedex.master.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drabedex.master.databinding.ItemCardType7Binding
import com.drabedex.master.model.CoupletDataModel

/** Shows a couplet in its card (middle line as the title, the two lines below) and hands a tapped one to [listener]. */
class ItemCardType7Delegate(
    private val activity: Activity,
    private val listener: Listener
) : ItemViewDelegate<CoupletDataModel, ItemCardType7Delegate.ViewHolder>() {

    interface Listener {
        fun onBind(model: CoupletDataModel)
    }

    /**
     * Keeps the generated binding, so binds reach the card's views without lookups.
     */
    class ViewHolder(val binding: ItemCardType7Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with the activity's inflater, not the given context. attachToParent is false
     * because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemCardType7Binding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: CoupletDataModel) {
        holder.binding.ivShow.visibility = View.GONE // a couplet has no picture
        holder.binding.tvTitle.text = item.midTitle
        /**
         * The right line comes first and the left line below it; for example, right "A" and left
         * "B" show as "A", a line break, then "B".
         */
        holder.binding.tvDesc.text = item.rightTitle + "\n" + item.leftTitle
        /**
         * Each bind sets a new listener that replaces the old one, so a recycled card reports the
         * couplet it now shows.
         */
        holder.itemView.setOnClickListener { listener.onBind(item) }
    }
}
