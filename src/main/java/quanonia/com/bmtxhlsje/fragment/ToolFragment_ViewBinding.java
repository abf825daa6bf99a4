/*
 * ButterKnife binder for ToolFragment that injects flFeed and routes clicks on qib1 and qib2 to
 * the fragment's onClick(). Each listener is a DebouncingOnClickListener, so a second tap that
 * arrives before the first click has been handled is dropped.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.tools.main.R;

public class ToolFragment_ViewBinding implements Unbinder {
    private ToolFragment target;

    @UiThread
    public ToolFragment_ViewBinding(ToolFragment target, View source) {
        this.target = target;
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

        View view;
        // findRequiredView throws if the id is absent, so both qib1 and qib2 must exist in the
        // layout.
        view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ToolFragment target = this.target;
        // Clearing target first makes repeated unbind() calls do nothing. Only the flFeed field is
        // reset here.
        this.target = null;
        if (target != null) {
            target.flFeed = null;
        }
    }
}
