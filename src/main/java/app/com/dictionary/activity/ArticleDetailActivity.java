/*
 * Article detail screen: reads an ArticleModel from the launching intent, downloads its page on a
 * worker thread with Jsoup, reshapes the markup, and shows the article body HTML in a
 * ProgressWebView. Success and IOException results are both posted back to the UI thread through
 * topBar, where the loading indicator started by showLoading is hidden before the page is shown or
 * a retry tip appears.
 */
package app.com.dictionary.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import app.chinese.dictionary.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.com.dictionary.ad.AdActivity;
import quanonia.com.bmtxhlsje.entity.ArticleModel;
import app.com.dictionary.view.ProgressWebView;

/**
 * 文章详情页
 **/
public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;



    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
        // The launching intent must carry a serializable ArticleModel under the key "model";
        // model.url is read below without a null check.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }


    private void loadArticle(String url) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Jsoup.connect(url).get() performs blocking network I/O, which is why it runs
                    // on this thread and not on the UI thread.
                    Element page = Jsoup.connect(url).get();
                    // content holds live nodes of the same parsed document, so the image, link and
                    // reply-read edits made below still appear when its HTML is read.
                    Elements content = page.getElementsByClass("single-content");
                    Elements imgs = page.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        // Each image loses its inline style and is set to full width with
                        // automatic height so it fits the web view.
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = page.getElementsByTag("a");
                    for (Element a : links) {
                        // Removing href keeps the link text but leaves nothing to navigate to.
                        a.removeAttr("href");
                    }
                    Elements readAll = page.getElementsByClass("reply-read");
                    if (readAll != null) {
                        readAll.remove();
                    }
                    // The HTML is serialised on the worker so that only a string crosses to the UI
                    // thread.
                    String html = content.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL the WebView resolves relative references
                            // against about:blank.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // Only IOException is caught here; the tip appears after the loader is hidden.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onBackClick(View v) {
        finish();
    }
}
