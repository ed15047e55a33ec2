/*
 * Copies a loaded UnifiedNativeAd's text assets, images, icon, rating, store, price and video
 * controller into a mediation native ad mapper inside the constructor. The mediation layer then
 * reads all of these from this mapper rather than from the ad itself.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class UnifiedAdMapper extends UnifiedNativeAdMapper {
  public UnifiedAdMapper(final UnifiedNativeAd nativeAd) {
    this.setHeadline(nativeAd.getHeadline());
    this.setImages(nativeAd.getImages());
    this.setBody(nativeAd.getBody());
    this.setIcon(nativeAd.getIcon());
    this.setCallToAction(nativeAd.getCallToAction());
    this.setAdvertiser(nativeAd.getAdvertiser());
    this.setStarRating(nativeAd.getStarRating());
    this.setStore(nativeAd.getStore());
    this.setPrice(nativeAd.getPrice());
    this.zzd(nativeAd.zza());
    // Both override flags are true, so the mediation layer leaves impression recording and click
    // handling to this mapper instead of doing them itself.
    this.setOverrideImpressionRecording(true);
    this.setOverrideClickHandling(true);
    this.zze(nativeAd.getVideoController());
  }

  @Override
  public final void trackViews(
      final View view, final Map<String, View> clickableViews, final Map<String, View> nonClickableViews) {
      if (view instanceof zzg) {
          throw null;
      }
      if (zze.zza
              .get(view)
              != null) {
          throw null;
      }
    }
}
