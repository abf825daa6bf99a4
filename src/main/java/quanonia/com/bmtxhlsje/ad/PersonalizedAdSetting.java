/*
 * Keeps a single boolean in the private ad_setting preferences file, and reads return true when
 * nothing has been saved.
 */
package quanonia.com.bmtxhlsje.ad;

import android.content.Context;
import android.content.SharedPreferences;

import app.com.toolkit.App;

/**
 * Whether ads may be personalized; on until the user turns it off in the settings tab.
 */
public final class PersonalizedAdSetting {
    private static final String KEY = "personalized_ad";

    private PersonalizedAdSetting() {
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_setting", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return preferences().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        // apply writes to disk in the background but updates the in-memory value at once, so
        // isEnabled sees the change right away.
        preferences().edit().putBoolean(KEY, enabled).apply();
    }
}
