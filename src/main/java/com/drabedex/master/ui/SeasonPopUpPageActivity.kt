/*
 * Shows one item's title, detail text and image, all read from the extras of the launching intent,
 * and closes with a slide-back animation.
 */
package com.drabedex.master.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.StringCodec

class SeasonPopUpPageActivity : AppCompatActivity() {
    /**
     * Takes a View so a layout click handler can call it, and goes through the same exit path as
     * back.
     */
    fun onBackButtonClick(view: View?) {
        onBackPressed()
    }
    override fun onBackPressed() {
        finish()
        // Runs after finish so the closing screen slides out to the left.
        overridePendingTransition(R.anim.left_in_activity,R.anim.left_out_activity)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.season_pop_up_page)
        // The extras must be present; the three values are read under decoded keys.
        val bundle = intent.extras!!
        val title = bundle.getString(StringCodec.decode(""))
        val detail = bundle.getString(StringCodec.decode(""))
        findViewById<TextView>(R.id.titleText).setText(title)
        findViewById<TextView>(R.id.detailText).setText(detail)
        val detailImage = bundle.getString(StringCodec.decode(""))
        // The image string is loaded, resized to 300 by 300 and center-cropped into the same
        // ImageView.
        Glide.with(findViewById<ImageView>(R.id.detailImage))
            .load(detailImage).override(300,300).transform(CenterCrop()).into(findViewById<ImageView>(R.id.detailImage))
    }
}
