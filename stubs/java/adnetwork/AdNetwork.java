package adnetwork;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network, which can't be had here: an interstitial reports closed at once,
 * banner and feed slots stay empty.
 */
public final class AdNetwork {
    private AdNetwork() {
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }

    public static void showBanner(FrameLayout container) {
        container.removeAllViews();
    }

    public static void showFeed(FrameLayout container) {
        container.removeAllViews();
    }
}
