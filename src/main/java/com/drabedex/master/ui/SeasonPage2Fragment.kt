/*
 * Shows a scrolling list of items built from 118 generated image URLs, paired with text and detail
 * lines read from asset files, and loads them four at a time. When the view is created, the first
 * four items go into itemsList, which is handed to the adapter. Each time the enclosing
 * NestedScrollView reaches its bottom, currentPage advances and loadMoreData appends the next four
 * after a one-second delay. Tapping an item opens SeasonPopUpPageActivity with that item's detail,
 * text and image, and onDestroyView resets the list and page counter so a recreated view starts
 * again from page 0.
 */
package com.drabedex.master.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.master.R
import com.drabedex.master.adapter.SeasonPage2Adapter
import com.drabedex.master.item
import com.drabedex.master.utils.MyItemDecoration
import unnamed.qi1

class SeasonPage2Fragment : Fragment(R.layout.season_page_2) {

    private var listView: RecyclerView? = null
    private var textArray: Array<String?>? = null
    private var detailArray: Array<String?>? = null
    /**
     * Declared before imageArray because property initializers run in order and generateImageUrls
     * reads baseUrl.
     */
    private val baseUrl = qi1.a("")
    /**
     * Holds 118 URLs, one for each number from 1001 to 1118, so index 0 uses 1001 and index 117
     * uses 1118.
     */
    private val imageArray = generateImageUrls(1001, 1118)


    /**
     * Zero-based page index; page 0 is the four items that getItems loads.
     */
    var currentPage = 0
    var isLoading = false

   val itemsList = mutableListOf<item>()

    companion object {
        private val TITLE_KEY = qi1.a("")
        fun newInstance(title: String): SeasonPage2Fragment {
            val fragment = SeasonPage2Fragment()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            fragment.arguments = args
            return fragment
        }
    }



    // Reads an asset file and keeps the trimmed first field of each line
    private fun convertToArray(context: Context, fileName: String): Array<String?>? {
        // An asset is opened only if fileName matches one of two recognized names and the view
        // exists; otherwise the chain yields null and the method returns null. Each line becomes
        // one array element.
        val lines = when (fileName) {
            qi1.a("") -> this.context?.takeIf { view != null }?.assets?.open(qi1.a(""))
            else -> this.context?.takeIf { fileName == qi1.a("") && view != null }?.assets?.open(qi1.a(""))
        }?.bufferedReader()?.useLines { lineSequence ->
            lineSequence.map { line ->
               line.split(qi1.a("CA==")).firstOrNull()?.trim()
            }.toList()
        }
        return lines?.toTypedArray()
    }

    private fun generateImageUrls(start: Int, end: Int): Array<String> {
        val urlList = mutableListOf<String>()
        for (i in start..end) {
            // Each URL is baseUrl, then the number, then a fixed suffix.
            urlList.add(baseUrl+i+qi1.a(""))
        }
        return urlList.toTypedArray()
    }

    private fun getNextPageItems(page: Int): List<item>? {
        return getDataForPage(page)
    }

    private fun loadMoreData(page: Int){
        isLoading = true
        // Runs on the main thread after 1000 ms, so itemsList is changed and the adapter notified
        // on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            val newItems = getNextPageItems(page)
            if (newItems != null) addDataToList(newItems)
           listView?.adapter?.notifyDataSetChanged()
            isLoading = false
        }, 1000)
    }

    fun addDataToList(newData: List<item>) {
        itemsList.addAll(newData)
    }

    fun getDataForPage(pageNumber: Int): List<item>? {
        val newItemList = mutableListOf<item>()
        // Each page is four items wide, so page 2 covers indices 8 to 11. The end is clamped to
        // the size of imageArray, so page 29 yields only 116 and 117, and page 30 starts at 120,
        // past the end, giving an empty list.
        val startIndex = pageNumber * 4
        val endIndex = (startIndex + 4).coerceAtMost(imageArray.size)

        for (i in startIndex until endIndex) {
            newItemList.add(item(imageArray[i], textArray?.get(i), detailArray?.get(i)))
        }

        return newItemList
    }


    fun getItems(): List<item>? {
        // Both arrays load only while the view exists; if one stays null, the matching field of
        // every item is null.
        textArray = context?.takeIf { view != null }?.let { convertToArray(it, qi1.a("")) }
        detailArray = context?.takeIf { view != null }?.let { convertToArray(it, qi1.a("")) }


        val itemList = ArrayList<item>()

        // Fills indices 0 to 3, the same range that getDataForPage(0) covers.
        for (i in 0..3) {
            val itemObj = item(imageArray[i], textArray?.get(i), detailArray?.get(i))

            itemList.add(itemObj)
        }
        return itemList
    }

    override fun onDestroyView() {
        // Clearing itemsList and currentPage keeps a recreated view from appending to the old list
        // or resuming mid-way.
        listView?.adapter = null
        listView = null
        itemsList.clear()
        currentPage = 0
        super.onDestroyView()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.listView = view.findViewById(R.id.lv)

        val context = view.context
        val itemAdapter = SeasonPage2Adapter(context, itemsList)
        val items = getItems()

        // getItems always returns a non-null list, so this assertion holds.
        addDataToList(items!!)
        itemAdapter.setOnItemClickListener(object : SeasonPage2Adapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Handle item click event here
                val clickedItem = itemsList[position]
                val intent = Intent(view.context, SeasonPopUpPageActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val intentDetail = clickedItem.detail
                val intentName = clickedItem.text
                val intentPicture = clickedItem.image
                // The three values travel as extras under separate keys for the started activity
                // to read.
                val bundle = Bundle().apply {
                    putString(qi1.a(""), intentDetail)
                    putString(qi1.a(""), intentName)
                    putString(qi1.a(""), intentPicture)
                }
                intent.putExtras(bundle)
                view.context.startActivity(intent)
                (view.context as Activity).overridePendingTransition(R.anim.right_in_activity,R.anim.right_out_activity)


            }
        })


        listView?.adapter = itemAdapter

        listView?.layoutManager = LinearLayoutManager(view.context)
        listView?.let {
            val spaceInPixels = it.resources.getDimensionPixelSize(R.dimen.spacing)
            it.addItemDecoration(MyItemDecoration(spaceInPixels))
        }

        // With nested scrolling off, the NestedScrollView does the scrolling, so the scroll
        // listener below sees the list move.
        listView?.isNestedScrollingEnabled = false

        val nestedScrollView = view.findViewById<NestedScrollView>(R.id.page2_nest)

        // Load the next page once the scroll view reaches its bottom
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val lastChild: View = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
            // Zero only when the last child's bottom meets the visible bottom exactly: with a
            // child bottom of 2400, a height of 1800 and a scrollY of 600, diff is 0 and the next
            // page loads.
            val diff: Int = lastChild.bottom - (nestedScrollView.height + nestedScrollView.scrollY)
            if (diff == 0) {
                currentPage += 1
                loadMoreData(currentPage)
            }
        })

    }



}
