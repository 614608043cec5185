/*
 * Unlike AppDriver.launch, it does not preset the guide preference, and it prints every screen,
 * giving each 4000 ms to move on. The server is stopped in finally, but the activities are left as
 * they are.
 */
package com.zenbelia.petonline;

import android.app.Activity;

import com.zenbelia.petonline.activity.WelcomeActivity;
import com.zenbelia.petonline.apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the replacement server, launches the launcher activity under
 * Robolectric and prints each screen reached with its visible texts, until one waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = AppDriver.startServer();
        try {
            // The welcome screen is built directly rather than through AppDriver.start, so it is
            // not on the driver's stack. The later screens are.
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            while (screen != null) {
                AppDriver.idle();
                System.out.println("[screen] " + screen.getClass().getSimpleName() + " " + AppDriver.texts(screen));
                // next returns null when a screen starts nothing within the wait, and that ends
                // the loop.
                screen = AppDriver.next(screen, 4000);
            }
            System.out.println("[waiting for the user]");
        } finally {
            server.stop();
        }
    }
}
