/*
 * translate sends the text and language pair as request parameters on a new thread. It posts the
 * raw body, or the error message, back through the activity to the callback.
 */
package app.com.toolkit.translate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jsoup.Jsoup;

import quanonia.com.bmtxhlsje.entity.ApiConfig;

/**
 * Asks the translation service off the UI thread and hands the answer back on it, as long as the
 * fragment is still shown.
 */
public final class TranslateApi {
    static final String translate = "api/translate";

    private TranslateApi() {
    }

    public static void translate(Fragment fragment, String text, String from, String to, TranslateCallback callback) {
        // Read before the thread starts, so it throws at once if the fragment isn't attached, not
        // later on the worker.
        FragmentActivity activity = fragment.requireActivity();
        new Thread(() -> {
            try {
                String result = Jsoup.connect(ApiConfig.baseUrl + translate).data("q", text).data("from", from)
                        .data("to", to).ignoreContentType(true).execute().body();
                activity.runOnUiThread(() -> {
                    // The fragment may have been removed while the request ran, so the callback
                    // runs only while it is still added.
                    if (fragment.isAdded()) {
                        callback.onSuccess(result);
                    }
                });
            } catch (Exception e) {
                activity.runOnUiThread(() -> {
                    if (fragment.isAdded()) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // passing null on.
                        callback.onFail(String.valueOf(e.getMessage()));
                    }
                });
            }
        }).start();
    }
}
