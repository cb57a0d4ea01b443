/*
 * Tests AIWatchActivity against a local BackendServer and a StandInWatch reached through
 * MainService. A chosen style and a typed prompt produce a picture stored in the history list,
 * which is then sent to the watch together with a widget position. setUp clears the tables and the
 * history rows, connects the watch and waits for the connection before any activity opens.
 * tearDown destroys the service and stops the backend. Native graphics mode makes decoded bitmaps
 * report real sizes.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.yc.gloryfitpro.watchface.ui.OnlineDialActivityTest.waitFor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.watchface.ui.OnlineDialActivityTest;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import standin.BackendServer;
import standin.StandInWatch;
import standin.StandInWatchFaces;

/* real pixels: the pictures are PNG-encoded as on a phone */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AIWatchActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:30";
    private final StandInWatch watch = new StandInWatch(MAC);
    /**
     * The watch's face store, read after sending to see what arrived.
     */
    private final StandInWatchFaces faces = watch.getWatchFaces();
    private ServiceController<MainService> service;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = OnlineDialActivityTest.startBackend();
        OnlineDialActivityTest.clearTables();
        // History is emptied up front so the list count starts from zero. emptyWordsMakeNoPicture
        // relies on that to assert the table stays empty.
        GreenDaoHelper.getInstance().getDaoSession().getAIWatchHistoryDaoDao().deleteAll();
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
    }

    @After
    public void tearDown() {
        service.destroy();
        backend.stop();
    }

    /**
     * Item count of the RecyclerView's adapter; throws NullPointerException if no adapter is set
     * yet.
     */
    private static int count(AIWatchActivity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void generatedPictureBecomesTheWatchsImageFaceWithItsWordsOnTheAIFace() throws Exception {
        AIWatchActivity activity = Robolectric.buildActivity(AIWatchActivity.class).setup().get();
        TextView current = activity.findViewById(R.id.tv_current_face);
        // Waits until there are six styles and four positions, the watch-face parameters are
        // stored, and the current-face label is filled. The clicks that follow depend on all of
        // these.
        waitFor(() -> count(activity, R.id.rv_style) == 6 && count(activity, R.id.rv_position) == 4
                && GreenDaoHelper.getInstance().queryWatchFaceParamsDao() != null && current.length() > 0);
        assertEquals("The watch has no image face yet", current.getText().toString());

        ((RecyclerView) activity.findViewById(R.id.rv_style)).getChildAt(2).performClick();
        ((EditText) activity.findViewById(R.id.et_prompt)).setText("a red fox in snow");
        // Clicking generate after choosing the third style (child 2) and a prompt must add exactly
        // one history row.
        activity.findViewById(R.id.bt_generate).performClick();

        waitFor(() -> count(activity, R.id.rv_history) == 1);
        List<AIWatchHistoryDao> saved = GreenDaoHelper.getInstance().queryAIWatchHistoryDao();
        // The stored path and file name locate the picture on disk. It is decoded to check that it
        // was written at 512×512.
        Bitmap picture = BitmapFactory.decodeFile(new File(saved.get(0).getFilePath(), saved.get(0).getFileName()).getPath());
        assertEquals(512, picture.getWidth());
        assertEquals(512, picture.getHeight());

        ((RecyclerView) activity.findViewById(R.id.rv_position)).getChildAt(2).findViewById(R.id.iv_watch_face_defaultBg).performClick();
        // The third position (child 2) was picked just above. The watch records widget position 2,
        // and the label reports position 3, counting from one.
        activity.findViewById(R.id.bt_send).performClick();

        waitFor(() -> "Set successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, faces.getWidgetPosition());
        Bitmap onWatch = BitmapFactory.decodeByteArray(faces.getImageFace(), 0, faces.getImageFace().length);
        // The face on the watch is 360 wide, so the 512-pixel picture is resized before it is
        // sent.
        assertEquals(360, onWatch.getWidth());
        waitFor(() -> current.getText().toString().endsWith("position 3"));
        assertTrue(faces.isAiFaceOn());
        // The prompt reaches the watch as the words of the AI face.
        assertEquals("a red fox in snow", faces.getAiVoiceContent());
    }

    @Test
    public void emptyWordsMakeNoPicture() throws Exception {
        AIWatchActivity activity = Robolectric.buildActivity(AIWatchActivity.class).setup().get();
        waitFor(() -> count(activity, R.id.rv_style) == 6);

        // With no prompt typed, generate must refuse with a toast and store nothing.
        activity.findViewById(R.id.bt_generate).performClick();

        assertEquals("Describe the picture and pick a style first", ShadowToast.getTextOfLatestToast());
        assertTrue(GreenDaoHelper.getInstance().queryAIWatchHistoryDao().isEmpty());
    }
}
