/*
 * Adapts the Google Mobile Ads full-screen callbacks to a mediation interstitial listener, naming
 * the adapter as the source of each event.
 */
package app.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Passes an interstitial's full-screen events to the mediation listener, on behalf of the given
 * adapter.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
  public final AbstractAdViewAdapter adapter;
  public final MediationInterstitialListener listener;

  public InterstitialContentCallback(
      final AbstractAdViewAdapter adapter, final MediationInterstitialListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  /**
   * Only showing and dismissing are forwarded; other full-screen events keep the base class's
   * empty handlers, so the listener never hears of them.
   */
  @Override
  public final void onAdShowedFullScreenContent() {
    listener.onAdOpened(adapter);
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    listener.onAdClosed(adapter);
  }
}
