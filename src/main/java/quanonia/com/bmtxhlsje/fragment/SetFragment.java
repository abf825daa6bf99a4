/*
 * Settings tab that shows a feed ad, displays and toggles the personalized-ad setting with a
 * matching icon, and opens the about, feedback and privacy screens. Clicks arrive through
 * SetFragment_ViewBinding, which routes all five buttons to viewClick.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jodj.cotjzq.zdchy.R;

import app.com.dictionary.activity.AboutActivity;
import app.com.dictionary.activity.FeedbackActivity;
import app.com.dictionary.activity.PrivacyActivity;
import app.com.toolkit.ad.AdFragment;
import quanonia.com.bmtxhlsje.ad.PersonalizedAdSetting;

public class SetFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initViews() {
        // The icon is chosen from the stored setting each time the views are initialised, so it
        // matches the setting even after the fragment is recreated.
        if (PersonalizedAdSetting.isEnabled()) {
            qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
        } else {
            qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
        }
        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib_personalized_ad, R.id.qib_private, R.id.qib_about, R.id.qib_user, R.id.qib_advice})
    public void viewClick(View view) {
        // Only the about and feedback cases set intent and break out to startActivity; every other
        // case returns, so startActivity never receives null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.qib_about:
                intent = new Intent(activity, AboutActivity.class);
                break;
            case R.id.qib_advice:
                intent = new Intent(activity, FeedbackActivity.class);
                break;
            case R.id.qib_personalized_ad:
                // Icon, stored setting and toast all flip together: when the setting is enabled, a
                // tap shows the closed icon, stores false and shows the "off" toast.
                if (PersonalizedAdSetting.isEnabled()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
                    PersonalizedAdSetting.setEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
                    PersonalizedAdSetting.setEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.qib_private:
                // qib_private passes 0 and qib_user passes 1, and that int is the only difference
                // between the two cases.
                PrivacyActivity.start(activity, 0);
                return;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                return;
            default:
                return;
        }
        startActivity(intent);
    }

}
