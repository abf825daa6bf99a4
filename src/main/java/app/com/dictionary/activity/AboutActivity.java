/*
 * Shows a static about screen: a black-titled top bar whose left image button closes the activity,
 * a fixed version label, and a text view that opens IcpActivity when tapped. The three view fields
 * are filled by the matching view binding class.
 */
package app.com.dictionary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.chinese.dictionary.R;

import app.com.dictionary.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    private void openIcpPage(View v) {
        startActivity(new Intent(context, IcpActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.back_black, R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
        // The version text is a fixed literal and is not read from the installed package.
        version.setText("V1.0.0");
        // Tapping the id text starts IcpActivity on top of this screen, using the context
        // inherited from BaseActivity.
        id.setOnClickListener(this::openIcpPage);
    }
}
