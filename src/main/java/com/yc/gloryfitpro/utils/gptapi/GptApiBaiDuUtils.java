/*
 * Singleton wrapper around CtHelper for speech-to-text, chat, AI image and watch-style requests.
 * getInstance creates the instance once and starts initialisation again whenever a band is bound
 * and either no init has succeeded or the last connected MAC has changed. The init success
 * callback sets the static region flag isChinese, and the speech and chat entry points use it to
 * choose the domestic or overseas request and response types. Responses are parsed with Gson and
 * passed to the caller's listener, and a parse failure is reported through onFail with code 0.
 * Overseas chat responses are appended per qid in a static map, so the accumulated answer is
 * passed on with each response.
 */
package com.yc.gloryfitpro.utils.gptapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.artillery.ctc.CtHelper;
import com.artillery.ctc.base.Audio2TextBody;
import com.artillery.ctc.base.Audio2TextBodyRaw;
import com.artillery.ctc.base.ChatPictureRequestBody;
import com.artillery.ctc.base.ChatRequestBody;
import com.artillery.ctc.base.FunctionType;
import com.artillery.ctc.interfaces.IChatCallback;
import com.artillery.ctc.interfaces.IChatPictureCallback;
import com.artillery.ctc.interfaces.ISimpleCallback;
import com.artillery.ctc.uitls.Base64Utils;
import com.artillery.ctc.uitls.DeviceUtils;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextOverseaResult;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextResult;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.gloryfitpro.utils.gptapi.error.GptErrorMsgUtils;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 调用百度AI语音识别工具类
 */
public class GptApiBaiDuUtils {

    private static final String TAG = "GptApiBaiDuUtils";

    /**
     * Created lazily by getInstance; the synchronized method keeps two threads from each creating
     * one.
     */
    private static GptApiBaiDuUtils utils;

    /**
     * 渠道标识
     */
    public final static String channelBd = "YOUR_CHANNEL_ID";

    /**
     * 标记是否初始化成功
     */
    private static boolean initSuccess;

    //标记是否中文版本
    private static boolean isChinese = true;

    /**
     * 初始化成功时使用的mac地址
     */
    private static String initMacTemp;

    /**
     * Private so the only way to get an instance is getInstance, which also drives
     * re-initialisation.
     */
    private GptApiBaiDuUtils() {

    }

    /**
     * Every call, not only the first, runs needInit, so switching bands or a failed init is
     * retried the next time any caller asks for the instance. initSuccess, isChinese and
     * initMacTemp change only inside the callbacks given to initMagicWithParams, not in this
     * method.
     */
    public static synchronized GptApiBaiDuUtils getInstance() {
        if (null == utils) {
            utils = new GptApiBaiDuUtils();
        }
        //需要时重新初始化
        if (needInit()) {
            // Uses the application context, so no caller's Activity is handed to CtHelper.
            initApi(MyApplication.getContext());
        }
        return utils;
    }

    /**
     * 测试的 mac地址
     */
    private final static String macTest = "ED:86:59:00:01:00";

    private static void initApi(Context context) {
        // The MAC of the last connected band serves as the device identity for initialisation.
        String currentMac = getMac();
        UteLog.i(TAG, "CtHelper初始化 mac = " + currentMac);
        CtHelper.Companion.get().initMagicWithParams(context,
                currentMac,
                channelBd,
                FunctionType.AI,
                (message) -> {
                    UteLog.i(TAG, "CtHelper初始化 onErrorCall = " + message);
                    // Clearing the flag makes needInit return true, so the next getInstance call
                    // retries while a band is bound.
                    initSuccess = false;
                    return null;
                },
                (region) -> {
                    // Only region 0 counts as domestic; any other value, for example 1, routes
                    // every later speech and chat call to the overseas branch.
                    isChinese = region == 0;
                    UteLog.i(TAG, "CtHelper初始化  onSuccess = " + region +  (isChinese ? " 国内版本" : " 海外版本"));
                    // The MAC is read again when the callback runs, not taken from currentMac, so
                    // needInit later compares against the value stored when init finished.
                    initMacTemp = getMac();
                    initSuccess = true;
                    return null;
                });
    }

    /**
     * False until the success callback has run at least once, and false again after any error
     * callback.
     */
    public boolean isInitSuccess() {
        return initSuccess;
    }


