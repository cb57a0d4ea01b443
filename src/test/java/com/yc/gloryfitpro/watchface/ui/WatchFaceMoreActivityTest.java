/*
 * Drives WatchFaceMoreActivity, the paged list of one watch-face class, against the BackendServer
 * started through OnlineDialActivityTest.startBackend. One test pages through the Sport class by
 * simulating pull-up drags and checks the 15-item first page, the second page and the end-of-list
 * toast. The other opens the centre and checks that a class's "more" button starts this activity
 * with that class's name and id. Each test starts the server in setUp and stops it in tearDown,
 * since the shared port must be free for the next test.
 */
package com.yc.gloryfitpro.watchface.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceMoreActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = OnlineDialActivityTest.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /* the user drags the grid up from its bottom */
    private static void pullUp(WatchFaceMoreActivity activity) {
        GridView grid = activity.findViewById(R.id.xx_list_view);
        grid.setSelection(grid.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = activity.findViewById(R.id.refresh_view);
        long time = SystemClock.uptimeMillis();
        // The finger goes down 10 px above the bottom edge, moves to half that height after 100 ms
        // and lifts at 10 px after 200 ms, one continuous upward drag.
        float bottom = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100, bottom / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100, 10, 0));
    }

    @Test
    public void pagesOfFifteenThenNoMore() throws Exception {
        // The class name and id travel as extras under WatchCenterFragment's keys; "Sport" with id
        // "1" is the class paged here.
        Intent intent = new Intent().putExtra(WatchCenterFragment.CLASS_NAME_KEY, "Sport").putExtra(WatchCenterFragment.CLASS_ID_KEY, "1");
        WatchFaceMoreActivity activity = Robolectric.buildActivity(WatchFaceMoreActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.xx_list_view);

        // The first page holds 15 items.
        OnlineDialActivityTest.waitFor(() -> grid.getCount() == 15);
        assertEquals("Sport", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        pullUp(activity);
        // The second page adds 5 more, so the class has 20 faces in all.
        OnlineDialActivityTest.waitFor(() -> grid.getCount() == 20);
        // Selecting item 19 scrolls the end into view, so the last laid-out child is the 20th
        // face.
        grid.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sport 20", ((TextView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tv_dial_name)).getText().toString());

        // A further pull finds nothing left: it shows "No more" and the count stays at 20.
        pullUp(activity);
        assertEquals("No more", ShadowToast.getTextOfLatestToast());
        assertEquals(20, grid.getCount());
    }

    @Test
    public void moreOfAClassOpensItsPage() throws Exception {
        // The tables are emptied and no watch is connected, so the centre shows just the three
        // catalogue classes.
        OnlineDialActivityTest.clearTables();
        OnlineDialActivity centre = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        GridView classes = centre.findViewById(R.id.xx_list_view);
        OnlineDialActivityTest.waitFor(() -> classes.getChildCount() == 3);

        // The second class row is "Classic" with id "2", and its "more" button must pass both on.
        classes.getChildAt(1).findViewById(R.id.ll_show_more_dial).performClick();

        Intent started = shadowOf(centre).getNextStartedActivity();
        assertEquals(WatchFaceMoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Classic", started.getStringExtra(WatchCenterFragment.CLASS_NAME_KEY));
        assertEquals("2", started.getStringExtra(WatchCenterFragment.CLASS_ID_KEY));
    }
}
