/*
 * Drives the launch flow in Robolectric: a splash that hands off after a delay, a three-page guide
 * shown only while its shared-preference flag is unset, and a login check that routes on whether a
 * user id is stored. Each test builds its first activity fresh and follows each hand-off with
 * AppDriver.next instead of navigating for real.
 */
package com.zenbelia.petonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenbelia.petonline.AppDriver;
import com.zenbelia.petonline.AppTest;
import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Splash, first-run guide and the login check, from the launcher on. */
public class LaunchTest extends AppTest {


    /**
     * Writes the same preference file and key that the guide test later reads back, so the splash
     * skips the guide. commit is synchronous, so the flag is stored before any activity is built.
     */
    private static void guideSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", Context.MODE_PRIVATE)
                .edit().putString("guide_activity", "false").commit();
    }

    /**
     * Reports which drawable resource built the background of guide dot i. This lets the tests
     * tell the focused dot from an unfocused one without comparing pixels.
     */
    private static int dotRes(GuideActivity guide, int i) {
        return shadowOf(guide.dots[i].getBackground()).getCreatedFromResId();
    }

    @Test
    public void splashShowsThenOpensTheLoginCheck() throws Exception {
        // Without this flag the splash would open the guide instead of the login check, as the
        // next test shows.
        guideSeen();
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(AppDriver.texts(splash).contains("宠物在线"));
        // Nothing has started right after setup, which proves the hand-off is delayed rather than
        // immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Activity next = AppDriver.next(splash, 4000);
        assertTrue(next instanceof CheckLoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunGuideDotsFollowThePagesAndStartStoresTheFlag() throws Exception {
        // There is no guideSeen call here: an empty preference store means first run, so the
        // splash leads to the guide.
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        GuideActivity guide = (GuideActivity) AppDriver.next(splash, 1000);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(R.drawable.page_indicator_focused, dotRes(guide, 0));
        assertEquals(R.drawable.page_indicator_unfocused, dotRes(guide, 2));

        // Moving to the last page must shift focus from dot 0 to dot 2. Idling lets the
        // page-change callback run before the dots are read.
        pager.setCurrentItem(2);
        AppDriver.idle();
        assertEquals(R.drawable.page_indicator_unfocused, dotRes(guide, 0));
        assertEquals(R.drawable.page_indicator_focused, dotRes(guide, 2));

        // The start button is inside one page's layout, so each attached page child is searched
        // until the button is found.
        View start = null;
        for (int i = 0; i < pager.getChildCount() && start == null; i++) {
            start = pager.getChildAt(i).findViewById(R.id.guide_btn_start);
        }
        start.performClick();
        assertEquals("false", guide.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("guide_activity", null));
        assertTrue(AppDriver.next(guide, 1000) instanceof CheckLoginActivity);
    }

    @Test
    public void loginCheckRoutesByTheStoredUserId() throws Exception {
        Activity check = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
        assertTrue(AppDriver.next(check, 1000) instanceof LoginMethodActivity);

        // Once a user id is stored, the check goes to the main screen. The class is read from the
        // started intent because MainActivity is never built here.
        PetOnlineApp.saveUserId(RuntimeEnvironment.getApplication(), 5L);
        check = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }
}
