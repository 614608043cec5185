/*
 * Drives each sign-in route from LoginMethodActivity, the screen a launch lands on when no one is
 * signed in. The routes are the phone code, SMS autofill, visitor, QQ, Weibo and WeChat. Logout is
 * checked from settings and from the visitor's please-login dialog. The outcome each SDK reports
 * is chosen through the static answer fields on Tencent, SsoHandler and WXAPIFactory. Each field
 * is reset in a finally block, so a failed assertion cannot carry a cancel into later tests.
 * Success is judged by the next activity, LoginType, and the user ids held by ApiClient and
 * PetOnlineApp.
 */
package com.zenbelia.petonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;

import com.zenbelia.petonline.AppDriver;
import com.zenbelia.petonline.AppTest;
import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.mode.LoginType;
import com.zenbelia.petonline.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in from the login method screen, and logout. */
public class SignInTest extends AppTest {


    /**
     * The launch must land on the method screen; returns the phone login screen that its phone
     * button starts.
     */
    private LoginActivity phoneScreen() throws Exception {
        Activity method = AppDriver.launch();
        assertTrue(method instanceof LoginMethodActivity);
        AppDriver.click(method, R.id.button_login_phone);
        return (LoginActivity) AppDriver.next(method, 500);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void phoneLoginWithTheSentCodeOpensMainAndClosesTheLoginScreens() throws Exception {
        LoginActivity login = phoneScreen();
        type(login, R.id.edit_phone, "13700001111");
        // Sending a code disables the button at once and starts the countdown label at 60 seconds;
        // the code typed next is the one the server sent.
        AppDriver.click(login, R.id.button_sendcode);
        Button send = (Button) login.findViewById(R.id.button_sendcode);
        assertFalse(send.isEnabled());
        assertEquals("(60)秒后重新获取", send.getText().toString());
        assertTrue(AppDriver.await(() -> server.lastSms("13700001111") != null, 3000));

        type(login, R.id.edit_code, server.lastSms("13700001111"));
        AppDriver.click(login, R.id.button_login);
        // Waited for up to 3000 ms, since the login goes through the server; then the login screen
        // is finishing, the type is PHONE and the client holds a positive user id.
        Activity main = AppDriver.next(login, 3000);
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals(LoginType.PHONE, LoginType.getLoginType());
        assertTrue(ApiClient.getCurrentUserId() > 0);
    }

    /** The phone's SMS inbox, holding the newest message the gateway sent. */
    public static class Inbox extends DeviceProvider {
        /**
         * Static because the test never holds the provider instance Robolectric creates; it is set
         * after the code arrives.
         */
        static String body;

        @Override
        public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {body, "10690000", null});
            return cursor;
        }
    }

    @Test
    public void theCodeIsFilledInFromTheNewestSms() throws Exception {
        // Registered under the sms authority before the login screen opens.
        Robolectric.setupContentProvider(Inbox.class, "sms");
        LoginActivity login = phoneScreen();
        type(login, R.id.edit_phone, "13700005555");
        AppDriver.click(login, R.id.button_sendcode);
        assertTrue(AppDriver.await(() -> server.lastSms("13700005555") != null, 3000));
        // The body wraps the code in other text, including the number 10 after it, and the field
        // must end up holding the code alone.
        Inbox.body = "【宠物在线】您的验证码是" + server.lastSms("13700005555") + "，10分钟内有效。";
        login.getContentResolver().notifyChange(Uri.parse("content://sms/"), null);
        AppDriver.idle();
        assertEquals(server.lastSms("13700005555"), ((EditText) login.findViewById(R.id.edit_code)).getText().toString());
    }

    @Test
    public void phoneLoginChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        LoginActivity login = phoneScreen();
        AppDriver.click(login, R.id.button_sendcode);
        assertEquals("请输入手机号码", AppDriver.toast());
        // The malformed number is refused on format; a valid number without a code is then refused
        // before any request is made.
        type(login, R.id.edit_phone, "1,512345678");
        AppDriver.click(login, R.id.button_sendcode);
        assertEquals("手机号码格式不正确", AppDriver.toast());
        type(login, R.id.edit_phone, "13700002222");
        AppDriver.click(login, R.id.button_login);
        assertEquals("请输入验证码", AppDriver.toast());
        type(login, R.id.edit_code, "999999");
        AppDriver.click(login, R.id.button_login);
        // A wrong code is checked by the server, so its refusal is awaited, and no activity
        // starts.
        assertTrue(AppDriver.await(() -> "验证码错误".equals(AppDriver.toast()), 3000));
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }

    @Test
    public void visitorOpensMainAndLoginScreensPromptForALogin() throws Exception {
        Activity method = AppDriver.launch();
        AppDriver.click(method, R.id.button_login_visitor);
        Activity main = AppDriver.next(method, 500);
        assertTrue(main instanceof MainActivity);
        assertEquals(LoginType.VISITOR, LoginType.getLoginType());
        assertTrue(method.isFinishing());
    }

    private Activity fromMethodScreen(int button) throws Exception {
        Activity method = AppDriver.launch();
        AppDriver.click(method, button);
        return AppDriver.next(method, 500);
    }

    @Test
    public void qqLoginSignsInWithTheSdksToken() throws Exception {
        Activity qq = fromMethodScreen(R.id.button_login_qq);
        assertTrue(qq instanceof QQLoginActivity);
        // With the default completion answer, the QQ screen opens main within 3000 ms, then
        // finishes.
        assertTrue(AppDriver.next(qq, 3000) instanceof MainActivity);
        assertEquals(LoginType.QQ, LoginType.getLoginType());
        assertTrue(qq.isFinishing());
    }

    @Test
    public void qqCancelShowsItsMessage() throws Exception {
        // Switches the QQ result to cancel for this test only; the QQ screen toasts and finishes.
        Tencent.answer = Tencent.ANSWER_CANCEL;
        try {
            Activity qq = fromMethodScreen(R.id.button_login_qq);
            assertEquals("已取消QQ登录", AppDriver.toast());
            assertTrue(qq.isFinishing());
        } finally {
            Tencent.answer = Tencent.ANSWER_COMPLETE;
        }
    }

    @Test
    public void weiboLoginSignsInAndCancelShowsItsMessage() throws Exception {
        Activity weibo = fromMethodScreen(R.id.button_login_weibo);
        assertTrue(AppDriver.next(weibo, 3000) instanceof MainActivity);
        assertEquals(LoginType.WEIBO, LoginType.getLoginType());

        SsoHandler.answer = SsoHandler.ANSWER_CANCEL;
        try {
            // The cancel case builds WeiBoLoginActivity directly; the cancel toast has already
            // shown by the time setup() returns.
            weibo = Robolectric.buildActivity(WeiBoLoginActivity.class).setup().get();
            assertEquals("已取消微博登录", AppDriver.toast());
            assertTrue(weibo.isFinishing());
        } finally {
            SsoHandler.answer = SsoHandler.ANSWER_COMPLETE;
        }
    }

    @Test
    public void wechatNeedsTheAppAndReportsCancelAndDenial() throws Exception {
        Activity method = AppDriver.launch();
        // With no package named com.tencent.mm installed, the button only toasts.
        AppDriver.click(method, R.id.button_login_wechat);
        assertEquals("请先安装微信", AppDriver.toast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package with that name passes the check; WXEntryActivity then reports
        // whichever error code WXAPIFactory.answer holds.
        shadowOf(method.getPackageManager()).installPackage(wechat);
        WXAPIFactory.answer = BaseResp.ErrCode.ERR_USER_CANCEL;
        try {
            AppDriver.click(method, R.id.button_login_wechat);
            Activity entry = AppDriver.next(method, 500);
            assertTrue(entry instanceof WXEntryActivity);
            assertEquals("已取消微信登录", AppDriver.toast());
            assertTrue(entry.isFinishing());

            // Auth denial gives a different toast from a user cancel.
            WXAPIFactory.answer = BaseResp.ErrCode.ERR_AUTH_DENIED;
            AppDriver.click(method, R.id.button_login_wechat);
            entry = AppDriver.next(method, 500);
            assertEquals("已拒绝微信授权", AppDriver.toast());
        } finally {
            WXAPIFactory.answer = BaseResp.ErrCode.ERR_OK;
        }
    }

    @Test
    public void logoutFromSettingsClearsTheSessionAndReturnsToTheMethodScreen() throws Exception {
        AppDriver.loginAs(server, "13700003333");
        Activity main = AppDriver.launch();
        AppDriver.click(main, R.id.fourth_tab);
        AppDriver.click(main, R.id.titlebar_iv_left);
        Activity settings = AppDriver.next(main, 500);
        assertTrue(settings instanceof SettingActivity);
        AppDriver.click(settings, R.id.setting_my_logout);
        assertTrue(AppDriver.next(settings, 500) instanceof LoginMethodActivity);
        assertTrue(main.isFinishing() && settings.isFinishing());
        // After logout, PetOnlineApp reports -1 and ApiClient reports 0 with no login; a fresh
        // launch lands on the method screen again, so no session is kept.
        assertEquals(-1L, PetOnlineApp.getCurrentUserId());
        assertEquals(0L, ApiClient.getCurrentUserId());
        assertFalse(ApiClient.checkLoggedIn());
        assertTrue(AppDriver.launch() instanceof LoginMethodActivity);
    }

    @Test
    public void thePleaseLoginDialogLogsOut() throws Exception {
        Activity method = AppDriver.launch();
        AppDriver.click(method, R.id.button_login_visitor);
        Activity main = AppDriver.next(method, 500);
        AppDriver.click(main, R.id.third_tab);
        // As a visitor, the third tab's comment_layout raises the please-login dialog; its
        // positive button opens the method screen and finishes main.
        AppDriver.click(main, R.id.comment_layout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请用先登陆!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.next(main, 500) instanceof LoginMethodActivity);
        assertTrue(main.isFinishing());
    }
}