    /**
     * 获取语言环境 0 中文 1 海外 返回0标识中文
     */
    public int getChatGptLanguageEnvironment() {
        // isChinese starts as true, so this returns 0 until a success callback reports another
        // region.
        return isChinese? 0 : 1;
    }

    /**
     * 是否需要初始化api
     *
     * @return true需要 false不需要
     */
    private static boolean needInit() {
        // Only a bind status of exactly 1 allows initialisation; any other value returns false
        // even if init never succeeded.
        boolean isConn = SPDao.getInstance().getBindDeviceStatus() == 1;
        if (!isConn) {
            //如果手环是断开连接状态 不需要去init
            return false;
        }
        // An empty stored MAC is treated like a failed init, so init runs again.
        if (!initSuccess || TextUtils.isEmpty(initMacTemp)) {
            return true;
        }
        String currentMac = getMac();
        // A different MAC, for example after pairing another band, forces a new init; a null
        // current MAC also gives true here.
        return !initMacTemp.equals(currentMac);
    }

    /**
     * 获取默认的mac地址作为标识
     */
    private static String getMac() {
       // Reads the stored value from SPDao each time, so it reflects whichever band connected
       // last.
       return SPDao.getInstance().getLastConnectBleMac();
    }


    /**
     * 语音转文字
     *
     * @param file     语音文件
     * @param listener
     */
    public void audio2TextByJson(boolean isDevice, File file, Audio2TextListener listener) {
        UteLog.e(TAG, "isChinese = " + isChinese);
        // isChinese defaults to true, so before any successful init the domestic JSON path is
        // used.
        if (isChinese) {
            //国内版本
            audio2TextByJsonChinese(isDevice, file, listener);
        } else{
            //海外版本
            audio2TextRawOverseas(isDevice, file, listener);
        }
    }

    private void audio2TextByJsonChinese(final boolean isDevice, File file, Audio2TextListener listener) {
        UteLog.e(TAG, "Audio file = " + file.getPath());
        // The whole file is read and Base64-encoded into the JSON body, so memory use grows with
        // the recording size.
        String encodeToString = Base64Utils.Companion.encodeToString(file);
        Audio2TextBody body = new Audio2TextBody();
        body.speech = encodeToString;
        //设置音频采样率
        body.rate = 16000;
        //设置音频处理格式
        body.dev_pid = VoiceDecodeUtils.voiceCode();
        // The length sent is the raw file size in bytes, not the length of the Base64 text.
        body.len = file.length();
        body.lan = getPhoneLanguage();
        UteLog.d(TAG, "audio2TextByJson body = " + new Gson().toJson(body));
        // isDevice is never used in the request; it is only passed back in each listener call so
        // the caller can tell where the audio came from.
        CtHelper.Companion.get().audio2TextByJson(body, new IChatCallback() {
            @Override
            public void onFail(int code, @NonNull String message) {
                // The SDK's own code and message are passed through unchanged here, unlike chat
                // failures, which are mapped to display text.
                listener.onFail(isDevice, code, message);
                UteLog.d(TAG, "onFail Audio code = " + code + " message = " + message);
            }

            @Override
            public void onSuccess(@NonNull String message) {
                UteLog.d(TAG, "onSuccess message = " + message);
                Audio2TextResult audio2TextResult;
                try {
                    audio2TextResult = new Gson().fromJson(message, Audio2TextResult.class);
                } catch (Exception e) {
                    // A response that Gson cannot parse is reported as code 0, carrying the raw
                    // response text.
                    listener.onFail(isDevice, 0, message);
                    return;
                }

                // A parsed result without a success message is also reported as code 0, so callers
                // see one failure path for both cases.
                if (null == audio2TextResult || !audio2TextResult.hasSuccessMessage()) {
                    listener.onFail(isDevice, 0, message);
                    return;
                }
                audio2TextResult.setBaseAudioMessage();
                listener.onSuccess(isDevice, audio2TextResult);
            }
        });
    }

