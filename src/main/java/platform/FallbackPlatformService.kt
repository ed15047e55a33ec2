/*
 * Returns the same 404 result with an "unsupported link" message for any input and never makes a
 * network request.
 */
package platform

import com.brivarix.common.UIResult

/** For a platform with no downloader: every link is unsupported. */
class FallbackPlatformService : PlatformService() {
    override fun prepare(url: String): UIResult<List<String>> = UIResult.error(404, "unsupported link")
}
