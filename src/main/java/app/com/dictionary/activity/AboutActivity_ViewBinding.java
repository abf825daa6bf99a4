package app.com.dictionary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.chinese.dictionary.R;

/**
 * Fills AboutActivity's view fields by id on the UI thread. initView uses all three, so binding
 * has to run first.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = c.c(source, R.id.version, "field 'version'", TextView.class);
        target.id = c.c(source, R.id.id, "field 'id'", TextView.class);
    }
}
