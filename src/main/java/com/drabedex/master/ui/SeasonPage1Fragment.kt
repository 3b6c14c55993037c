/*
 * Shows three detail texts with part of each coloured red, an image pager that advances on its
 * own, three start buttons that each run one countdown shown on the button, and three image
 * buttons that open other activities. onViewCreated wires all of this: a java.util.Timer thread
 * posts updateRunnable through the handler every three seconds, and each start click adds a
 * CountDownTimer to countDownTimers. The pager timer and its pending posts are stopped in
 * onDestroyView, while the countdowns run on until onDestroy cancels them. Per-button flags block
 * a second countdown on the same button.
 */
package com.drabedex.master.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.R
import com.drabedex.master.databinding.SeasonPage1Binding
import com.drabedex.master.ktx.viewBinding
import com.drabedex.master.ktx.viewModels
import com.drabedex.master.viewmodel.MainViewModel
import java.util.Timer
import java.util.TimerTask
import unnamed.StringDecoder

class SeasonPage1Fragment : Fragment(R.layout.season_page_1) {
    private val binding by viewBinding(SeasonPage1Binding::bind)
    private val viewModel by viewModels<MainViewModel>()

    /**
     * Holds every countdown started by a start button so that onDestroy can cancel them all; they
     * are not stopped when only the view is destroyed.
     */
    private val countDownTimers = mutableListOf<CountDownTimer>()
    /**
     * Each flag is set to true when its button's countdown starts and is never reset, so each
     * start button runs at most one countdown per fragment instance.
     */
    private var start_buttonRun = false
    private var start_button2Run = false
    private var start_button3Run = false
    private var viewPager: ViewPager? = null
    private var adapter: ViewPagerAdapter? = null
    private val handler = Handler()
    private var timer: Timer? = null
    /**
     * Index of the next page to show; it is used and then incremented, so it runs one ahead of the
     * page on screen.
     */
    private var currentPage = 0

    // Advances the image pager by one page, wrapping around after the last page
    private val updateRunnable = Runnable {
        // With the three images from getImageList, count is 3, so pages 0, 1 and 2 are shown in
        // turn and the fourth run resets to 0.
        if (currentPage == adapter!!.count) {
            currentPage = 0
        }
        viewPager!!.setCurrentItem(currentPage++, true)
        viewPager!!.offscreenPageLimit = 1
    }

    /**
     * List order is page order in the pager.
     */
    private fun getImageList(): ArrayList<Int> {
        val imageList = ArrayList<Int>()
        imageList.add(R.mipmap.image1)
        imageList.add(R.mipmap.image2)
        imageList.add(R.mipmap.image3)
        return imageList
    }

