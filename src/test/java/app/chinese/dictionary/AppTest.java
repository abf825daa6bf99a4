/*
 * Robolectric tests that launch the main screen and step through its tabs, checking after each
 * step that exactly the expected fragment is visible. A second test checks that each listed screen
 * opens without finishing itself.
 */
package app.chinese.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.com.dictionary.activity.AboutActivity;
import app.com.dictionary.activity.AntonymActivity;
import app.com.dictionary.activity.ArticleDetailActivity;
import app.com.dictionary.activity.BishunActivity;
import app.com.dictionary.activity.FeedbackActivity;
import app.com.dictionary.activity.IcpActivity;
import app.com.dictionary.activity.PrivacyActivity;
import quanonia.com.bmtxhlsje.entity.ArticleModel;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Pairs each tab title with the simple class name of its fragment, in the bar's order.
     */
    private static final String[][] TABS = {{"首页", "HomeFrament"}, {"字典", "DictionaryFragment"},
            {"单词", "WordQueryFragment"}, {"工具", "ToolFragment"}, {"翻译", "Tab2Fragment"}, {"拼音", "Tab3Fragment"},
            {"语录", "Tab4Fragment"}, {"媒体", "TestFragment"}, {"设置", "SetFragment"}};

    @Test
    public void launcherShowsTheFirstTabThenEachTabItsFragment() {
        Activity main = Screens.launch();
        // Before any tap, the first tab's fragment must be the only visible one.
        assertEquals("HomeFrament", shown(main));
        for (String[] tab : TABS) {
            assertEquals(tab[1], shown(Screens.tab(main, tab[0])));
        }
    }

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        // Started before the loop, so it is already running when the first screen is created.
        StandInServer.startAsProxy();
        Class<?>[] screens = {AboutActivity.class, AntonymActivity.class, BishunActivity.class, FeedbackActivity.class,
                IcpActivity.class, PrivacyActivity.class, ArticleDetailActivity.class};
        for (Class<?> screen : screens) {
            // Every screen gets the same intent, so a screen that reads the model extra finds an
            // ArticleModel there.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("model", new ArticleModel("汉字的故事", null, "http://www.example.com/article.html"));
            // A screen that calls finish while being created fails this check.
            assertFalse(Screens.open(intent).isFinishing());
        }
    }

    private static String shown(Activity main) {
        String shown = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails with this message, so the check also proves
                // every other tab is hidden.
                assertEquals("one tab at a time", null, shown);
                shown = fragment.getClass().getSimpleName();
            }
        }
        return shown;
    }
}