    public void audio2TextRawOverseas(final boolean isDevice, File file, Audio2TextListener listener) {
        UteLog.e(TAG, "Overseas Audio file = " + file.getPath());
        // The same file goes to the constructor and to rawFile; the language comes from the phone
        // locale rather than the init region.
        Audio2TextBodyRaw audio2TextBodyRaw = new Audio2TextBodyRaw(file);
        //音频文件
        audio2TextBodyRaw.rawFile = file;
        //识别语言
        audio2TextBodyRaw.language = getPhoneLanguage();
        UteLog.d(TAG, "audio2TextRawOverseas body = " + new Gson().toJson(audio2TextBodyRaw));
        CtHelper.Companion.get().audio2TextRawOverseas(audio2TextBodyRaw, new IChatCallback() {
            @Override
            public void onFail(int code, @NonNull String message) {
                listener.onFail(isDevice, code, message);
                UteLog.d(TAG, "audio2TextRawOverseas onFail Audio code = " + code + " message = " + message);
            }

            @Override
            public void onSuccess(@NonNull String message) {
                UteLog.d(TAG, "audio2TextRawOverseas onSuccess message = " + message);
                Audio2TextOverseaResult audio2TextOverseaResult;
                try {
                    audio2TextOverseaResult = new Gson().fromJson(message, Audio2TextOverseaResult.class);
                } catch (Exception e) {
                    listener.onFail(isDevice, 0, message);
                    return;
                }

                // Same rule as the domestic path: a null parse or no success message is reported
                // as code 0 with the raw text.
                if (null == audio2TextOverseaResult || !audio2TextOverseaResult.hasSuccessMessage()) {
                    listener.onFail(isDevice, 0, message);
                    return;
                }
                audio2TextOverseaResult.setBaseAudioMessage();
                listener.onSuccess(isDevice, audio2TextOverseaResult);
            }
        });
    }

    /**
     * 进行对话
     *
     * @param chatGptDao 提问的问题Dao
     * @param resultList 上下文数据 可以为null 忽略即可 但是如果传得话 用户一问一答为一组 最多传三组
     * @param listener   处理结果
     */
    public void chatWithBody(ChatGptDao chatGptDao, List<ChatGptDao> resultList, ChatResultListener listener) {
        // Routing depends only on the region from init, not on the phone locale, which decides
        // only the language field of the overseas request.
        if (isChinese) {
            //国内版本
            chatWithBodyChinese(chatGptDao, resultList, listener);
        } else {
            //海外版本
            chatWithBodyOverseas(chatGptDao, resultList, listener);
        }
    }

    public void chatWithBodyChinese(ChatGptDao chatGptDao, List<ChatGptDao> resultList, ChatResultListener listener) {
        UteLog.d(TAG, "chatWithBody dao = " + new Gson().toJson(chatGptDao));
        ChatRequestBody chatRequestBody = new ChatRequestBody();
        chatRequestBody.data = new ChatRequestBody.Data();
        chatRequestBody.data.prompt = chatGptDao.getQuestion();
        chatRequestBody.qid = String.valueOf(chatGptDao.getQid());
        chatRequestBody.mode = 2;
        chatRequestBody.pid = "104";
        //处理上下文
        if (null != resultList && resultList.size() > 0) {
            List<ChatRequestBody.Messages> messagesList = new ArrayList<>();
            for (ChatGptDao result : resultList) {
                if (!TextUtils.isEmpty(result.getQuestion()) && !TextUtils.isEmpty(result.getPrompt())) {
                    messagesList.add(new ChatRequestBody.Messages("user", result.getQuestion()));
                    messagesList.add(new ChatRequestBody.Messages("assistant", result.getPrompt()));
                }
                //超过三组对话就不要了
                if (messagesList.size() >= 6) {
                    break;
                }
            }
            // With no complete pairs the messages field is left unset, rather than being set to an
            // empty list.
            if (messagesList.size() > 0) {
                chatRequestBody.data.messages = messagesList;
                UteLog.d(TAG, "chatWithBody 提交的上下文 = " + new Gson().toJson(messagesList));
            }
        }
        IChatCallback callback = new IChatCallback() {
            @Override
            public void onFail(int code, @NonNull String message) {
                // The listener gets text from GptErrorMsgUtils for the code, not the SDK message;
                // the raw message is only logged.
                listener.onFail(code, GptErrorMsgUtils.getMessageByCode(code));
                UteLog.d(TAG, "onFail code = " + code + " message = " + message);
            }

            @Override
            public void onSuccess(@NonNull String message) {
                UteLog.d(TAG, "chatWithBody onSuccess message = " + message);
                ChatResult chatResult;
                try {
                    chatResult = new Gson().fromJson(message, ChatResult.class);
                } catch (Exception e) {
                    listener.onFail(0, message);
                    return;
                }

                // A response without a data field counts as a failure even if it parsed.
                if (null == chatResult || null == chatResult.getData()) {
                    listener.onFail(0, message);
                    return;
                }
                // resetAnswerMessage is called before the listener sees the result.
                chatResult.resetAnswerMessage();
                listener.onSuccess(chatResult);
            }
        };
        CtHelper.Companion.get().chatWithBody(chatRequestBody, callback);
    }


