/*
 * Starts the ad SDKs within an 8 second limit, then hands control to the welcome view model to
 * load the interstitial. initAd wraps initSdk in withTimeoutOrNull, so success is true when
 * AppLovin reports initialization in time and null after 8 s; in both cases loadAdAndAnimate runs
 * next.
 */
package app.viewmodel.ads

import android.animation.ValueAnimator
import app.log.Logger
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.jalrator.inssaver.ui.WelcomeActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

suspend fun initAd(
    viewModel: WelcomeViewModel,
    activity: WelcomeActivity,
    loadingAnimation: ValueAnimator
) {
    Logger.log("开始初始化广告SDK")
    val success = withTimeoutOrNull(8000) {
        initSdk(viewModel, activity)
    }
    Logger.log("广告SDK初始化结束：$success")
    viewModel.loadAdAndAnimate(activity, loadingAnimation)
}

private suspend fun initSdk(
    viewModel: WelcomeViewModel,
    activity: WelcomeActivity
) = suspendCancellableCoroutine<Boolean> {
    // Audience Network and AdMob setup calls are issued first, but only the AppLovin callback
    // below decides when this coroutine resumes.
    AudienceNetworkAds.initialize(viewModel.getApplication())
    MobileAds.setRequestConfiguration(
        RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("YOUR_ADMOB_TEST_DEVICE_ID"))
            .build()
    )
    AppLovinSdk.getInstance(viewModel.getApplication()).mediationProvider = "max"
    AppLovinSdk.getInstance(activity).settings.setTestDeviceAdvertisingIds(
        listOf("YOUR_APPLOVIN_TEST_DEVICE_AD_ID")
    )

    AppLovinSdk.getInstance(viewModel.getApplication()).initializeSdk(object :
        AppLovinSdk.SdkInitializationListener {
        override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
            AdSettings.setDataProcessingOptions(arrayOf())
            // This is the only resume point, so if the callback never fires, the coroutine stays
            // suspended until the outer timeout cancels it.
            it.resume(true)
        }
    })
}
