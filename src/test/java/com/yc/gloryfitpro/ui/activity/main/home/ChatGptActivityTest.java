/*
 * Robolectric tests that drive the chat screen through its views. A question is typed into the
 * input and sent with the send button, replies are read back from the chat list rows, and the
 * context that was sent is read from the helper's last recorded request. setUp clears the stored
 * chat rows and builds a fresh activity before each test, so list and database counts start at
 * zero. The tests cover a two-turn exchange, the language sent for a locale with an extension, a
 * blank question, and a voice recording turned into input text.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static com.yc.gloryfitpro.watchface.ui.OnlineDialActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.artillery.ctc.CtHelper;
import com.artillery.ctc.base.ChatRequestBody;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.utils.gptapi.GptApiBaiDuUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ChatGptActivityTest {
    private ChatGptActivity activity;

    @Before
    public void setUp() {
        // Stored chat rows are deleted before the activity is built, so the screen opens with an
        // empty history and the row count asserted later counts only this test's exchanges.
        GreenDaoHelper.getInstance().getDaoSession().getChatGptDaoDao().deleteAll();
        activity = Robolectric.buildActivity(ChatGptActivity.class).setup().get();
    }

    /**
     * Fills the input and clicks send. Any reply arrives later, so callers wait on the list
     * afterwards.
     */
    private void ask(String question) {
        ((EditText) activity.findViewById(R.id.etText)).setText(question);
        activity.findViewById(R.id.ivSend).performClick();
    }

    /**
     * Reads the answer text from the row-th child currently attached to the list. It indexes
     * views, not adapter positions, so it relies on every row being laid out.
     */
    private String answer(int row) {
        RecyclerView list = activity.findViewById(R.id.rvChatList);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_answer)).getText().toString();
    }

    /**
     * The request keeps its message list in either data or oversea. A non-null data wins;
     * otherwise oversea's list is read.
     */
    private static List<ChatRequestBody.Messages> context(ChatRequestBody body) {
        return body.data != null ? body.data.messages : body.oversea.messages;
    }

    @Test
    public void eachReplyIsListedAndTheSecondCarriesTheFirstExchange() throws Exception {
        ask("How far is the moon?");
        // The reply's wording reports how many earlier messages were sent with the question, so
        // the first question must report 0.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvChatList)).getChildCount() == 1
                && answer(0).endsWith("with 0 earlier messages."));
        // Once a reply is listed, the empty-history text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvChatTodo).getVisibility());

        ask("And the sun?");
        // After one exchange the context holds two messages, the first question and its reply, so
        // the second reply must report 2.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvChatList)).getChildCount() == 2
                && answer(1).endsWith("with 2 earlier messages."));
        assertEquals("You asked: \"And the sun?\" with 2 earlier messages.", answer(1));
        // The last request's context lists the earlier question first and its reply second, which
        // the next two asserts check by index.
        List<ChatRequestBody.Messages> sent = context(CtHelper.Companion.get().getLastChatRequest());
        assertEquals("How far is the moon?", sent.get(0).content);
        assertEquals("You asked: \"How far is the moon?\" with 0 earlier messages.", sent.get(1).content);
        // Each exchange is stored as one row, so two exchanges give two rows.
        assertEquals(2, GreenDaoHelper.getInstance().queryChatGptDao().size());
    }

    @Test
    public void aLocaleWithATemperatureUnitSendsItsOwnLanguage() {
        // The default locale is global to the test JVM, so it is saved here and restored in
        // finally.
        Locale before = Locale.getDefault();
        // The tag carries a Unicode extension (-u-mu-celsius). The expected "en" shows that only
        // the language part is sent.
        Locale.setDefault(Locale.forLanguageTag("en-US-u-mu-celsius"));
        try {
            assertEquals("en", GptApiBaiDuUtils.getInstance().getPhoneLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void anEmptyQuestionSendsNothing() {
        // Keeps the last request object so that identity can later prove that no newer request was
        // recorded.
        ChatRequestBody before = CtHelper.Companion.get().getLastChatRequest();

        // A question made only of spaces counts as empty.
        ask("   ");

        // assertSame passes only if it is the very same object, meaning nothing was sent.
        assertSame(before, CtHelper.Companion.get().getLastChatRequest());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvChatList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvChatTodo).getVisibility());
        assertTrue(GreenDaoHelper.getInstance().queryChatGptDao().isEmpty());
    }

    @Test
    public void aVoiceRecordingBecomesTextInTheInput() throws Exception {
        // The voice toggle shows the record button, which the next assert checks.
        activity.findViewById(R.id.ivVoice).performClick();
        View record = activity.findViewById(R.id.btVoice);
        assertEquals(View.VISIBLE, record.getVisibility());
        // what the microphone heard, as the recorder leaves it in the save path
        Files.write(new File(activity.getCacheDir(), "chat_voice.amr").toPath(), "will it rain today".getBytes(StandardCharsets.UTF_8));

        // All events share one down time and are offset from it: the first hold spans 0 to 800 ms
        // and the second spans 900 to 1800 ms.
        long down = SystemClock.uptimeMillis();
        // the first hold asks for the microphone; once it is given a hold records
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Without the permission, the first press only requests RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, 10, 10, 0));
        // Permission is granted between the holds, so only the second hold records.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 900, MotionEvent.ACTION_DOWN, 10, 10, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 1800, MotionEvent.ACTION_UP, 10, 10, 0));

        EditText input = activity.findViewById(R.id.etText);
        // The text written to the save path appears in the input once the recording is processed.
        waitFor(() -> "will it rain today".equals(input.getText().toString()));
        // After the recording, the text input is visible again.
        assertEquals(View.VISIBLE, input.getVisibility());
    }
}
