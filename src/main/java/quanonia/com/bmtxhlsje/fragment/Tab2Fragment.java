/*
 * Translation screen where the copy and paste-translate buttons each act only after an ad is
 * closed. A click records the pending action in pendingAction (1 for copy, 2 for paste-translate)
 * and calls showAd(). onAdClosed() then posts that action to the UI thread and resets the state to
 * 0. Copy puts the tv_translate text, captured at click time, on the clipboard. Paste-translate
 * sends the et_translate text through TranslateApi and writes the result back into tv_translate.
 * Views are looked up through a per-fragment id cache that is emptied when the view is destroyed.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import app.com.toolkit.App;
import app.com.toolkit.R;
import app.com.toolkit.ad.AdConfig;
import app.com.toolkit.ad.AdFragment;
import app.com.toolkit.translate.TranslateApi;
import app.com.toolkit.translate.TranslateCallback;
import app.com.toolkit.translate.TranslateHelper;

public final class Tab2Fragment extends AdFragment {

    private View clickedView;
    /**
     * 0 means nothing is pending, 1 means copy and 2 means paste-translate. The click listeners
     * set it, and onAdClosed() reads it and then clears it.
     */
    private int pendingAction; // 复制粘贴按钮被点击
    /**
     * Filled when copy is clicked, before the ad, so what gets copied is the translation shown at
     * the moment of the click.
     */
    private String copyContent = "";
    /**
     * Passed with targetLanguage to every TranslateApi.translate call; nothing shown here changes
     * either value.
     */
    private String sourceLanguage = "auto"; // 待翻译语言
    private String targetLanguage = "en"; //当前翻译语言
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar_translate)).setTitle("翻译");
        initOnclickListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps views from the destroyed hierarchy from being returned
        // once a new view is created.
        clearFindViewByIdCache();
    }

    @Override
    protected void onAdClosed() {
        // Posting through the top bar's queue runs the pending action on the UI thread after the
        // ad callback has returned.
        findCachedViewById(R.id.topbar_translate).post(() -> {
            if (pendingAction == 1) {
                // An empty translation shows a failure tip instead of copying an empty string.
                if (copyContent.length() > 0) {
                    App.getInstance().copyToClipboard(copyContent);
                    showTip(findCachedViewById(R.id.topbar_translate), "复制成功~");
                } else {
                    showFailTip(findCachedViewById(R.id.topbar_translate), "没有可以复制的内容");
                }
            } else if (pendingAction == 2) {
                pasteTranslate();
            }
            // Reset after either branch so that a later ad close with no new click does nothing.
            clickedView = null;
            pendingAction = 0; // 复制粘贴按钮被点击初始化
        });
    }

    /**
     * 粘贴和复制点击
     */
    private void initOnclickListener() {
        ((ImageView) findCachedViewById(R.id.iv_paste)).setOnClickListener(view -> {
            pendingAction = 2;
            showAd();
        });
        ((QMUIAlphaImageButton) findCachedViewById(R.id.iv_copy)).setOnClickListener(view -> {
            pendingAction = 1;
            copyContent = ((TextView) findCachedViewById(R.id.tv_translate)).getText().toString();
            showAd();
        });
    }

    /**
     * 粘贴和翻译
     */
    private void pasteTranslate() {
        String trans = ((EditText) findCachedViewById(R.id.et_translate)).getText().toString();
        // Empty input clears any earlier result, so old text is not left beside a blank request.
        if (trans.isEmpty()) {
            ((TextView) findCachedViewById(R.id.tv_translate)).setText("");
            showFailTip(findCachedViewById(R.id.topbar_translate), "请输入翻译文本");
        } else if ("1".equals(AdConfig.getTranslateSwitch()) || AdConfig.translateEnabled) {
            TranslateApi.translate(this, trans, sourceLanguage, targetLanguage, new TranslateCallback() {
                @Override
                public void onFail(String msg) {
                    TranslateHelper.onFail(this, msg);
                }

                @Override
                public void onSuccess(String result) {
                    ((TextView) findCachedViewById(R.id.tv_translate)).setText(result);
                }
            });
        }
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the view for id from the cache, or looks it up in the fragment's root view on a
     * miss. Before the view exists, or after it is gone, getView() is null, so null is returned
     * and nothing is cached. A null lookup result is stored too, but get() then returns null, so
     * the id is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
