/*
 * Shows a web page in the shared web_ui layout, under a top bar with a title and a back button
 * that closes the screen.
 */
package app.com.dictionary.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.chinese.dictionary.R;

import app.com.dictionary.base.BaseActivity;
import app.com.dictionary.view.ProgressWebView;

/**
 * The app's ICP filing record, on the filing query site.
 */
public class IcpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("ICP备案");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ProgressWebView webView = findViewById(R.id.webView);
        // The page loads straight from the network, and the ProgressWebView's own bar shows how
        // far it has got.
        webView.loadUrl("https://beian.miit.gov.cn/");
    }
}
