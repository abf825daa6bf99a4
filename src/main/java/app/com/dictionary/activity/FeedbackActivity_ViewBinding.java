/*
 * Binds FeedbackActivity's views when the screen is created and lets them go on unbind. The
 * constructor looks up each required view in the source hierarchy, stores it in the target's
 * fields, and routes btnSubmit's clicks to onViewClick. unbind then drops the target and those
 * field references.
 */
package app.com.dictionary.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.chinese.dictionary.R;

/**
 * Fills FeedbackActivity's fields by id and sends btnSubmit's clicks to onViewClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view isn't of the given class, and the
        // quoted text names the field in that error.
        target.editDes = Utils.findRequiredViewAsType(source, R.id.editDes, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // The debouncing listener drops taps that arrive right after one it has passed on, so
        // rapid repeated taps don't each reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Clearing target before the null check turns a second unbind into a no-op.
        this.target = null;
        if (target != null) {
            target.editDes = null;
            target.editPhone = null;
            target.topBar = null;
        }
    }
}
