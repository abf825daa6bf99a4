/*
 * Tests of the settings tab, the pinyin tab, the top-bar titles and the antonym screen's edge
 * swipe, each starting from a new launcher activity. The helpers read state that the UI does not
 * show as text. icon reads the resource id the switch's drawable was made from, title finds the
 * visible fragment's top bar, and swipe sends a down, move and up touch sequence at y=200.
 */
package app.chinese.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.com.dictionary.activity.AboutActivity;
import app.com.dictionary.activity.AntonymActivity;
import app.com.dictionary.activity.FeedbackActivity;
import app.com.dictionary.activity.IcpActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void thePersonalizedAdsSwitchFlipsAndIsKept() {
        Activity main = Screens.tab(Screens.launch(), "设置");
        // The switch starts in the open state.
        assertEquals(R.mipmap.set_personalized_open, icon(main));
        Screens.tap(main, R.id.qib_personalized_ad);
        assertEquals(R.mipmap.set_personalized_closed, icon(main));
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        // A new launcher activity shows the closed icon, so the choice outlives the activity that
        // made it.
        Activity again = Screens.tab(Screens.launch(), "设置");
        assertEquals(R.mipmap.set_personalized_closed, icon(again));
        Screens.tap(again, R.id.qib_personalized_ad);
        assertEquals(R.mipmap.set_personalized_open, icon(again));
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionOpensTheFilingRecordAndGoesBack() {
        Activity main = Screens.tab(Screens.launch(), "设置");
        Screens.tap(main, R.id.qib_about);
        Activity about = Screens.follow(main);
        assertTrue(about instanceof AboutActivity);
        // The version line shows the app's version string.
        assertEquals("V1.0.0", DictionaryTest.text(about, R.id.version));
        about.findViewById(R.id.id).performClick();
        Activity icp = Screens.follow(about);
        assertTrue(icp instanceof IcpActivity);
        // The filing screen loads a fixed page URL into its WebView.
        assertEquals("https://beian.miit.gov.cn/", shadowOf((WebView) icp.findViewById(R.id.webView)).getLastLoadedUrl());
        // The top bar's left image acts as back and finishes the about screen.
        about.findViewById(R.id.top_bar_left_image).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackNeedsOneFieldThenCloses() {
        Activity main = Screens.tab(Screens.launch(), "设置");
        Screens.tap(main, R.id.qib_advice);
        Activity feedback = Screens.follow(main);
        assertTrue(feedback instanceof FeedbackActivity);
        ((EditText) feedback.findViewById(R.id.editDes)).setText("  ");
        Screens.tap(feedback, R.id.btnSubmit);
        assertEquals("未输入评价及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.editPhone)).setText("13800000000");
        Screens.tap(feedback, R.id.btnSubmit);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void thePinyinTabConvertsAndCopies() {
        Activity main = Screens.tab(Screens.launch(), "拼音");
        ((EditText) main.findViewById(R.id.et_han)).setText("汉字");
        Screens.tap(main, R.id.iv_paste_han);
        // Syllables carry tone marks and are joined by commas, with no spaces.
        assertEquals("hàn,zì", DictionaryTest.text(main, R.id.et_pinyin));
        Screens.tap(main, R.id.iv_copy_pinyin);
        assertEquals("复制成功~", Screens.tip());
        assertEquals("hàn,zì", Screens.clipboard());
    }

    @Test
    public void thePinyinTabTellsOfEmptyFields() {
        Activity main = Screens.tab(Screens.launch(), "拼音");
        Screens.tap(main, R.id.iv_paste_han);
        // Each empty field gives its own message dialog, and no conversion or copy happens.
        assertEquals("请输入或者粘贴中文！", Screens.tip());
        Screens.tap(main, R.id.iv_copy_pinyin);
        assertEquals("没有可复制内容！", Screens.tip());
    }

    @Test
    public void homeAndQuotesShowTheirTitles() {
        Activity main = Screens.launch();
        // The launcher starts on the home tab, and switching tabs changes the visible fragment's
        // title.
        assertEquals("首页", title(main));
        assertEquals("语录", title(Screens.tab(main, "语录")));
    }

    @Test
    public void theAntonymScreenClosesOnASwipeFromItsLeftEdgeOnly() {
        Activity main = Screens.tab(Screens.launch(), "工具");
        Screens.tap(main, R.id.qib2);
        Activity antonym = Screens.follow(main);
        assertTrue(antonym instanceof AntonymActivity);
        // Both swipes end at x=300. The one starting at x=100 leaves the screen open, while the
        // one starting at x=5, at the left edge, finishes it.
        swipe(antonym, 100, 300);
        assertFalse(antonym.isFinishing());
        swipe(antonym, 5, 300);
        assertTrue(antonym.isFinishing());
    }

    private static void swipe(Activity activity, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Event times of 0, 50 and 100 ms with metaState 0 give the gesture a duration, and so a
        // speed, for the screen to measure.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        // One move at the midpoint, for example x=200 when going from 100 to 300, so the gesture
        // reads as a drag.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    private static String title(Activity main) {
        // Returns the first visible fragment's title, or null when no fragment is visible.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return ((QMUITopBarLayout) fragment.getView().findViewById(R.id.topbar)).getTitleView().getText().toString();
            }
        }
        return null;
    }

    private static int icon(Activity main) {
        // getCreatedFromResId gives the mipmap id the drawable was loaded from, so the test can
        // compare the two icons without comparing pixels.
        return shadowOf(((ImageView) main.findViewById(R.id.qib_personalized_ad)).getDrawable()).getCreatedFromResId();
    }
}
