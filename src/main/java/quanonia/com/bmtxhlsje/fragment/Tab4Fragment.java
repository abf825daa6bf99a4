/*
 * Quotes tab whose top bar and RecyclerView are injected by ButterKnife through
 * Tab4Fragment_ViewBinding. init() only sets the title, and closing an ad does nothing.
 */
package quanonia.com.bmtxhlsje.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.tools.main.R;

import app.com.toolkit.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {
        topbar.setTitle("语录");
    }

    @Override
    protected void onAdClosed() {

    }
}
