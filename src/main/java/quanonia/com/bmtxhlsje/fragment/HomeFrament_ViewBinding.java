/*
 * ButterKnife binder that fills HomeFrament's top bar and list fields from a view and clears them
 * on unbind.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jodj.cotjzq.zdchy.R;

public class HomeFrament_ViewBinding implements Unbinder {
    private HomeFrament target;

    @UiThread
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeFrament target = this.target;
        // target is nulled first, so a second unbind finds null and does nothing.
        this.target = null;
        if (target != null) {
            target.topbar = null;
            target.list = null;
        }
    }
}
