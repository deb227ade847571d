/*
 * Opens blog, feed and current-affairs fragments inside the home activity, with their data served
 * by the test server. The tests check list contents, empty-state text, pull-to-refresh reloads,
 * rows that open a web page, and sharing that waits for storage permission. The static helpers
 * open, screen, tapRow and layout are reused by other test classes in this package, so changing
 * their sizes or behaviour affects those tests too. Each test starts a server, which the @After
 * hook stops.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.folder.courses.BlogsFragment;
import app.folder.courses.RefreshableFeedFragment;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.WebViewActivity;
import com.google.gson.JsonObject;
import com.speedycurrent.speedycurrentaffairs2019.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInApiServer;

/** Area F: blogs, the feed and the sharing of current-affairs articles, in the home activity. */
@RunWith(RobolectricTestRunner.class)
public class AreaFCurrentAffairsTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The home activity with fragment in its content area. */
    static MainActivity open(Fragment fragment) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow runs the replace at once, so the fragment's views exist when open returns and
        // findViewById can reach them.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_content, fragment).commitNow();
        return activity;
    }

    static String screen(MainActivity activity) {
        // Gathers the text Start.textOf finds under the whole window, so a test can check any
        // visible string with contains.
        return Start.textOf(activity.getWindow().getDecorView());
    }

    /** Taps row i of list (laid out first). */
    static void tapRow(RecyclerView list, int i) {
        // A RecyclerView that has not been measured and laid out has no row children, so
        // getChildAt would return null without this step.
        layout(list);
        list.getChildAt(i).performClick();
    }

    static void layout(RecyclerView list) {
        // A fixed 480 by 2000 exact size is tall enough for the few rows these tests seed, so each
        // of them is bound as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    @Test
    public void blogsListTheDataAndATapOpensTheBlogPage() throws Exception {
        server = StandIn.startWith("{\"new_blogs\": [{\"title\": \"Monsoon session recap\", \"contentUrl\": \"https://x.org/b1\"},"
                + " {\"title\": \"Budget explained\", \"contentUrl\": \"https://x.org/b2\"}]}");
        BlogsFragment blogs = new BlogsFragment();
        MainActivity activity = open(blogs);
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("Budget explained")));
        assertTrue(screen(activity).contains("Blogs"));
        // Row 1 is the second blog, so the started intent must carry its contentUrl as "url"
        // together with goBack set to true.
        tapRow(activity.findViewById(R.id.daily_rcv), 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://x.org/b2", started.getStringExtra("url"));
        assertTrue(started.getBooleanExtra("goBack", false));
        // Building WebViewActivity from the captured intent checks that the url actually reaches
        // the page's web view.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        assertEquals("https://x.org/b2", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void blogsSayNoBlogsAndAPullFetchesTheNewOnes() throws Exception {
        server = StandIn.startWith("{\"new_blogs\": []}");
        MainActivity activity = open(new BlogsFragment());
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("No Blogs")));
        JsonObject blog = new JsonObject();
        blog.addProperty("title", "Exam calendar out");
        // The blog is added to the server's "new_blogs" data after the first, empty load has shown
        // "No Blogs", so it can only appear through the refresh below.
        server.table("new_blogs").add(blog);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        StandIn.pull(refresh);
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("Exam calendar out")));
        // Once rows arrive, the no-data block is hidden again.
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.no_data)).getVisibility());
    }

    @Test
    public void feedShowsTheCardsAndATapOpensThePost() throws Exception {
        server = StandIn.startWith("{\"feeds\": [{\"title\": \"Results declared\", \"addedOn\": \"2020-01-01 10:00:00\","
                + " \"url\": \"https://x.org/f1\"}]}");
        MainActivity activity = open(new RefreshableFeedFragment());
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("Results declared")));
        // The feed row shows its addedOn time as a relative "days ago" text.
        assertTrue(screen(activity).contains("days ago"));
        RecyclerView list = activity.findViewById(R.id.recycler);
        tapRow(list, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://x.org/f1", started.getStringExtra("url"));
    }

    @Test
    public void feedSaysNoFeedsAndAPullReloads() throws Exception {
        server = StandIn.startWith("{\"feeds\": []}");
        MainActivity activity = open(new RefreshableFeedFragment());
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("No Feeds")));
        JsonObject feed = new JsonObject();
        feed.addProperty("title", "Admit cards out");
        feed.addProperty("addedOn", "2020-01-01 10:00:00");
        server.table("feeds").add(feed);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        StandIn.pull(refresh);
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("Admit cards out")));
    }

    @Test
    public void aMonthlyArticleIsSharedWithItsLinkOnceStorageMayBeWritten() throws Exception {
        // An entry of type "2" is shown in the monthly list on the plain home activity, without
        // any fragment being swapped in.
        server = StandIn.startWith("{\"ca_list\": [{\"title\": \"April 2026\", \"pdfLink\": \"https://x.org/a.pdf\", \"type\": \"2\"}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> screen(activity).contains("April 2026")));
        RecyclerView list = activity.findViewById(R.id.monthly_rcv);
        tapShare(list);
        // without the permission the tap only asks for it (request 9)
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The permission request appears as a started activity with this action; reading it here
        // consumes it, so the next read returns the share chooser.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapShare(list);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser and is read back from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is built from the entry's title and pdfLink and is matched exactly, line breaks
        // included.
        assertEquals("Read this month's article: \"April 2026\" \nhttps://x.org/a.pdf\n"
                + "Download the app now and start learning!", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Taps the action button inside the first row rather than the row itself.
     */
    private static void tapShare(RecyclerView list) {
        layout(list);
        list.getChildAt(0).findViewById(R.id.item_action).performClick();
    }
}
