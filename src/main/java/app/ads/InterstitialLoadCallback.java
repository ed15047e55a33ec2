/*
 * Bridges an interstitial ad load result into the mediation listener. On success it stores the ad
 * on the adapter, attaches an InterstitialContentCallback for later full-screen events, and
 * reports the load. On failure it passes the error through unchanged.
 */
package app.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  @VisibleForTesting public final AbstractAdViewAdapter adapter;
  @VisibleForTesting public final MediationInterstitialListener listener;

  public InterstitialLoadCallback(
      final AbstractAdViewAdapter adapter, final MediationInterstitialListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  /** Sets the callbacks for the {@link InterstitialAd}. */
  @Override
  public final void onAdLoaded(final InterstitialAd interstitialAd) {
    adapter.mInterstitialAd = interstitialAd;
    // The content callback is attached before the listener hears of the load, so a show started
    // from that notification already reports its events through the same adapter and listener.
    interstitialAd.setFullScreenContentCallback(
        new InterstitialContentCallback(adapter, listener));
    listener.onAdLoaded(adapter);
  }

  @Override
  public final void onAdFailedToLoad(final LoadAdError loadAdError) {
    listener.onAdFailedToLoad(adapter, loadAdError);
  }
}
