/*
 * Tools tab whose two buttons open BishunActivity or AntonymActivity only after an ad is closed.
 * onClick(), wired by ToolFragment_ViewBinding, stores the clicked view and shows the ad.
 * onAdClosed() posts openClickedTool(), which starts the activity matching that view's id and then
 * clears the stored view. A feed ad is shown in flFeed during init().
 */
package quanonia.com.bmtxhlsje.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.tools.main.R;

import app.com.dictionary.activity.AntonymActivity;
import app.com.dictionary.activity.BishunActivity;
import app.com.toolkit.ad.AdFragment;

public class ToolFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private View clickedView;

    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View v){
        clickedView = v;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> openClickedTool());
    }

    /**
     * Does nothing if no click is pending, and ids other than qib1 and qib2 fall through the
     * switch. The view is cleared on every path.
     */
    private void openClickedTool(){
        if(clickedView != null){
            switch (clickedView.getId()){
                case R.id.qib1 :startActivity(new Intent(getContext(), BishunActivity.class));break;
                case R.id.qib2 :startActivity(new Intent(getContext(), AntonymActivity.class));break;
            }
        }
        clickedView = null;
    }
}
