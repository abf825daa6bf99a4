/*
 * Home tab fragment that uses the fragment_home_ui layout and sets its top bar title; loadData
 * does nothing.
 */
package quanonia.com.bmtxhlsje.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jodj.cotjzq.zdchy.R;

import app.com.toolkit.ad.AdFragment;

public class HomeFrament extends AdFragment {

    /**
     * Filled from the fragment's view by HomeFrament_ViewBinding.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
    }

    @Override
    protected void loadData() {

    }

}
