/*
 * Robolectric tests that drive the app's home-related screens against an in-process stub backend
 * and check that what each screen shows matches the backend's data, and that taps start the
 * expected detail activities with the expected extras. Every test starts from setUp, which starts
 * the backend, restores its default data and empties its tracking log. Most tests either walk from
 * the launcher to the home tab through homeTab or launch one activity directly with an Intent.
 * They then wait on asynchronous results through AppTestSupport.waitFor and find the views to
 * check with small view-tree search helpers. BackendServer's data, call log and handlers, and the
 * simulated main looper, are shared by all tests, so a test that changes them has to undo the
 * change or rely on the reset.
 */
package com.velvadex.velvadex.home;

import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.MainActivity;
import com.velvadex.velvadex.VelvaDexSplashActivity;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATHomePageHotPlayActivity;
import com.velvadex.velvadex.activity.ATHotDestinationActivity;
import com.velvadex.velvadex.activity.ATImageActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelHotTopicActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelLimitVipActivity;
import com.velvadex.velvadex.activity.promotion.ATPromotionActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.activity.ATWebViewActivity;
import com.velvadex.velvadex.activity.personal_center.ATAboutUsActivity;
import com.velvadex.velvadex.activity.personal_center.ATContactUsActivity;
import com.velvadex.velvadex.activity.personal_center.ATSettingsActivity;
import com.velvadex.velvadex.model.ATBanner;
import com.velvadex.velvadex.model.ATHomeHotDestinationCity;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.tracking.ATSendTrackingService;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.widget.ATVersionUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs under Robolectric, so activities, views, dialogs, the main looper and system services such
 * as DownloadManager and ConnectivityManager are simulated in the JVM. Network calls still reach
 * the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Only the tracking events are cleared here, not the call log, which is why the paging
        // test reads the call log's size before it starts and inspects only later calls.
        AppTestSupport.startBackend();
        BackendServer.data().reset();
        BackendServer.state().trackingEvents.clear();
    }

    @After
    public void tearDown() {
        // Resetting again after each test undoes replace and setLatestVersion edits to the data,
        // even when the test failed partway through.
        BackendServer.data().reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static int rows(ListView list) {
        // Counts data rows only. Once a ListView has headers or footers, its adapter's count
        // includes them, so both are subtracted: 1 header, 10 items and no footer give 11 - 1 - 0
        // = 10. The value -1 before any adapter is set keeps a wait for a count such as 10 false
        // until the list is filled.
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** From the launcher to the home tab; the permission requests MainActivity starts are dropped. */
    private static MainActivity homeTab() {
        AppPreferences.getInstance();
        // Clears the first-run flag before any activity exists, so every homeTab call starts from
        // the same preference state, whatever an earlier test left behind.
        AppPreferences.setFirstRun(false);
        // Starts from the package's launcher intent, as a tap on the app icon would, rather than
        // naming the splash class directly.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage("com.velvadex.velvadex");
        VelvaDexSplashActivity splash = AppTestSupport.launch(VelvaDexSplashActivity.class, launch);
        // Advances the simulated main-looper clock by one second so that the splash's pending
        // main-thread work up to that time runs and it has started MainActivity before follow
        // looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        MainActivity main = AppTestSupport.follow(splash, MainActivity.class);
        // Empties the started-activity queue, so that a later AppTestSupport.started call on main
        // finds the activity a tap opens and not one queued at start-up.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** The list's load-more, as a scroll that stops with the last row in view fires it. */
    private static void scrollToTheEnd(ListView list) {
        // Drives the list's own scroll listener directly instead of scrolling views.
        android.widget.AbsListView.OnScrollListener more = shadowOf(list).getOnScrollListener();
        int count = list.getAdapter().getCount();
        // Reports first visible position 0 with every adapter position visible, which puts the
        // last row in view. With 1 header and 10 rows, count is 11, giving onScroll(list, 0, 11,
        // 11).
        more.onScroll(list, 0, count, count);
        more.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** J4: with three pages of recommendations each load-more brings the next page, to the last, and no row twice. */
    @Test
    public void recommendationsLoadPageAfterPageToTheLast() {
        // Builds 25 rows by cloning stored recommendation i modulo the list size and giving each
        // one a unique productDesc, Row 0 to Row 24. The default list must not be empty, because i
        // % 0 would throw.
        com.alibaba.fastjson.JSONArray data = BackendServer.data().list("recommendations");
        com.alibaba.fastjson.JSONArray three = new com.alibaba.fastjson.JSONArray();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            JSONObject row = (JSONObject) data.getJSONObject(i % data.size()).clone();
            row.put("productDesc", "Row " + i);
            names.add("Row " + i);
            three.add(row);
        }
        // With the 10-row pages the waits below expect, 25 rows load as pages of 10, 10 and 5.
        BackendServer.data().replace("recommendations", three);
        // Size of this code's call log before the home tab loads; only calls made after it are
        // read below.
        int earlier = BackendServer.state().calls("80100002").size();
        MainActivity main = homeTab();
        ListView list = (ListView) main.findViewById(R.id.layout_home_list);
        // The first page alone gives 10 rows.
        assertTrue(waitFor(() -> rows(list) == 10, 10000));
        scrollToTheEnd(list);
        // The second load-more adds 10 more, for 20.
        assertTrue(waitFor(() -> rows(list) == 20, 10000));
        scrollToTheEnd(list);
        // The third load-more brings the last 5, for 25.
        assertTrue(waitFor(() -> rows(list) == 25, 10000));
        // A fourth scroll past the last page, followed by draining the looper, must not send
        // another request, so the pages list below is still exactly 1, 2, 3.
        scrollToTheEnd(list);
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> pages = new ArrayList<>();
        // Reads the pageNo from the request body of each call logged since earlier, in the order
        // the calls arrived.
        for (JSONObject call : BackendServer.state().calls("80100002").subList(earlier, BackendServer.state().calls("80100002").size())) {
            pages.add(call.getJSONObject("requestObject").getIntValue("pageNo"));
        }
        assertEquals(java.util.Arrays.asList(1, 2, 3), pages);
        List<String> shown = new ArrayList<>();
        // Reads the rows back in adapter order, offset by the header count. Comparing them in
        // order with names catches duplicated, missing and reordered rows alike.
        for (int i = 0; i < rows(list); i++) {
            shown.add(((com.velvadex.velvadex.model.ATPlayerRecommend) list.getAdapter()
                    .getItem(list.getHeaderViewsCount() + i)).getProductDesc());
        }
        assertEquals(names, shown);
    }

    /** J5: the home tile "hot this month" lists what the backend holds for the first region tab; a row opens its detail. */
    @Test
    public void hotPlayListShowsTheBackendsFirstTab() {
        MainActivity main = homeTab();
        // Opens the hot-play screen by tapping its tile's label text somewhere in the home view
        // tree.
        AppTestSupport.tapWord(main.getWindow().getDecorView(), main.getString(R.string.home_hot_play));
        ATHomePageHotPlayActivity screen = AppTestSupport.follow(main, ATHomePageHotPlayActivity.class);
        // The first value of the hotplay_type array is the siteType whose entries the check below
        // counts.
        int siteType = app().getResources().getIntArray(R.array.hotplay_type)[0];
        int expected = 0;
        // Counts the backend's hotplay entries whose playKind is "hot" and whose siteType matches.
        for (Object play : BackendServer.data().list("hotplay")) {
            JSONObject p = (JSONObject) play;
            if ("hot".equals(p.getString("playKind")) && p.getIntValue("siteType") == siteType) {
                expected++;
            }
        }
        // Capped at 10 because only the first load is awaited: 13 matching entries expect 10 rows,
        // and 4 expect 4.
        final int want = Math.min(expected, 10);
        // Keeps the test from passing vacuously: with no matching data, an empty list with 0 rows
        // would equal want.
        assertTrue(want > 0);
        final ListView list = (ListView) screen.findViewById(R.id.lv_hotplay_list);
        assertTrue(waitFor(() -> rows(list) == want, 10000));
        // At least one call under code 80100003 must have been logged, so the rows are known to
        // come from the backend.
        assertFalse(BackendServer.state().calls("80100003").isEmpty());
        // The first row shows the product's picture as the backend serves it, not the placeholder.
        ImageView photo = (ImageView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.image_photo);
        // The second layer of the TransitionDrawable is the image faded in over the placeholder;
        // it being a GlideBitmapDrawable means the loaded bitmap arrived.
        assertTrue(waitFor(() -> photo.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) photo.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable, 10000));
        // The second data row sits one past the headers.
        int second = list.getHeaderViewsCount() + 1;
        // A fresh view from getView is enough, since performItemClick hands the view, position and
        // id to the item-click listener.
        list.performItemClick(list.getAdapter().getView(second, null, list), second, second);
        Intent hotelTour = AppTestSupport.started(screen, ATHotelTourDetailActivity.class);
        // That row is expected to carry package 4101 in the hotelTourSelect extra.
        assertEquals("4101", ((ATTourList) hotelTour.getSerializableExtra("hotelTourSelect")).getPackageID());
    }

    /** The row views under root whose title_textView reads a text, with those texts. */
    private static List<android.view.View> rowsOf(android.view.View root, List<String> titles) {
        List<android.view.View> rows = new ArrayList<>();
        // Inside a RecyclerView, takes each direct child that holds a title_textView and does not
        // descend further. Only children that are currently laid out are seen.
        if (root instanceof android.support.v7.widget.RecyclerView) {
            android.view.ViewGroup list = (android.view.ViewGroup) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView title = (android.widget.TextView) list.getChildAt(i).findViewById(R.id.title_textView);
                if (title != null) {
                    rows.add(list.getChildAt(i));
                    // The title goes into the caller's list at the same index as its row, so
                    // titles.get(i) describes rows.get(i).
                    titles.add(title.getText().toString());
                }
            }
        } else if (root instanceof android.view.ViewGroup) {
            // Any other ViewGroup is searched child by child, depth first. A plain View adds
            // nothing.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                rows.addAll(rowsOf(((android.view.ViewGroup) root).getChildAt(i), titles));
            }
        }
        return rows;
    }

    /** The rows of the destination tab whose fragment asks for apiCode. */
    private static List<String> destinationTab(ATHotDestinationActivity screen, String apiCode, List<android.view.View> rows) {
        List<String> titles = new ArrayList<>();
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by the backend code in their "api_code" argument, not by
            // position. Every fragment with a view is expected to carry arguments, since
            // getArguments is read without a null check.
            if (f.getView() != null && apiCode.equals(f.getArguments().getString("api_code"))) {
                rows.addAll(rowsOf(f.getView(), titles));
            }
        }
        return titles;
    }

    /** J6: both tabs list what the backend holds for the city sent; a row opens its detail. */
    @Test
    public void hotDestinationListsTheCitysPackagesAndOpensOne() {
        ATHomeHotDestinationCity city = new ATHomeHotDestinationCity();
        // The city sent in AT_FLAG. Both tabs' rows are then expected to match the backend's
        // packages for code SIN.
        city.setCityCode("SIN");
        city.setCityCategory("Singapore");
        ATHotDestinationActivity screen = AppTestSupport.launch(ATHotDestinationActivity.class,
                new Intent(app(), ATHotDestinationActivity.class).putExtra("AT_FLAG", city));
        List<android.view.View> tourRows = new ArrayList<>();
        List<android.view.View> hotelTourRows = new ArrayList<>();
        // Waits until both tabs show at least one row. Throwaway lists are passed because only the
        // titles are needed here.
        assertTrue(waitFor(() -> !destinationTab(screen, "20100002", new ArrayList<>()).isEmpty()
                && !destinationTab(screen, "40100007", new ArrayList<>()).isEmpty(), 10000));
        // Each tab is read again, this time into the row lists clicked below. Exactly one row per
        // tab is expected.
        assertEquals(java.util.Collections.singletonList("Singapore Night Safari"),
                destinationTab(screen, "20100002", tourRows));
        assertEquals(java.util.Collections.singletonList("Singapore break + city tour"),
                destinationTab(screen, "40100007", hotelTourRows));
        tourRows.get(0).performClick();
        // The tour row must start ATTourDetailActivity with package 3201 in the tourListSelect
        // extra.
        Intent tour = AppTestSupport.started(screen, ATTourDetailActivity.class);
        assertEquals("3201", ((ATTourList) tour.getSerializableExtra("tourListSelect")).getPackageID());
        // Launching that intent shows that the detail screen loads the same product's name from
        // the backend.
        android.widget.TextView name = (android.widget.TextView) AppTestSupport
                .launch(ATTourDetailActivity.class, tour).findViewById(R.id.detail_name);
        assertTrue(waitFor(() -> "Singapore Night Safari".equals(name.getText().toString()), 10000));
        hotelTourRows.get(0).performClick();
        Intent hotelTour = AppTestSupport.started(screen, ATHotelTourDetailActivity.class);
        // The hotel+tour row must carry package 4201.
        assertEquals("4201", ((ATTourList) hotelTour.getSerializableExtra("hotelTourSelect")).getPackageID());
    }

    private static String text(android.view.View view) {
        // Assumes the view is a TextView; a view missing from the layout gives a
        // NullPointerException here.
        return ((android.widget.TextView) view).getText().toString();
    }

    /** The texts of the R.id.content / R.id.title views in each row of a row list. */
    private static List<String> rowTexts(android.widget.LinearLayout rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Text i comes from row i, so comparing with a list checks both the texts and their
            // order.
            texts.add(text(rows.getChildAt(i).findViewById(id)));
        }
        return texts;
    }

    /** AppUtils.isFastClick (ViewClickListener) drops a tap within 600 ms of the last one let through. */
    private static void pauseBetweenTaps() throws InterruptedException {
        // 650 ms is 50 ms past the 600 ms window, so the next tap is let through.
        Thread.sleep(650);
    }

    /** J8: the topic page shows the hotel the backend holds for the id sent; booking opens it. */
    @Test
    public void hotelTopicShowsTheHotelAndBooksIt() throws Exception {
        // The product id goes under "pickageID" and the category under "TYPE". The same "1" is
        // later expected as productCategory in the request logged under 10100015.
        Intent intent = new Intent(app(), ATHotelHotTopicActivity.class)
                .putExtra("pickageID", "SIN001").putExtra("TYPE", "1");
        ATHotelHotTopicActivity screen = AppTestSupport.launch(ATHotelHotTopicActivity.class, intent);
        assertTrue(waitFor(() -> "Marina Bay Hotel".equals(text(screen.findViewById(R.id.title))), 10000));
        // Builds the expected price from the same string resource with 320, so the check follows
        // the resource's format and not a hard-coded sentence.
        assertEquals(app().getString(R.string.price_begin_night, "320"), text(screen.findViewById(R.id.pricetotal)));
        // Marina Bay Hotel holds two stored reviews.
        assertEquals("2 have been there", text(screen.findViewById(R.id.already_go)));
        // bottomList holds the first tab's rows, here the hotel's one review text.
        android.widget.LinearLayout rows = (android.widget.LinearLayout) screen.findViewById(R.id.bottomList);
        assertEquals(java.util.Collections.singletonList("Hotel by the bay with a roof pool."), rowTexts(rows, R.id.content));
        // The first tab opens chosen; the want-go word is a finger-size target.
        assertEquals(app().getColor(R.color.at_color_default), ((android.widget.TextView) screen.findViewById(R.id.memory)).getCurrentTextColor());
        // 48 dp in pixels is 48 times the display density, for example 96 px at density 2.0.
        assertTrue(screen.findViewById(R.id.want_go).getHeight() >= 48 * app().getResources().getDisplayMetrics().density);
        // The room-type underline stays hidden until that tab is chosen.
        assertEquals(android.view.View.INVISIBLE, screen.findViewById(R.id.hoteltypeline).getVisibility());
        pauseBetweenTaps();
        // Taps the room-type label by its current text, which swaps the rows to the two room lines
        // and shows its underline.
        AppTestSupport.tapWord(screen.getWindow().getDecorView(), text(screen.findViewById(R.id.hoteltype)));
        assertEquals(java.util.Arrays.asList("Deluxe Room 320", "Suite 560"), rowTexts(rows, R.id.content));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.hoteltypeline).getVisibility());
        // Pause again, or the booking tap would be dropped by the fast-click check.
        pauseBetweenTaps();
        screen.findViewById(R.id.book).performClick();
        Intent detail = AppTestSupport.started(screen, ATHotelDetailActivity.class);
        // The detail intent carries the hotel code sent in, and a search bean whose adult count is
        // 2.
        assertEquals("SIN001", ((ATHotelList) detail.getSerializableExtra("AT_FLAG")).getHotelCode());
        assertEquals("2", ((ATHotelSearchData) detail.getSerializableExtra("at_hotel_search_bean")).getNumAdult());
        // The first call logged under 10100015 is read; it holds the TYPE sent at launch as
        // productCategory.
        JSONObject sent = BackendServer.state().calls("10100015").get(0).getJSONObject("requestObject");
        assertEquals("1", sent.getString("productCategory"));
    }

    /** J9: the offers screen shows the backend's top offer and a category's offers; one opens its tour. */
    @Test
    public void limitedOffersListACategoryAndOpenAnOffer() throws Exception {
        ATHotelLimitVipActivity screen = AppTestSupport.launch(ATHotelLimitVipActivity.class,
                new Intent(app(), ATHotelLimitVipActivity.class));
        // The expected header has no space between the two parts, so only the exact string the
        // screen builds matches.
        assertTrue(waitFor(() -> "Marina Bay HotelSingapore".equals(text(screen.findViewById(R.id.head_name))), 10000));
        android.widget.GridView tabs = (android.widget.GridView) screen.findViewById(R.id.gridView);
        android.widget.LinearLayout rows = (android.widget.LinearLayout) screen.findViewById(R.id.bottomList);
        List<String> titles = new ArrayList<>();
        // Reads the tab titles from a fresh view per position, so the result does not depend on
        // which grid cells are laid out.
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            titles.add(text(tabs.getAdapter().getView(i, null, tabs)));
        }
        assertEquals(java.util.Arrays.asList("Hotel + tour", "Tours", "Hotels"), titles);
        // Before any tap, the rows are those of the first tab.
        assertEquals(java.util.Collections.singletonList("Singapore break + city tour"), rowTexts(rows, R.id.title));
        // The clicked view is a fresh one not attached to the grid, so the test relies on the
        // adapter attaching the tab's click handler to every view it returns.
        tabs.getAdapter().getView(1, null, tabs).performClick();
        assertEquals(java.util.Arrays.asList("Floating market morning", "Tokyo Skytree and Asakusa"), rowTexts(rows, R.id.title));
        pauseBetweenTaps();
        // The second row's clickable area opens the second offer.
        rows.getChildAt(1).findViewById(R.id.itemrl).performClick();
        Intent tour = AppTestSupport.started(screen, ATTourDetailActivity.class);
        ATTourList chosen = (ATTourList) tour.getSerializableExtra("tourListSelect");
        assertEquals("3301", chosen.getPackageID());
        // The chosen offer carries package 3301 and a lead-in price of 299 into the tour screen.
        assertEquals("299", chosen.getLeadinPrice());
    }

    /** A topic product the backend does not hold: its message is shown on the error page. */
    @Test
    public void unknownTopicProductShowsTheBackendsMessage() {
        ATHotelHotTopicActivity screen = AppTestSupport.launch(ATHotelHotTopicActivity.class,
                new Intent(app(), ATHotelHotTopicActivity.class).putExtra("pickageID", "NOPE").putExtra("TYPE", "2"));
        // An unknown id makes the backend answer with an error message, which must appear on the
        // error page.
        assertTrue(waitFor(() -> "No such product: NOPE".equals(text(screen.findViewById(R.id.tv_error_title))), 10000));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.layout_error).getVisibility());
    }

    /** The home pager's page showing the banner of that description, or null. */
    private static android.view.View bannerPage(ViewPager pager, String description) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Banners are matched by the ATBanner stored under banner_tag, not by index, because
            // the pager holds only the pages it has created. Returns null while the wanted page is
            // not among its children.
            ATBanner banner = (ATBanner) pager.getChildAt(i).getTag(R.id.banner_tag);
            if (banner != null && description.equals(banner.getBannerPicDesc())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** J4: a recommendation row and the first banner open products the backend holds. */
    @Test
    public void recommendationAndFirstBannerOpenTheirProducts() {
        MainActivity main = homeTab();
        ListView list = (ListView) main.findViewById(R.id.layout_home_list);
        assertTrue(waitFor(() -> rows(list) > 0, 10000));
        // The first data row comes right after the headers.
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        Intent tour = AppTestSupport.started(main, ATTourDetailActivity.class);
        android.widget.TextView name = (android.widget.TextView) AppTestSupport
                .launch(ATTourDetailActivity.class, tour).findViewById(R.id.detail_name);
        // The product opened from the row is expected to load as this name on the detail screen.
        assertTrue(waitFor(() -> "Bangkok Grand Palace tour".equals(name.getText().toString()), 10000));
        ViewPager pager = (ViewPager) main.findViewById(R.id.advertising_viewpager);
        // The banner with that same description must open the same kind of detail screen, with
        // package 3101.
        assertTrue(waitFor(() -> bannerPage(pager, "Bangkok Grand Palace tour") != null, 10000));
        bannerPage(pager, "Bangkok Grand Palace tour").performClick();
        Intent banner = AppTestSupport.started(main, ATTourDetailActivity.class);
        assertEquals("3101", ((ATTourList) banner.getSerializableExtra("tourListSelect")).getPackageID());
    }

    /** J7: the home banner linking to no product opens its page; the page's product links open tour and hotel+tour detail. */
    @Test
    public void promotionPageLinksOpenProductDetails() throws Exception {
        // host_url is also the base from which the test fetches the page below, so the web view
        // and the test read the same backend file.
        String url = app().getString(R.string.host_url) + "promotion/summer.html";
        MainActivity main = homeTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.advertising_viewpager);
        assertTrue(waitFor(() -> bannerPage(pager, "Summer offers") != null, 10000));
        bannerPage(pager, "Summer offers").performClick();
        ATPromotionActivity screen = AppTestSupport.follow(main, ATPromotionActivity.class);
        WebView web = findWebView(screen.getWindow().getDecorView());
        // The promotion screen's web view must have been asked to load exactly that URL.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String page;
        // The simulated WebView does not render or run the page, so the test fetches it over HTTP
        // itself. The \A delimiter makes Scanner return the whole stream as one token.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            page = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Extracts each double-quoted href, turns &amp; back into &, and resolves it against the
        // page URL, so a relative x?a=1&amp;b=2 becomes the promotion folder's x?a=1&b=2.
        java.util.regex.Matcher links = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        List<String> hrefs = new ArrayList<>();
        while (links.find()) {
            hrefs.add(new java.net.URL(new java.net.URL(url), links.group(1).replace("&amp;", "&")).toString());
        }
        assertEquals(2, hrefs.size());
        // Calling shouldOverrideUrlLoading directly stands in for a tap on the link. true means
        // the client handled it, here by starting the tour detail screen with package 3101.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, hrefs.get(0)));
        Intent tour = AppTestSupport.started(screen, ATTourDetailActivity.class);
        assertEquals("3101", ((ATTourList) tour.getSerializableExtra("tourListSelect")).getPackageID());
        // The second link is handled the same way, opening hotel+tour detail with package 4201.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, hrefs.get(1)));
        Intent hotelTour = AppTestSupport.started(screen, ATHotelTourDetailActivity.class);
        assertEquals("4201", ((ATTourList) hotelTour.getSerializableExtra("hotelTourSelect")).getPackageID());
        // The page's own URL is not overridden, so it loads normally inside the web view.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
    }

    /** J82: the pager holds the images given and its tip follows the page paged to. */
    @Test
    public void imagePagerShowsTheImagesGiven() {
        // The image URLs point at the local host. The pager's count comes from the list alone,
        // whether or not any image loads.
        ArrayList<String> images = new ArrayList<>(java.util.Arrays.asList(
                "http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png"));
        ATImageActivity screen = AppTestSupport.launch(ATImageActivity.class,
                new Intent(app(), ATImageActivity.class).putExtra("image", images));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(R.id.vp_hotel_photo);
        assertEquals(3, pager.getAdapter().getCount());
        // The tip shows the first page's place once the screen is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // The tip reads one-based position over the total, so page index 0 of 3 shows 1/3.
        assertEquals("1/3", text(screen.findViewById(R.id.tv_hotel_photo)));
        // A width above zero shows the tip was laid out with its text, not left collapsed.
        assertTrue(screen.findViewById(R.id.tv_hotel_photo).getWidth() > 0);
        // Jumps straight to index 2 without smooth scrolling. Once the looper drains, the tip must
        // read 3/3.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", text(screen.findViewById(R.id.tv_hotel_photo)));
    }

    /** J78: clearing the cache leaves the cache directory empty. */
    @Test
    public void settingsClearsTheCache() throws Exception {
        // A 4096-byte file in the app's cache directory, which must be gone after the clear.
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        // Set before the activity is created, so the screen sees mounted external storage from its
        // first lifecycle call.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ATSettingsActivity screen = AppTestSupport.launch(ATSettingsActivity.class,
                new Intent(app(), ATSettingsActivity.class));
        screen.findViewById(R.id.tv_clear_cache).performClick();
        // Runs the work the click posted to the main looper before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
    }

    /**
     * J79: a newer version on the backend is offered from the about screen's check; "update now"
     * enqueues the download of its address, and the package served there installs (its MD5 is the
     * answer's).
     */
    @Test
    public void aboutOffersANewerVersionAndDownloadsIt() throws Exception {
        // The backend is given this version code and name, and the update dialog must show that
        // name.
        BackendServer.data().setLatestVersion(5, "1.4.0");
        ATAboutUsActivity screen = AppTestSupport.launch(ATAboutUsActivity.class,
                new Intent(app(), ATAboutUsActivity.class));
        screen.findViewById(R.id.ll_aisa_upgrade).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ATVersionUpdateDialog, 10000));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.4.0", text(dialog.findViewById(R.id.tv_new_version_name)));
        // Clears activities started so far, so that the install intent read after the broadcast is
        // the first left in the queue.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            continue;
        }
        dialog.findViewById(R.id.tv_action_update).performClick();
        android.app.DownloadManager downloads = (android.app.DownloadManager) app().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one download is enqueued by "update now".
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The shadow DownloadManager is queried for the enqueued row to get its id, and then for
        // the matching Request to read its URL and destination.
        android.database.Cursor enqueued = downloads.query(new android.app.DownloadManager.Query());
        assertTrue(enqueued.moveToFirst());
        long id = enqueued.getLong(enqueued.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
        android.app.DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        String url = shadowOf(request).getUri().toString();
        assertEquals(app().getString(R.string.host_url) + "download/velvadex-1.0.0.apk", url);
        File apk = new File(shadowOf(request).getDestination().getPath());
        // The shadow does not download anything, so the test fetches the package itself into the
        // request's destination, replacing any earlier file there.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.nio.file.Files.copy(in, apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // Announces completion for that download id, as the system would once the file was
        // written.
        app().sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install must be a VIEW intent on the downloaded file's own URI.
        assertEquals(android.net.Uri.fromFile(apk), install.getData());
    }

    /** J80: the hotline is handed to the dialer. */
    @Test
    public void contactHandsTheHotlineToTheDialer() {
        // The call permission is granted before the tap, so the click leads to the number dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        ATContactUsActivity screen = AppTestSupport.launch(ATContactUsActivity.class,
                new Intent(app(), ATContactUsActivity.class));
        screen.findViewById(R.id.rl_contact_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The number shown in the dialog must be non-empty and is the one expected in the call
        // intent.
        String phone = ((android.widget.TextView) dialog.findViewById(R.id.call_phone_tx)).getText().toString();
        assertFalse(phone.isEmpty());
        dialog.findViewById(R.id.com_at_alert_dialog_negative_button).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertNotNull(call);
        // Either a direct call or the dialer is accepted, as long as the data is tel: followed by
        // that number.
        assertTrue(Intent.ACTION_CALL.equals(call.getAction()) || Intent.ACTION_DIAL.equals(call.getAction()));
        assertEquals("tel:" + phone, call.getData().toString());
    }

    /** J81: the page asked for is the one loaded. */
    @Test
    public void webViewLoadsTheAssetPage() {
        String url = "file:///android_asset/user_center_notes.html";
        // The page URL and title go in as extras; the page must be the last URL the web view
        // loaded.
        Intent intent = new Intent(app(), ATWebViewActivity.class).putExtra("key_title", "Legal")
                .putExtra("key_url", url).putExtra("key_flag", 0);
        ATWebViewActivity screen = AppTestSupport.launch(ATWebViewActivity.class, intent);
        WebView web = findWebView(screen.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    private static WebView findWebView(android.view.View view) {
        // Depth-first search that returns the first WebView in child order, or null when the tree
        // has none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void connectWifi() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network as active, which the tracking tests expect to see as
        // networkType "wifi".
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /** J88: events the app tracked reach the backend when the send service runs, with the device's model, OS and network. */
    @Test
    public void trackedEventsReachTheBackend() {
        connectWifi();
        // Records one event with a category and label unique to this test, so the backend log can
        // be searched for it.
        AnalyticsTracker.getInstance().trackEventWithExtra("home_test_category", "click", "home_test_label", null);
        // Starts the send service once with flags 0 and start id 1, as a start from the app would.
        Robolectric.buildService(ATSendTrackingService.class,
                new Intent("com.velvadex.velvadex.tracking.SEND")).create()
                .startCommand(0, 1);
        assertTrue(waitFor(() -> BackendServer.state().trackingEvents.stream()
                .anyMatch(e -> "home_test_category".equals(e.getString("eventCategory"))
                        && "home_test_label".equals(e.getString("eventLabel"))), 10000));
        // trackingEvents was emptied in setUp, so the first event received comes from this send.
        JSONObject device = BackendServer.state().trackingEvents.get(0).getJSONObject("deviceInfo");
        // Model and OS version must match what DeviceIdentifier reports on this simulated device.
        assertEquals(com.velvadex.velvadex.util.DeviceIdentifier.getInstance().model, device.getString("deviceModel"));
        assertEquals(com.velvadex.velvadex.util.DeviceIdentifier.getInstance().osVersion, device.getString("osVersion"));
        assertEquals("wifi", device.getString("networkType"));
    }

    /** J88: a send that the backend fails ends the service, and its events go with the next send. */
    @Test
    public void trackedEventsOfAFailedSendGoWithTheNextOne() {
        connectWifi();
        // replace returns the previous handler for the code, kept so it can be put back. The
        // replacement throws on every call.
        com.velvadex.backend.Handler tracking = BackendServer.handlers().replace("99100001", call -> {
            throw new IllegalStateException("tracking is down");
        });
        try {
            AnalyticsTracker.getInstance().trackEventWithExtra("home_kept_category", "click", "home_kept_label", null);
            ATSendTrackingService failed = Robolectric.buildService(ATSendTrackingService.class,
                    new Intent("com.velvadex.velvadex.tracking.SEND")).create().startCommand(0, 1).get();
            // After the failed send, the service stops itself rather than staying alive.
            assertTrue(waitFor(() -> shadowOf(failed).isStoppedBySelf(), 10000));
        } finally {
            // Restored in finally, so a failed assertion does not leave tracking broken for later
            // tests.
            BackendServer.handlers().replace("99100001", tracking);
        }
        // A second start, with start id 2 and the backend working again, must deliver the event
        // recorded before the failure, so unsent events are kept between runs.
        Robolectric.buildService(ATSendTrackingService.class,
                new Intent("com.velvadex.velvadex.tracking.SEND")).create().startCommand(0, 2);
        assertTrue(waitFor(() -> BackendServer.state().trackingEvents.stream()
                .anyMatch(e -> "home_kept_category".equals(e.getString("eventCategory"))), 10000));
    }
}
