package magin.circuitbreaker.printedboard.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import app.analytics.EventLogger;

import fast.downlight.gatedrivestage.indirectlighting.header.RemoteConfig;

import storage.ConfigReader;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import main.symmetricalasymmetrical.control.ControlManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ConfigFetcher implements Runnable {
    public Context context;

    public int retryCount = 1;

    public static final MediaType jsonType = MediaType.parse("");

    public ConfigFetcher(Context context) {
        this.context = context;
    }

    public void applyConfig(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("")) {
            String str = jsonObject.optString("");
            ConfigReader.put(context, "", str);
        }
        if (jsonObject.has("")) {
            String str = jsonObject.optString("");
            ConfigReader.put(context, "", str);
        }
        if (jsonObject.has("")) {
            String str = jsonObject.optString("");
            ConfigReader.put(context, "", str);
        }
        if (jsonObject.has("")) {
            int num = jsonObject.optInt("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            int num = jsonObject.optInt("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            int num = jsonObject.optInt("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            int num = jsonObject.optInt("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            int num = jsonObject.optInt("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            long num = jsonObject.optLong("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            long num = jsonObject.optLong("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            long num = jsonObject.optLong("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            String str = jsonObject.optString("");
            ConfigReader.put(context, "", str);
        }
        if (jsonObject.has("")) {
            String str = jsonObject.optString("");
            ConfigReader.put(context, "", str);
        }
        if (jsonObject.has("")) {
            long num = jsonObject.optLong("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("the")) {
            String str = jsonObject.optString("the");
            ConfigReader.put(context, "the", str);
        }
        if (jsonObject.has("")) {
            long num = jsonObject.optLong("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            int num = jsonObject.optInt("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("")) {
            JSONObject jsonObject2 = jsonObject.optJSONObject("");
            ConfigReader.put(context, "", jsonObject2.toString());
            RemoteConfig.loadConfig(context);
        }
        if (jsonObject.has("")) {
            String str = jsonObject.optString("");
            ConfigReader.put(context, "", str);
        }
        if (jsonObject.has("")) {
            int num = jsonObject.optInt("");
            ConfigReader.put(context, "", num);
        }
        if (jsonObject.has("int")) {
            JSONObject jsonObject2 = jsonObject.optJSONObject("int");
            ConfigReader.put(context, "int", jsonObject2.toString());
            ConfigHolder.loadConfig(context);
        }
        if (jsonObject.has("")) {
            String str = jsonObject.optString("");
            ConfigReader.put(context, "", str);
        }
    }

    @Override
    public void run() {
        try {

            String eventName = "";
            EventLogger.logEvent(context, eventName);

            if (ControlManager.getInstance().reportEnabled) {
                eventName = "";
                EventLogger.logEvent(context, eventName);
            }

            // at most two attempts, counting retries after failures
            if (retryCount > 2) {
                return;
            }
            retryCount++;

            int versionCode = 0;
            try {
                PackageInfo pInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                versionCode = pInfo.versionCode;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String packageName = context.getPackageName();

            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    ""
            );
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }

            int interval = (Integer) ConfigReader.get(context, "", 120);
            long nowTime = (long) ConfigReader.get(context, "", 0L);
            long lastTime = (long) ConfigReader.get(context, "", 0L);
            String firstOpen = "";
            if (nowTime - lastTime >= TimeUnit.MINUTES.toMillis(interval)) {
                firstOpen = "";
            }

            JSONObject params = new JSONObject();
            params.put("", versionCode);
            params.put("", packageName);
            params.put("", androidId);
            params.put("", firstOpen);
            params.put("", "");
            params.put("", "");
            params.put("", 8238);
            params.put("", 4437);
            params.put("", 5685);

            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(jsonType, params.toString());

            Request request = new Request.Builder()
                    .url((String) ConfigReader.get(context, "config_url", ""))
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String eventName = "";
                    EventLogger.logEvent(context, eventName);

                    if (ControlManager.getInstance().reportEnabled) {
                        eventName = "";
                        EventLogger.logEvent(context, eventName);
                    }
                    String cfgVersion = (String) ConfigReader.get(context, "", "");
                    if (TextUtils.isEmpty(cfgVersion)) {
                        ConfigReader.put(context, "", 0L);
                        eventName = "";
                        EventLogger.logEvent(context, eventName);
                    }
                    ControlManager.getInstance().setState(4);
                    // retry after a pause, only off the main thread
                    if (!Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
                        try {
                            Thread.sleep(10000);
                            ConfigFetcher.this.run();
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String eventName = "";
                    EventLogger.logEvent(context, eventName);

                    if (ControlManager.getInstance().reportEnabled) {
                        eventName = "";
                        EventLogger.logEvent(context, eventName);
                    }

                    String responseStr = response.body().string();

                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);


                        String cfgVersion = (String) ConfigReader.get(context, "", "");
                        if (jsonObject.has("")) {
                            String str = jsonObject.optString("");
                            if (TextUtils.isEmpty(cfgVersion)) {
                                ConfigReader.put(context, "", str);
                            }
                        }
                        if (jsonObject.has("")) {
                            String str = jsonObject.optString("");
                            ConfigReader.put(context, "", str);
                        }

                        applyConfig(jsonObject);

                        if (jsonObject.has("")) {
                            String str = jsonObject.optString("");
                            ConfigReader.put(context, "", str);
                        }
                        if (jsonObject.has("")) {
                            String str = jsonObject.optString("");
                            ConfigReader.put(context, "", str);
                        }
                        if (jsonObject.has("")) {
                            String str = jsonObject.optString("");
                            ConfigReader.put(context, "", str);
                        }
                        if (jsonObject.has("")) {
                            int num = jsonObject.optInt("");
                            ConfigReader.put(context, "", num);
                        }
                        if (jsonObject.has("")) {
                            int num = jsonObject.optInt("");
                            ConfigReader.put(context, "", num);
                        }
                    } catch (Exception ignored) {
                    }

                    ControlManager.getInstance().setState(3);
                    ControlManager.getInstance().start(context);
                }
            });
        } catch (Exception e) {
            String eventName = "";
            EventLogger.logEvent(context, eventName);
        }
    }
}
