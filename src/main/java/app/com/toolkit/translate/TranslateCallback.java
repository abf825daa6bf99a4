/*
 * Receives a translation's result text or failure message, on the UI thread when used through
 * TranslateApi.
 */
package app.com.toolkit.translate;

public interface TranslateCallback {
    void onSuccess(String result);

    void onFail(String msg);
}
