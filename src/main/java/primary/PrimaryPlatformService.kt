/*
 * Requests the post path on the configured host with fixed query parameters, sending whatever
 * cookie the WebView store holds for the site. Not-logged-in responses are detected before the
 * success check. The parsed items are then flattened, so a single post and an album both give one
 * flat list of URLs.
 */
package primary

import android.webkit.CookieManager
import com.brivarix.common.UIResult
import com.brivarix.downloader.core.download.ins.InsPrepareInfo
import platform.PlatformService

/**
 * Instagram: reads the post's JSON with the WebView login cookie. Not logged in (401/403 or a
 * redirect to the login page) gives error 401.
 */
class PrimaryPlatformService : PlatformService() {
    override fun prepare(url: String): UIResult<List<String>> {
        // Null when the user has never logged in through the WebView, and get then sends no Cookie
        // header.
        val cookie = CookieManager.getInstance().getCookie(BASE)
        get(pageUrl(BASE, url) + "?__a=1&__d=dis", cookie).use { response ->
            val code = response.code()
            // OkHttp follows redirects by default, so request() is the final request. Ending up on
            // an /accounts/login path counts as not logged in even when the status is 200.
            if (code == 401 || code == 403 || response.request().url().encodedPath().contains("/accounts/login")) {
                return UIResult.error(401)
            }
            if (!response.isSuccessful) {
                return UIResult.error(code)
            }
            // The body is read as a stream straight into InsPrepareInfo, with no intermediate
            // string.
            val info = gson.fromJson(response.body()!!.charStream(), InsPrepareInfo::class.java)
            // An album lists its media in carousel_media; a video is preferred over its cover image.
            val urls = info.items.orEmpty()
                .flatMap { it.carouselMedia ?: listOf(it) }
                .mapNotNull { it.videoVersions?.firstOrNull()?.url ?: it.imageVersions2?.downloadResource?.url }
            // An empty list, for example items that have neither a video URL nor an image URL, is
            // reported as 404.
            return if (urls.isEmpty()) UIResult.error(404) else UIResult.success(urls)
        }
    }

    companion object {
        const val BASE = "https://www.instagram.com"
    }
}
