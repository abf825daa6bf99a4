/*
 * Opened through start with a type, it titles the bar by that type, shows a loading dialog and
 * fetches the text on a background thread. The reply is parsed with Gson and handed back to the
 * main thread through topBar.post. There the dialog is closed, and the HTML is either rendered in
 * the web view or replaced by a failure tip.
 */
package app.com.dictionary.activity;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;

import app.chinese.dictionary.R;

import app.com.dictionary.base.BaseActivity;
import app.com.dictionary.view.ProgressWebView;
import quanonia.com.bmtxhlsje.entity.ApiConfig;
import quanonia.com.bmtxhlsje.entity.ChannelIdConfig;
import quanonia.com.bmtxhlsje.entity.PolicyInfoModel;
import quanonia.com.bmtxhlsje.entity.PolicyModel;

/**
 * The privacy policy (type 0) or the user agreement (type 1), as the server hands it out for this
 * app's channel.
 */
public class PrivacyActivity extends BaseActivity {
    private static final String TYPE = "type";

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra(TYPE, type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, which gives the privacy policy, and any value other than 0
        // gets the user agreement title.
        int type = getIntent().getIntExtra(TYPE, 0);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ProgressWebView webView = findViewById(R.id.webView);
        showLoading("加载中...");
        new Thread(() -> {
            PolicyInfoModel model = null;
            try {
                // ignoreContentType lets Jsoup return a JSON body instead of refusing a non-HTML
                // response. The channel id and the type go as request parameters.
                String body = Jsoup.connect(ApiConfig.baseUrl + ApiConfig.getPolicyInfo)
                        .data("channelId", String.valueOf(ChannelIdConfig.getValue()))
                        .data("type", String.valueOf(type)).ignoreContentType(true).execute().body();
                model = new Gson().fromJson(body, PolicyInfoModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An effectively final copy, so the posted lambda can capture it.
            PolicyInfoModel policy = model;
            // The view work runs on the main thread, because views can't be touched from this
            // worker thread.
            topBar.post(() -> {
                hideLoading();
                // Success needs a parsed reply, the success code and a non-null obj; anything less
                // shows the retry tip.
                if (policy != null && policy.getCode() == PolicyModel.SUCCESSCODE && policy.getObj() != null) {
                    // A null base URL loads the HTML as a standalone document.
                    webView.loadDataWithBaseURL(null, policy.getObj().getPrivContent(), "text/html", "utf-8", null);
                } else {
                    showTip(topBar, "加载失败，请重试！");
                }
            });
        }).start();
    }
}
