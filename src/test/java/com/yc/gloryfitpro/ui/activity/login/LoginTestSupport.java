/*
 * Base class for the Robolectric UI tests. Before each test it starts a BackendServer on port
 * 8089; after each test it closes every screen opened through open and stops the server. waitFor
 * polls a condition while advancing the main looper, so background replies get real time and
 * posted UI work runs. openForResult and returnResult pass a started-for-result request and its
 * answer between two screens.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/* The replacement backend for each test, and the screens a test opened, closed after it */
public abstract class LoginTestSupport {
    protected BackendServer backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /* the port is the app's; another run on this machine may hold it for a while */
    @Before
    public void startBackend() throws IOException, InterruptedException {
        // Tries up to 601 times with a 100 ms sleep between failures, about a minute in all; after
        // that the BindException is rethrown.
        for (int tries = 0; backend == null; tries++) {
            try {
                backend = BackendServer.start(8089);
            } catch (BindException e) {
                // Only a busy port is retried; any other IOException ends setup at once.
                if (tries == 600) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @After
    public void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Screens from open went through setup() and are resumed, so each one is paused,
            // stopped and destroyed in lifecycle order.
            controller.pause().stop().destroy();
        }
        // backend is null if startBackend failed.
        if (backend != null) {
            backend.stop();
        }
    }

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() carries the screen through create, start and resume. Tests also pass a null
        // intent here.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each moving the looper 20 ms ahead and sleeping 10 ms of real time, so
        // a condition gets about 3 s. The final assert makes a timeout fail the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /* the screen's request for a result, answered with what the opened screen set when it closed */
    protected <T extends Activity> T openForResult(Activity from, Class<T> screen) {
        // Takes the oldest pending request from `from` and consumes it, so each call gets the next
        // one.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        return open(screen, request.intent);
    }

    protected static void returnResult(Activity from, Activity closed) {
        ShadowActivity shadow = shadowOf(closed);
        // The closed screen's own intent identifies the request, and its result code and data are
        // delivered to `from` as if it had just finished.
        shadowOf(from).receiveResult(closed.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }
}
