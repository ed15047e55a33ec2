/*
 * Gson model of a media item: image versions, video URLs and nested carousel items of the same
 * shape, each possibly null.
 */
package com.brivarix.downloader.core.download.ins

import com.brivarix.common.INoProguard
import com.google.gson.annotations.SerializedName

class InsResourceInfo(
    @SerializedName("image_versions2") val imageVersions2: InsImageVersion2?,
    @SerializedName("video_versions") val videoVersions: List<InsResource>?,
    @SerializedName("carousel_media") val carouselMedia: List<InsResourceInfo>?
) : INoProguard
