/*
 * Gives screens one call that asks the ad network to fill both a banner slot and a feed slot they
 * pass in.
 */
package app.com.dictionary.ad;

import android.widget.FrameLayout;

import adnetwork.AdNetwork;

import app.com.dictionary.base.BaseActivity;

/**
 * A screen with ad slots, filled through the ad network.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showAds(FrameLayout banner, FrameLayout feed) {
        AdNetwork.showBanner(banner);
        AdNetwork.showFeed(feed);
    }
}
