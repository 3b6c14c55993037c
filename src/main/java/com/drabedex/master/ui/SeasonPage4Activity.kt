/*
 * Fills the whole content with one SeasonPage4Fragment, titled with the activity's title.
 */
package com.drabedex.master.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Season page 4: hosts SeasonPage4Fragment. */
class SeasonPage4Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SeasonPage4Fragment.newInstance(title.toString()))
                .commit()
        }
    }
}
