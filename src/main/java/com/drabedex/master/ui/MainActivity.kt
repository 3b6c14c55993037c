/*
 * Sets up the home screen as a ViewPager with tabs, one page per title string. Each page's
 * fragment gets its own title.
 */
package com.drabedex.master.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.R
import com.google.android.material.tabs.TabLayout

/** The launcher: home pages titled by R.array.home_titles, the season home first, couplet lists after it. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val titles = resources.getStringArray(R.array.home_titles)
        val pager = findViewById<ViewPager>(R.id.vp_content)
        // With this behavior only the selected page reaches RESUMED; the other pages stop at
        // STARTED.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // The pager calls getItem only when it holds no fragment for that position, so each
            // call returns a new instance.
            override fun getItem(position: Int): Fragment =
                if (position == 0) SeasonPage1Fragment.newInstance(titles[position])
                else TitleListFragment2.newInstance(titles[position])

            override fun getPageTitle(position: Int) = titles[position]
        }
        // Builds the tabs from getPageTitle and keeps the selected tab and the selected page in
        // step.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(pager)
    }
}
