/*
 * Walks each row of SettingActivity, which is reached from the profile tab's left title button,
 * and checks what each row opens or does. The rows cover feedback stored on the test server, the
 * market link, the update check, cache clearing, the help page, and the about screen with its
 * guide; the portrait viewer is checked too. setUp signs a phone user in before every test.
 * settings() and row() chain launch, click and AppDriver.next, so each test starts on the screen
 * it needs.
 */
package com.zenbelia.petonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbelia.petonline.AppDriver;
import com.zenbelia.petonline.AppTest;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.mode.AUser;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

/** The settings rows, from the profile tab's title button, and the portrait viewer. */
public class SettingsTest extends AppTest {

    /**
     * Main screen of the current test; settings() and the portrait test each set it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppDriver.loginAs(server, "13700004444");
    }

    /**
     * Launches main, opens the profile tab and returns the activity started by the left title
     * button, waited for up to 500 ms.
     */
    private SettingActivity settings() throws Exception {
        main = AppDriver.launch();
        AppDriver.click(main, R.id.fourth_tab);
        AppDriver.click(main, R.id.titlebar_iv_left);
        return (SettingActivity) AppDriver.next(main, 500);
    }

    /**
     * Used for rows that open a screen of the app; rows that only toast or fire an external intent
     * are clicked directly.
     */
    private Activity row(Activity settings, int id) throws Exception {
        AppDriver.click(settings, id);
        return AppDriver.next(settings, 500);
    }

    @Test
    public void feedbackIsStoredWithAppVersionAndDevice() throws Exception {
        Activity feedback = row(settings(), R.id.setting_my_account);
        assertTrue(feedback instanceof FeedbackActivity);
        View submit = AppDriver.find(feedback, R.id.titlebar_tv_right);
        // The submit label must lie in the right half and within the window: its left edge past
        // width/2, and its left edge plus its width no more than the window width.
        int[] at = new int[2];
        submit.getLocationInWindow(at);
        int width = feedback.getWindow().getDecorView().getWidth();
        assertTrue(at[0] > width / 2 && at[0] + submit.getWidth() <= width);
        AppDriver.click(feedback, R.id.titlebar_tv_right);
        // An empty submit is refused with a toast, and nothing is sent.
        assertEquals("请输入反馈内容", AppDriver.toast());
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望支持更多宠物");
        AppDriver.click(feedback, R.id.titlebar_tv_right);
        assertTrue(AppDriver.await(feedback::isFinishing, 3000));
        assertEquals("感谢您的反馈", AppDriver.toast());
        // The first stored feedback holds the text, the app name with version 1.0, and an os
        // string starting with android.
        assertEquals("希望支持更多宠物", server.feedbacks().get(0).get("content"));
        assertEquals("宠物在线1.0", server.feedbacks().get(0).get("app"));
        assertTrue(((String) server.feedbacks().get(0).get("os")).startsWith("android"));
    }

    @Test
    public void rateOpensTheMarketOrSaysThereIsNone() throws Exception {
        SettingActivity settings = settings();
        AppDriver.click(settings, R.id.setting_my_notify);
        Intent market = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=com.zenbelia.petonline", market.getDataString());

        // checkActivities(true) makes the shadow application refuse intents no activity resolves,
        // so the second tap takes the no-market path and toasts.
        shadowOf(settings.getApplication()).checkActivities(true);
        AppDriver.click(settings, R.id.setting_my_notify);
        assertEquals("没有找到应用市场", AppDriver.toast());
    }

    @Test
    public void checkUpdateSpinsThenSaysLatest() throws Exception {
        SettingActivity settings = settings();
        ImageView avatar = (ImageView) settings.findViewById(R.id.setting_my_avatar);
        settings.findViewById(R.id.setting_my_check_update).performClick();
        // While checking, the avatar's background is the ring drawable and the row cannot be
        // clicked; once the toast shows, both are restored.
        assertEquals(R.drawable.layer_list_setting_ring, shadowOf(avatar.getBackground()).getCreatedFromResId());
        assertFalse(settings.findViewById(R.id.setting_my_check_update).isClickable());
        assertEquals("已是最新版本", AppDriver.toast());
        assertEquals(R.drawable.layer_list_setting_basic, shadowOf(avatar.getBackground()).getCreatedFromResId());
        assertTrue(settings.findViewById(R.id.setting_my_check_update).isClickable());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingActivity settings = settings();
        // A file placed in the cache folder must be gone after one tap.
        File cached = new File(settings.getCacheDir(), "old.jpg");
        assertTrue(cached.createNewFile());
        AppDriver.click(settings, R.id.setting_my_clear_cache);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", AppDriver.toast());
    }

    @Test
    public void helpLoadsItsPageAndCloses() throws Exception {
        Activity help = row(settings(), R.id.setting_my_feedback);
        assertTrue(help instanceof HelpActivity);
        WebView web = (WebView) help.findViewById(R.id.web_help);
        assertEquals("http:\\www.baidu.com", shadowOf(web).getLastLoadedUrl());
        // With a history entry and canGoBack true, the back key steps back in the page once and
        // leaves help open; only the title's left button closes it.
        shadowOf(web).pushEntryToHistory("http://help.example/faq");
        shadowOf(web).setCanGoBack(true);
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(help.isFinishing());
        AppDriver.click(help, R.id.titlebar_iv_left);
        assertTrue(help.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionReplaysTheGuideAndGoesBack() throws Exception {
        Activity about = row(settings(), R.id.setting_my_about);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        AppDriver.click(about, R.id.ProtocolLayout);
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());

        AppDriver.click(about, R.id.guideLayout);
        GuideActivity guide = (GuideActivity) AppDriver.next(about, 500);
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
        AppDriver.click(guide, R.id.guide_btn_start);
        assertTrue(guide.isFinishing());
        assertEquals(null, shadowOf(guide).getNextStartedActivity());

        AppDriver.click(about, R.id.back_button);
        assertTrue(about.isFinishing());
    }

    @Test
    public void portraitViewerOpensFromTheProfileAndATapCloses() throws Exception {
        User me = new User();
        // The portrait is set on the server and awaited in AUser.getMe() first, so the avatar
        // click has a URL to pass to the viewer.
        me.setPortrait(server.url() + "/files/me.jpg");
        ApiClient.editUser(me);
        main = AppDriver.launch();
        AppDriver.click(main, R.id.fourth_tab);
        assertTrue(AppDriver.await(() -> me.getPortrait().equals(AUser.getMe().getPortraitUrl()), 3000));
        AppDriver.click(main, R.id.avatar);
        Activity viewer = AppDriver.next(main, 500);
        assertEquals(me.getPortrait(), viewer.getIntent().getStringExtra("portrait_url"));
        // A down at (5,5) followed 10 ms later by an up at (6,6) is a tap, which closes the
        // viewer.
        viewer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        viewer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 6, 6, 0));
        assertTrue(viewer.isFinishing());
    }
}
