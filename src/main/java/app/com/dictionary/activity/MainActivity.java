/*
 * Builds a tab bar from TITLES at startup and switches among fragments kept in the same order, so
 * index i of TITLES, fragments and tabs always means the same tab. select is the only place that
 * changes which fragment is visible and which label is highlighted. It commits each switch at
 * once, so the fragment manager agrees with current when select returns.
 */
package app.com.dictionary.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.chinese.dictionary.R;

import app.com.dictionary.base.BaseActivity;
import quanonia.com.bmtxhlsje.fragment.DictionaryFragment;
import quanonia.com.bmtxhlsje.fragment.HomeFrament;
import quanonia.com.bmtxhlsje.fragment.SetFragment;
import quanonia.com.bmtxhlsje.fragment.Tab2Fragment;
import quanonia.com.bmtxhlsje.fragment.Tab3Fragment;
import quanonia.com.bmtxhlsje.fragment.Tab4Fragment;
import quanonia.com.bmtxhlsje.fragment.TestFragment;
import quanonia.com.bmtxhlsje.fragment.ToolFragment;
import quanonia.com.bmtxhlsje.fragment.WordQueryFragment;

/**
 * The launcher: one tab a fragment, the first shown at start. A tab's fragment is added the first
 * time it is chosen and only hidden when another is.
 */
public class MainActivity extends BaseActivity {
    private static final String[] TITLES = {"首页", "字典", "单词", "工具", "翻译", "拼音", "语录", "媒体", "设置"};
    /**
     * Created with the activity, one instance per tab for its whole life, and the order must match
     * TITLES.
     */
    private final Fragment[] fragments = {new HomeFrament(), new DictionaryFragment(), new WordQueryFragment(),
            new ToolFragment(), new Tab2Fragment(), new Tab3Fragment(), new Tab4Fragment(), new TestFragment(),
            new SetFragment()};
    private final TextView[] tabs = new TextView[TITLES.length];
    /**
     * -1 means nothing is shown yet, so the first select has nothing to hide or recolour.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are made anew each time, so none is restored beside them.
        super.onCreate(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        LinearLayout bar = findViewById(R.id.tabs);
        for (int i = 0; i < TITLES.length; i++) {
            // A copy for this pass, because the lambda can capture only an effectively final
            // variable, not the loop counter.
            int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(TITLES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setTextColor(ContextCompat.getColor(this, R.color.tab_normal));
            tabs[i].setOnClickListener(v -> select(index));
            // Width 0 with weight 1 gives each of the nine tabs an equal share of the bar.
            bar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    private void select(int index) {
        // Tapping the tab already shown does nothing, so its fragment is neither re-added nor
        // shown twice.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setTextColor(ContextCompat.getColor(this, R.color.tab_normal));
        }
        // Hiding instead of removing keeps each tab's view and state. For example, tapping tab 2,
        // then 0, then 2 again adds tab 2 once and afterwards only shows it.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.container, fragments[index]);
        }
        tabs[index].setTextColor(ContextCompat.getColor(this, R.color.tab_selected));
        current = index;
        // commitNow applies the change before returning, so isAdded on the next select already
        // sees this add and the same fragment is never added twice.
        transaction.commitNow();
    }
}
