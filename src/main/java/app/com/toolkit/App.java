/*
 * Keeps the running Application in a static so code without a Context can reach it, and starts the
 * config fetch when the process starts.
 */
package app.com.toolkit;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.com.toolkit.ad.AdConfig;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Valid only after onCreate has set instance; before that it throws a
        // NullPointerException.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Starts the background switch fetch and returns at once.
        AdConfig.load();
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
