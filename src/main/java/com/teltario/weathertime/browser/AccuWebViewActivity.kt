/*
 * Hosts a web page in the web view supplied by BaseActivity and lets the user open it in an
 * external browser, reload it or share its link. onCreate reads which LinkType to show from the
 * intent extras or saved state, creates the view model and logs a click event with a readable
 * label when analytics allow it. onSaveInstanceState writes the link type and page number back, so
 * a recreated activity finds them. The browser and share actions pass the web view's current URL
 * through the view model's toBrowserUrl before handing it to another app.
 */
package com.teltario.weathertime.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import com.teltario.weathertime.R
import com.google.android.gms.internal.measurement.e3_2
import com.google.firebase.analytics.FirebaseAnalytics
import dispatch.AppDispatchers
import kotlinx.coroutines.withContext
import util.AnalyticsPrefs
import util.WeatherLog
import weather.CurrentWeather
import webview.AccuWebViewModel
import webview.BaseActivity
import webview.LinkType

class AccuWebViewActivity : BaseActivity() {

    /**
     * Lazy, so the view model is built on the first getViewModel call, from inside onCreate, when
     * the activity can be handed to it.
     */
    private val viewModelLazy = lazy { AccuWebViewModel(this) }

    /**
     * Defaults to CURRENTWEATHER until onCreate reads it, and is saved under the same "LINKTYPE"
     * key that onCreate reads.
     */
    var linkType: LinkType = LinkType.CURRENTWEATHER

    private fun getViewModel(): AccuWebViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent extras take precedence over the saved state
        val bundle = intent.extras ?: savedInstanceState
        // Because extras win whenever any are present, an intent that has extras but no LINKTYPE
        // key yields CURRENTWEATHER even if the saved state holds another type.
        linkType = bundle?.getSerializable("LINKTYPE", LinkType::class.java) ?: LinkType.CURRENTWEATHER

        // Creates the lazily initialized view model
        getViewModel()

        // The when is used as a value, so it must cover every LinkType; adding a constant breaks
        // compilation until it gets a label here.
        val linkTypeString = when (linkType) {
            LinkType.CURRENTWEATHER -> "Current Weather"
            LinkType.HOURLYFORECAST -> "Hourly Forecast"
            LinkType.EXTENDEDFORECAST -> "Extended Forecast"
            LinkType.UVINDEXFORECAST -> "UV Index Forecast"
            LinkType.DAYNIGHT -> "Day_Night"
            LinkType.THREEDAYFORECAST -> "3 Day Forecast"
            LinkType.WEEKENDFORECAST -> "Weekend Forecast"
            LinkType.MONTHLYOUTLOOK -> "Month Outlook"
            LinkType.WEATHERALERT -> "Weather alert"
            LinkType.AIRQUONDITION -> "Air Quality"
        }

        val analyticsPrefs = AnalyticsPrefs.of(applicationContext)
        val analytics: FirebaseAnalytics? = e3_2.c
        // The event is sent only when an analytics instance exists and the user's analytics
        // preference is enabled; otherwise nothing is logged.
        if (analytics != null && analyticsPrefs.enabled) {
            val params = Bundle()
            params.putString("Link_list", linkTypeString)
            analytics.logEvent("Click_AccuWeather_links", params)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.weather_webview_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is ignored, and the method returns true for every item, including
        // ids that match none of the branches below.
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            R.id.action_wv_browser -> {
                e3_2.n0(this.applicationContext, "Click_webview_button_open_with_browser")
                // The web view or its URL may be null, and that value is passed to toBrowserUrl
                // unchanged.
                val browsableUrl = getViewModel().toBrowserUrl(
                    webView()?.url
                )
                // If no app can handle the URL, or building the intent fails, the error is logged
                // with the URL instead of crashing the activity.
                try {
                    val i = Intent()
                    i.action = Intent.ACTION_VIEW
                    // BROWSABLE limits the match to activities that accept links opened from a
                    // browser.
                    i.addCategory("android.intent.category.BROWSABLE")
                    i.data = Uri.parse(browsableUrl)
                    startActivity(i)
                } catch (e: Exception) {
                    WeatherLog.log(
                        "AccuWebViewActivity",
                        "StartBrowser Failed",
                        "url: $browsableUrl",
                        e.message,
                        Log.getStackTraceString(e)
                    )
                }
            }

            R.id.action_wv_refresh -> {
                e3_2.n0(this.applicationContext, "Click_webview_button_refresh")
                webView()?.reload()
            }

            R.id.action_wv_sharelink -> {
                e3_2.n0(this.applicationContext, "Click_webview_button_share_link")
                val shareLinkUrl = getViewModel().toBrowserUrl(webView()?.url)
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, shareLinkUrl)
                    // The page title becomes the share subject, and is null when no web view
                    // exists.
                    intent.putExtra(Intent.EXTRA_SUBJECT, webView()?.title)
                    startActivity(
                        Intent.createChooser(
                            intent,
                            getString(R.string.choosertitle_sharevia)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    WeatherLog.log(
                        "AccuWebViewActivity",
                        "Sharable ActivityNot Found",
                        e.message,
                        Log.getStackTraceString(e)
                    )
                } catch (e: Exception) {
                    WeatherLog.log(
                        "AccuWebViewActivity",
                        "Share Link Failed",
                        "link: $shareLinkUrl",
                        e.message,
                        Log.getStackTraceString(e)
                    )
                }
            }
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // The page number comes from BaseActivity's pageState and falls back to 1 when none is
        // stored.
        outState.putInt("PAGENUM", pageState?.getInt("PAGENUM") ?: 1)
        outState.putSerializable("LINKTYPE", linkType)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * withContext suspends the caller until the fetch on the io dispatcher finishes, then resumes
     * on the caller's context with the result; any exception from the fetch reaches the caller.
     */
    companion object {
        // Loads the current weather off the main thread
        suspend fun loadInBackground(activity: AccuWebViewActivity): CurrentWeather =
            withContext(AppDispatchers.io) { AccuWebViewModel.fetchCurrentWeather(activity) }
    }
}
