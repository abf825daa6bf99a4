/*
 * Dictionary lookup screen: the user types a word and presses Enter, and the first matching entry
 * is shown in two text views. The Enter handler stores the root view in rootView and calls showAd.
 * When loadData runs, it posts a task that acts only while rootView is non-null; the task runs
 * DictionaryQuery off the main thread and hands the first result back to the UI thread for
 * bindEntry. Every posted task ends by clearing rootView, so each Enter press allows one lookup.
 * View lookups go through findView, which caches views by id until onDestroyView clears the cache.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.HashMap;
import java.util.List;

import quanonia.com.bmtxhlsje.R;
import app.com.toolkit.ad.AdFragment;
import app.com.dictionary.db.DictionaryQuery;
import quanonia.com.bmtxhlsje.entity.DictionaryModel;

public final class DictionaryFragment extends AdFragment {
    /**
     * Non-null only between an Enter press and the next posted loadData task, and it decides
     * whether that task touches the result views.
     */
    private View resultView;
    private View rootView;
    /**
     * Raw map from view id (boxed Integer) to the View found for it. It is reset in onDestroyView
     * so that views from a destroyed hierarchy are not reused.
     */
    private HashMap viewCache;

    /**
     * Static entry point used by the Enter-key listener; all it does is call showAd() on the
     * fragment.
     */
    public static final void triggerSearch(DictionaryFragment fragment) {
        fragment.showAd();
    }

    /**
     * Writes the entry into the two result views, or blanks both when entry is null. The detail
     * view is built by repeated appends: pinyin, strokes and traditional form each on its own
     * line, an optional radical line, then a blank line and the explanation.
     */
    private final void bindEntry(final DictionaryModel entry) {
        if (entry == null) {
            TextView textView = (TextView)this.findView(R.id.tv_dictionary1);
            textView.setText("");
            textView = (TextView)this.findView(R.id.tv_dictionary2);
            textView.setText("");
        } else {
            TextView textView = (TextView)this.findView(R.id.tv_dictionary1);
            textView.setText(entry.getWord());
            textView = (TextView)this.findView(R.id.tv_dictionary2);
            textView.setText("拼音：");
            ((TextView)this.findView(R.id.tv_dictionary2)).append(entry.getPinyin());
            ((TextView)this.findView(R.id.tv_dictionary2)).append("\n");
            ((TextView)this.findView(R.id.tv_dictionary2)).append("笔画：");
            ((TextView)this.findView(R.id.tv_dictionary2)).append(entry.getStrokes());
            ((TextView)this.findView(R.id.tv_dictionary2)).append("\n");
            ((TextView)this.findView(R.id.tv_dictionary2)).append("繁体：");
            ((TextView)this.findView(R.id.tv_dictionary2)).append(entry.getOldword());
            ((TextView)this.findView(R.id.tv_dictionary2)).append("\n");
            // Null and empty radicals both skip this block, so an entry with no radical goes
            // straight from the traditional-form line to the blank line.
            if (!TextUtils.isEmpty(entry.getRadicals())) {
                ((TextView)this.findView(R.id.tv_dictionary2)).append("部首：");
                ((TextView)this.findView(R.id.tv_dictionary2)).append(entry.getRadicals());
                ((TextView)this.findView(R.id.tv_dictionary2)).append("\n");
            }

            ((TextView)this.findView(R.id.tv_dictionary2)).append("\n");
            ((TextView)this.findView(R.id.tv_dictionary2)).append(entry.getExplanation());
        }

    }

    /**
     * These static accessors let the anonymous listeners and runnables reach the private fields.
     */
    public static final View getRootView(DictionaryFragment fragment) {
        return fragment.rootView;
    }

    public static final void setResultView(DictionaryFragment fragment, View view) {
        fragment.resultView = view;
    }

    public static final void setRootView(DictionaryFragment fragment, View view) {
        fragment.rootView = view;
    }

    public static final void bindEntryOn(DictionaryFragment fragment, DictionaryModel entry) {
        fragment.bindEntry(entry);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    @Override
    protected void bindListeners() {
        // The feed ad is placed into fl_feed before any listener is attached.
        this.showFeedAd((FrameLayout)this.findView(R.id.fl_feed));
        ((EditText)this.findView(R.id.et_dictionary)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                // Checking only the down action makes one press start one search instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // rootView is set before triggerSearch so that the next posted loadData
                        // task finds a non-null root and performs the lookup.
                        setRootView(DictionaryFragment.this, DictionaryFragment.this.getView());
                        DictionaryFragment.triggerSearch(DictionaryFragment.this);
                    }
                }

                // Returning false leaves the key unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });
        ((QMUIAlphaImageButton)this.findView(R.id.qib_clear)).setOnClickListener(new View.OnClickListener() {
            // Clearing the input leaves the shown result in place; the result views change only on
            // the next lookup.
            @Override
            public final void onClick(View view) {
                ((EditText)DictionaryFragment.this.findView(R.id.et_dictionary)).setText("");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is torn down, so a later findView looks ids up in
        // the new hierarchy.
        this.clearViewCache();
    }

    @Override
    protected void loadData() {
        // Posting defers the work to a later main-thread message, so it runs on the UI thread
        // after loadData returns.
        this.findView(R.id.fl_feed).post(new Runnable() {
            @Override
            public final void run() {
                // Without a preceding Enter press rootView is null, and the task only resets the
                // fields at the end.
                if (getRootView(DictionaryFragment.this) != null) {
                    EditText input = (EditText)DictionaryFragment.this.findView(R.id.et_dictionary);
                    // Only a zero-length string counts as empty here; an input of a single space
                    // is queried as it is.
                    if (!TextUtils.isEmpty(input.getText().toString())) {
                        // Read here on the UI thread, so the query thread touches no view.
                        final String word = input.getText().toString();
                        (new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                // Runs on the worker thread. Only the first result is shown, and
                                // an empty list leaves the previous result on screen.
                                final List results = DictionaryQuery.query(word);
                                if (results.size() > 0) {
                                    // View updates must go back to the UI thread, and only while
                                    // the fragment is still there: the user may have left.
                                    DictionaryFragment.this.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (isAdded()) {
                                                bindEntryOn(DictionaryFragment.this, (DictionaryModel) results.get(0));
                                            }
                                        }
                                    });
                                }

                            }
                        })).start();
                    } else {
                        // Empty input blanks both result views directly on the UI thread, with no
                        // query.
                        bindEntryOn(DictionaryFragment.this, null);
                    }
                }

                // Reset on every run, including after a search has started, so the next task needs
                // a fresh Enter press. The worker thread never reads rootView, so clearing it here
                // does not affect a query already running.
                setRootView(DictionaryFragment.this, null);
                setResultView(DictionaryFragment.this, null);
            }
        });
    }

    /**
     * Does nothing if findView was never called, because the map is created lazily.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the cached view for id, or looks it up under getView() and caches it. When the
     * fragment has no view it returns null and caches nothing, so a later call can still find the
     * view once the hierarchy exists.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A stored null (an id not in the layout) also reads as a miss, so such ids are searched
        // again on every call.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
