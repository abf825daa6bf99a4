package quanonia.com.bmtxhlsje.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jodj.cotjzq.zdchy.R;

public class SetFragment_ViewBinding implements Unbinder {
    @UiThread
    public SetFragment_ViewBinding(final SetFragment target, View source) {
        // topBar and flFeed are plain fields and get no click listener.
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        // This view is both a bound field and a click target, so one lookup serves the field cast
        // and the listener.
        view = c.b(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
        target.qibPersonalizedAd = c.a(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
        // Every listener forwards to viewClick, which switches on the clicked view's id. Adding a
        // button means updating both here and the @OnClick list.
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = c.b(source, R.id.qib_advice, "method 'viewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = c.b(source, R.id.qib_private, "method 'viewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = c.b(source, R.id.qib_user, "method 'viewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = c.b(source, R.id.qib_about, "method 'viewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.viewClick(clicked);
            }
        });
    }
}
