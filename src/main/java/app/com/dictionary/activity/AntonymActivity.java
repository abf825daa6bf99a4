/*
 * Antonym lookup screen: each edit of the input field starts a background query through
 * DictionaryQuery.search and shows the first match as a word plus its antonym, or clears both
 * result lines when the field is empty. The query runs off the UI thread and its result is posted
 * back, where it is dropped unless the field still holds the text it was searched for, so a slow
 * older query cannot overwrite a newer one. Views are fetched through findCachedViewById, which
 * keeps findViewById results in viewCache. Two ad containers are handed to the AdActivity base
 * through showAds.
 */
package app.com.dictionary.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import app.chinese.dictionary.R;

import app.com.dictionary.db.DictionaryQuery;
import app.com.dictionary.ad.AdActivity;
import quanonia.com.bmtxhlsje.entity.DictionaryModel;

/**
 * 反义词页
 **/

public final class AntonymActivity extends AdActivity {
    /**
     * Cache from view id to view, created on first lookup and filled by findCachedViewById.
     */
    private HashMap viewCache;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_antonym;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).setTitle("反义词");
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AntonymActivity.this.finish();
            }
        });
        ((EditText) findCachedViewById(R.id.et_antonym)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke spawns a new thread and nothing cancels earlier ones, so the only
            // ordering control is the text check made when a result arrives.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditText et_antonym = (EditText) AntonymActivity.this.findCachedViewById(R.id.et_antonym);
                if (!TextUtils.isEmpty(et_antonym.getText().toString())) {
                    // The text is captured once so the worker searches, and later compares
                    // against, this exact snapshot; if the user types "大" and then deletes it, a
                    // late match for "大" fails the check against the now-empty field and is
                    // ignored.
                    final String text = et_antonym.getText().toString();
                    (new Thread(new Runnable() {
                        public final void run() {
                            final List words = DictionaryQuery.search(text);
                            // With no match nothing is posted, so the previous result lines stay
                            // on screen.
                            if (words.size() > 0) {
                                // Views may only change on the UI thread, so the match is posted
                                // back, and shown only if the field still holds the text it is for.
                                AntonymActivity.this.runOnUiThread(new Runnable() {
                                    public final void run() {
                                        if (text.equals(et_antonym.getText().toString())) {
                                            AntonymActivity.this.showWords((DictionaryModel) words.get(0));
                                        }
                                    }
                                });
                            }

                        }
                    })).start();
                } else {
                    // The empty case runs directly on the UI thread; any query still in flight
                    // then fails its text check because its text no longer equals the empty field.
                    AntonymActivity.this.showWords(null);
                }

            }
        });
        this.showAds((FrameLayout)findCachedViewById(R.id.ad_container), (FrameLayout)findCachedViewById(R.id.ad_container2));
    }

    /**
     * A null word blanks both lines; otherwise line one gets the left word and line two a label
     * with the right word appended after it.
     */
    private void showWords(DictionaryModel word) {
        if (word == null) {
            ((TextView) this.findCachedViewById(R.id.tv_antonym_word1)).setText("");
            ((TextView) this.findCachedViewById(R.id.tv_antonym_word2)).setText("");
        } else {
            ((TextView) this.findCachedViewById(R.id.tv_antonym_word1)).setText(word.getLeftword());
            ((TextView) this.findCachedViewById(R.id.tv_antonym_word2)).setText("反义词：");
            ((TextView) this.findCachedViewById(R.id.tv_antonym_word2)).append(word.getRightword());
        }
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    /**
     * Returns the view for an id, calling findViewById only on a cache miss; the raw map autoboxes
     * the int id as its key. A null lookup is stored too, but because a stored null reads the same
     * as a miss, that id is searched again on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View) this.viewCache.get(viewId);
        if (result == null) {
            result = this.findViewById(viewId);
            this.viewCache.put(viewId, result);
        }

        return result;
    }
}
