/*
 * Reads the bundled JSON array once in onCreate and shows it page by page. allItems holds every
 * item and itemsList holds only those shown. The adapter shares itemsList, so loading a page means
 * appending to it and notifying the adapter. Reaching the bottom of the scroll view advances
 * currentPage, and the append runs one second later on the main thread. A tap reads the item from
 * itemsList by adapter position and passes its three strings to the detail activity in a bundle.
 */
package com.drabedex.master.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.adapter.SeasonPage3Adapter
import com.drabedex.master.item
import com.drabedex.master.utils.MyItemDecoration
import com.google.gson.Gson
import unnamed.StringCodec

/**
 * Season page 3: the bundled items ([ITEMS_ASSET]) four at a time, the next four once the scroll
 * view reaches its bottom; a tap opens the detail page.
 */
class SeasonPage3Activity : AppCompatActivity() {
    private val itemsList = mutableListOf<item>()
    private var allItems: List<item> = emptyList()
    private var currentPage = 0

    /**
     * Page n holds items 4n to 4n+3. For example, with 10 items page 2 gives items 8 and 9, and
     * any later page gives an empty list.
     */
    private fun getDataForPage(page: Int): List<item> =
        allItems.drop(page * 4).take(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.season_page_3)
        // Reads and parses on the main thread; use closes the reader even when parsing throws.
        allItems = assets.open(ITEMS_ASSET).bufferedReader().use {
            Gson().fromJson(it, Array<item>::class.java).toList()
        }
        itemsList.addAll(getDataForPage(0))

        // The adapter is given itemsList itself, so appending to that list is what adds rows.
        val itemAdapter = SeasonPage3Adapter(this, itemsList)
        itemAdapter.setOnItemClickListener(object : SeasonPage3Adapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val clickedItem = itemsList[position]
                val intent = Intent(this@SeasonPage3Activity, SeasonPopUpPageActivity::class.java)
                // If the detail activity is already in the task, the activities above it are
                // closed instead of another copy being stacked.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtras(Bundle().apply {
                    putString(StringCodec.decode(""), clickedItem.detail)
                    putString(StringCodec.decode(""), clickedItem.text)
                    putString(StringCodec.decode(""), clickedItem.image)
                })
                startActivity(intent)
                overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
            }
        })

        val listView = findViewById<RecyclerView>(R.id.listImage)
        listView.adapter = itemAdapter
        listView.layoutManager = LinearLayoutManager(this)
        listView.addItemDecoration(MyItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing)))
        // Turned off so the outer NestedScrollView does all the scrolling and the list lays out at
        // full height inside it.
        listView.isNestedScrollingEnabled = false

        val nestedScrollView = findViewById<NestedScrollView>(R.id.page3_nest)
        // Load the next page once the scroll view reaches its bottom
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val lastChild = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
            // The last child's bottom equals height plus scrollY exactly at the end of the scroll.
            // For example, a bottom of 3000 with height 1200 and scrollY 1800 gives 0, so a page
            // loads.
            if (lastChild.bottom - (nestedScrollView.height + nestedScrollView.scrollY) == 0) {
                // The page number is taken now, before the delay, so each delayed append uses the
                // page it was scheduled for.
                val page = ++currentPage
                Handler(Looper.getMainLooper()).postDelayed({
                    itemsList.addAll(getDataForPage(page))
                    itemAdapter.notifyDataSetChanged()
                }, 1000)
            }
        })
    }

    companion object {
        const val ITEMS_ASSET = "season_page_3.json"
    }
}
