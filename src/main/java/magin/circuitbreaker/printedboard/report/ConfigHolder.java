package magin.circuitbreaker.printedboard.report;

import android.content.Context;
import android.text.TextUtils;

import storage.ConfigReader;

import org.json.JSONObject;

public class ConfigHolder {
    public static ConfigHolder instance;
    public String endpoint;
    public int sampleRate;
    public int retryLimit;

    public static void loadConfig(Context context) {
        try {
            String json = (String) ConfigReader.get(context, "", "");
            if (TextUtils.isEmpty(json)) {
                return;
            }
            parseConfig(json);
        } catch (Exception ignored) {
        }
    }

    public static void parseConfig(String json) throws Exception {
        JSONObject obj = new JSONObject(json);
        instance = new ConfigHolder();
        instance.endpoint = obj.optString("");
        instance.sampleRate = obj.optInt("");
        instance.retryLimit = obj.optInt("");
    }
}
