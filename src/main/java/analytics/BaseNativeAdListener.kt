package analytics

import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.brivarix.common.INoProguard

// No-op native ad listener; subclasses override only the callbacks they need.
open class BaseNativeAdListener : MaxNativeAdListener(), INoProguard
