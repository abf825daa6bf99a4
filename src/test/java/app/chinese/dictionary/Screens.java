/*
 * Helpers that let tests drive the app under Robolectric. No activity is started by the system:
 * launch and follow take the intent the package manager or a tapped screen produced, and open
 * builds that activity through Robolectric and runs it to the resumed state. Time moves only when
 * idle or waitFor drains the paused main looper, so each user action here ends with idle(1) so
 * that posted work runs. find and text walk the view tree depth-first, and draw and shot render
 * views into bitmaps.
 */
package app.chinese.dictionary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests and StartApp do as a user would: start the launcher, pick a tab, follow a screen
 * the app opens, wait for an answer, read a tip.
 */
final class Screens {
    private Screens() {
    }

    static Activity launch() {
        // The launcher intent for the app's own package, as the manifest declares it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = open(intent);
        idle(1);
        return activity;
    }

    /** Picks the launcher's tab with that title. */
    static Activity tab(Activity main, String title) {
        // find returns null when no tab shows that title, and the click then throws
        // NullPointerException.
        find(main.findViewById(R.id.tabs), title).performClick();
        idle(1);
        return main;
    }

    /** Taps the view and lets the app answer. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1);
    }

    /** Opens the screen the activity asked for last. */
    static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was opened", intent != null);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit intent has no component and
            // this line throws.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume before it is returned.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle(int seconds) {
        // Moves the looper clock forward by that many seconds, running every task due within that
        // span, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give about ten seconds. The sleep gives background threads real
        // time, and idle then runs what they posted to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop so a timeout fails the test with a message.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The app's thread that is running code of that class now; what it throws lands in thrown[0]. */
    static Thread worker(String className, Throwable[] thrown) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Scans the stack of every live thread for a frame whose class name starts with the
            // given prefix; a prefix ending in $ matches only nested classes.
            for (Map.Entry<Thread, StackTraceElement[]> running : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : running.getValue()) {
                    // The test thread is skipped because the main looper's work runs on it under
                    // Robolectric.
                    if (frame.getClassName().startsWith(className) && running.getKey() != Thread.currentThread()) {
                        // The handler is installed only now, so only errors thrown after this
                        // point are caught.
                        running.getKey().setUncaughtExceptionHandler((thread, error) -> thrown[0] = error);
                        return running.getKey();
                    }
                }
            }
            Thread.sleep(20);
        }
        // Reached after about ten seconds with no matching thread.
        throw new AssertionError("no thread runs " + className);
    }

    /** The words of the last tip or dialog shown. */
    static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog has been shown; otherwise it joins the text of
        // every TextView in the dialog window.
        return dialog == null ? "" : text(dialog.getWindow().getDecorView());
    }

    static String text(View view) {
        // Covers TextView subclasses such as buttons and edit fields; views of any other kind with
        // no children add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The text on the clipboard. */
    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Assumes a primary clip exists; with an empty clipboard getPrimaryClip returns null and
        // this line throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The view under root that shows exactly these words. */
    static View find(View root, String words) {
        // Needs an exact, whole-text match; the first match in depth-first order wins.
        if (root instanceof TextView && words.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Bitmap draw(View view) {
        // The view must already be laid out, because createBitmap throws for zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void shot(Activity activity, String file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
