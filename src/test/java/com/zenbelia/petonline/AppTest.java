/*
 * Gives each test a freshly started ApiServer through AppDriver and tears down that test's
 * activities and server afterwards. Subclasses reach the server through the protected field. The
 * helpers read a shown text or the last dialog after the looper has run.
 */
package com.zenbelia.petonline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import com.zenbelia.petonline.apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A test of the app under Robolectric, with a fresh replacement server for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stop(server);
    }

    /** A content provider of the device's; subclasses answer what the app asks of it. */
    public abstract static class DeviceProvider extends ContentProvider {
        /**
         * Returning true reports the provider as created. Every other call answers with a null
         * result or zero rows.
         */
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /** The text of the shown view with the id. */
    protected static String text(Activity activity, int id) {
        // Throws when the id is not shown, since find returns null for hidden views, or when the
        // view is not a TextView.
        return ((TextView) AppDriver.find(activity, id)).getText().toString();
    }

    /** The dialog shown last, once the main looper has run. */
    protected static AlertDialog dialog() {
        AppDriver.idle();
        // Null when no dialog was shown. The cast expects an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
