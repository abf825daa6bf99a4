/*
 * ButterKnife binder for SetFragment. It assigns the top bar, feed container and personalized-ad
 * icon fields, then attaches a click listener to each of the five buttons that forwards the click
 * to viewClick. unbind clears the three fields.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jodj.cotjzq.zdchy.R;

public class SetFragment_ViewBinding implements Unbinder {
    private SetFragment target;

    @UiThread
    public SetFragment_ViewBinding(final SetFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        // The personalized-ad view is looked up once and serves both as the ImageView field and as
        // a click source; castView throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
        target.qibPersonalizedAd = Utils.castView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
        // DebouncingOnClickListener drops further clicks until the main thread has run its pending
        // re-enable, so a fast double tap calls viewClick once. The flag is shared by all such
        // listeners, so a quick tap on a second button is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // Buttons without a field are looked up only to attach the listener; the description
        // string names the method in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_private, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_user, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_about, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SetFragment target = this.target;
        // target is nulled first, so repeated unbind calls do nothing.
        this.target = null;
        if (target != null) {
            target.topBar = null;
            target.flFeed = null;
            target.qibPersonalizedAd = null;
        }
    }
}
