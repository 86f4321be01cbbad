/*
 * Turns the JSON text that the car data service delivers for the TTS property into a
 * SpeechEngineInformation. convertFromJson first checks the top-level error code, then reads the
 * fields of the nested TTSState object. Any parse failure or non-zero error code is logged and
 * gives null, so callers need only a null check.
 */
package com.sysalio.connected.core.speech;

import com.sysalio.connected.car.CarData;
import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechHelper {

    private static final Logger logger = Logger
            .getLogger("connected.library.speech");

    /**
     * Converts the given {@code String} JSON value received from the CDS to a
     * {@link SpeechEngineInformation} object.
     * 
     * @param json
     *            the {@code String} JSON value
     * @return the parsed information or {@code null}.
     */
    public static SpeechEngineInformation convertFromJson(String json) {
        SpeechEngineInformation result = null;
        try {
            JSONObject doc = new JSONObject(json);
            if (doc != null && !isError(doc)) {
                result = fromJson(doc);
            }
        } catch (JSONException ex) {
            logger.e(ex, "Failed to convert CDS value '%s'", json);
        }
        return result;
    }

    private static SpeechEngineInformation fromJson(JSONObject jsonObject)
            throws JSONException {
        // Every field is required. A missing TTSState object or key throws JSONException, which
        // convertFromJson catches and turns into null.
        JSONObject doc = jsonObject.getJSONObject("TTSState");
        SpeechManager.SpeechEngineState state = SpeechManager.SpeechEngineState.fromInteger(doc
                .getInt("state"));
        int currentBlock = doc.getInt("currentblock");
        int blocks = doc.getInt("blocks");
        String contentType = doc.getString("type");
        // Values other than 0 or 1 give null here and are then treated as false, so a value of 2
        // yields a language-unavailable result.
        Boolean languageAvailable = toBoolean(doc.getInt("languageavailable"));
        return new SpeechEngineInformation(state, currentBlock, blocks,
                contentType, languageAvailable == null ? false
                        : languageAvailable);
    }

    private static boolean isError(JSONObject doc) {
        boolean isError = true;
        // optInt gives 0 when "error" is absent or not numeric, so a document without an error
        // field counts as success.
        int errorCode = doc.optInt("error");
        // Codes 400, 401 and 402 each log a specific warning naming the TTS property. Any other
        // non-zero code is logged as unknown, and every non-zero code marks the document as an
        // error.
        switch (errorCode) {
            case 0:
                isError = false;
                break;
            case 400:
                logger.w("Property '%s' is invalid", CarData
                        .toName(CarData.Hmi.TTS));
                break;
            case 401:
                logger.w("Property '%s' is unavailable", CarData
                        .toName(CarData.Hmi.TTS));
                break;
            case 402:
                logger.w("Access denied to property '%s'", CarData
                        .toName(CarData.Hmi.TTS));
                break;
            default:
                logger.w("Received unknown error code '%d'", errorCode);
                break;
        }
        return isError;
    }

    private static Boolean toBoolean(int i) {
        if (i == 0) {
            return Boolean.FALSE;
        } else if (i == 1) {
            return Boolean.TRUE;
        }
        return null;
    }
}
