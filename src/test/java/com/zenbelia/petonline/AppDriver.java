package com.zenbelia.petonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.petonline.apiserver.ApiServer;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.client.ConfigHolder;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.ActivityStack;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Runs the app as a user would under Robolectric: the server, the screens it goes through, what they show. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts a fresh replacement server, points the client at it and clears the signed-in state. */
    public static ApiServer startServer() throws Exception {
        ApiServer server = new ApiServer();
        ConfigHolder.getConfig().setServerUrl(server.url());
        ApiClient.logout();
        AUser.setMe(new AUser());
        ActivityStack.getInstance().finishAll();
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets background work and the main looper run for up to waitMs until the activity starts
     * another one, and creates that one; null when none was started in time.
     */
    public static Activity next(Activity from, long waitMs) throws Exception {
        long end = System.currentTimeMillis() + waitMs;
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        if (intent == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds, up to waitMs. */
    public static boolean await(java.util.function.BooleanSupplier condition, long waitMs) throws Exception {
        long end = System.currentTimeMillis() + waitMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The texts of the shown text views (buttons and fields included), in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
