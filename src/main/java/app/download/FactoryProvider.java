/*
 * No-argument Kotlin lambda that gives DownloadFragment's view model lazy the hosting activity's
 * default ViewModel factory, so the view model is built the way the activity would build it.
 */
package app.download;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        final Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // lazy first resolves.
        final ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public FactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
