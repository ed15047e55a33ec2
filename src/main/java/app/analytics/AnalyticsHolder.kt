/*
 * Keeps app-wide ad state in one object: AppLovin impressions go to Firebase under a readable unit
 * name, and every native ad container takes its visibility from one shared LiveData.
 */
package app.analytics

import android.util.ArrayMap
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.MaxAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalrator.inssaver.widget.NativeAdContainer

/**
 * App-wide ad bookkeeping: ad impressions go to analytics under the unit's name, and adState holds
 * the visibility every native ad slot applies.
 */
object AnalyticsHolder {
    /**
     * Must be assigned before trackAd first runs, or reading it throws.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmField
    val adUnitNames = ArrayMap<String, String>()

    @JvmField
    val adState = MutableLiveData<Int>()

    @JvmStatic
    fun trackAd(ad: MaxAd) {
        // An ad unit id with no entry in adUnitNames is logged as the raw id.
        firebaseAnalytics.logEvent(
            "ad_impression",
            bundleOf("ad_platform" to "appLovin", "ad_unit_name" to (adUnitNames[ad.adUnitId] ?: ad.adUnitId))
        )
    }

    @JvmStatic
    fun showAd(container: NativeAdContainer) {
        container.visibility = adState.value ?: View.VISIBLE
    }
}
