/*
 * Shows a list of couplets under a title, with a popup that previews the three titles of one item.
 * onViewCreated reads the title from the arguments that newInstance sets and builds the adapter.
 * The adapter's delegate listener fills the popup and shows it, and the close button hides it
 * again, so both act on the same popup views. The fragment then asks MainViewModel for data by
 * that title and collects coupletDataFlow. Each emitted list is diffed into the adapter.
 */
package com.drabedex.master.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.drabedex.master.R
import com.drabedex.master.adapter.ItemCardType7Delegate
import com.drabedex.master.databinding.FragmentListWithPopupBinding
import com.drabedex.master.ktx.collectFlow
import com.drabedex.master.ktx.setItems
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.model.CoupletDataModel
import com.drabedex.master.viewmodel.MainViewModel
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.JavaClassLinker
import unnamed.click
import unnamed.dpToPx
import unnamed.qi1

class TitleListFragment2 : Fragment(R.layout.fragment_list_with_popup) {

    private val binding by viewBinding(FragmentListWithPopupBinding::bind)
    private val viewModel: MainViewModel by viewModels()


    /**
     * Registers CoupletDataModel with a single delegate. CoupletTypeSelector returns that
     * delegate's class for every item, so all rows share one layout.
     */
    private fun createAdapter(): MultiTypeAdapter {
        val mAdapter = MultiTypeAdapter().apply {
            val typeKey = arguments?.getInt(TYPE_KEY) ?: 0
            register(CoupletDataModel::class)
                .to(
                    ItemCardType7Delegate(requireActivity(), object : ItemCardType7Delegate.Listener {
                        override fun onBind(model: CoupletDataModel) {
                            // Each onBind call overwrites the popup texts in this order: midTitle,
                            // leftTitle, rightTitle.
                            binding.frameLayout.isVisible=true
                            binding.textView1.text=model.midTitle
                            binding.textView2.text=model.leftTitle
                            binding.textView3.text=model.rightTitle

                        }

                    })
                )
                .withJavaClassLinker(CoupletTypeSelector())
        }
        return mAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title= arguments?.getString(TITLE_KEY)?:""
        val mAdapter = createAdapter()

        with(binding) {
            // This only hides the popup. Its texts stay until the next onBind overwrites them.
            buttonClose.click {
                frameLayout.isVisible=false
            }

            tvTitle.text = title

            rvList.apply {
                adapter = mAdapter
                // Zeroing every duration and turning off change animations makes list updates
                // appear at once instead of animating rows.
                itemAnimator?.apply {
                    addDuration = 0
                    moveDuration = 0
                    changeDuration = 0
                    removeDuration = 0
                    (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
                }
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {

                        // Adds a 25 dp bottom gap below every item, the last one included,
                        // converted to pixels with dpToPx.
                        outRect.set(
                            0,
                            0,
                            0,
                            this@TitleListFragment2.dpToPx(25).toInt()
                        )
                    }
                })
            }
        }
        // Requests data for the title, then collects coupletDataFlow. Each list goes to setItems,
        // where two items count as unchanged only when midTitle, rightTitle and leftTitle all
        // match.
        viewModel.getDataByPage(title)
        viewModel.coupletDataFlow.collectFlow(this) { list ->
            mAdapter.setItems(this, list,
                areItemsTheSame = { oldItem: CoupletDataModel, newItem: CoupletDataModel ->
                    true
                },
                areContentsTheSame = { oldItem: CoupletDataModel, newItem: CoupletDataModel ->
                    (oldItem.midTitle== newItem.midTitle&&
                            oldItem.rightTitle== newItem.rightTitle&&
                            oldItem.leftTitle== newItem.leftTitle )
                })
        }
    }

    // Every CoupletDataModel is shown by ItemCardType7Delegate.
    class CoupletTypeSelector : JavaClassLinker<CoupletDataModel> {
        override fun index(position: Int, item: CoupletDataModel): Class<out ItemViewDelegate<CoupletDataModel, *>> {
            return ItemCardType7Delegate::class.java
        }
    }

    companion object {
        private val TITLE_KEY = qi1.a("")
        private val TYPE_KEY = qi1.a("")

        /**
         * Stores the title and the type under the two keys. onViewCreated reads the title back and
         * uses an empty string when it is missing.
         */
        fun newInstance(title: String, type: Int = 0) = TitleListFragment2().apply {
            arguments = Bundle().also {
                it.putString(TITLE_KEY, title)
                it.putInt(TYPE_KEY, type)
            }
        }
    }

}
