/*
 * Binds ArticleDetailActivity's top bar, web view and banner container from a root view and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which throws with the quoted field name
 * if an id is missing or the view has another type; the top bar comes from the lowercase id
 * topbar, matching the activity's annotation.
 */
package app.com.dictionary.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.chinese.dictionary.R;

import app.com.dictionary.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity target;

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // Nulling target first means any repeated unbind call leaves the activity untouched.
        this.target = null;
        if (target != null) {
            target.topBar = null;
            target.webView = null;
            target.bannerView = null;
        }
    }
}
