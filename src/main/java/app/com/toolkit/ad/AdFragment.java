/*
 * Both interstitial methods make the same network call and differ only in the callback subclasses
 * override. By default, closing the ad after showAd reloads the tab's data, and runPendingSearch
 * does nothing.
 */
package app.com.toolkit.ad;

import android.widget.FrameLayout;

import adnetwork.AdNetwork;

import app.com.toolkit.base.BaseFragment;

/**
 * A tab with ads. An action that waits for an interstitial runs when it closes: onAdClosed after
 * showAd, runPendingSearch after showInterstitialAd.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        AdNetwork.showInterstitial(activity, this::onAdClosed);
    }

    protected void showInterstitialAd() {
        AdNetwork.showInterstitial(activity, this::runPendingSearch);
    }

    protected void onAdClosed() {
        // Reruns the same loadData step BaseFragment runs when the view is created.
        loadData();
    }

    protected void runPendingSearch() {
    }

    protected void showFeedAd(FrameLayout container) {
        AdNetwork.showFeed(container);
    }

    protected void showBannerAd(FrameLayout container) {
        AdNetwork.showBanner(container);
    }
}