    /**
     * Unlike the domestic body, this one sets stream to true, a device-derived userId and a
     * language taken from the phone locale.
     */
    public void chatWithBodyOverseas(ChatGptDao chatGptDao, List<ChatGptDao> resultList, ChatResultListener listener) {
        UteLog.d(TAG, "chatWithBody dao = " + new Gson().toJson(chatGptDao));
        ChatRequestBody chatRequestBody = new ChatRequestBody();
        chatRequestBody.oversea = new ChatRequestBody.Oversea();
        //用户的问题
        chatRequestBody.oversea.prompt = chatGptDao.getQuestion();
        //唯一标识符
        chatRequestBody.oversea.qid = String.valueOf(chatGptDao.getQid());
        //用户的唯一标识符
        chatRequestBody.oversea.userId = DeviceUtils.getUniqueDeviceId();
        //设置是否使用stream模式进行传输
        chatRequestBody.oversea.stream = true;
        //问题语言
        chatRequestBody.oversea.language = getPhoneLanguage();
        //处理上下文
        List<ChatRequestBody.Messages> messagesList = new ArrayList<>();
        // Same pairing and three-pair limit as the domestic path, but the messages go into the
        // oversea section.
        if (null != resultList && resultList.size() > 0) {
            for (ChatGptDao result : resultList) {
                if (!TextUtils.isEmpty(result.getQuestion()) && !TextUtils.isEmpty(result.getPrompt())) {
                    messagesList.add(new ChatRequestBody.Messages("user", result.getQuestion()));
                    messagesList.add(new ChatRequestBody.Messages("assistant", result.getPrompt()));
                }
                //超过三组对话就不要了
                if (messagesList.size() >= 6) {
                    break;
                }
            }
            if (messagesList.size() > 0) {
                chatRequestBody.oversea.messages = messagesList;
                UteLog.d(TAG, "chatWithBody 提交的上下文 = " + new Gson().toJson(messagesList));
            }
        }
        IChatCallback callback = new IChatCallback() {
            @Override
            public void onFail(int code, @NonNull String message) {
                listener.onFail(code, GptErrorMsgUtils.getMessageByCode(code));
                UteLog.d(TAG, "onFail code = " + code + " message = " + message);
            }

            @Override
            public void onSuccess(@NonNull String message) {
                UteLog.d(TAG, "chatWithBody onSuccess message = " + message);
                ChatOverResult chatOverResult;

                try {
                    chatOverResult = new Gson().fromJson(message, ChatOverResult.class);
                } catch (Exception e) {
                    listener.onFail(0, message);
                    return;
                }
                // A response without choices is reported as code 0 and nothing is stored for its
                // qid.
                if (null == chatOverResult || null == chatOverResult.getChoices()) {
                    listener.onFail(0, message);
                    return;
                }
                // The first choice's delta is appended to the stored text for this qid, and
                // setEndAndMessage then receives the whole accumulated text rather than only this
                // response's piece.
                saveTempOverAnswer(chatOverResult);

                chatOverResult.setEndAndMessage(getOverAnswer(chatOverResult.getQid()));
                listener.onSuccess(chatOverResult);
            }
        };
        // Logs the full request body, including the prompt and context messages.
        UteLog.e("提交的参数 chatWithBodyOverseas = " + new Gson().toJson(chatRequestBody));
        CtHelper.Companion.get().chatWithBodyOverseas(chatRequestBody, callback);
    }


    /**
     * 临时存储海外回答的答案Map
     */
    private static Map<String, String> overAnswer = new HashMap<>();

    /**
     * Returns an empty string for a qid not seen yet, so the first appended delta starts a fresh
     * answer.
     */
    private static String getOverAnswer(String qid) {
        if (overAnswer.containsKey(qid)) {
            return overAnswer.get(qid);
        } else {
            return "";
        }
    }

