/*
 * Shared failure handling for translation callers, shown as a short toast through the application
 * context.
 */
package app.com.toolkit.translate;

import android.widget.Toast;

import app.com.toolkit.App;

public final class TranslateHelper {
    private TranslateHelper() {
    }

    /**
     * The default handling of a failed translation: the reason is shown in a toast.
     */
    public static void onFail(TranslateCallback callback, String msg) {
        Toast.makeText(App.getContext(), "翻译失败：" + msg, Toast.LENGTH_SHORT).show();
    }
}
