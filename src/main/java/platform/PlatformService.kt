/*
 * The base for the per-site services. Subclasses implement prepare, and the shared download
 * streams one URL to a file while reporting percentages. The companion holds one OkHttpClient and
 * one Gson that every subclass uses. It also provides get for a blocking request with an optional
 * Cookie header, and pageUrl for moving a link's path onto a configurable host, which
 * DownloadFlowTest points at its local server.
 */
package platform

import android.content.Context
import android.os.Environment
import com.brivarix.common.UIResult
import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Turns a pasted post link into direct media URLs (prepare) and saves one media URL (download).
 * Both block; callers run them on the IO dispatcher.
 */
abstract class PlatformService {
    abstract fun prepare(url: String): UIResult<List<String>>

    /**
     * Saves the media into the app's Pictures folder. mediaType is "video" for a video content type or
     * an .mp4 path, else "image". An I/O failure gives error 777.
     */
    fun download(context: Context, url: String, progress: (Int) -> Unit): UIResult<MediaItem> {
        // get runs inside the try, so a failure to connect is caught below as an IOException, just
        // like a failed read or write.
        try {
            get(url).use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx status returns its code as the error without reading the body, and
                    // use closes the response on the way out.
                    return UIResult.error(response.code())
                }
                val body = response.body()!!
                val path = HttpUrl.get(url).pathSegments()
                val isVideo = body.contentType()?.type() == "video" || path.last().endsWith(".mp4")
                // A URL ending in a slash has an empty last segment, so the name becomes the
                // current time in milliseconds plus .mp4 or .jpg.
                val name = path.last().ifEmpty { "${System.currentTimeMillis()}." + if (isVideo) "mp4" else "jpg" }
                // Falls back to the internal filesDir when external storage is unavailable. An
                // existing file with the same name is overwritten, because the output stream
                // truncates it.
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, name)
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported at all.
                val total = body.contentLength()
                // use closes both streams even when a read or a write throws.
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // The percentage is integer arithmetic on Long values. For example,
                            // 15000 of 30000 bytes gives 1500000 / 30000 = 50, and multiplying
                            // before dividing keeps small chunks from rounding to 0.
                            if (total > 0) progress((done * 100 / total).toInt())
                        }
                    }
                }
                // The timestamp is the local save time, not a time reported by the server.
                return UIResult.success(
                    MediaItem(file.absolutePath, file.name, System.currentTimeMillis(), if (isVideo) "video" else "image")
                )
            }
        } catch (e: IOException) {
            return UIResult.error(777, e.message)
        }
    }

    companion object {
        /**
         * Shared by every service, so all requests reuse one client and its connection pool.
         */
        val client = OkHttpClient()
        val gson = Gson()

        /**
         * Synchronous. The caller owns the returned Response and must close it, as both prepare
         * implementations do with use.
         */
        fun get(url: String, cookie: String? = null): Response {
            val request = Request.Builder().url(url)
            // The header is added only for a non-null cookie, so a user who is not logged in sends
            // no Cookie header at all.
            if (cookie != null) request.header("Cookie", cookie)
            return client.newCall(request.build()).execute()
        }

        /**
         * The link's path on the host set by the "inssaver.baseUrl" system property, or on
         * defaultBase when it is unset. The link's query is dropped.
         */
        fun pageUrl(defaultBase: String, link: String): String =
            HttpUrl.get(System.getProperty("inssaver.baseUrl") ?: defaultBase).newBuilder()
                .encodedPath(HttpUrl.get(link).encodedPath())
                .build().toString()
    }
}
