/*
 * Keeps its own stack of ActivityControllers and plays the system's activity manager over it.
 * start pauses the screen below, sets up the new one and then stops the old one; settle destroys
 * finished screens and restarts the new top. next polls a screen for the intent it started and
 * passes it to start, and launch chains next calls from the welcome screen. The other methods sign
 * in, post content and upload through ApiClient against the ApiServer, or read and drive the
 * screen. The main looper is run after each step, so posted work is done before asserts.
 */
package com.zenbelia.petonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.petonline.activity.WelcomeActivity;
import com.zenbelia.petonline.apiserver.ApiServer;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.client.ConfigHolder;
import com.zenbelia.petonline.client.model.TextPair;
import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.ActivityStack;

import org.apache.http.entity.mime.content.ByteArrayBody;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Runs the app as a user would under Robolectric: the server, the screens it goes through, what they show. */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Controllers in start order, bottom first. A finishing activity stays here until settle
     * destroys it.
     */
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();

    /**
     * Controllers already stopped. This keeps pause and stop from being sent twice and tells
     * settle which controller to restart or to destroy directly.
     */
    private static final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<ActivityController<? extends Activity>>();

    /**
     * Scans from the newest down and skips activities that called finish, so such a screen stops
     * counting as top even before settle destroys it.
     */
    private static ActivityController<? extends Activity> top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isFinishing()) {
                return controllers.get(i);
            }
        }
        return null;
    }

    /**
     * Creates, starts and resumes an activity as the system does for a started intent: the one
     * below is paused first and stopped once the new one shows.
     */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<? extends Activity> below = top();
        // A screen below that is already stopped is not paused again.
        if (below != null && !stopped.contains(below)) {
            below.pause();
        }
        // Under Robolectric, setup runs create, start, postCreate, resume and makes the activity
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // stopped.add returns false for a screen already stopped, so stop is sent at most once.
        if (below != null && stopped.add(below)) {
            below.stop();
        }
        controllers.add(controller);
        // Runs the main looper, so work the new screen posted in onCreate or onResume is done
        // before the caller looks at it.
        idle();
        return controller.get();
    }

    /**
     * Destroys the finished activities (all of them when all is set), as the system would, and
     * brings the one left on top back to the front.
     */
    public static void settle(boolean all) {
        // Iterates over a copy, because matching controllers are removed from the list inside the
        // loop.
        for (ActivityController<? extends Activity> c : new ArrayList<ActivityController<? extends Activity>>(controllers)) {
            if (all || c.get().isFinishing()) {
                // A stopped controller goes straight to destroy. One still resumed is paused and
                // stopped first, which keeps the order pause, stop, destroy.
                controllers.remove(c);
                (stopped.remove(c) ? c : c.pause().stop()).destroy();
            }
        }
        ActivityController<? extends Activity> top = top();
        // Only a stopped top is restarted and resumed; a top that was never stopped is already in
        // front.
        if (top != null && stopped.remove(top)) {
            top.restart().resume();
            idle();
        }
    }

    /** Starts a fresh replacement server, points the client at it and clears the signed-in state. */
    public static ApiServer startServer() throws Exception {
        // Any controllers still listed from an earlier run are forgotten, not destroyed.
        controllers.clear();
        stopped.clear();
        ApiServer server = new ApiServer();
        // Points the client at the new server before any sign-in, so every later ApiClient call
        // reaches it.
        ConfigHolder.getConfig().setServerUrl(server.url());
        // Clears the client session, the current user and the activities held by the app's own
        // ActivityStack, so nothing carries over from an earlier test.
        ApiClient.logout();
        AUser.setMe(new AUser());
        ActivityStack.getInstance().finishAll();
        return server;
    }

    /** Ends the test's activities, as leaving the app would, and stops the server. */
    public static void stop(ApiServer server) {
        try {
            // finally stops the server even when destroying an activity throws.
            settle(true);
        } finally {
            server.stop();
        }
    }

    /** Signs a phone user in through the API (signing up when new) and stores the id, as the login screen does. */
    public static long loginAs(ApiServer server, String mobile) {
        // The code is read back from the server's record of texts it sent, so no phone is needed.
        // The login result's value is taken as the user id.
        ApiClient.sendSmsCode(mobile);
        long id = (Long) ApiClient.loginSms(mobile, server.lastSms(mobile)).getResult();
        PetOnlineApp.saveUserId(RuntimeEnvironment.getApplication(), id);
        return id;
    }

    /** Starts the app from the launcher with the guide already seen; returns the first screen that waits. */
    public static Activity launch() throws Exception {
        // Marks the guide as seen under the app's preference keys, so launch passes the guide
        // screen. commit writes at once, before the welcome screen reads the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", Context.MODE_PRIVATE)
                .edit().putString("guide_activity", "false").commit();
        Activity screen = start(WelcomeActivity.class, null);
        // The welcome screen gets 4000 ms to move on and every later screen 300 ms. The loop ends
        // at the first screen that starts nothing within its wait.
        for (Activity next; (next = next(screen, screen instanceof WelcomeActivity ? 4000 : 300)) != null; ) {
            screen = next;
        }
        return screen;
    }

    /** The first view with the id that is on screen (hidden tabs are skipped). */
    public static View find(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so a hidden ancestor
        // hides every id below it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first, parent before children, and the first match wins. Returns null when no
        // visible view has the id.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Stores a small file on the server as an upload, the way the app uploads; returns its URL. */
    public static String upload(String name, byte[] content) throws Exception {
        // uploadContent takes a multipart body, as the app sends it. The URL is the second part of
        // the TextPair result.
        return ((TextPair) ApiClient.uploadContent(new ByteArrayBody(content, name)).getResult()).getSecond();
    }

    /** As the given phone user: a pet (of the category given) and a video of it, made through the app's own calls. */
    public static Video postVideo(ApiServer server, String mobile, String petName, String descr) throws Exception {
        loginAs(server, mobile);
        // A pet is saved first because a video names its pet by id. Only the id is set on the
        // owner copy.
        Pet pet = new Pet();
        pet.setName(petName);
        Category category = new Category();
        category.setCategoryId(11L);
        pet.setCategory(category);
        long petId = ((Pet) ApiClient.savePet(pet).getResult()).getPetId();
        Video video = new Video();
        Pet owner = new Pet();
        owner.setPetId(petId);
        video.setPet(owner);
        video.setDescr(descr);
        // Tiny bodies are enough, since only the returned URLs are used.
        video.setPic(upload("cover.png", new byte[] {1, 2, 3}));
        video.setVideo(upload("movie.mp4", new byte[] {4, 5, 6}));
        ApiClient.addVideo(video);
        // Reads the video back from the pet's list, so the returned object carries what the server
        // filled in. The pet is new, so its list holds only this video.
        return (Video) ApiClient.listVideosByPet(petId, 1, 21).getResult().get(0);
    }

    /** Drags a finger down (pull to refresh) or up (load more) across the view, and lets the app react. */
    public static void pull(View view, boolean down) {
        // A 350 px drag at x 50. Down runs from y 50 to 400, up from 400 to 50, with one move at
        // the midpoint, 225, in between.
        float from = down ? 50 : 400, to = down ? 400 : 50;
        // All events share downTime 0 and have event times 0, 10, 20 and 30 ms, so they read as
        // one quick continuous drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, to, 0));
        idle();
    }

    public static void click(Activity activity, int id) {
        // The view must be shown, because find gives null for a hidden one.
        find(activity, id).performClick();
        idle();
    }

    public static String toast() {
        // Idles first so that a toast posted by pending work is counted. The text is that of the
        // latest toast, whether or not a new one appeared.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        // Runs the work waiting on the main looper, including what background threads posted to
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets background work and the main looper run for up to waitMs until the activity starts
     * another one, and creates that one; null when none was started in time.
     */
    public static Activity next(Activity from, long waitMs) throws Exception {
        long end = System.currentTimeMillis() + waitMs;
        Intent intent;
        // Polls every 20 ms, so real background threads such as network calls can finish and post
        // to the main looper between idles.
        while ((intent = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        if (intent == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = start(cls, intent);
        // settle runs after start, so a screen that finished while launching the next one is
        // destroyed only once the next one shows.
        settle(false);
        return activity;
    }

    /** Runs the main looper until the condition holds, up to waitMs. */
    public static boolean await(java.util.function.BooleanSupplier condition, long waitMs) throws Exception {
        long end = System.currentTimeMillis() + waitMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // The condition is read once more after the loop, so the result reflects its state at the
        // end and not at the moment the wait ran out.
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
            // An empty text falls back to the hint, so an empty input field still shows what it
            // asks for. Views with neither add nothing.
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
