/*
 * load starts a worker thread that asks the config service for the translateSwitch key. On a
 * success code with a value map, it stores that entry. getTranslateSwitch reads the entry from any
 * thread, so the field is volatile.
 */
package app.com.toolkit.ad;

import com.google.gson.Gson;

import org.jsoup.Jsoup;

import quanonia.com.bmtxhlsje.entity.AdConfigModel;
import quanonia.com.bmtxhlsje.entity.ApiConfig;

/**
 * The switches the config server hands out, loaded once when the app starts.
 */
public final class AdConfig {
    private static final String TRANSLATE_SWITCH = "translateSwitch";
    /**
     * Lets translation run whatever the server's switch says.
     */
    public static boolean translateEnabled;
    /**
     * volatile so the value written by the load thread becomes visible to readers on the UI
     * thread.
     */
    private static volatile String translateSwitch;

    private AdConfig() {
    }

    /**
     * Fetches the switches off the UI thread; until the answer comes, or when it fails, the
     * switch reads null.
     */
    public static void load() {
        new Thread(() -> {
            try {
                String body = Jsoup.connect(ApiConfig.baseUrl + ApiConfig.queryConfigByKey)
                        .data("key", TRANSLATE_SWITCH).ignoreContentType(true).execute().body();
                AdConfigModel model = new Gson().fromJson(body, AdConfigModel.class);
                // Another code or a missing obj leaves the switch as it was, which is null if
                // nothing has loaded yet.
                if (model.getCode() == AdConfigModel.SUCCESSCODE && model.getObj() != null) {
                    translateSwitch = model.getObj().get(TRANSLATE_SWITCH);
                }
            } catch (Exception e) {
                // A failed request or an unparsable body is only logged, and the switch keeps its
                // old value.
                e.printStackTrace();
            }
        }).start();
    }

    public static String getTranslateSwitch() {
        return translateSwitch;
    }
}