    /**
     * Colours the characters from start up to, but not including, end: 6 and 10 colour the four
     * characters at indices 6 to 9. setSpan throws if end passes the text length, and nothing is
     * set when the view is gone.
     */
    private fun setTextRed(id: Int, start: Int, end: Int, fullText: String): ForegroundColorSpan {
        val foregroundColorSpan = ForegroundColorSpan(Color.RED)
        val textView = view?.findViewById<TextView?>(id)
        val spannable: Spannable = SpannableStringBuilder(fullText)
        spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView?.text = spannable
        return foregroundColorSpan
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any page change already posted, so none runs after the view is destroyed.
        handler.removeCallbacks(updateRunnable)
        timer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimers.forEach { it.cancel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTextRed(R.id.textView1_detail, 6, 10, getString(R.string.infiormation1_detail))
        setTextRed(R.id.textView2_detail, 6, 9, getString(R.string.infiormation2_detail))
        setTextRed(R.id.textView3_detail, 6, 10, getString(R.string.infiormation3_detail))
        viewPager = view.findViewById(R.id.viewImagePager)
        adapter = ViewPagerAdapter(getImageList(), view.context)
        viewPager!!.adapter = adapter
        timer = Timer()
        // TimerTask runs on the Timer's own thread, so it only posts updateRunnable to the
        // handler, which runs it on the handler's looper thread; the first post comes after 1000
        // ms, then one every 3000 ms.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(updateRunnable)
            }
        }, 1000, 3000)
        binding.startButton.setOnClickListener(StartOnClickListener())
        binding.startButton2.setOnClickListener(StartOnClickListener())
        binding.startButton3.setOnClickListener(StartOnClickListener())
        view.findViewById<ImageButton>(R.id.imageButton).setOnClickListener(imageOnclickListener())
        view.findViewById<ImageButton>(R.id.imageButton2)
            .setOnClickListener(imageOnclickListener())
        view.findViewById<ImageButton>(R.id.imageButton3)
            .setOnClickListener(imageOnclickListener())
    }

    /**
     * Not an inner class, so it holds no fragment reference and uses only the clicked view and its
     * context.
     */
    class imageOnclickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // imageButton opens SeasonPage2Activity, imageButton2 opens SeasonPage3Activity and
            // any other id opens SeasonPage4Activity.
            val intent: Intent = if (view.id == R.id.imageButton) {
                Intent(view.context, SeasonPage2Activity::class.java)

            } else {
                if (view.id == R.id.imageButton2) Intent(view.context, SeasonPage3Activity::class.java)
                else Intent(view.context, SeasonPage4Activity::class.java)
            }
            // If the target activity is already in the task, the activities above it are finished
            // and it is brought to the front.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            view.context.startActivity(intent)

            //修改进入动画与退出动画
            if (view.id == R.id.imageButton) {
                (view.context as Activity).overridePendingTransition(
                    R.anim.right_in_activity,
                    R.anim.right_out_activity
                )
            } else if (view.id == R.id.imageButton2) {
                (view.context as Activity).overridePendingTransition(
                    R.anim.right_in_activity,
                    R.anim.right_out_activity
                )
            } else {
                (view.context as Activity).overridePendingTransition(
                    R.anim.right_in_activity,
                    R.anim.right_out_activity
                )
            }
        }

    }

    /**
     * Inner so that it can set the fragment's run flags and add to countDownTimers.
     */
    inner class StartOnClickListener : View.OnClickListener {
        inner class ButtonCountDownTimer(
            private val view: View,
            millisInFuture: Long,
            countDownInterval: Long
        ) :
            CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                // Disables the button for good, so it shows the end text and takes no more clicks.
                view.isEnabled = false
                (view as Button).setText(R.string.button_end)
                view.setBackgroundResource(R.drawable.gradient_blue_button)
            }

            override fun onTick(millisUntilFinished: Long) {
                // For 599,000 ms left: hours 599000/3600000 = 0, minutes 599000/60000 = 9, seconds
                // 599 % 60 = 59, passed in that order to the format.
                val hours = millisUntilFinished / (1000 * 60 * 60) % 24
                val minutes = millisUntilFinished / (1000 * 60) % 60
                val seconds = millisUntilFinished / 1000 % 60
                val timeString =
                    String.format(
                        StringDecoder.decode(""),
                        hours,
                        minutes,
                        seconds
                    )
                (view as Button).text = timeString
            }
        }

        override fun onClick(v: View) {
            // A button whose countdown is already running ignores further clicks
            if (v.id == R.id.start_button && start_buttonRun) {
                return
            }
            if (v.id == R.id.start_button2 && start_button2Run) {
                return
            }
            if (v.id == R.id.start_button3 && start_button3Run) {
                return
            }
            // 10.toLong() binds first, so 1000 * 60 * 10L gives 600,000 ms (10 minutes); the other
            // buttons get 300,000 and 900,000 ms.
            val buttonEndMillis = when (v.id) {
                R.id.start_button -> {
                    start_buttonRun = true
                    1000 * 60 * 10.toLong()
                }

                R.id.start_button2 -> {
                    start_button2Run = true
                    1000 * 60 * 5.toLong()
                }

                R.id.start_button3 -> {
                    start_button3Run = true
                    1000 * 60 * 15.toLong()
                }

                else -> {
                    // Any other id gives 0 ms, so the countdown calls onFinish at once without
                    // ticking.
                    0.toLong()
                }
            }

            // The timer ticks once per second and is kept in the list for cancelling in onDestroy.
            countDownTimers += ButtonCountDownTimer(
                v, buttonEndMillis, 1000
            ).also { it.start() }
        }
    }

    companion object {
        private val TITLE_KEY = StringDecoder.decode("")

        /**
         * The title goes into the arguments bundle so that it is kept when the fragment is
         * recreated.
         */
        fun newInstance(title: String): SeasonPage1Fragment {
            val fragment = SeasonPage1Fragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(""), title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
