/*
 * Binds BishunActivity's top bar, stroke animation view and character grid from a root view, and
 * clears those three fields on unbind. findRequiredViewAsType throws, naming the field, if an id
 * is absent or the view has an unexpected type, so the layout must contain all three views.
 */
package app.com.dictionary.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.chinese.dictionary.R;

import app.com.dictionary.lz.ChineseCharacterView;

public class BishunActivity_ViewBinding implements Unbinder {
    private BishunActivity target;

    @UiThread
    public BishunActivity_ViewBinding(BishunActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.mChineseCharacterView = Utils.findRequiredViewAsType(source, R.id.mChineseCharacterView, "field 'mChineseCharacterView'", ChineseCharacterView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BishunActivity target = this.target;
        // Clearing target before nulling the fields turns later unbind calls into no-ops.
        this.target = null;
        if (target != null) {
            target.topBar = null;
            target.mChineseCharacterView = null;
            target.list = null;
        }
    }
}
