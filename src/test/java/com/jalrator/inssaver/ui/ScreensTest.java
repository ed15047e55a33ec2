/*
 * Drives each screen of the app under Robolectric, advancing the main looper's fake clock with
 * idle and reading results from shadows: the next started Intent, the WebView's last loaded URL
 * and the latest dialog. setUp takes the events list from FirebaseAnalytics.getInstance and clears
 * it, so the analytics checks see only this test's events. Tests that touch Room sleep for real
 * while idling the main looper, because queries run on Room's own threads. The ad classes never
 * load on their own, so tests call or inspect the listeners themselves.
 */
package com.jalrator.inssaver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.db.GalleryDatabase;
import com.jalrator.inssaver.db.GalleryEntity;
import com.jalrator.inssaver.entity.PreviewEntity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.analytics.AnalyticsHolder;
import app.download.GalleryFragment;
import app.viewmodel.ads.DownloadViewModel;
import dao.GalleryDao;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ui.ApiError;
import app.preview.PreviewBaseAdapter;
import app.ui.DownloadBinding;
import app.ui.GalleryBinding;
import app.ui.HelpBinding;
import app.ui.LoginBinding;
import app.ui.MainBinding;
import app.ui.PlatformBinding;
import app.ui.PreviewBinding;
import login.InsLoginFragment;