    /**
     * Only the first choice is used, and a missing or empty delta leaves the stored text
     * unchanged. Example: deltas "Hel" then "lo" for qid "7" leave the map holding "Hello".
     */
    private static void saveTempOverAnswer(ChatOverResult chatOverResult) {
        if (null == chatOverResult || null == chatOverResult.getChoices() || chatOverResult.getChoices().size() == 0) {
            return;
        }
        ChatOverResult.ChoicesBean.DeltaBean delta = chatOverResult.getChoices().get(0).getDelta();
        if (null == delta || TextUtils.isEmpty(delta.getContent())) {
            return;
        }
        String answer = getOverAnswer(chatOverResult.getQid());
        answer += delta.getContent();
        // Entries are keyed by the qid from the response and are never removed here, so the map
        // keeps every answer built.
        overAnswer.put(chatOverResult.getQid(), answer);
    }

    /**
     * Passes the caller's body and callback straight to CtHelper.aiImageWithBodyV3 with no region
     * check.
     */
    public void aiImageWithBodyV3Overseas(ChatPictureRequestBody body, IChatPictureCallback callback) {
        CtHelper.Companion.get().aiImageWithBodyV3(body, callback);
    }


    /**
     * Adds the phone-locale language code to the requested page of watch styles.
     */
    public void getAIWatchStyleOverseas(int pageIndex, ISimpleCallback callback) {
        CtHelper.Companion.get().aiStyle(pageIndex,getPhoneLanguage(),callback);
    }



    public String getPhoneLanguage() {
        // Locale.toString gives forms such as "de_DE" or "pt_BR" (without the locale's extensions,
        // such as a temperature unit), and each check matches a substring anywhere in it. The
        // first match wins, so order matters.
        String languageTag = Locale.getDefault().stripExtensions().toString();
        if (languageTag.contains("zh_CN") ||
                languageTag.contains("zh_TW") ||
                languageTag.contains("zh_MO") ||
                languageTag.contains("zh_HK")
        ) {
            return "zh";
        } else if (languageTag.contains("ar")) {//阿拉伯语
            return "ar";
        } else if (languageTag.contains("bg")) {//保加利亚语
            return "bg";
        } else if (languageTag.contains("bn")) {//孟加拉语
            return "bn";
        } else if (languageTag.contains("cs")) {//捷克语
            return "cs";
        } else if (languageTag.contains("de")) {//德语
            return "de";
        } else if (languageTag.contains("el")) {//希腊语
            return "el";
        } else if (languageTag.contains("es")) {//西班牙语
            return "es";
        } else if (languageTag.contains("fa")) {//波斯语（伊朗语）
            return "fa";
        } else if (languageTag.contains("fil")) {//菲律宾语
            // "fil_PH" also contains "fi", so this check has to stay above the "fi" check or
            // Filipino would be reported as Finnish.
            return "fil";
        } else if (languageTag.contains("fi")) {//芬兰语
            return "fi";
        } else if (languageTag.contains("fr")) {//法语
            return "fr";
        } else if (languageTag.contains("hi")) {//印地语
            return "hi";
        } else if (languageTag.contains("hu")) {//匈牙利语
            return "hu";
        } else if (languageTag.contains("in")) {//印度尼西亚语
            // The locale string is matched on "in" but "id" is returned, so the request carries a
            // code different from the one matched.
            return "id";
        } else if (languageTag.contains("it")) {//意大利语
            return "it";
        } else if (languageTag.contains("ja")) {//日语
            return "ja";
        } else if (languageTag.contains("ko")) {//朝鲜语（韩语）
            return "ko";
        } else if (languageTag.contains("ms")) {//马来语
            return "ms";
        } else if (languageTag.contains("nl")) {//荷兰语
            return "nl";
        } else if (languageTag.contains("pl")) {//波兰语
            return "pl";
        } else if (languageTag.contains("pt")) {//葡萄牙语
            return "pt";
        } else if (languageTag.contains("ro")) {//罗马尼亚语
            return "ro";
        } else if (languageTag.contains("ru")) {//俄语
            return "ru";
        } else if (languageTag.contains("sk")) {//斯洛伐克语
            return "sk";
        } else if (languageTag.contains("th")) {//泰语
            return "th";
        } else if (languageTag.contains("tr")) {//土耳其语
            return "tr";
        } else if (languageTag.contains("uk")) {//乌克兰语
            return "uk";
        } else if (languageTag.contains("vi")) {//越南语
            return "vi";
        }
        // Any locale with no match falls back to "en", for example "en_US", or "zh_SG", which is
        // not among the four Chinese regions above.
        return "en";
    }


}
