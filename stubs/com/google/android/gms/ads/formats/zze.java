// Stand-in for AdMob's registry of views already bound to a native ad.
package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class zze {
    public static final Map<View, zze> zza = new WeakHashMap<>();
}
