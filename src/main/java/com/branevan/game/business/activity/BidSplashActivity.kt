/*
 * Shows a full-screen splash ad for an ad position passed in the launching intent, and reports the
 * ad's progress to a caller through a static callback. start stores the callback in the companion
 * object and launches the activity. onCreate calls initView, which binds the container and calls
 * showSplash. showSplash gets a worker for the position, registers a listener and then loads the
 * ad. Each listener event writes a status code into one shared JSONObject and passes that object
 * to the callback, and the events that end the ad go through closeSplash.
 */
package com.branevan.game.business.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.branevan.game.business.R
import org.json.JSONObject
import unnamed.AdCallback
import unnamed.AdErrorInfo
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AdShowInfo
import unnamed.AdWorker
import unnamed.StringDecoder

class BidSplashActivity : AppCompatActivity(R.layout.activity_bid_splash) {

    private lateinit var mAdContainer: ViewGroup
    private var mAdWorker: AdWorker? = null


    private fun initView() {
       mAdContainer = findViewById(R.id.ad_container)
        showSplash()
    }

    /**
     * 加载开屏广告
     *
     */
    private fun showSplash() {


        // If the extra is missing, the position falls back to an empty string, so the worker
        // lookup, listener and load below still receive a non-null key.
        val adPosition = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        // This one object is shared by every listener event, so keys written earlier, such as the
        // position, are still present in later callbacks; putting a new value under the same key
        // replaces the old one.
        val result = JSONObject()
        result.put(StringDecoder.decode(""), adPosition)
        mAdWorker = AdManager2.getAdWorker(adPosition)
        // The container is attached to the worker's params before the load starts, so the ad has a
        // view to render into.
        mAdWorker?.getAdParams()?.setContainer(mAdContainer)
        // Status codes written by this listener are 1 for loaded, 2 for load failed, 3 for
        // clicked, 4 for shown, 5 for a show failure or error, and 6 for closed or video finished.
        AdManager2.setAdListener(adPosition, object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                result.put(StringDecoder.decode(""), 1)
                adCallback?.callback(result)
                // The ad is shown only after status 1 has been reported to the callback.
                mAdWorker?.show(this@BidSplashActivity)

            }

            override fun onAdFailed(errorInfo: String?) {
                super.onAdFailed(errorInfo)
                result.put(StringDecoder.decode(""), 2)
                adCallback?.callback(result)
                closeSplash()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                result.put(StringDecoder.decode(""), 3)
                adCallback?.callback(result)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                result.put(StringDecoder.decode(""), 4)
                // Each detail below is added only when the worker and its info return a non-null
                // value; when a value is null, that key is not written by this event.
                mAdWorker?.getAdInfo()?.let {
                    result.put(StringDecoder.decode(""), it.getEcpm().toInt())
                }
                mAdWorker?.getAdInfo()?.isBidding()?.let {
                    result.put(StringDecoder.decode(""), it)
                }
                mAdWorker?.getLoadInfo()?.getSource()?.let {
                   result.put(StringDecoder.decode(""), it)
                }
                mAdWorker?.getAdInfo()?.getAdSourceType()?.let {
                    result.put(StringDecoder.decode(""), it.type)
                }
                adCallback?.callback(result)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                result.put(StringDecoder.decode(""), 6)
                // If the skippable flag can't be read, it defaults to true.
                val couldSkip = mAdWorker?.getAdInfo()?.isSkippable()
                result.put(StringDecoder.decode(""),couldSkip?:true)
                adCallback?.callback(result)
                closeSplash()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                // A finished video reports the same status 6 and closes the page the same way as a
                // close event.
                result.put(StringDecoder.decode(""), 6)
                val couldSkip = mAdWorker?.getAdInfo()?.isSkippable()
                result.put(StringDecoder.decode(""), couldSkip ?: true)
                adCallback?.callback(result)
                closeSplash()
            }

            override fun onShowFailed() {
                super.onShowFailed()
                result.put(StringDecoder.decode(""),5)
                adCallback?.callback(result)
                closeSplash()
            }

            override fun onShowError(errorInfo: AdErrorInfo?) {
                super.onShowError(errorInfo)
                result.put(StringDecoder.decode(""), 5)
                adCallback?.callback(result)
                closeSplash()
            }

            // Skipping closes the page without reporting any status.
            override fun onSkippedVideo() {
                super.onSkippedVideo()
                closeSplash()
            }

            // The started, exposed, show-info and load-error events report nothing to the
            // callback.
            override fun onAdStarted() {
                super.onAdStarted()
            }

            override fun onAdExposed() {
                super.onAdExposed()
            }

            override fun onShowInfo(info: AdShowInfo?) {}

            override fun onLoadError(errorInfo: AdErrorInfo?) {}
        })

       // The load starts last, after the worker has its container and the listener is registered.
       AdManager2.loadAd(adPosition, this, mAdContainer)
    }

    /**
     * 关闭开屏页
     */
    private fun closeSplash() {
        // Views are removed and the worker is destroyed before finish. The callback is cleared
        // last, so any event that arrives later reaches no caller through the null-safe calls
        // above.
        mAdContainer.removeAllViews()
        mAdWorker?.destroy()
        finish()
        adCallback = null
    }


    companion object {
        /**
         * There is a single static slot, so each call to start replaces the callback stored by the
         * previous call.
         */
        var adCallback: AdCallback? = null


        fun start(
            context: Context,
            adPosition: String,
            adCallback: AdCallback? = null
        ) {
            this.adCallback = adCallback
            val intent = Intent(context, BidSplashActivity::class.java)
            // The position travels as an intent extra, and showSplash reads it back under the same
            // key.
            intent.putExtra(StringDecoder.decode(""), adPosition)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }



}
