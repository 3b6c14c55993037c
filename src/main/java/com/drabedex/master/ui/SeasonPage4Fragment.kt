/*
 * Shows a paged list of items whose images come from numbered URLs and whose titles and details
 * come from asset text files, and opens a detail screen when one is tapped. onViewCreated builds
 * the first four items through getItems, which also loads the text and detail arrays that later
 * pages reuse, and hands the shared itemsList to the adapter. When the enclosing scroll view
 * reaches its bottom, currentPage is bumped and, after a one-second delay on the main thread, the
 * next four items are appended through getDataForPage. onDestroyView drops the adapter and resets
 * the list and page, so a recreated view starts again from page zero.
 */
package com.drabedex.master.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import unnamed.StringCodec

class SeasonPage4Fragment : Fragment(R.layout.season_page_4){
    private var listView: RecyclerView? = null
    private val baseUrl = StringCodec.decode("")
    /**
     * Property initializers run in declaration order, so baseUrl is already set here; numbers 3001
     * through 3019 inclusive give 19 URLs.
     */
    private val imageArray = generateImageUrls(3001,3019)
    val itemsList: MutableList<item> = mutableListOf()
    private var textArray: Array<String?>? = null
    private var detailArray: Array<String?>? = null
    /**
     * Index of the last page appended; page 0 is the one getItems builds.
     */
    var currentPage = 0
    /**
     * True from the start of loadMoreData until its delayed block has run.
     */
    var isLoading = false
    companion object FragmentFactory {
        private val TITLE_KEY = StringCodec.decode("")
        /**
         * Stores the title in the arguments bundle under TITLE_KEY, so it survives the fragment
         * being recreated.
         */
        fun newInstance(title: String): SeasonPage4Fragment {
            val fragment = SeasonPage4Fragment()
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            fragment.arguments = bundle
            return fragment
        }
    }
    // Reads an asset file line by line, keeping the trimmed first field of each line
    private fun convertToArray(context: Context, row: String): Array<String?>? {
        // Picks the asset file by comparing row with two decoded names; any other row yields null,
        // as does a fragment with no view.
        return when (row) {
            StringCodec.decode("") -> {
                val content = view?.let {
                    this.context?.assets?.open(StringCodec.decode(""))
                        ?.bufferedReader(Charsets.UTF_8)
                        ?.useLines { lines ->
                            lines.map { it.split(StringCodec.decode("CA==")).firstOrNull()?.trim() }.toList()
                        }
                }
                content?.toTypedArray()
            }
            // Same as the first branch, but also replaces a decoded marker with newlines so a
            // detail can span several lines.
            StringCodec.decode("") -> {
                val content = view?.let {
                    this.context?.assets?.open(StringCodec.decode(""))
                        ?.bufferedReader(Charsets.UTF_8)
                        ?.useLines { lines ->
                            lines.map { it.split(StringCodec.decode("")).firstOrNull()?.trim()?.replace(StringCodec.decode(""
                                ), "\n") }.toList()
                        }
                }
                content?.toTypedArray()
            }
            else -> { null }
        }
    }
    private fun generateImageUrls(startIndex: Int, endIndex: Int): Array<String> {
        val urlList = mutableListOf<String>()
        for (i in startIndex..endIndex) {
            // Each URL is baseUrl, then the number, then a decoded suffix.
            urlList.add(baseUrl +i+ StringCodec.decode(""))
        }
        return urlList.toTypedArray()
    }
    private fun getNextPageItems(page: Int): List<item>? {
        return getDataForPage(page)
    }
    private fun loadMoreData(page: Int) {
        isLoading = true
        val handler = Handler(Looper.getMainLooper())
        // After one second the new page is appended to itemsList, and notifyDataSetChanged is
        // called so the adapter redraws the grown list.
        handler.postDelayed({
            val newData  = getNextPageItems(page)
            newData?.let { addDataToList(it) }
            listView?.adapter?.notifyDataSetChanged()
            isLoading = false
        }, 1000)
    }
    fun addDataToList(newData: List<item>) {
        itemsList.addAll(newData)
    }
    fun getDataForPage(page: Int): List<item>? {
        // Four items per page: page 2 covers indices 8 to 11, page 4 is capped at 19 and gives 16
        // to 18, and page 5 gives an empty list.
        val startIndex = page * 4
        var endIndex = startIndex + 4
        // This local list shadows the field; the caller appends it to the field.
        val itemsList: MutableList<item> = mutableListOf()
        if (endIndex > imageArray.size) {
            endIndex = imageArray.size
        }
        for (i in startIndex until endIndex) {
            val item = item(
                imageArray.get(i),
                textArray?.get(i),
                detailArray?.get(i)
            )
            itemsList.add(item)
        }
        return itemsList
    }
    fun getItems(): List<item>? {
        // Both arrays are filled here, and only while a view exists; getDataForPage reads them for
        // every later page.
        textArray = context?.let { view?.let { _ -> convertToArray(it,StringCodec.decode("")) } }
        detailArray = context?.let { view?.let { _ -> convertToArray(it,StringCodec.decode("")) } }
        val itemsList = mutableListOf<item>()
        // Fixed to indices 0 to 3, the same range as page 0.
        for (i in 0 until 4) {
            val item = item(
                imageArray.get(i),
                textArray?.get(i),
                detailArray?.get(i)
            )
            itemsList.add(item)
        }
        return itemsList
    }
    override fun onDestroyView() {
        listView?.adapter = null
        listView = null
        itemsList.clear()
        currentPage = 0
        super.onDestroyView()
    }
    @RequiresApi(23)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.lv)
        // The adapter is given itemsList, which addDataToList later grows.
        val mainAdapter = SeasonPage2Adapter(view.context,itemsList)
        val newData = getItems()!!
        addDataToList(newData)
        mainAdapter.setOnItemClickListener(object: SeasonPage2Adapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // position indexes itemsList, the same list the adapter displays.
                val data = itemsList[position]
                val intent = Intent(view.context,SeasonPopUpPageActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val detailText = data.getDetail()
                val titleText = data.getText()
                val detailImage = data.getImage()
                // These three values are passed under decoded keys that SeasonPopUpPageActivity
                // reads back.
                val bundle = Bundle().apply {
                    putString(StringCodec.decode(""), detailText)
                    putString(StringCodec.decode(""), titleText)
                    putString(StringCodec.decode(""), detailImage)
                }
                intent.putExtras(bundle)
                view.context.startActivity(intent)
                (view.context as Activity).overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
            }
        })
        listView?.let { recyclerView ->
            recyclerView.adapter = mainAdapter
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            val spacingPx = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing)
            recyclerView.addItemDecoration(MyItemDecoration(spacingPx))
            // With nested scrolling off, the NestedScrollView does the scrolling, and its listener
            // drives the paging.
            recyclerView.isNestedScrollingEnabled = false
        }
        val nestView = view.findViewById<NestedScrollView>(R.id.page2_nest)
        // Loads the next page once the scroll view has reached its bottom
        nestView.setOnScrollChangeListener { _, _, _, _, _ ->
            val lastChild = nestView.getChildAt(nestView.childCount - 1)
            // Distance from the viewport's bottom to the last child's bottom; for example, a child
            // bottom of 2000 with height 800 and scrollY 1200 gives 0, which triggers a load.
            val bottomDetector = lastChild.bottom - (nestView.height + nestView.scrollY)
            if (bottomDetector == 0) {
                // The pre-increment makes page 1 the first page requested after page 0.
                loadMoreData(++currentPage)
            }
        }
    }
}
