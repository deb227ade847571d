/*
 * Runs helpers from ConfigHelper and AppUtils, plus several bindings, click forwarders and
 * adapters, the way MainActivity and other screens reach them. Tests that need server data call
 * home, which starts a StandInApiServer with a JSON document and then builds MainActivity. The
 * server is kept in a field so stopServer can shut it after each test. Network answers arrive
 * asynchronously, so checks on them go through StandIn.waitFor. monthlyList lays out the home's
 * monthly RecyclerView so its first row exists as a child view that can be clicked.
 */
package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigHelper;
import app.courses.ui.*;
import app.folder.courses.PlaceholderFragment;
import app.network.ApiService;
import app.ui.binding.*;
import app.ui.click.ClickListener;
import app.util.AppUtils;
import app.util.UserSession;

import com.amplifyframework.devmenu.DevMenuFileIssueFragment;
import com.appx.core.activity.MainActivity;
import com.appx.core.model.*;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandInApiServer;

/**
 * Area I, as the app reaches it: ConfigHelper's flags, client and fragment helpers, AppUtils helpers, the dev-menu
 * buttons, forwarding clicks, the lazily made diff callbacks and the bindings without a host.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaIAppTest {

    /**
     * Shared between a test and stopServer; it stays null when a test never started a server,
     * which stopServer checks.
     */
    private StandInApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private MainActivity home(String json) throws Exception {
        // The server is stored before the activity is built, so a build that throws still leaves
        // it for stopServer to stop.
        server = StandIn.startWith(json);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home's monthly list once it shows its one row, laid out. */
    static RecyclerView monthlyList(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.monthly_rcv);
        // The adapter is set and filled only after the server's answer arrives, so the check polls
        // until exactly one row is there.
        assertTrue(StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // at an exact 480 by 1600 before any row is read with getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void flagsReadTheConfigurationTheServerServedAndDefaultOtherwise() throws Exception {
        // I14: before a configuration is stored every flag has its default
        assertEquals("Live", ConfigHelper.getLiveTabName());
        assertFalse(ConfigHelper.isVodCourses());
        assertEquals(-1, ConfigHelper.getDailyCurrentAffairsPosition());
        home("{\"configuration\": {\"configurationUpdated\": \"1\", \"course\": {\"LIVE_TAB_NAME\": \"Live classes\","
                + " \"VOD_COURSES\": \"1\"}, \"currentAffairs\": {\"DAILY_CURRENT_AFFAIRS_POSITION\": \"2\"}, \"basic\": {}}}");
        // Once the live tab name has changed, the stored configuration is in place and the other
        // flags can be read at once. The string "2" comes back as the int 2, and "1" comes back as
        // true for VOD courses.
        assertTrue(StandIn.waitFor(() -> "Live classes".equals(ConfigHelper.getLiveTabName())));
        assertTrue(ConfigHelper.isVodCourses());
        assertEquals(2, ConfigHelper.getDailyCurrentAffairsPosition());
        // a folder tab name the configuration leaves out falls back to "Recorded"
        assertEquals("Recorded", ConfigHelper.getRecordedTabNameInFolder());
    }

    @Test
    public void aConfigurationNotMarkedUpdatedKeepsTheDefaults() throws Exception {
        // configurationUpdated is "0" here, unlike the previous test.
        home("{\"configuration\": {\"configurationUpdated\": \"0\", \"course\": {\"LIVE_TAB_NAME\": \"Live classes\"}}}");
        // Waiting for CONFIGURATION_MODEL in the app preferences shows the configuration was
        // stored, so the defaults checked next are not just a read made before the answer arrived.
        assertTrue(StandIn.waitFor(() -> AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).contains("CONFIGURATION_MODEL")));
        assertFalse(ConfigHelper.isConfigurationUpdated());
        assertEquals("Live", ConfigHelper.getLiveTabName());
    }

    @Test
    public void configHelperClientSendsTheSessionToTheServer() throws Exception {
        // I12
        server = StandIn.startWith("{\"users\": [{\"userid\": \"4\", \"token\": \"tok-4\"}], \"configuration\": {\"configurationUpdated\": \"1\"}}");
        // The constructor runs before ConfigHelper.retrofit is read on the next line.
        new ConfigHelper();
        ApiService api = ConfigHelper.retrofit.create(ApiService.class);
        UserSession.getInstance().saveUser("4", "Asha", "asha@example.org", "5550100333", "tok-4");
        // The saved token tok-4 matches the user the server knows, so the configuration comes
        // back.
        assertEquals("1", api.getConfiguration().execute().body().get("configurationUpdated").getAsString());
        // The same client now sends the token "stale" and gets 401, so the session is read on each
        // request rather than fixed when the client was made.
        UserSession.getInstance().saveUser("4", "Asha", "asha@example.org", "5550100333", "stale");
        assertEquals(401, api.getConfiguration().execute().code());
    }

    @Test
    public void aWebCurrentAffairsItemIsAddedOnTheBackStack() throws Exception {
        // I15: addFragment from the home list; replaceFragment leaves no back-stack entry
        MainActivity activity = home("{\"ca_list\": [{\"title\": \"May 2026\", \"pdfLink\": \"https://x.org/may.html\", \"type\": \"2\"}]}");
        // A type "2" item with an .html link opens WebViewFragment through addFragment.
        monthlyList(activity).getChildAt(0).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Pending transactions are run before each lookup so the fragment manager reflects the
        // commit.
        fm.executePendingTransactions();
        assertNotNull(fm.findFragmentByTag("WebViewFragment"));
        assertEquals(1, fm.getBackStackEntryCount());
        // Back pops the single entry, which removes the web fragment.
        activity.onBackPressed();
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("WebViewFragment"));
        Fragment other = new Fragment();
        // replaceFragment puts the fragment into home_content without adding to the back stack, so
        // the count stays 0.
        ConfigHelper.replaceFragment(activity, R.id.home_content, other, "Other");
        fm.executePendingTransactions();
        assertSame(other, fm.findFragmentById(R.id.home_content));
        assertEquals(0, fm.getBackStackEntryCount());
    }

    @Test
    public void sharingAMonthlyArticleSendsTheTextWithTheLogoFile() throws Exception {
        // I26: the home list's share button, through AppUtils.shareImage and the FileProvider
        MainActivity activity = home("{\"ca_list\": [{\"title\": \"May 2026\", \"pdfLink\": \"https://x.org/may.pdf\", \"type\": \"2\"}]}");
        // WRITE_EXTERNAL_STORAGE is granted before the tap, which writes the logo into the storage
        // directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // item_action is the row's share button.
        monthlyList(activity).getChildAt(0).findViewById(R.id.item_action).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text holds the title in quotes, then a newline and the PDF link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("May 2026\" \nhttps://x.org/may.pdf"));
        // The image is shared as a content URI under the app's FileProvider authority.
        assertEquals("com.speedycurrent.speedycurrentaffairs2019.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The logo file acme_learning.jpg has been written with content.
        assertTrue(new File(AppUtils.getStorageDir(activity), "acme_learning.jpg").length() > 0);
    }

    @Test
    public void devMenuButtonsFileTheIssueOrCopyIt() {
        // I22: ScreenClickListener case 0 and PayloadClickListener case 0 on the dev menu's file-issue screen
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DevMenuFileIssueFragment fragment = new DevMenuFileIssueFragment();
        // The description is set before the fragment is added, and commitNow creates its view at
        // once so its buttons can be clicked next.
        fragment.description = "Video stops at 2:10";
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((ViewGroup) fragment.requireView()).getChildAt(0).performClick();
        // The first child files the issue: a VIEW intent whose body query parameter begins with
        // the description.
        Intent issue = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, issue.getAction());
        assertTrue(issue.getData().getQueryParameter("body").startsWith("Video stops at 2:10"));
        ((ViewGroup) fragment.requireView()).getChildAt(1).performClick();
        // The second child copies the same text to the clipboard and confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Video stops at 2:10"));
        assertEquals("Copied issue to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forwardedClicksAndHostlessBindings() {
        // I34: ClickListener 16 taps the binding's action view; I35: case 28 is a stub that throws
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflated with no parent and not attached, which is the hostless case.
        ActionLayoutBinding binding = ActionLayoutBinding.inflate(inflater, null, false);
        // A one-element array lets the lambda count taps.
        int[] taps = {0};
        binding.actionView.setOnClickListener(v -> taps[0]++);
        View proxy = new View(RuntimeEnvironment.getApplication());
        // Case 16 forwards the proxy's click to binding.actionView, so one click on the proxy
        // counts one tap.
        proxy.setOnClickListener(new ClickListener(binding, 16));
        proxy.performClick();
        assertEquals(1, taps[0]);
        proxy.setOnClickListener(new ClickListener(new PlaceholderFragment(), 28));
        // performClick is passed as a method reference so the exception is thrown inside
        // assertThrows.
        assertThrows(NullPointerException.class, proxy::performClick);
        // I37, I40: the bindings whose views the code names bind their layouts
        View card = inflater.inflate(R.layout.card_item, null, false);
        // bind finds viewButton by its id in card_item.
        assertSame(card.findViewById(R.id.viewButton), CardItemBinding.bind(card).viewButton);
        View row = inflater.inflate(R.layout.item_layout, null, false);
        // In item_layout, the view with id view is bound to the field viewCount.
        assertSame(row.findViewById(R.id.view), ItemLayoutBinding.bind(row).viewCount);
    }

    @Test
    public void adaptersDiffTheirListsWithTheLazilyMadeCallbacks() {
        // I25
        TestSubjectAdapter subjects = new TestSubjectAdapter(subject -> { });
        // Two blank subjects come from Gson; the second submit hands over a one-item sublist, so
        // the diff removes one row.
        List<TestSeriesSubjectDataModel> two = new Gson().fromJson("[{}, {}]", new TypeToken<List<TestSeriesSubjectDataModel>>() { }.getType());
        subjects.differ.submitList(two);
        subjects.differ.submitList(two.subList(0, 1));
        // AsyncListDiffer diffs off the main thread and applies the result later, hence the wait.
        assertTrue(StandIn.waitFor(() -> subjects.getItemCount() == 1));
        ThemeAdapter themes = new ThemeAdapter(1, (type, id) -> { });
        List<Tile> tiles = new Gson().fromJson("[{}, {}]", new TypeToken<List<Tile>>() { }.getType());
        // The theme list goes the other way, from one tile to two, so the diff inserts one.
        themes.differ.submitList(tiles.subList(0, 1));
        themes.differ.submitList(tiles);
        assertTrue(StandIn.waitFor(() -> themes.getItemCount() == 2));
    }

    @Test
    public void dateHelpersWriteOrdinalDatesAndAges() {
        // I28
        assertEquals("1st Mar 2024", AppUtils.formatOrdinalDate("2024-03-01"));
        // 23 takes "rd" just as 1 took "st", with the month written as three letters.
        assertEquals("23rd Jan 2026", AppUtils.formatOrdinalDate("2026-01-23"));
        long now = System.currentTimeMillis();
        SimpleDateFormat ist = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ist.setTimeZone(java.util.TimeZone.getTimeZone("IST"));
        // 7,260,000 ms is 2 h 1 min before now, written as an IST wall time, and it reads as 2 hrs
        // ago.
        assertEquals("2 hrs ago", AppUtils.timeAgo(ist.format(new Date(now - 7_260_000L))));
        // A string that is not a date gives an empty result rather than an exception.
        assertEquals("", AppUtils.timeAgo("soon"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // 800 days back is past two years, but the same span ahead is not older; the L suffix
        // keeps the product in long range.
        assertTrue(AppUtils.isOlderThanTwoYears(day.format(new Date(now - 800 * 86_400_000L))));
        assertFalse(AppUtils.isOlderThanTwoYears(day.format(new Date(now + 800 * 86_400_000L))));
        long monthAgo = now - 31 * 86_400_000L;
        // A month back falls outside the recent cases and gets DateFormat style 1, the long date
        // format.
        assertEquals(java.text.DateFormat.getDateInstance(1).format(monthAgo), AppUtils.formatMessageTime(monthAgo));
        // Exactly one day back gives Yesterday.
        assertEquals("Yesterday", AppUtils.formatMessageTime(now - 86_400_000L));
        // Sorted by clock time, not as strings: 09:30 PM comes last even though "0" sorts before
        // "1".
        assertEquals(List.of("07:05 AM", "11:00 AM", "09:30 PM"), AppUtils.sortByTime(new java.util.ArrayList<>(List.of("09:30 PM", "07:05 AM", "11:00 AM"))));
    }

    @Test
    public void stringFilterAndPreferenceHelpers() {
        // I30, I33, I32
        assertEquals("Hello World", AppUtils.toTitleCase("HELLO_world"));
        // 512 KB is 512 × 1024 = 524288, so KB counts 1024 bytes.
        assertEquals(524288L, AppUtils.parseSizeToBytes("512 KB"));
        assertEquals(List.of("https://x.org/a", "www.y.in"), AppUtils.extractUrls("see https://x.org/a and www.y.in today"));
        // The bracketed form parses to integers.
        assertEquals(List.of(1, 2), AppUtils.parseIdList("[1,2]"));
        List<AppCategoryDataModel> categories = new Gson().fromJson("[{\"id\": \"7\"}, {\"id\": \"2\"}]",
                new TypeToken<List<AppCategoryDataModel>>() { }.getType());
        // Category id 2 is in [1,2], so there is a match; neither "3,4" nor "-1" contains 7 or 2.
        assertTrue(AppUtils.hasMatchingCategory("[1,2]", categories));
        assertFalse(AppUtils.hasMatchingCategory("3,4", categories) || AppUtils.hasMatchingCategory("-1", categories));
        // A real price without GST is both stored under PRICE_WITHOUT_GST and returned.
        assertEquals("499", AppUtils.storePriceWithoutGst("589", "499"));
        assertEquals("499", AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).getString("PRICE_WITHOUT_GST", null));
        // "-1" returns the GST price and removes the stored key.
        assertEquals("589", AppUtils.storePriceWithoutGst("589", "-1"));
        assertFalse(AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).contains("PRICE_WITHOUT_GST"));
        // a comma locale: amounts are still written with a point, so they read back as numbers
        java.util.Locale before = java.util.Locale.getDefault();
        // GERMANY formats decimals with a comma by default.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // 2.679 is rounded down to 2.67, not to 2.68.
            assertEquals(2.67, AppUtils.roundDownTwoDecimals(2.679), 0);
            // The rupee sign, a space, then two decimals with a point.
            assertEquals("\u20b9 1234.50", AppUtils.formatRupees(1234.5));
        } finally {
            // Restoring the default in finally keeps the German locale from leaking into later
            // tests.
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uiHelpersLoadTheLogoAndCutText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // I27: the logo stands in while an image loads
        ImageView image = new ImageView(activity);
        // The drawable is checked at once, while the load is still pending, and its source
        // resource is the logo.
        AppUtils.loadImage(activity, image, "https://x.org/thumb.png");
        assertEquals(R.drawable.app_logo, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Only the v parameter is kept; t is dropped from the thumbnail URL.
        assertEquals("https://img.youtube.com/vi/dQw4w9WgXcQ/hqdefault.jpg", AppUtils.getYoutubeHqThumbnail("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=1"));
        // I29: the text is cut after two lines with a "Read More" that shows it all
        TextView text = new TextView(activity);
        // Forty copies of the sentence make the text far longer than two lines at 300 pixels wide.
        String full = String.join(" ", java.util.Collections.nCopies(40, "Parliament passed the bill."));
        text.setText(full);
        // The TextView needs a width and a layout before its lines can be counted, so it is set as
        // the content at 300 pixels.
        activity.setContentView(text, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppUtils.appendReadMore(text, 2, "Read More", true);
        // The cut happens after layout, so the check polls until the text ends with the label.
        assertTrue(StandIn.waitFor(() -> text.getText().toString().endsWith(" Read More")));
        assertTrue(text.getText().length() < full.length());
        android.text.Spanned cut = (android.text.Spanned) text.getText();
        // Clicking the ReadMoreSpan expands the view to the full text followed by Read Less.
        cut.getSpans(0, cut.length(), app.util.ReadMoreSpan.class)[0].onClick(text);
        assertTrue(StandIn.waitFor(() -> text.getText().toString().equals(full + " Read Less")));
        // I31
        assertTrue(AppUtils.isNetworkAvailable(activity) && !AppUtils.isTablet(activity));
    }
}
