/*
 * Drives DownloadActivity in Robolectric through real clicks. PostServer serves post JSON and
 * media from a temporary folder, and the inssaver.baseUrl property makes PlatformService.pageUrl
 * point at it. Each test opens the page for a platform, types a link and taps Download, then polls
 * the main looper until the dialog, gallery adapter, view model LiveData or recorded analytics
 * events reach the expected state. setUp and tearDown reset the database singleton and the event
 * list, and stop the server and clear the property afterward.
 */
package app.viewmodel.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseAnalyticsHolder;
import app.download.GalleryAdapter;
import com.brivarix.common.UIResult;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.db.GalleryDatabase;
import com.jalrator.inssaver.db.GalleryEntity;
import com.jalrator.inssaver.ui.DownloadActivity;
import com.jalrator.inssaver.ui.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PostServer;

/**
 * The download page as a user drives it: link typed or pasted, Download tapped, the progress
 * dialog followed to its end, against the replacement server on this test's own folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFlowTest {
    static {
        // kotlinx delays off the main thread then follow the main looper clock, which the test advances.
        System.setProperty("kotlinx.coroutines.main.delay", "true");
    }

    /**
     * Gives each test its own folder for the files the server serves, and JUnit deletes it after
     * the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private PostServer server;
    private DownloadActivity activity;

    @Before
    public void setUp() {
        // Resets the static database instance, so a test never starts with one carried over from
        // an earlier test.
        GalleryDatabase.INSTANCE = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The recorded event list outlives a single test, and emptying it lets assertions compare
        // exact sequences.
        FirebaseAnalyticsHolder.firebaseAnalytics.events.clear();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Cleared so that a later test which never calls serve does not inherit the address of a
        // stopped server.
        System.clearProperty("inssaver.baseUrl");
        GalleryDatabase.INSTANCE = null;
    }

    /**
     * Returns the folder so the test can write the JSON and media files before opening the page.
     * The property is set only after the server exists, so getBaseUrl is known.
     */
    private File serve(boolean loginRequired) throws IOException {
        File folder = tmp.newFolder();
        server = new PostServer(folder, 0, loginRequired);
        System.setProperty("inssaver.baseUrl", server.getBaseUrl());
        return folder;
    }

    /**
     * Platform 1 is the Instagram page and 2 the Twitter page, as the rejection texts in the tests
     * below show. setup() runs the activity up to resumed and visible, and idle then drains the
     * work it posted.
     */
    private void open(int platform) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)
                .putExtra("index", 0).putExtra("platform", platform);
        activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Sets the text and clicks the button instead of calling the view model, so the activity's own
     * validation and click handling run.
     */
    private void download(String link) {
        EditText input = activity.findViewById(R.id.url_input);
        input.setText(link);
        activity.findViewById(R.id.download_button).performClick();
        idle();
    }

    /**
     * Runs everything due on the main looper at the current fake time without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper clock in small steps while IO threads work, up to 20 s of real time. */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time, because the downloads run on real IO
        // threads.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each pass moves looper time by 100 ms, so delayed main-thread work, including
            // kotlinx delays, can fire. The short real sleep gives the IO threads time to post
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /**
     * The dialog is found by its fragment tag. The result is null before the dialog is shown or
     * after it is removed.
     */
    private View dialogView() {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("tag_download_state");
        return dialog == null ? null : dialog.getView();
    }

    /**
     * Returns null while no dialog view exists, so waitForDialogText keeps polling instead of
     * throwing.
     */
    private String dialogText() {
        View view = dialogView();
        return view == null ? null : ((TextView) view.findViewById(R.id.dialog_state_text)).getText().toString();
    }

    private void waitForDialogText(String text) throws InterruptedException {
        waitUntil("dialog text " + text, () -> text.equals(dialogText()));
    }

    /**
     * Collects one parameter from each recorded event with the given name, in recording order. It
     * iterates while holding the list's own monitor.
     */
    private static List<String> events(String name, String key) {
        List<String> values = new ArrayList<>();
        synchronized (FirebaseAnalyticsHolder.firebaseAnalytics.events) {
            for (FirebaseAnalytics.Event event : FirebaseAnalyticsHolder.firebaseAnalytics.events) {
                if (event.name.equals(name)) {
                    values.add(event.params.getString(key));
                }
            }
        }
        return values;
    }

    /**
     * Reads the adapter's items directly, so this works even while the gallery tab is not on
     * screen.
     */
    private List<GalleryEntity> galleryRows() {
        RecyclerView recycler = activity.findViewById(R.id.gallery_recycler);
        return ((GalleryAdapter) recycler.getAdapter()).items;
    }

    /**
     * A carousel with one image and one video should produce exactly two saved files, two gallery
     * rows and a single start and success event pair.
     */
    @Test
    public void instagramPostWithImageAndVideoIsSavedAndListedInTheGallery() throws Exception {
        File folder = serve(false);
        byte[] photo = new byte[30000];
        Arrays.fill(photo, (byte) 3);
        byte[] clip = new byte[50000];
        Arrays.fill(clip, (byte) 5);
        DownloaderTest.write(folder, "media/photo-1080.jpg", photo);
        DownloaderTest.write(folder, "media/clip.mp4", clip);
        // The JSON uses single quotes and a {base} token in media URLs. Only photo-1080.jpg and
        // clip.mp4 exist in the folder, and the assertions below expect exactly those two files
        // saved.
        DownloaderTest.write(folder, "instagram/POST1.json", "{'items':[{'carousel_media':["
                + "{'image_versions2':{'candidates':[{'url':'{base}/media/photo-1080.jpg'},{'url':'{base}/media/photo-320.jpg'}]}},"
                + "{'image_versions2':{'candidates':[{'url':'{base}/media/cover.jpg'}]},'video_versions':[{'url':'{base}/media/clip.mp4'}]}]}]}");
        open(1);

        // pageUrl drops the igshid query, so the request carries only the /p/POST1/ path plus the
        // service's own parameters.
        download("https://www.instagram.com/p/POST1/?igshid=x");

        // The link field is emptied as soon as the download starts.
        assertEquals("", ((EditText) activity.findViewById(R.id.url_input)).getText().toString());
        waitForDialogText(activity.getString(R.string.download_state_prepare));
        // Shows files fetched over total, so 2/2 means both URLs from the carousel were
        // downloaded.
        waitForDialogText("Download...: 2/2");
        waitForDialogText(activity.getString(R.string.download_success));
        assertEquals(View.VISIBLE, dialogView().findViewById(R.id.dialog_state_button_done).getVisibility());
        // The bar reads 100 once the last file is written.
        assertEquals(100, ((ProgressBar) dialogView().findViewById(R.id.dialog_state_progress)).getProgress());
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertArrayEquals(photo, Files.readAllBytes(new File(pictures, "photo-1080.jpg").toPath()));
        assertArrayEquals(clip, Files.readAllBytes(new File(pictures, "clip.mp4").toPath()));

        waitUntil("two gallery rows", () -> galleryRows().size() == 2);
        // The video, listed second in the post, is row 0 of the adapter.
        assertEquals("video", galleryRows().get(0).getMediaType());
        assertEquals(new File(pictures, "clip.mp4").getAbsolutePath(), galleryRows().get(0).getUrl());
        assertEquals("image", galleryRows().get(1).getMediaType());
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_gallery);
        idle();
        RecyclerView recycler = activity.findViewById(R.id.gallery_recycler);
        // Only the video row shows the play icon.
        assertEquals(View.VISIBLE, recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gallery_play).getVisibility());
        assertEquals(View.GONE, recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_gallery_play).getVisibility());

        // The success event is polled for rather than asserted at once, since it can be recorded
        // after the dialog text changes.
        waitUntil("download_result success", () -> events("download_result", "item").contains("success"));
        assertEquals(Arrays.asList("download"), events("download_click", "button"));
        // Exactly one start and one success are recorded for the whole post, not one per file.
        assertEquals(Arrays.asList("start", "success"), events("download_result", "item"));
    }

    /**
     * A single photo entry gives one URL, one file and one row.
     */
    @Test
    public void twitterStatusWithOnePhotoGivesOneFileAndOneRow() throws Exception {
        File folder = serve(false);
        DownloaderTest.write(folder, "media/tw.jpg", new byte[]{9, 8, 7});
        // The JSON file is keyed by 555, the id that SecondaryPlatformService extracts from the
        // link used below.
        DownloaderTest.write(folder, "twitter/555.json", "{'mediaDetails':[{'type':'photo','media_url_https':'{base}/media/tw.jpg'}]}");
        open(2);

        download("https://twitter.com/someone/status/555");

        waitForDialogText("Download...: 1/1");
        waitForDialogText(activity.getString(R.string.download_success));
        waitUntil("one gallery row", () -> galleryRows().size() == 1);
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertEquals(new File(pictures, "tw.jpg").getAbsolutePath(), galleryRows().get(0).getUrl());
        assertArrayEquals(new byte[]{9, 8, 7}, Files.readAllBytes(new File(pictures, "tw.jpg").toPath()));
    }

    @Test
    public void loginRequiredServerLeadsToTheNotLoginPromptAndLoginActivity() throws Exception {
        // With loginRequired the server refuses the post, which the page turns into the
        // prepare-failure text and a login dialog.
        serve(true);
        open(1);

        download("https://www.instagram.com/p/PRIVATE/");

        waitForDialogText(activity.getString(R.string.prepare_fail));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Login Instagram to download", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        Button login = prompt.getButton(Dialog.BUTTON_POSITIVE);
        assertEquals("Login", login.getText().toString());
        // Tapping Login must start LoginActivity, which is checked through the shadow's next
        // started intent.
        login.performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Nothing is saved after a failed prepare.
        assertTrue(galleryRows().isEmpty());
    }

    @Test
    public void unknownPostShowsNotFound() throws Exception {
        serve(false);
        open(1);

        download("https://www.instagram.com/p/NOPE/");

        // No NOPE.json is written, so the lookup fails with 404, and both the dialog text and
        // analytics reflect that code.
        waitForDialogText(activity.getString(R.string.download_fail_not_fount));
        assertEquals(View.VISIBLE, dialogView().findViewById(R.id.dialog_state_button_done).getVisibility());
        // fail_msg carries the prepare code, here 404.
        waitUntil("download_result fail", () -> events("download_result", "fail_msg").contains("prepare fail : 404"));
    }

    @Test
    public void serverDownEndsInNetworkFailure() throws Exception {
        serve(false);
        // Stopping the server before opening leaves the base URL on a closed port, so the first
        // request fails to connect.
        server.stop();
        server = null;
        open(1);

        download("https://www.instagram.com/p/POST1/");

        // The connection error becomes error 999 (DownloadErrorHandler) and reaches the screen.
        waitUntil("error 999", () -> {
            UIResult<?> state = activity.getViewModel().downloadLiveData.getValue();
            return state != null && state.getCode() == 999;
        });
        waitUntil("network error toast", () -> activity.getString(R.string.toast_net_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, activity.getViewModel().downloadLiveData.getValue().getStatus());
        assertEquals(Arrays.asList("start", "fail"), events("download_result", "item"));
        // The failure message recorded is a fixed text, not the connection exception's own
        // message.
        assertTrue(events("download_result", "fail_msg").contains("some exception"));
    }

    /**
     * Whitespace-only input counts as empty: only a toast appears and no download state is set,
     * yet the click is still logged.
     */
    @Test
    public void emptyLinkOnlyShowsAToast() {
        open(1);

        download("   ");

        assertEquals("Please enter or paste the link", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getViewModel().downloadLiveData.getValue());
        assertEquals(Arrays.asList("download"), events("download_click", "button"));
    }

    @Test
    public void twitterLinkOnTheInstagramPageIsRejected() {
        open(1);

        // Validation is against the page's platform, not just the link format.
        download("https://twitter.com/someone/status/555");

        AlertDialog oops = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Only support instagram link", ((TextView) oops.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", oops.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        assertNull(activity.getViewModel().downloadLiveData.getValue());
        assertTrue(events("download_result", "item").isEmpty());
        // The rejected link stays in the field, unlike a started download, which clears it.
        assertEquals("https://twitter.com/someone/status/555", ((EditText) activity.findViewById(R.id.url_input)).getText().toString());
    }

    /**
     * The prefix check is case-sensitive, so an upper-case scheme is rejected.
     */
    @Test
    public void linksMustStartWithThePagePlatformsAddressExactly() {
        open(2);
        // Marks the interstitial ready, so the test can see it consumed after the rejection.
        activity.getViewModel().downloadAd.ready = true;

        download("HTTPS://twitter.com/someone/status/555");

        AlertDialog oops = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Only support twitter link", ((TextView) oops.findViewById(android.R.id.message)).getText().toString());
        // A loaded interstitial follows the rejection.
        assertTrue(!activity.getViewModel().downloadAd.isReady());
        assertNull(activity.getViewModel().downloadLiveData.getValue());
    }

    /**
     * Closing the page mid-download must leave no state, no exception and no analytics event
     * behind.
     */
    @Test
    public void closingThePageMidDownloadReportsNoFailure() {
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class).setup();
        DownloadViewModel viewModel = controller.get().getViewModel();
        // Starts a coroutine on the main dispatcher with the real DownloadErrorHandler. It
        // suspends until cancelled, so only tearing down the view model ends it.
        viewModel.launch(Dispatchers.getMain(), new DownloadErrorHandler(viewModel), (scope, continuation) -> DelayKt.awaitCancellation(continuation));
        idle();

        // Destroying the activity, which is not a configuration change, clears its view model and
        // cancels the coroutine. The asserts below check that this cancellation records nothing.
        controller.pause().stop().destroy();
        idle();

        assertNull(viewModel.downloadLiveData.getValue());
        assertNull(viewModel.getExceptionLiveData().getValue());
        assertTrue(events("download_result", "item").isEmpty());
    }

    @Test
    public void progressDialogTextFollowsStatusAndCode() {
        open(1);
        DownloadViewModel viewModel = activity.getViewModel();
        // Sets a first state so the dialog exists before the later values change its text.
        viewModel.downloadLiveData.setValue(new UIResult<>(0, 0, null, null, 0));
        idle();
        // Status 1 leaves the text as it was; the failure codes the flows don't reach have their own texts.
        viewModel.downloadLiveData.setValue(new UIResult<>(1, 0, null, null, 0));
        assertEquals(activity.getString(R.string.download_state_prepare), dialogText());
        // Code 777, the IO failure from PlatformService.download, has its own text and shows the
        // Done button.
        viewModel.downloadLiveData.setValue(UIResult.Companion.error(777, null));
        assertEquals(activity.getString(R.string.download_fail_io), dialogText());
        assertEquals(View.VISIBLE, dialogView().findViewById(R.id.dialog_state_button_done).getVisibility());
        // A 500 falls into the general network-failure text.
        viewModel.downloadLiveData.setValue(UIResult.Companion.error(500, null));
        assertEquals(activity.getString(R.string.download_fail_net), dialogText());
    }

    @Test
    public void pasteButtonPutsTheClipboardTextIntoTheLinkField() {
        open(2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/someone/status/777"));

        // Paste copies the clipboard's primary clip text into the field unchanged.
        activity.findViewById(R.id.paste_button).performClick();
        idle();

        assertEquals("https://twitter.com/someone/status/777", ((EditText) activity.findViewById(R.id.url_input)).getText().toString());
    }
}
