/*
 * Runs the two platform services against a local PostServer that serves JSON files from a
 * temporary folder. Each test writes its fixture files, then calls start, which launches the
 * server and points the inssaver.baseUrl property at it, and only then calls a service. stopServer
 * undoes the server, the property and any WebView cookies after every test. The fixtures write
 * {base} where the assertions expect the server's base URL, so the expected media URLs are built
 * from the value start returns.
 */
package app.viewmodel.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.webkit.CookieManager;

import com.brivarix.common.UIResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import primary.PrimaryPlatformService;
import secondary.SecondaryPlatformService;
import server.PostServer;

/** The downloaders against the replacement server, reached through the inssaver.baseUrl setting. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * Gives each test fresh folders that are deleted afterwards, so fixtures from one test are
     * never seen by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Held so stopServer can stop it; a test that stops the server itself sets this to null, so
     * stopServer does not stop it a second time.
     */
    private PostServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("inssaver.baseUrl");
        // The login test stores a session cookie in the process-wide CookieManager; clearing it
        // keeps later tests logged out.
        CookieManager.getInstance().removeAllCookies(null);
    }

    static void write(File root, String path, byte[] content) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    static void write(File root, String path, String json) throws IOException {
        // Every single quote becomes a double quote, so fixtures can be written as JSON without
        // escaping; this also means a literal apostrophe inside a value cannot be written this
        // way.
        write(root, path, json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    private String start(File folder, boolean loginRequired) throws IOException {
        server = new PostServer(folder, 0, loginRequired);
        // The base URL is read back from the server object, and the property must be set before a
        // service call needs it.
        System.setProperty("inssaver.baseUrl", server.getBaseUrl());
        return server.getBaseUrl();
    }

    @Test
    public void instagramTakesVideoOverImageAndTheFirstCandidate() throws IOException {
        File folder = tmp.newFolder();
        // Item one has both images and videos, so only its first video, clip-720, is expected. The
        // carousel's first child has only images and gives its first candidate, a-1080. Its second
        // child has a video and gives b.mp4. That makes three URLs from two items.
        write(folder, "instagram/MIX1.json", "{'num_results':2,'items':["
                + "{'image_versions2':{'candidates':[{'url':'{base}/media/cover-1080.jpg'},{'url':'{base}/media/cover-320.jpg'}]},"
                + " 'video_versions':[{'url':'{base}/media/clip-720.mp4'},{'url':'{base}/media/clip-480.mp4'}]},"
                + "{'carousel_media':["
                + "  {'image_versions2':{'candidates':[{'url':'{base}/media/a-1080.jpg'},{'url':'{base}/media/a-640.jpg'}]}},"
                + "  {'image_versions2':{'candidates':[{'url':'{base}/media/b-cover.jpg'}]},'video_versions':[{'url':'{base}/media/b.mp4'}]}]}]}");
        String base = start(folder, false);

        // The link's own query is dropped; its path selects the post.
        UIResult<List<String>> result = new PrimaryPlatformService().prepare("https://www.instagram.com/p/MIX1/?igshid=abc");

        assertEquals(3, result.getStatus());
        assertEquals(Arrays.asList(base + "/media/clip-720.mp4", base + "/media/a-1080.jpg", base + "/media/b.mp4"), result.getContent());
    }

    @Test
    public void instagramAsksForLoginWithoutTheWebViewSessionAndReportsMissingPosts() throws IOException {
        File folder = tmp.newFolder();
        write(folder, "instagram/REEL1.json", "{'items':[{'image_versions2':{'candidates':[{'url':'{base}/media/r.jpg'}]}}]}");
        write(folder, "instagram/EMPTY1.json", "{'num_results':0,'items':[]}");
        // With true the server requires a login, so the same fixture answers differently before
        // and after the cookie is set.
        String base = start(folder, true);
        PrimaryPlatformService service = new PrimaryPlatformService();

        UIResult<List<String>> noLogin = service.prepare("https://www.instagram.com/reel/REEL1/");
        // No sessionid cookie exists yet for instagram.com, so the call fails with code 401 and
        // returns no media.
        assertEquals(2, noLogin.getStatus());
        assertEquals(401, noLogin.getCode());

        CookieManager.getInstance().setCookie("https://www.instagram.com", "sessionid=abc123");
        assertEquals(Arrays.asList(base + "/media/r.jpg"), service.prepare("https://www.instagram.com/reel/REEL1/").getContent());
        // The file exists but lists no items; this is reported as 404, the same as a missing post.
        assertEquals(404, service.prepare("https://www.instagram.com/p/EMPTY1/").getCode());
    }

    @Test
    public void twitterTakesPhotosAndTheHighestBitrateMp4() throws IOException {
        File folder = tmp.newFolder();
        // Only the video/mp4 variants compete. The m3u8 one has no bitrate. Of 256000, 2176000 and
        // 832000 the highest wins, so v-high.mp4 follows the photo.
        write(folder, "twitter/1234567890.json", "{'mediaDetails':["
                + "{'type':'photo','media_url_https':'{base}/media/p.jpg'},"
                + "{'type':'video','video_info':{'variants':["
                + "  {'content_type':'application/x-mpegURL','url':'{base}/media/v.m3u8'},"
                + "  {'content_type':'video/mp4','bitrate':256000,'url':'{base}/media/v-low.mp4'},"
                + "  {'content_type':'video/mp4','bitrate':2176000,'url':'{base}/media/v-high.mp4'},"
                + "  {'content_type':'video/mp4','bitrate':832000,'url':'{base}/media/v-mid.mp4'}]}}]}");
        String base = start(folder, false);
        SecondaryPlatformService service = new SecondaryPlatformService();

        UIResult<List<String>> result = service.prepare("https://twitter.com/someone/status/1234567890?s=20");

        assertEquals(Arrays.asList(base + "/media/p.jpg", base + "/media/v-high.mp4"), result.getContent());
        // A profile link has no status id, and id 42 has no fixture file; both give 404.
        assertEquals(404, service.prepare("https://twitter.com/someone").getCode());
        assertEquals(404, service.prepare("https://twitter.com/someone/status/42").getCode());
    }

    @Test
    public void downloadReportsMissingMediaAndIoFailures() throws IOException {
        String base = start(tmp.newFolder(), false);
        Context context = RuntimeEnvironment.getApplication();
        PrimaryPlatformService service = new PrimaryPlatformService();

        // The folder is empty, so any media path gets 404 from the running server. The progress
        // lambda ignores its value and returns Unit, as the Kotlin function type requires.
        assertEquals(404, service.download(context, base + "/media/gone.jpg", p -> kotlin.Unit.INSTANCE).getCode());
        server.stop();
        // Nulled so stopServer does not stop the server twice; the next download then finds
        // nothing listening and reports 777.
        server = null;
        assertEquals(777, service.download(context, base + "/media/photo.jpg", p -> kotlin.Unit.INSTANCE).getCode());
    }
}
