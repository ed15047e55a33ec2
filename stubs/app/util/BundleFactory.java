// Adapter: an empty Bundle, as core-ktx bundleOf() without pairs gives.
package app.util;

import android.os.Bundle;

public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle createBundle() {
        return new Bundle();
    }
}
