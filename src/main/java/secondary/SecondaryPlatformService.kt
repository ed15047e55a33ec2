/*
 * Pulls the numeric status id out of the link and fetches its JSON from the syndication host, or
 * from the overriding base URL. Each media entry is mapped by its type to at most one URL, and
 * entries of other types or with missing fields are dropped.
 */
package secondary

import com.brivarix.common.UIResult
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import platform.PlatformService

/**
 * Twitter: reads the status's public tweet-result JSON. Photos give their image URL, videos and
 * GIFs their highest-bitrate MP4.
 */
class SecondaryPlatformService : PlatformService() {
    override fun prepare(url: String): UIResult<List<String>> {
        // Matches /status/ or /statuses/ followed by digits, so .../someone/status/555 gives 555.
        // A link with no match returns 404 before any request is made.
        val id = Regex("/status(?:es)?/(\\d+)").find(url)?.groupValues?.get(1) ?: return UIResult.error(404)
        get(pageUrl(BASE, "$BASE/tweet-result") + "?id=" + id).use { response ->
            if (!response.isSuccessful) {
                return UIResult.error(response.code())
            }
            // A body whose top level is not a JSON object throws here instead of returning a
            // UIResult.
            val tweet = JsonParser.parseReader(response.body()!!.charStream()).asJsonObject
            // For videos and GIFs, the MP4 variant with the largest bitrate wins, and a missing
            // bitrate counts as 0. For example, variants at 832000 and 2176000 give the second.
            // With no MP4 variant, the entry yields null and is skipped.
            val urls = tweet.getAsJsonArray("mediaDetails").orEmpty().map { it.asJsonObject }.mapNotNull { media ->
                when (media.get("type")?.asString) {
                    "photo" -> media.get("media_url_https")?.asString
                    "video", "animated_gif" -> media.getAsJsonObject("video_info")?.getAsJsonArray("variants").orEmpty()
                        .map { it.asJsonObject }
                        .filter { it.get("content_type")?.asString == "video/mp4" }
                        .maxByOrNull { it.get("bitrate")?.asLong ?: 0L }
                        ?.get("url")?.asString
                    else -> null
                }
            }
            // If no usable URL remains, the result is 404, the same as in the Instagram service.
            return if (urls.isEmpty()) UIResult.error(404) else UIResult.success(urls)
        }
    }

    /**
     * Lets arrays missing from the JSON be handled as empty lists in the chains above.
     */
    private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()

    companion object {
        const val BASE = "https://cdn.syndication.twimg.com"
    }
}
