/*
 * Fills the whole content with one SeasonPage2Fragment, titled with the activity's title.
 */
package com.drabedex.master.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Season page 2: hosts SeasonPage2Fragment. */
class SeasonPage2Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SeasonPage2Fragment.newInstance(title.toString()))
                .commit()
        }
    }
}
