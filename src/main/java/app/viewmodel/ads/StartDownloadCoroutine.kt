/*
 * Runs one download job for a URL. It posts a loading state, resolves the URL into a list of media
 * URLs through the downloader, downloads each one and stores each downloaded item in the gallery
 * database. Overall state goes out through downloadLiveData and per-file progress through
 * progressLiveData. A download_result analytics event records fail or success, and both paths end
 * by showing downloadAd on the main thread.
 */
package app.viewmodel.ads

import android.content.Context
import androidx.core.os.bundleOf
import app.analytics.FirebaseAnalyticsHolder
import com.brivarix.common.UIResult
import com.jalrator.inssaver.db.GalleryDatabase
import com.jalrator.inssaver.db.GalleryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun startDownload(
    viewModel: DownloadViewModel,
    url: String,
    appCtx: Context
) {
    viewModel.downloadLiveData.postValue(
        UIResult(code = 0))
    viewModel.downloadingNativeAdLoader.loadAd()

    val prepared = viewModel.downloader.prepare(url)
    // This fixed 5 s pause runs whatever prepare returned.
    delay(5000)
    if (!prepared.isContent()) {
        viewModel.downloadLiveData.postValue(prepared)

        //log fail prepare
        val bundle = bundleOf().apply {
            putString("item", "fail")
            putString("fail_msg", "prepare fail : ${prepared.code}")
        }
        FirebaseAnalyticsHolder.firebaseAnalytics.logEvent("download_result", bundle)

        withContext(Dispatchers.Main) {
            viewModel.downloadAd.showAd()
        }

        return
    }
    val realUrls = prepared.content!!
    viewModel.loadCount = realUrls.size
    viewModel.downloadLiveData.postValue(
        UIResult.progress(0))

    for ((index, item) in realUrls.withIndex()) {
        val mediaItem = viewModel.downloader.download(appCtx, item) {
            viewModel.progressLiveData.postValue(it)
        }
        // Posts the index just finished. For three URLs the values are 0 (before the loop), then
        // 0, 1 and 2, and never 3; the success result below marks completion.
        viewModel.downloadLiveData.postValue(
            UIResult.progress(index))

        // Failed items are skipped but still count in loadCount and in progress.
        if (!mediaItem.isContent())
            continue

        mediaItem.content?.let {
            val entity = GalleryEntity()
            entity.url = it.url
            entity.filename = it.filename
            entity.timestamp = it.timestamp
            entity.mediaType = it.mediaType
            GalleryDatabase.getInstance(appCtx).galleryDao.insert(entity)
        }
    }

    delay(1000)
    // The list holds every resolved URL, including any whose download failed.
    viewModel.downloadLiveData.postValue(
        UIResult.success(realUrls))
    //log success download
    val bundle = bundleOf()
    bundle.putString("item", "success")
    FirebaseAnalyticsHolder.firebaseAnalytics.logEvent("download_result", bundle)

    withContext(Dispatchers.Main) {
        viewModel.downloadAd.showAd()
    }
}
