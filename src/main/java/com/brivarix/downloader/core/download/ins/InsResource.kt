/*
 * Holds one media URL, possibly null, as parsed from JSON.
 */
package com.brivarix.downloader.core.download.ins

import com.brivarix.common.INoProguard

class InsResource(val url: String?) : INoProguard
