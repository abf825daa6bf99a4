/*
 * Connects AboutActivity's three view fields to views found by id in a given root, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which throws with the quoted field
 * name if the id is absent or the view has another type.
 */
package app.com.dictionary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.chinese.dictionary.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Nulling target before clearing the fields makes a second unbind call do nothing.
        this.target = null;
        if (target != null) {
            target.topBar = null;
            target.version = null;
            target.id = null;
        }
    }
}
