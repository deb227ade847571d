/*
 * Checks which screen the app opens at start given the session and the server's configuration,
 * where each home menu entry leads, and how deep links reach a course. Tests start the server,
 * build an activity with Robolectric, and read the next started intent through started(), which
 * also removes it from the queue. signedOutStart clears the session and waits for the home to
 * finish after redirecting, and the sign-in test calls it several times, stopping the previous
 * server in between. The After method stops only the server the field holds last.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.folder.courses.FreeCoursesFragment;
import app.util.UserSession;

import com.appx.core.activity.CourseExploreActivity;
import com.appx.core.activity.CourseLiveDoubtsActivity;
import com.appx.core.activity.DynamicLinksActivity;
import com.appx.core.activity.FolderCourseTabContentsActivity;
import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.MyCourseActivity;
import com.appx.core.activity.OTPSignInActivity;
import com.appx.core.activity.OnBoardingActivity;
import com.appx.core.activity.SignInActivity;
import com.appx.core.activity.SignUpActivity;
import com.appx.core.activity.SignUpWithExtraFieldsActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import server.StandInApiServer;

/** The start by session and configuration, the home's navigation and deep links. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private StandInApiServer server;

    @After
    public void stopServer() {
        // Each test starts a server as its first step, and this stops the one still held when the
        // test ends.
        server.stop();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started; otherwise it takes the intent off the queue, so a
        // second call sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void eachHomeMenuEntryOpensItsScreenWithTheServersRecords() throws Exception {
        // Uses the shared sample data file rather than an inline seed.
        server = StandIn.start(new File("stubs/data/sample.json"));
        // Maps a menu title to a text from the sample data that its screen must show; a title left
        // out of the map is only checked to open the right screen.
        Map<String, String> shows = Map.of("Current affairs", "Today's headlines", "Study pass", "R. Mehta (History)",
                "Teachers", "Asha Rao", "Quick links", "Exam calendar", "Free folder courses", "Current Affairs Basics");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < MainActivity.SCREENS.length; i++) {
            Class<?> screen = (Class<?>) MainActivity.SCREENS[i][1];
            // clickMenuItem returns true only when the click was handled.
            assertTrue(shadowOf(home).clickMenuItem(2 + i));
            View shown;
            // Fragment entries replace the home's content area, while activity entries start an
            // intent, so each kind is checked differently.
            if (androidx.fragment.app.Fragment.class.isAssignableFrom(screen)) {
                // Fragment transactions run later unless executed, and until then findFragmentById
                // would not see the new fragment.
                home.getSupportFragmentManager().executePendingTransactions();
                assertEquals(screen, home.getSupportFragmentManager().findFragmentById(R.id.home_content).getClass());
                shown = home.findViewById(R.id.home_content);
            } else {
                Intent next = shadowOf(home).getNextStartedActivity();
                assertEquals(screen.getName(), next.getComponent().getClassName());
                shown = Robolectric.buildActivity((Class<Activity>) screen, next).setup().get().getWindow().getDecorView();
            }
            String text = shows.get((String) MainActivity.SCREENS[i][0]);
            // A null text short-circuits, so the wait happens only for titles in the map.
            assertTrue(text == null || StandIn.waitFor(() -> Start.textOf(shown).contains(text)));
        }
    }

    /**
     * The configuration's authentication object is spliced in as raw JSON, so callers pass it
     * already quoted.
     */
    private MainActivity signedOutStart(String authentication) throws Exception {
        server = StandIn.startWith("{\"configuration\": {\"configurationUpdated\": \"1\", \"authentication\": "
                + authentication + "}}");
        UserSession.getInstance().clearSession();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no session, the home redirects and finishes, and this waits for that before the
        // caller reads the started intent.
        assertTrue(StandIn.waitFor(home::isFinishing));
        return home;
    }

    @Test
    public void withNoSessionTheStartSignsInAsTheConfigurationSays() throws Exception {
        // NO_OPENING_ACTIVITY "0" leads to onboarding; "1" with OTP_LOGIN leads to OTP sign-in;
        // "1" alone leads to the plain sign-in.
        assertEquals(OnBoardingActivity.class.getName(), started(signedOutStart("{\"NO_OPENING_ACTIVITY\": \"0\"}")));
        server.stop();
        assertEquals(OTPSignInActivity.class.getName(),
                started(signedOutStart("{\"NO_OPENING_ACTIVITY\": \"1\", \"OTP_LOGIN\": \"1\"}")));
        server.stop();
        assertEquals(SignInActivity.class.getName(), started(signedOutStart("{\"NO_OPENING_ACTIVITY\": \"1\"}")));
        // the sign-in's Sign up: with Google, by phone when OTP_SIGNUP is on, with extra fields when DISTRICT_FIELD_IN_SIGNUP is
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) signIn.findViewById(android.R.id.content);
        // Sign up is child 5 of the first child under the content root.
        View signUp = ((ViewGroup) buttons.getChildAt(0)).getChildAt(5);
        signUp.performClick();
        // The last configuration loaded has neither OTP_SIGNUP nor DISTRICT_FIELD_IN_SIGNUP, so
        // the plain sign-up opens.
        assertEquals(SignUpActivity.class.getName(), started(signIn));
        server.stop();
        // The same sign-in screen and button are reused, so the button's choice follows the
        // configuration loaded by the latest start, not the one present when the screen was built.
        signedOutStart("{\"NO_OPENING_ACTIVITY\": \"1\", \"OTP_SIGNUP\": \"1\"}");
        signUp.performClick();
        Intent phone = shadowOf(signIn).getNextStartedActivity();
        assertEquals(OTPSignInActivity.class.getName(), phone.getComponent().getClassName());
        // The activity extra tells the OTP screen that it was opened for sign-up.
        assertEquals("SignUpActivity", phone.getStringExtra("activity"));
        server.stop();
        signedOutStart("{\"NO_OPENING_ACTIVITY\": \"1\", \"DISTRICT_FIELD_IN_SIGNUP\": \"1\"}");
        signUp.performClick();
        assertEquals(SignUpWithExtraFieldsActivity.class.getName(), started(signIn));
    }

    @Test
    public void aCourseRowAFolderCoursesTestsAndABoughtCoursesMenuOpenTheirScreens() throws Exception {
        // A single paid course with test series 5 and an empty demo video.
        server = StandIn.startWith("{\"free_courses\": [{\"id\": \"9\", \"courseName\": \"CA Basics\", \"isPaid\": \"1\","
                + " \"price\": \"99\", \"test_series_id\": \"5\", \"courseDemoVideo\": \"\"}]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = StandIn.openFromHome(home, FreeCoursesFragment.class).recyclerView;
        assertTrue(StandIn.waitFor(() -> Start.textOf(list).contains("CA Basics")));
        // The tap goes to the row's view with id view, not to the row itself.
        list.findViewById(R.id.view).performClick();
        Intent explore = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseExploreActivity.class.getName(), explore.getComponent().getClassName());
        // the page of the tapped paid course, with its Buy
        CourseExploreActivity page = Robolectric.buildActivity(CourseExploreActivity.class, explore).setup().get();
        // A paid course's page shows its Buy button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.course_detail_buy).getVisibility());
        // Built without extras; the test_series_id checked below is the one the tapped course
        // record carries.
        FolderCourseTabContentsActivity contents = Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
        contents.findViewById(R.id.tests).performClick();
        assertEquals("5", shadowOf(contents).getNextStartedActivity().getStringExtra("test_series_id"));
        MyCourseActivity course = Robolectric.buildActivity(MyCourseActivity.class,
                new Intent().putExtra("courseid", "9")).setup().get();
        // Menu item 1 opens the live doubts screen for the course given by the courseid extra.
        shadowOf(course).clickMenuItem(1);
        Intent doubts = shadowOf(course).getNextStartedActivity();
        assertEquals(CourseLiveDoubtsActivity.class.getName(), doubts.getComponent().getClassName());
        assertEquals("9", doubts.getStringExtra("courseid"));
    }

    @Test
    public void aLinkedCourseOpensFromTheHomeOnce() throws Exception {
        server = StandIn.start(new File("stubs/data/sample.json"));
        for (String type : new String[] {"courses", "folder-courses"}) {
            // Both link paths end in course id 41 and differ only in type.
            DynamicLinksActivity link = Robolectric.buildActivity(DynamicLinksActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example/" + type + "/41"))).setup().get();
            assertTrue(StandIn.waitFor(link::isFinishing));
            // The link screen only hands over to the home and finishes.
            assertEquals(MainActivity.class.getName(), started(link));
            // the home shows the linked course's page; its Open Course opens the course
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(R.id.open_course).performClick();
            Intent course = shadowOf(home).getNextStartedActivity();
            boolean folder = type.equals("folder-courses");
            assertEquals((folder ? FolderNewCourseDetailActivity.class : SliderCourseActivity.class).getName(),
                    course.getComponent().getClassName());
            assertEquals("41", course.getStringExtra("id"));
            // fromCourse is true only for the plain course link, not for the folder course link.
            assertEquals(!folder, course.getBooleanExtra("fromCourse", false));
            // A home built afterwards has no Open Course view, so the linked course is shown only
            // once.
            assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.open_course));
        }
    }
}
