/*
 * Handles the gallery screen's LiveData emissions and one activity result in a single class: the
 * kind fixed at construction picks the branch of onChanged, and each branch casts the emitted
 * value to the type it expects. Native ad views replace whatever the binding's ad container held,
 * an ad-state emission reapplies the shared visibility through AnalyticsHolder, and gallery lists
 * are copied into the adapter's own list before a full refresh.
 */
package app.download;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.jalrator.inssaver.db.GalleryEntity;
import com.jalrator.inssaver.widget.NativeAdContainer;
import app.analytics.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;
import ui.BaseFragment;
import databinding.GalleryFragmentBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * One class serves several GalleryFragment callbacks, chosen by kind. 1 places the native ad view,
 * 2 re-shows the ad container, and any other value replaces the gallery list. The activity-result
 * callback ignores kind.
 */
public final class GalleryFragmentObserver implements Observer, ActivityResultCallback {
    /**
     * Fixed per instance, so each observer must be registered on a LiveData whose values match its
     * branch, or the cast in onChanged throws ClassCastException.
     */
    public final int kind;
    public final GalleryFragment fragment;

    public GalleryFragmentObserver(GalleryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 1: {
                BaseFragment fragment = this.fragment;
                // Clearing the container first leaves only the newest ad view in it.
                MaxNativeAdView adView = (MaxNativeAdView) o;
                // Throws if the fragment field is null, before the binding is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((GalleryFragmentBinding) fragment.getBinding()).adContainer.removeAllViews();
                ((GalleryFragmentBinding) fragment.getBinding()).adContainer.addView(adView);

                break;
            }
            case 2: {
                BaseFragment fragment = this.fragment;
                // The value is never read. Any emission just shows the ad again.
                Integer value = (Integer) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NativeAdContainer adContainer = ((GalleryFragmentBinding) fragment.getBinding()).adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
                // The container is shown unless adState holds a value, which then sets its
                // visibility directly.
                AnalyticsHolder.showAd(adContainer);

                break;
            }
            default: {
                GalleryFragment fragment = this.fragment;
                // Any non-list value throws ClassCastException here.
                Collection collection = (List) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // items is the list the adapter renders, so it is edited in place and never
                // replaced.
                GalleryAdapter adapter = fragment.adapter;
                List<GalleryEntity> items = adapter.items;
                // This is a reference comparison, not a content comparison. Clearing before
                // copying is only correct when the source is a different list.
                if (collection != items) {
                    items.clear();
                    // A null or empty list leaves the adapter empty.
                    if (collection != null && !collection.isEmpty()) {
                        adapter.items.addAll(collection);
                    }
                } else if (collection != null && !collection.isEmpty()) {
                    // Copy first, the new list is the adapter's own list
                    ArrayList list = new ArrayList<>(collection);
                    // Example: if the emitted list is items itself with 4 entries, the copy keeps
                    // 4, the clear empties items, and adding the copy restores the 4.
                    adapter.items.clear();
                    adapter.items.addAll(list);
                } else {
                    // Reached only when the emitted list is items itself and already empty, so
                    // clearing changes nothing.
                    adapter.items.clear();
                }
                // Full refresh with no diffing, so every emission rebinds all cells.
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onActivityResult(Object o) {
        GalleryFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result contents are not read. This only touches the view model, which forces the
        // lazy value to be created.
        Objects.requireNonNull(fragment.getViewModel());
    }
}
