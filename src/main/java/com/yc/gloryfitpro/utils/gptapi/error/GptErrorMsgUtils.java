/*
 * Turns an AI service error code into text for the user. 401 and 429 each get their own string.
 * Any other code gets the generic string with the number appended, so 500 gives the generic text
 * followed by (500).
 */
package com.yc.gloryfitpro.utils.gptapi.error;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.StringUtil;

/* The AI service's error codes as words for the user */
public class GptErrorMsgUtils {
    public static String getMessageByCode(int code) {
        switch (code) {
            case 401:
                return StringUtil.getInstance().getStringResources(R.string.gpt_error_not_authorised);
            case 429:
                return StringUtil.getInstance().getStringResources(R.string.gpt_error_too_many);
            default:
                return StringUtil.getInstance().getStringResources(R.string.gpt_error_other) + " (" + code + ")";
        }
    }
}
