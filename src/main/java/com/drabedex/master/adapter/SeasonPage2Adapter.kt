/*
 * Feeds a RecyclerView from a list of item objects, switching between two row layouts by position
 * parity. getItemViewType picks the layout, onCreateViewHolder inflates it, and one shared
 * ViewHolder binds the text and a Glide-loaded image for either layout. Row clicks go to an
 * optional listener registered through setOnItemClickListener, and every click is also reported to
 * the Sensors Data tracker.
 */
package com.drabedex.master.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.R
import com.drabedex.master.item

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class SeasonPage2Adapter(private val mContext: Context, items: List<item>) : RecyclerView.Adapter<SeasonPage2Adapter.ViewHolder>() {
    private var mItems: List<item> = items
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Even positions get TYPE_LAYOUT_ONE and odd ones get TYPE_LAYOUT_TWO; for example, position 3
     * gives 3 % 2 = 1, so that row is inflated from seasonpage2item_left.
     */
    override fun getItemViewType(position: Int): Int {
        // 根据你的需求决定何时使用哪种布局
        // 这里我们简单地基于位置来决定，但你实际上可能基于item的某个属性
        return if (position % 2 == 0) TYPE_LAYOUT_ONE else TYPE_LAYOUT_TWO
    }

    /**
     * Serves both layouts, so seasonpage2item and seasonpage2item_left must each contain
     * textView1, textView2 and imageView2, or the lookups in init fail.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView1: TextView
        var textView2: TextView
        var imageView2: ImageView

        init {
            textView1 = itemView.findViewById(R.id.textView1)
            textView2 = itemView.findViewById(R.id.textView2)
            imageView2 = itemView.findViewById(R.id.imageView2)


            itemView.setOnClickListener { v ->
                val position = adapterPosition // 获取点击项的位置
                listener?.let {
                    // adapterPosition is NO_POSITION when the holder no longer maps to an adapter
                    // item, so such clicks are dropped rather than passed on as an invalid index.
                    if (position != RecyclerView.NO_POSITION) {
                        it.onItemClick(position)
                    }
                }
                // Runs on every click, even when no listener is set or the position is invalid.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)

            }

        }

        fun bind(item: item) {
            textView1.text = item.getText()
            textView2.text = item.getDetail()
            Glide.with(imageView2)
                .load(item.getImage())
                .override(300, 300) // Set the width and height of the image
                .transform(CenterCrop())
                .into(imageView2)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // getItemViewType only returns 1 or 2, so this adapter's own types never reach the else
        // branch.
        return when (viewType) {
            TYPE_LAYOUT_ONE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.seasonpage2item, parent, false)
                ViewHolder(view)
            }

            TYPE_LAYOUT_TWO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.seasonpage2item_left, parent, false)
                ViewHolder(view)
            }

            else -> throw IllegalArgumentException("")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    companion object {
        private const val TYPE_LAYOUT_ONE = 1
        private const val TYPE_LAYOUT_TWO = 2
    }
}
