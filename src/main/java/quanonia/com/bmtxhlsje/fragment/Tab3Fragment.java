/*
 * Chinese-to-pinyin screen. The paste button records the clicked view and shows an ad. When the ad
 * closes, onAdClosed() reads et_han, converts it with jpinyin and writes the result into
 * et_pinyin. The copy button skips the ad: it hides the keyboard and copies et_pinyin straight to
 * the clipboard, or shows a tip if that field is empty. Views come from a per-fragment id cache
 * that onDestroyView() clears.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.HashMap;

import app.com.toolkit.App;
import app.com.toolkit.R;
import app.com.toolkit.ad.AdFragment;

public final class Tab3Fragment extends AdFragment {

    private String convertedText = "";
    /**
     * Non-null only between a paste click and the next ad close, and marks that a conversion is
     * pending.
     */
    private View clickedView;
    private View selectedView;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle("汉字转拼音");
        ((QMUIAlphaImageButton) findCachedViewById(R.id.iv_paste_han)).setOnClickListener(view -> {
            clickedView = view;
            showAd();
        });
        ((QMUIAlphaImageButton) findCachedViewById(R.id.iv_copy_pinyin)).setOnClickListener(view -> {
            QMUIKeyboardHelper.hideKeyboard(findCachedViewById(R.id.et_pinyin));
            String content = ((EditText) findCachedViewById(R.id.et_pinyin)).getText().toString();
            if (content.isEmpty()) {
                showTip(findCachedViewById(R.id.topbar), "没有可复制内容！");
            } else {
                App.getInstance().copyToClipboard(content);
                showTip(findCachedViewById(R.id.topbar), "复制成功~");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    protected void onAdClosed() {
        // Posted to the UI thread so that the conversion and setText run after the ad callback
        // returns.
        findCachedViewById(R.id.topbar).post(() -> {
            if (clickedView != null) {
                QMUIKeyboardHelper.hideKeyboard(findCachedViewById(R.id.et_han));
                String han = ((EditText) findCachedViewById(R.id.et_han)).getText().toString();
                if (han.isEmpty()) {
                    showTip(findCachedViewById(R.id.topbar), "请输入或者粘贴中文！");
                }
                System.out.println("change");
                convertedText = han;
                // Syllables are joined with commas and carry tone marks, so "你好" becomes "nǐ,hǎo".
                String pinyin = PinyinHelper.convertToPinyinString(convertedText, ",", PinyinFormat.WITH_TONE_MARK);
                ((EditText) findCachedViewById(R.id.et_pinyin)).setText(pinyin);
            }
            // Cleared so that a later ad close without a new paste click converts nothing.
            clickedView = null;
            selectedView = null;
        });
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Same lookup as the other tabs: returns null when the fragment has no view, otherwise a
     * cached or freshly found child view.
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