/**
 * The screens as the app joins them: each opens, shows its views, its buttons start what they
 * should, and its back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
    /**
     * The list of recorded analytics events that the app appends to, newest last; the checks read
     * the entry at size - 1.
     */
    private List<FirebaseAnalytics.Event> events;

    @Before
    public void setUp() {
        events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events;
        // Cleared so that a newest-event check never matches an event left over from an earlier
        // test.
        events.clear();
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance, and tearing it down here stops one test's instance
        // from being reused by the next.
        Glide.tearDown();
        // The database is a static singleton: closing and nulling it stops the next test from
        // reusing this test's instance and its open connection.
        if (GalleryDatabase.INSTANCE != null) {
            GalleryDatabase.INSTANCE.close();
            GalleryDatabase.INSTANCE = null;
        }
    }

    @Test
    public void splashOpensHomeOnceTheAdWaitEnds() {
        // setup() runs the first animation (0..60, 8 s of clock); the ad wait started with it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        int progress = welcome.getBinding().progress.getProgress();
        assertTrue("progress " + progress, progress > 0 && progress <= 60);
        // The clock is now 8 + 1 = 9 s, still inside the 10 s ad wait, so no activity has started
        // yet.
        idle(1);
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // The stand-in ad never gets ready: the 10 s wait ends, 61..100 runs, then home opens.
        idle(3);
        // The clock is now 8 + 1 + 3 = 12 s: the wait ended at 10 s and the 61..100 run finished
        // within the last 2 s.
        assertEquals(100, welcome.getBinding().progress.getProgress());
        assertStarted(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndLogTheClick() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBinding binding = home.getBinding();

        // Each row holds the button, the analytics item it logs, and the index and platform extras
        // its DownloadActivity intent must carry; Gallery opens DownloadActivity on page 1 rather
        // than a screen of its own.
        Object[][] cases = {
                {binding.btnDownloadIns, "Ins", 0, 1},
                {binding.btnDownloadTwitter, "Twitter", 0, 2},
                {binding.btnGallery, "Gallery", 1, 1},
        };
        for (Object[] c : cases) {
            ((View) c[0]).performClick();
            // assertStarted removes the intent it reads, so each pass of the loop checks only the
            // start caused by its own click.
            Intent intent = assertStarted(home, DownloadActivity.class);
            assertEquals(c[2], intent.getIntExtra("index", -1));
            assertEquals(c[3], intent.getIntExtra("platform", -1));
            assertLastClick((String) c[1]);
        }
        binding.btnHelp.performClick();
        assertStarted(home, HelpActivity.class);
        assertLastClick("Help");
        idle(1);
        // Opening Help must leave the home screen open, even after a second of posted work has
        // run.
        assertFalse(home.isFinishing());
    }

    @Test
    public void downloadScreenFollowsItsExtrasAndKeepsPagerAndNavInStep() {
        // Without extras the screen falls back to page 0 and the Instagram title.
        DownloadActivity defaults = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        DownloadBinding first = defaults.getBinding();
        assertEquals("Instagram Saver", first.toolbar.getTitle().toString());
        assertEquals(0, first.vp.getCurrentItem());
        idle(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)
                .putExtra("index", 1).putExtra("platform", 2);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        DownloadBinding binding = activity.getBinding();
        assertEquals("Twitter Saver", binding.toolbar.getTitle().toString());
        assertEquals(1, binding.vp.getCurrentItem());
        // Page 1 pairs with navigation_gallery, so a selection in either the pager or the nav must
        // move the other.
        assertEquals(R.id.navigation_gallery, binding.bottomNav.getSelectedItemId());

        // A tap on the nav moves the pager; a swipe (page change) moves the nav selection.
        binding.bottomNav.setSelectedItemId(R.id.navigation_home);
        assertEquals(0, binding.vp.getCurrentItem());
        assertEquals(R.id.navigation_home, binding.bottomNav.getSelectedItemId());
        // Passing false turns off smooth scrolling, so the page changes at once and the listener
        // runs without idling the looper.
        binding.vp.setCurrentItem(1, false);
        assertEquals(R.id.navigation_gallery, binding.bottomNav.getSelectedItemId());
        idle(1);

        clickBack(binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsItsTextAndHidesTheAdSlotWhenAdStateSaysSo() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        HelpBinding binding = help.getBinding();
        // The help text is read as the root layout's second child; if the layout is reordered,
        // this cast or index breaks.
        TextView text = (TextView) binding.rootView.getChildAt(1);
        assertEquals(help.getString(R.string.help_text), text.getText().toString());
        assertTrue(text.isShown());

        try {
            // postValue delivers through the main looper, which is why idle(1) comes before the
            // visibility check.
            AnalyticsHolder.adState.postValue(View.GONE);
            idle(1);
            assertEquals(View.GONE, binding.adContainer.getVisibility());
        } finally {
            // adState is static, so it is reset in finally even when an assert fails; otherwise
            // GONE would leak into later tests.
            AnalyticsHolder.adState.setValue(null);
        }
    }

    @Test
    public void loginShowsInstagramLoginAndEndsOnASessionCookie() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding binding = login.getBinding();
        // The login fragment's WebView is expected as the first child of loginContainer.
        WebView webView = (WebView) binding.loginContainer.getChildAt(0);
        assertEquals(InsLoginFragment.LOGIN_URL, shadowOf(webView).getLastLoadedUrl());

        // A finished page without a session leaves the screen open; with one it closes.
        CookieManager.getInstance().removeAllCookies(null);
        // onPageFinished is called by hand on the client the screen installed, because
        // Robolectric's WebView loads nothing.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, InsLoginFragment.LOGIN_URL);
        assertFalse(login.isFinishing());
        CookieManager.getInstance().setCookie("https://www.instagram.com", "sessionid=abc");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.instagram.com/");
        assertTrue(login.isFinishing());
        // CookieManager is shared across tests, so the session cookie is cleared before this test
        // ends.
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Test
    public void galleryActivityShowsTheGalleryAndCloses() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Runs the posted fragment and list work so that the fragment and the grid exist before
        // the checks.
        idle(1);
        GalleryBinding binding = gallery.getBinding();
        assertTrue(gallery.getSupportFragmentManager().findFragmentById(R.id.gallery_container) instanceof GalleryFragment);
        // No saved rows: the grid shows its empty view.
        RecyclerView recycler = gallery.findViewById(R.id.gallery_recycler);
        assertTrue(((PreviewBaseAdapter) recycler.getAdapter()).hasEmptyView());
        clickBack(binding.toolbar);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void recreatedGalleryKeepsOneFragmentAndHandlesEachDatabaseChangeOnce() throws Exception {
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        // recreate() destroys the activity and rebuilds it from saved state, the case where a
        // restored fragment and a newly added one could both be present.
        controller.recreate();
        GalleryActivity gallery = controller.get();
        idle(1);
        int fragments = 0;
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            fragments += fragment instanceof GalleryFragment ? 1 : 0;
        }
        assertEquals(1, fragments);

        // One insert is one list on the view model's gallery, not one per view the gallery had.
        DownloadViewModel viewModel = (DownloadViewModel) gallery.viewModel.getValue();
        // A one-element array, so the observer lambda can change the count.
        int[] lists = {0};
        viewModel.galleryLiveData.observeForever(list -> lists[0]++);
        // The first queries of the recreated gallery run on Room's threads: let them land first.
        int seen;
        // Repeats until 250 ms pass with no new list, which means the recreated gallery's first
        // queries have all been delivered.
        do {
            seen = lists[0];
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idle();
        } while (lists[0] != seen);
        // Reset so that only lists caused by the insert below are counted.
        lists[0] = 0;
        GalleryEntity saved = new GalleryEntity();
        saved.setUrl("/sdcard/Pictures/a.jpg");
        saved.setFilename("a.jpg");
        saved.setMediaType("image");
        GalleryDao dao = GalleryDatabase.getInstance(RuntimeEnvironment.getApplication()).getGalleryDao();
        // insert is a suspend function; runBlocking runs it to completion on the test thread
        // before the polling starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(saved, continuation));
        // Polls for up to 200 × 25 ms = 5 s until the first list after the insert arrives.
        for (int i = 0; i < 200 && lists[0] == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 250 ms gives any duplicate delivery time to land, so a count of exactly 1
        // shows the change was handled once.
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lists[0]);
    }

    @Test
    public void adLoadersOfARecreatedOrClosedScreenAreReleased() {
        ActivityController<DownloadActivity> download = Robolectric.buildActivity(DownloadActivity.class).setup();
        DownloadViewModel downloadModel = download.get().getViewModel();
        // The view model's three loaders as they are before recreation; after it they must all
        // have lost their listeners.
        MaxNativeAdLoader[] first = {downloadModel.downloadNativeAdLoader, downloadModel.galleryNativeAdLoader,
                downloadModel.downloadingNativeAdLoader};
        download.recreate();
        // The view model survives recreation, yet the listeners the old activity set on its
        // loaders must have been cleared.
        assertSame(downloadModel, download.get().getViewModel());
        for (MaxNativeAdLoader loader : first) {
            assertNull(loader.nativeAdListener);
        }

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MaxNativeAdLoader homeLoader = home.get().getViewModel().nativeAdLoader;
        home.recreate();
        assertNull(homeLoader.nativeAdListener);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("preview", new PreviewEntity("file:///sdcard/photo.jpg", "image"));
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        // Unlike the screens above, PreviewActivity's view model hands out a new loader after
        // recreation: the old loader is released, and the new one keeps its listener until
        // destroy.
        MaxNativeAdLoader before = preview.get().getViewModel().nativeAdLoader;
        preview.recreate();
        MaxNativeAdLoader after = preview.get().getViewModel().nativeAdLoader;
        assertNull(before.nativeAdListener);
        assertNotNull(after.nativeAdListener);
        preview.pause().stop().destroy();
        assertNull(after.nativeAdListener);

        ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class).setup();
        // Help keeps its loader on the activity itself, so only destroy releases it.
        MaxNativeAdLoader helpLoader = help.get().nativeAdLoader;
        help.pause().stop().destroy();
        assertNull(helpLoader.nativeAdListener);
    }

    @Test
    public void platformButtonsOpenTheDownloadPage() {
        PlatformActivity platform = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        PlatformBinding binding = platform.getBinding();

        binding.btnInstagram.performClick();
        Intent instagram = assertStarted(platform, DownloadActivity.class);
        assertEquals(0, instagram.getIntExtra("index", -1));
        assertEquals(1, instagram.getIntExtra("platform", -1));
        binding.btnTwitter.performClick();
        Intent twitter = assertStarted(platform, DownloadActivity.class);
        assertEquals(0, twitter.getIntExtra("index", -1));
        assertEquals(2, twitter.getIntExtra("platform", -1));
    }

    @Test
    public void previewShowsVideoOrImageAndCloses() {
        PreviewActivity video = openPreview(new PreviewEntity("file:///sdcard/clip.mp4", "video"));
        PreviewBinding videoBinding = video.getBinding();
        assertEquals(View.VISIBLE, videoBinding.previewVideo.getVisibility());
        assertEquals(View.GONE, videoBinding.previewImage.getVisibility());
        // The video URI must be passed through unchanged from the PreviewEntity.
        assertEquals("file:///sdcard/clip.mp4", shadowOf(videoBinding.previewVideo).getVideoURIString());
        assertTrue(videoBinding.previewVideo.isPlaying());

        PreviewActivity image = openPreview(new PreviewEntity("file:///sdcard/photo.jpg", "image"));
        PreviewBinding imageBinding = image.getBinding();
        assertEquals(View.VISIBLE, imageBinding.previewImage.getVisibility());
        assertEquals(View.GONE, imageBinding.previewVideo.getVisibility());

        clickBack(imageBinding.toolbar);
        assertTrue(image.isFinishing());
    }

    @Test
    public void homePlacesADeliveredNativeAdAndLogsItsImpression() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaxNativeAdView adView = new MaxNativeAdView(home);
        String unitId = home.getString(R.string.ad_unit_main_bottom);
        // Loaders never deliver ads by themselves, so the test calls the listener the home screen
        // set, passing a MaxAd lambda that returns the unit id.
        home.getViewModel().nativeAdLoader.nativeAdListener.onNativeAdLoaded(adView, () -> unitId);
        idle(1);
        assertSame(adView, home.getBinding().adContainer.getChildAt(0));
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("ad_impression", last.name);
        // The event names the unit by its string resource name, not by the id value that unitId
        // holds.
        assertEquals("ad_unit_main_bottom", last.params.getString("ad_unit_name"));
    }

    @Test
    public void galleryCellTapOpensItsPreview() throws Exception {
        GalleryEntity saved = new GalleryEntity();
        saved.setUrl("/sdcard/Pictures/clip.mp4");
        saved.setFilename("clip.mp4");
        saved.setTimestamp(100L);
        saved.setMediaType("video");
        GalleryDao dao = GalleryDatabase.getInstance(RuntimeEnvironment.getApplication()).getGalleryDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(saved, continuation));

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView recycler = gallery.findViewById(R.id.gallery_recycler);
        // Waits up to 5 s for the Room query to fill the adapter with the inserted row.
        for (int i = 0; i < 200 && ((PreviewBaseAdapter) recycler.getAdapter()).items.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lets layout run so that the first cell exists as child 0 before it is clicked.
        idle(1);
        recycler.getChildAt(0).performClick();
        Intent intent = assertStarted(gallery, PreviewActivity.class);
        // Compares through PreviewEntity.equals: the stored url and media type must arrive
        // unchanged in the preview extra.
        assertEquals(new PreviewEntity("/sdcard/Pictures/clip.mp4", "video"), intent.getParcelableExtra("preview"));
    }

    @Test
    public void a401ErrorAsksForLoginAndItsLoginButtonOpensLoginActivity() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        DownloadViewModel viewModel = (DownloadViewModel) gallery.viewModel.getValue();
        // setValue on the main thread reaches the gallery's observer directly; idle(1) then lets
        // the dialog show.
        viewModel.getApiErrorLiveData().setValue(new ApiError(401, "Not Login"));
        idle(1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertStarted(gallery, LoginActivity.class);
    }

    private static PreviewActivity openPreview(PreviewEntity entity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("preview", entity);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward by whole seconds and runs every task that falls
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Removes and returns the next started intent, so consecutive calls see consecutive starts;
     * fails with the expected class name when nothing was started.
     */
    private static Intent assertStarted(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        // Compares full class names, so a same-named class in another package does not pass.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertLastClick(String item) {
        // Throws IndexOutOfBoundsException if nothing was logged; otherwise checks only the newest
        // event.
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("platform_click", last.name);
        assertEquals(item, last.params.getString("item"));
    }

    /** Clicks the toolbar's navigation (back) arrow. */
    private static void clickBack(Toolbar toolbar) {
        // Takes the first ImageButton child, which is the kind of view Toolbar uses for its
        // navigation icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("the toolbar has no back arrow");
    }
}
