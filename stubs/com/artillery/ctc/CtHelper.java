/*
 * Runs every request on one background thread in the order it was made and answers through the
 * callback given with it, so no reply arrives on the calling thread. A chat request is recorded on
 * the caller's thread before it is queued, so getLastChatRequest shows it even before its reply.
 */
package com.artillery.ctc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.artillery.ctc.base.Audio2TextBody;
import com.artillery.ctc.base.Audio2TextBodyRaw;
import com.artillery.ctc.base.ChatPictureRequestBody;
import com.artillery.ctc.base.ChatRequestBody;
import com.artillery.ctc.base.FunctionType;
import com.artillery.ctc.interfaces.IChatCallback;
import com.artillery.ctc.interfaces.IChatPictureCallback;
import com.artillery.ctc.interfaces.ISimpleCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the AI cloud SDK's entry point {@code com.artillery.ctc.CtHelper} (a vendor SDK, not
 * served). It answers from each request on its own thread, as the cloud would: the region from
 * the phone's locale (0 for mainland Chinese, else 1); a chat reply that quotes the question and
 * counts the context it was given (one JSON reply domestic, streamed deltas overseas); speech
 * to text that reads a recording's bytes as UTF-8 text; a picture of the requested size whose
 * colour follows the prompt and style; the style list (empty for a page below 1). It keeps the last chat
 * request so a test can read what was sent.
 */
public class CtHelper {
    public static final Companion Companion = new Companion();
    private static final CtHelper INSTANCE = new CtHelper();
    private static final String[] STYLES = {"Watercolour", "Oil painting", "Sketch", "Pixel art", "Neon", "Paper cut"};
    private final ExecutorService cloud = Executors.newSingleThreadExecutor();
    private volatile ChatRequestBody lastChatRequest;

    public static final class Companion {
        public CtHelper get() {
            return INSTANCE;
        }
    }

    public void initMagicWithParams(Context context, String mac, String channel, FunctionType type,
                                    Function1<? super String, Unit> onError, Function1<? super Integer, Unit> onSuccess) {
        cloud.execute(() -> {
            if (mac == null || mac.isEmpty()) {
                onError.invoke("no device");
            } else {
                onSuccess.invoke(Locale.getDefault().toString().startsWith("zh_CN") ? 0 : 1);
            }
        });
    }

    public ChatRequestBody getLastChatRequest() {
        return lastChatRequest;
    }

    public void chatWithBody(ChatRequestBody body, IChatCallback callback) {
        lastChatRequest = body;
        cloud.execute(() -> {
            JsonObject data = new JsonObject();
            data.addProperty("answer", answer(body.data.prompt, body.data.messages));
            JsonObject reply = new JsonObject();
            reply.addProperty("qid", body.qid);
            reply.addProperty("ended", 0);
            reply.add("data", data);
            callback.onSuccess(reply.toString());
        });
    }

    public void chatWithBodyOverseas(ChatRequestBody body, IChatCallback callback) {
        lastChatRequest = body;
        cloud.execute(() -> {
            for (String word : answer(body.oversea.prompt, body.oversea.messages).split("(?<= )")) {
                JsonObject delta = new JsonObject();
                delta.addProperty("content", word);
                JsonObject choice = new JsonObject();
                choice.add("delta", delta);
                JsonArray choices = new JsonArray();
                choices.add(choice);
                JsonObject chunk = new JsonObject();
                chunk.addProperty("qid", body.oversea.qid);
                chunk.add("choices", choices);
                callback.onSuccess(chunk.toString());
            }
        });
    }

    public void audio2TextByJson(Audio2TextBody body, IChatCallback callback) {
        cloud.execute(() -> {
            String text = new String(Base64.getDecoder().decode(body.speech), StandardCharsets.UTF_8).trim();
            JsonObject reply = new JsonObject();
            reply.addProperty("err_no", text.isEmpty() ? 3301 : 0);
            reply.addProperty("err_msg", text.isEmpty() ? "speech quality error." : "success.");
            JsonArray result = new JsonArray();
            result.add(text);
            reply.add("result", result);
            callback.onSuccess(reply.toString());
        });
    }

    public void audio2TextRawOverseas(Audio2TextBodyRaw body, IChatCallback callback) {
        cloud.execute(() -> {
            String text;
            try {
                text = new String(Files.readAllBytes(body.rawFile.toPath()), StandardCharsets.UTF_8).trim();
            } catch (IOException e) {
                callback.onFail(404, "no recording");
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", text.isEmpty() ? 1 : 0);
            reply.addProperty("text", text);
            callback.onSuccess(reply.toString());
        });
    }

    public void aiImageWithBodyV3(ChatPictureRequestBody body, IChatPictureCallback callback) {
        cloud.execute(() -> {
            if (body.prompt == null || body.prompt.trim().isEmpty() || body.width <= 0 || body.height <= 0) {
                callback.onFail(400, "empty prompt or size");
                return;
            }
            int hash = (body.prompt + "|" + body.style).hashCode();
            Bitmap bitmap = Bitmap.createBitmap(body.width, body.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.rgb(hash & 0xff, (hash >> 8) & 0xff, (hash >> 16) & 0xff));
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawCircle(body.width / 2f, body.height / 2f, Math.min(body.width, body.height) / 4f, paint);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            callback.onSuccess(Base64.getEncoder().encodeToString(png.toByteArray()));
        });
    }

    /* the styles, named in English whatever the language */
    public void aiStyle(int pageIndex, String lang, ISimpleCallback callback) {
        cloud.execute(() -> {
            JsonArray styles = new JsonArray();
            for (int i = 0; i < STYLES.length; i++) {
                JsonObject style = new JsonObject();
                style.addProperty("id", i + 1);
                style.addProperty("name", STYLES[i]);
                style.addProperty("language", lang);
                styles.add(style);
            }
            callback.onResult(pageIndex < 1 ? "" : styles.toString());
        });
    }

    private static String answer(String prompt, List<ChatRequestBody.Messages> messages) {
        int context = messages == null ? 0 : messages.size();
        return "You asked: \"" + prompt + "\" with " + context + " earlier messages.";
    }
}
