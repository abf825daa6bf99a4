/*
 * A word lookup screen: pressing Enter in the text box stores the fragment's root view and shows
 * an interstitial ad, and the base class hook runPendingSearch then reads the box on the UI
 * thread. A query starts a background thread that downloads the word's page from dict.cn with
 * Jsoup, strips link targets and keeps the list items under the layout block as HTML. It then
 * returns to the UI thread to show the word and the rendered HTML. The fields hostView, word and
 * resultHtml carry state between these steps, and the static helpers expose private members to
 * outside code.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.content.Context;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.HashMap;

import appres.words.resources.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wordapp.com.dictionary.R.id;
import app.com.toolkit.ad.AdFragment;

public final class WordQueryFragment extends AdFragment {
    /**
     * Maps a view id to the view found under the current root; it is created on first lookup and
     * emptied when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Acts as a pending-request flag: it is set on Enter and cleared after each runPendingSearch,
     * so a search runs only once per key press.
     */
    private View hostView;
    private View pendingView;
    private String inputText;
    /**
     * Written by the background query and read by showResult; it starts empty so showResult never
     * gets null.
     */
    private String word = "";
    private String resultHtml = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_query;
    }

    @Override
    protected void initViews() {
        // The same banner container is also used in runPendingSearch to post work onto the UI
        // thread.
        showBannerAd((FrameLayout) findCachedView(id.fl_ad_bottom));

        final EditText editText = (EditText) findCachedView(id.et_word_query);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both checks are needed because Enter produces both a down and an up event, so
                // this reacts once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        hostView = WordQueryFragment.this.getView();
                        showInterstitialAd();
                    }
                }
                // Returning false leaves the key event unhandled, so the EditText still receives
                // it.
                return false;
            }
        });

        ((QMUIAlphaImageButton) findCachedView(id.qibt_word_query)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findCachedView(id.et_word_query)).setText("");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views from the destroyed hierarchy from being returned after
        // the view is recreated.
        clearViewCache();
    }

    @Override
    protected void runPendingSearch() {
        // Posting through a view runs the block on the main thread, where reading the EditText and
        // changing views is allowed.
        findCachedView(id.fl_ad_bottom).post(new Runnable() {
            @Override
            public void run() {
                if (hostView != null) {
                    inputText = ((EditText) findCachedView(id.et_word_query)).getText().toString();
                    // Empty input hides the word view and clears the old result instead of
                    // fetching the page for the empty word.
                    if (inputText.length() == 0) {
                        // 输入框为空，不做查询
                        TextView textView = (TextView) findCachedView(id.tv_word_query);
                        textView.setVisibility(View.INVISIBLE);
                        ((TextView) findCachedView(id.tv_word_query1)).setText("");
                    } else {
                        queryWord(inputText);
                    }
                }
                // Both fields are reset even when hostView was null, so any later call does
                // nothing until Enter is pressed again.
                hostView = null;
                pendingView = null;
            }
        });
    }

    private final void queryWord(final String word) {
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "http://dict.cn/" + word;
                try {
                    // The reset means a failed fetch leaves no earlier result behind to be shown.
                    resultHtml = "";
                    Document doc = Jsoup.connect(url).get();
                    String bodyStr = doc.body().text();
                    System.out.println(bodyStr);
                    Elements elements = doc.getElementsByTag("a");
                    // Without href, the anchors that Html.fromHtml renders later carry no link
                    // target.
                    for (Element element : elements) {
                        element.removeAttr("href");
                    }
                    WordQueryFragment.this.word = word;
                    // This takes every li element under any div with class layout, as one string
                    // of outer HTML. With no match the string is empty, so the result view is
                    // blank.
                    resultHtml = doc.select("div.layout").select("li").toString();
                    // The fetch runs off the UI thread, so every view change goes back through
                    // runOnUiThread, and only while the fragment is still there: the user may
                    // have left.
                    WordQueryFragment.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                showResult();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    WordQueryFragment.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                hideLoading();
                                Toast.makeText(mContext, "查询失败，请重试！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private final void showResult() {
        hideLoading();
        TextView textView = (TextView) findCachedView(id.tv_word_query);
        textView.setVisibility(View.VISIBLE);
        TextView wordView = (TextView) findCachedView(id.tv_word_query);
        wordView.setText(word);
        TextView textView1 = (TextView) findCachedView(id.tv_word_query1);
        // Html.fromHtml turns the list markup into styled text, so the li tags appear as formatted
        // lines rather than raw tags.
        textView1.setText(Html.fromHtml(resultHtml));
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * This and the helpers below only forward to private members, so code outside the class can
     * reach them.
     */
    public static final void runQuery(WordQueryFragment wordQueryFragment, String word){
        wordQueryFragment.queryWord(word);
    }

    public static final void setInputText(WordQueryFragment wordQueryFragment, String inputText){
        wordQueryFragment.inputText = inputText;
    }

    public static final void setPendingView(WordQueryFragment wordQueryFragment, View pendingView){
        wordQueryFragment.pendingView = pendingView;
    }

    public static final void setHostView(WordQueryFragment wordQueryFragment, View hostView){
        wordQueryFragment.hostView = hostView;
    }

    public static final void setResultHtml(WordQueryFragment wordQueryFragment, String resultHtml){
        wordQueryFragment.resultHtml = resultHtml;
    }

    public static final void setWord(WordQueryFragment wordQueryFragment, String word){
        wordQueryFragment.word = word;
    }

    public static final void showResultOnUi(WordQueryFragment wordQueryFragment){
        wordQueryFragment.showResult();
    }

    public static final void onEnterPressed(WordQueryFragment wordQueryFragment){
        wordQueryFragment.showInterstitialAd();
    }

    public static final String getInputText(WordQueryFragment wordQueryFragment){
        return wordQueryFragment.inputText;
    }

    public static final Context getHostContext(WordQueryFragment wordQueryFragment){
        return wordQueryFragment.mContext;
    }

    public static final View getHostView(WordQueryFragment wordQueryFragment){
        return wordQueryFragment.hostView;
    }

    public static final void dismissLoading(WordQueryFragment wordQueryFragment){
        wordQueryFragment.hideLoading();
    }

    /**
     * The method returns null before the view exists. A null from findViewById is stored, but
     * because get returns null again, the lookup is retried on the next call.
     */
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(resId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }
}
