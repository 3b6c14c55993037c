/*
 * Pages through a list of image resource ids, with one inflated page per id. instantiateItem loads
 * the image with Glide, shows only the caption that matches the page, and makes the page open an
 * activity when tapped. It returns the root view as the page key, which isViewFromObject and
 * destroyItem rely on.
 */
package com.drabedex.master.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.drabedex.master.R
import com.drabedex.master.databinding.ImageitemBinding
import com.bumptech.glide.Glide
import unnamed.qi1

class ViewPagerAdapter(private val images: List<Int>, context: Context) : PagerAdapter() {
    private val layoutInflater: LayoutInflater

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
         val binding = ImageitemBinding.inflate(layoutInflater,container, false)
        Glide.with(binding.imageViewPaper)
            .load(images[position])
            .into(binding.imageViewPaper)
         // Only pages 0 to 2 get a visible caption. For example, page 1 shows image2Text and hides
         // the other two, and from page 3 on all three captions are hidden.
         listOf(binding.image1Text,binding.image2Text,binding.image3Text).forEachIndexed { i, textView ->
             textView.isVisible= i==position
         }
        // The Activity cast requires the constructor's context to be an Activity, because views
        // inflated by this inflater carry that context.
        binding.root.setOnClickListener {
            // 创建Intent
            val intent = createIntentForPosition(binding.root.context,position)
            // 启动对应的Activity
            binding.root.context.startActivity(intent)
            // 页面切换动画
            (binding.root.context as Activity).overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
        }
        container.addView(binding.root)
        return binding.root
    }

    private fun createIntentForPosition(context: Context,position: Int): Intent {

        // Only positions 0, 1 and 2 map to an activity, so tapping any later page throws
        // IllegalArgumentException.
        val intent = when(position) {
            0 -> Intent(context, SeasonPage2Activity::class.java)
            1 -> Intent(context, SeasonPage3Activity::class.java)
            2 -> Intent(context, SeasonPage4Activity::class.java)

            else -> throw IllegalArgumentException(qi1.a(""))
        }

        // Assigning flags replaces any flags set before. With CLEAR_TOP, if the target activity is
        // already in the task, the activities above it are finished.
        return intent.apply {
            flags= Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
