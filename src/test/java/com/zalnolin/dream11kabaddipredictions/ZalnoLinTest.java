/*
 * Drives each app screen under Robolectric's paused looper. Every test serves an edited copy of
 * the sample feed through FeedServer, starts the home activity, then steps the main looper and the
 * held fetch tasks by hand. Fetch tasks are queued in a list until fetch() runs them, so a test
 * can check the loading dialog first. Images load on Picasso's own threads, so tests poll for them
 * with waitUntil. No frame is drawn, so the drawer's slide is stepped by slideDrawer.
 */
package com.zalnolin.dream11kabaddipredictions;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's screens, each against the feed stand-in serving the sample feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZalnoLinTest {
    /**
     * Each serve() call takes a fresh folder from here, and the rule deletes the folders after the
     * test.
     */
    @Rule
    public TemporaryFolder folders = new TemporaryFolder();
    /** Feed fetches wait here until fetch() runs them, so the loading dialog can be seen. */
    private final List<Runnable> fetches = new ArrayList<>();
    /**
     * Null until a test calls serve(), which is why stopServer checks for it.
     */
    private HttpServer server;
    private ZalnoLin home;

    @Before
    public void holdFetches() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The executor replaces the one AsyncTasks use, so starting a task only adds it to
        // fetches.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the sample feed, changed by edit, with image URLs that no earlier test cached. */
    private void serve(UnaryOperator<String> edit) throws Exception {
        // A server from an earlier serve() in the same test is stopped first, because the new one
        // listens at the same URI.
        stopServer();
        File folder = folders.newFolder();
        for (File file : new File("stubs/feed").listFiles()) {
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
        Path feed = new File(folder, "feed.json").toPath();
        // A new query on every .png URL makes each image URL unseen, so Picasso cannot hand back a
        // bitmap cached by an earlier test. For example, cover1.png becomes cover1.png?123456789.
        String text = new String(Files.readAllBytes(feed), UTF_8).replace(".png", ".png?" + System.nanoTime());
        // edit sees the text after the URL change and works by plain string replacement, so its
        // patterns must match the sample's exact spacing.
        Files.write(feed, edit.apply(text).getBytes(UTF_8));
        server = FeedServer.start(RuntimeEnvironment.getApplication().getString(R.string.zalnolin_data_api_uri), folder);
    }

    private void fetch() {
        // The first idle lets the activity queue its fetch. The loop then runs every queued task,
        // including tasks queued while it runs. The last idle delivers their results posted to the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
        while (!fetches.isEmpty()) {
            fetches.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, advancing the looper clock and real time by 10 ms each time,
        // about three seconds in all. Picasso decodes on real threads and posts to the main
        // looper, so both clocks must move. The test fails if done is still false at the end.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void startHome() {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        home = Robolectric.buildActivity(ZalnoLin.class).setup().get();
    }

    private void startLoadedHome() throws Exception {
        serve(UnaryOperator.identity());
        startHome();
        fetch();
    }

    private LinearLayout list(int id) {
        return home.findViewById(id);
    }

    private LinearLayout bannerRow() {
        return (LinearLayout) ((HorizontalScrollView) home.findViewById(R.id.banners_scrollview)).getChildAt(0);
    }

    private static String text(Object parent, int id) {
        // Takes either an Activity or a View, because both have findViewById but share no type
        // that declares it.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static boolean hasLink(Activity screen, int id) {
        CharSequence text = ((TextView) screen.findViewById(id)).getText();
        // Expects the text to be Spanned, as Html.fromHtml output is. It is true when at least one
        // URLSpan, that is a link, is present.
        return ((Spanned) text).getSpans(0, text.length(), URLSpan.class).length > 0;
    }

    private static boolean loaded(View image) {
        // The placeholder is also a BitmapDrawable, so the resource it was created from tells it
        // apart from a loaded image.
        return ((ImageView) image).getDrawable() instanceof BitmapDrawable && shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId() != R.drawable.cover_placeholder;
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START);
    }

    /** Runs the frames that a drawn screen would run, so the drawer's slide ends. */
    private void slideDrawer() {
        // Fifty 20 ms steps give the slide a full second. computeScroll advances the
        // DrawerLayout's scroller as a draw pass would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.findViewById(R.id.drawer_layout).computeScroll();
        }
    }

    private void openDrawer() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        ArrayList<View> buttons = new ArrayList<>();
        // The toolbar's navigation button has no id, so it is found by its content description.
        toolbar.findViewsWithText(buttons, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        slideDrawer();
        assertTrue(drawerOpen());
    }

    private void tapDrawerItem(int index) {
        openDrawer();
        NavigationView menu = home.findViewById(R.id.nav_view);
        // Runs the item's action as a tap would, chosen by its position in the drawer menu.
        // Indexes 0 to 7 follow the order of expected in
        // drawerItemsStartTheirScreensAndLinksThenClose.
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(index).getItemId(), 0);
        slideDrawer();
    }

    private static void assertClosesOnUp(Activity screen) {
        // The up arrow must be enabled before pressing it means anything.
        assertTrue((((AppCompatActivity) screen).getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Sends android.R.id.home to onOptionsItemSelected, as a tap on the up arrow would.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startShowsTheLoadingDialogThenTheFeed() throws Exception {
        serve(UnaryOperator.identity());
        startHome();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        assertEquals("Dream 11 Kabaddi Predictions", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        // The dialog is checked before fetch(), while the fetch task still waits in the list.
        AlertDialog loading = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading, please wait...", text(loading.getWindow().getDecorView(), android.R.id.message));
        fetch();
        assertFalse(loading.isShowing());
        // After fetch the dialog is gone and all three sample banners are in the row. Child 1 of
        // each list is its second match.
        assertEquals(3, bannerRow().getChildCount());
        assertEquals("ENG vs NZ T20", text(list(R.id.items_container_cricket_omi).getChildAt(1), R.id.item_title));
        assertEquals("Bengal vs Delhi", text(list(R.id.items_container_kabaddi_omi).getChildAt(1), R.id.item_title));
    }

    @Test
    public void brokenSectionLeavesTheOthersAndUnsuccessfulFeedShowsNothing() throws Exception {
        // Turning cover_banners into a string breaks only that section. The old array moves under
        // an unused key, so the JSON still parses.
        serve(feed -> feed.replace("\"cover_banners\": [", "\"cover_banners\": \"broken\", \"unused\": ["));
        startHome();
        fetch();
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.banners_scrollview)).getChildCount());
        // Both match lists keep their two items even though the banners failed.
        assertEquals(2, list(R.id.items_container_cricket_omi).getChildCount());
        assertEquals(2, list(R.id.items_container_kabaddi_omi).getChildCount());
        // With success 0 nothing is shown at all, but the loading dialog still closes.
        serve(feed -> feed.replace("\"success\": 1", "\"success\": 0"));
        startHome();
        fetch();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.banners_scrollview)).getChildCount());
        assertEquals(0, list(R.id.items_container_cricket_omi).getChildCount() + list(R.id.items_container_kabaddi_omi).getChildCount());
    }

    // No answer, then an answer that is not JSON, then the feed.
    @Test
    public void failedFeedOffersRetryThatFetchesAgain() throws Exception {
        startHome();
        // Each pass checks that the failed dialog shows, points the server at feed (null keeps the
        // sample) and taps Retry, which queues a new fetch. So the first Retry receives "not json"
        // and fails again, and the second receives the sample.
        for (String feed : new String[] {"not json", null}) {
            fetch();
            AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(failed.isShowing());
            assertEquals("Failed", text(failed.getWindow().getDecorView(), R.id.alertTitle));
            assertEquals("Close", failed.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            serve(sample -> feed == null ? sample : feed);
            failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Runs the fetch queued by the last Retry.
        fetch();
        assertEquals(2, list(R.id.items_container_cricket_omi).getChildCount());
    }

    @Test
    public void coverBannersAreRoundedAndScrollThemselves() throws Exception {
        startLoadedHome();
        // The auto-scroll times below are counted from this moment, just after the feed arrived.
        long loadedAt = SystemClock.uptimeMillis();
        LinearLayout row = bannerRow();
        // Straight after fetch the banner still shows its placeholder.
        assertFalse(loaded(row.getChildAt(0)));
        waitUntil(() -> loaded(row.getChildAt(0)) && loaded(row.getChildAt(1)) && loaded(row.getChildAt(2)));
        Bitmap image = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
        // The width of 620 and alpha 0 at (0,0) show a rounded corner on the full-size image. The
        // centre pixel (310,165) keeps the image's own colour at full alpha.
        assertEquals(620, image.getWidth());
        assertEquals(0, image.getPixel(0, 0) >>> 24);
        assertEquals(0xFFE53935, image.getPixel(310, 165));
        HorizontalScrollView scroll = home.findViewById(R.id.banners_scrollview);
        // Brings the clock to 4200 ms after loadedAt (3200 + 1000), minus the time the image wait
        // already used. So the first 3200 ms scroll has come due, with 1000 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(loadedAt + 3200 + 1000 - SystemClock.uptimeMillis()));
        // The order 1, 2, 0, 1 shows the row wrapping from the last banner back to the first.
        for (int banner : new int[] {1, 2, 0, 1}) {
            // The frame that a drawn screen would run moves the smooth scroll on.
            scroll.computeScroll();
            assertEquals(row.getChildAt(banner).getLeft(), scroll.getScrollX());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        }
    }

    @Test
    public void bannerTapOpensItsDetailOrLink() throws Exception {
        startLoadedHome();
        // Banner 0 opens the detail screen with its fields as extras, banner 1 opens a web link,
        // and banner 2 has no click listener at all.
        bannerRow().getChildAt(0).performClick();
        Intent detail = nextStarted(home);
        assertEquals(BannerInfo_OMi.class.getName(), detail.getComponent().getClassName());
        assertEquals("Winning Team Tips|<b>Free</b>|Get it|https://brightdeals.example/tips", detail.getStringExtra("title") + "|"
                + detail.getStringExtra("price") + "|" + detail.getStringExtra("btn_text") + "|" + detail.getStringExtra("btn_link"));
        assertTrue(detail.getStringExtra("image").contains("/cover1.png"));
        assertTrue(detail.getStringExtra("content").startsWith("Tips for your team."));
        bannerRow().getChildAt(1).performClick();
        // filterEquals compares action, data, type, class, package and categories, but not extras.
        assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse("https://brightdeals.example")).filterEquals(nextStarted(home)));
        assertFalse(bannerRow().getChildAt(2).hasOnClickListeners());
    }

    @Test
    public void sportButtonsSwapTheListAndTitle() throws Exception {
        startLoadedHome();
        // Each button shows its own list, sets the other to GONE and changes the heading.
        home.findViewById(R.id.kabaddi_click_button_omi).performClick();
        assertEquals("Kabaddi Match Predictions", text(home, R.id.title_home_omi));
        assertEquals(View.GONE, list(R.id.items_container_cricket_omi).getVisibility());
        assertEquals(View.VISIBLE, list(R.id.items_container_kabaddi_omi).getVisibility());
        home.findViewById(R.id.cricket_click_button_omi).performClick();
        assertEquals("Cricket Match Predictions", text(home, R.id.title_home_omi));
        assertEquals(View.VISIBLE, list(R.id.items_container_cricket_omi).getVisibility());
        assertEquals(View.GONE, list(R.id.items_container_kabaddi_omi).getVisibility());
    }

    @Test
    public void matchItemsShowTheirTeamsAndEverySecondAnAd() throws Exception {
        startLoadedHome();
        View match = list(R.id.items_container_cricket_omi).getChildAt(0);
        assertEquals("IND vs AUS 1st ODI", text(match, R.id.item_title));
        assertEquals("India", text(match, R.id.item_name1));
        assertEquals("Australia", text(match, R.id.item_name2));
        assertEquals("10 Jan 09:00", text(match, R.id.item_time));
        waitUntil(() -> loaded(match.findViewById(R.id.item_image1)) && loaded(match.findViewById(R.id.item_image2)));
        // The ad view is GONE on the first item and VISIBLE on the second in both lists.
        assertEquals(View.GONE, match.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, list(R.id.items_container_cricket_omi).getChildAt(1).findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, list(R.id.items_container_kabaddi_omi).getChildAt(1).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void drawerItemsStartTheirScreensAndLinksThenClose() {
        startHome();
        // The shared text must end with this web store address.
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        // The expected intents are in drawer menu order. Index 6, share, starts a chooser whose
        // EXTRA_INTENT holds the send intent.
        Intent[] expected = {
                new Intent(home, EarnRs100_OMi.class),
                new Intent(Intent.ACTION_VIEW, Uri.parse(home.getString(R.string.point_system_url_zalnolin))),
                new Intent(home, FAQs_OMi.class),
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://brightdeals.example")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://brightdeals.example/contact-us/")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName())),
                new Intent(Intent.ACTION_CHOOSER),
                new Intent(home, AboutApp_OMi.class)};
        Intent shared = null;
        for (int i = 0; i < expected.length; i++) {
            tapDrawerItem(i);
            Intent started = nextStarted(home);
            // Keeps the send intent from index 6 for the checks after the loop.
            shared = i == 6 ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : shared;
            assertTrue(started.toString(), expected[i].filterEquals(started));
            // Every item closes the drawer after starting its target.
            assertFalse(drawerOpen());
        }
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        // Rate falls back to the web store page when no app takes the store link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        tapDrawerItem(5);
        assertEquals(Uri.parse(store), nextStarted(home).getData());
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        startHome();
        openDrawer();
        // The first back only starts the drawer's closing slide, so the screen stays.
        home.onBackPressed();
        slideDrawer();
        assertFalse(drawerOpen());
        assertFalse(home.isFinishing());
        // With the drawer closed, back finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private Intent tappedBanner() throws Exception {
        // Loads the home screen and returns the intent that banner 0 started, for the detail
        // tests.
        startLoadedHome();
        bannerRow().getChildAt(0).performClick();
        return nextStarted(home);
    }

    @Test
    public void bannerDetailShowsTheTappedBanner() throws Exception {
        // Only create() runs, so the ad view is seen before posted work. idle() then runs that
        // work and shows both ad views.
        BannerInfo_OMi screen = Robolectric.buildActivity(BannerInfo_OMi.class, tappedBanner()).create().get();
        assertEquals(View.GONE, screen.findViewById(R.id.bannerinfo_banner1_adview_omi).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bannerinfo_banner1_adview_omi).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bannerinfo_banner2_adview_omi).getVisibility());
        assertEquals("Ad", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals("Winning Team Tips", screen.getSupportActionBar().getTitle());
        assertEquals("Winning Team Tips", text(screen, R.id.banner_title_omi));
        assertEquals("Free", text(screen, R.id.banner_price_omi));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.banner_price_omi).getVisibility());
        // The content HTML renders as plain text plus a link span.
        assertEquals("Tips for your team. More", text(screen, R.id.banner_content_omi));
        assertTrue(hasLink(screen, R.id.banner_content_omi));
        waitUntil(() -> loaded(screen.findViewById(R.id.banner_cover_omi)));
        assertEquals("Get it", text(screen, R.id.banner_download_btn_omi));
        screen.findViewById(R.id.banner_download_btn_omi).performClick();
        assertEquals(Uri.parse("https://brightdeals.example/tips"), nextStarted(screen).getData());
        assertClosesOnUp(screen);
    }

    @Test
    public void bannerDetailHidesAnEmptyPriceAndAShortLinkAndNamesAnUnnamedButton() throws Exception {
        Intent intent = tappedBanner().putExtra("price", "").putExtra("btn_link", "ab://");
        Activity screen = Robolectric.buildActivity(BannerInfo_OMi.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.banner_price_omi).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.banner_download_btn_omi).getVisibility());
        // An empty button text falls back to Click to Download.
        intent.putExtra("btn_text", "").putExtra("btn_link", "ab://c");
        screen = Robolectric.buildActivity(BannerInfo_OMi.class, intent).setup().get();
        assertEquals("Click to Download", text(screen, R.id.banner_download_btn_omi));
        // Without a content extra the content view is empty rather than the screen failing.
        intent.removeExtra("content");
        screen = Robolectric.buildActivity(BannerInfo_OMi.class, intent).setup().get();
        assertEquals("", text(screen, R.id.banner_content_omi));
    }

    @Test
    public void matchDetailShowsTheTappedMatch() throws Exception {
        startLoadedHome();
        // The tap target is the item's main container, not the item's root view.
        list(R.id.items_container_cricket_omi).getChildAt(0).findViewById(R.id.item_main_container).performClick();
        SingleMatch_OMi screen = Robolectric.buildActivity(SingleMatch_OMi.class, nextStarted(home)).setup().get();
        assertEquals("IND vs AUS 1st ODI|India|Australia|10 Jan 09:00", text(screen, R.id.item_title) + "|"
                + text(screen, R.id.item_name1) + "|" + text(screen, R.id.item_name2) + "|" + text(screen, R.id.item_time));
        assertEquals("Captain: Kohli, vice captain: Smith. Entry \u20b949 Tips", text(screen, R.id.match_content_omi));
        assertTrue(hasLink(screen, R.id.match_content_omi));
        LinearLayout container = screen.findViewById(R.id.match_container_omi);
        // The last child, index 2, is the ImageView added from contentImages.
        assertEquals(3, container.getChildCount());
        waitUntil(() -> loaded(container.getChildAt(2)) && loaded(screen.findViewById(R.id.item_image1)));
        assertClosesOnUp(screen);
        // The second feed drops " vs " from titles and turns every empty array into an empty
        // string. The item's title and time must still reach the extras, and contentImages arrives
        // as the empty string given.
        serve(feed -> feed.replace(" vs ", ", ").replace("[]", "\"\""));
        startHome();
        fetch();
        for (int id : new int[] {R.id.items_container_cricket_omi, R.id.items_container_kabaddi_omi}) {
            View item = list(id).getChildAt(1);
            item.findViewById(R.id.item_main_container).performClick();
            Intent match = nextStarted(home);
            assertEquals(text(item, R.id.item_title) + text(item, R.id.item_time), match.getStringExtra("title") + match.getStringExtra("time"));
            assertEquals("", match.getStringExtra("contentImages"));
        }
    }

    /**
     * Opens a static screen through its drawer item. It checks portrait, a text containing the
     * given words with a link, and closing on up.
     */
    private void assertStaticScreen(int drawerItem, Class<? extends Activity> screenClass, int textId, String text) {
        startHome();
        tapDrawerItem(drawerItem);
        Activity screen = Robolectric.buildActivity(screenClass, nextStarted(home)).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertTrue(text(screen, textId).contains(text));
        assertTrue(hasLink(screen, textId));
        assertClosesOnUp(screen);
    }

    @Test
    public void aboutShowsItsTextWithLinks() {
        // Index 7 is the last drawer item, as in the expected order above.
        assertStaticScreen(7, AboutApp_OMi.class, R.id.about_text_omi, "not an official Dream11 app");
    }

    @Test
    public void earnShowsItsTextWithLinks() {
        assertStaticScreen(0, EarnRs100_OMi.class, R.id.earn_text_omi, "Earn Rs 100");
    }

    @Test
    public void faqShowsItsTextWithLinks() {
        assertStaticScreen(2, FAQs_OMi.class, R.id.faq_text_omi, "Is this an official Dream11 app?");
    }
}
