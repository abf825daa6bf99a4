/*
 * Tests of the dictionary tab and of the antonym screen, driven through the launcher as a user
 * would. search fills the input, sends an Enter key-down and key-up, then idles one second.
 * Lookups answer from a background thread, so tests poll with Screens.waitFor until the header
 * shows the word before they check the body. text reads a TextView's string by id and is shared
 * with the other test classes in this package.
 */
package app.chinese.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.com.dictionary.activity.MainActivity;
import app.com.dictionary.db.DictionaryQuery;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Test
    public void enterLooksTheCharacterUp() throws Exception {
        Activity main = Screens.tab(Screens.launch(), "字典");
        search(main, "汉");
        Screens.waitFor(() -> text(main, R.id.tv_dictionary1).equals("汉"));
        // The body lists pinyin, stroke count, traditional form and radical, then a blank line,
        // then numbered senses.
        assertEquals("拼音：hàn\n笔画：5\n繁体：漢\n部首：氵\n\n1. 汉水，水名，长江最长的支流。\n2. 朝代名，刘邦所建。\n3. 汉族。\n4. 男子：好汉、老汉。",
                text(main, R.id.tv_dictionary2));
    }

    @Test
    public void aWordWithNoRadicalHasNoRadicalLine() throws Exception {
        Activity main = Screens.tab(Screens.launch(), "字典");
        search(main, "汉字");
        Screens.waitFor(() -> text(main, R.id.tv_dictionary1).equals("汉字"));
        // Unlike the single character above, this body has no radical line; the blank line still
        // separates the facts from the meaning.
        assertEquals("拼音：hàn zì\n笔画：11\n繁体：漢字\n\n记录汉语的文字，已有六千年左右的历史。", text(main, R.id.tv_dictionary2));
    }

    @Test
    public void anUnknownWordKeepsTheLastResultAndEmptyInputClearsIt() throws Exception {
        Activity main = Screens.tab(Screens.launch(), "字典");
        search(main, "水");
        Screens.waitFor(() -> text(main, R.id.tv_dictionary1).equals("水"));
        search(main, "龘");
        // No change is expected, so there is nothing to wait for: real time lets the background
        // lookup finish, and idling delivers anything it posted before the old result is checked.
        Thread.sleep(500);
        Screens.idle(1);
        assertEquals("水", text(main, R.id.tv_dictionary1));
        search(main, "");
        // Empty input clears both fields at once, with no wait for a background lookup.
        assertEquals("", text(main, R.id.tv_dictionary1));
        assertEquals("", text(main, R.id.tv_dictionary2));
    }

    @Test
    public void leavingWhileALookupRunsDropsItsResult() throws Exception {
        // Built directly instead of through Screens.launch, so the test keeps the controller and
        // can drive the lifecycle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Throwable[] thrown = new Throwable[1];
        Thread worker;
        // The lock on DictionaryQuery.class is held from the search until the activity is
        // destroyed, so any lookup code that synchronizes on that class cannot go on before
        // destroy.
        synchronized (DictionaryQuery.class) {
            search(Screens.tab(controller.get(), "字典"), "汉");
            // Finds the background thread running a nested class of that fragment and sends its
            // uncaught errors into thrown.
            worker = Screens.worker("quanonia.com.bmtxhlsje.fragment.DictionaryFragment$", thrown);
            controller.pause().stop().destroy();
        }
        worker.join();
        // The join and the idle let the lookup finish and deliver any posted result to the
        // destroyed screen; thrown must stay null.
        Screens.idle(1);
        assertNull(thrown[0]);
    }

    @Test
    public void theClearButtonEmptiesTheField() {
        Activity main = Screens.tab(Screens.launch(), "字典");
        EditText input = main.findViewById(R.id.et_dictionary);
        input.setText("汉");
        main.findViewById(R.id.qib_clear).performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theAntonymScreenShowsTheOppositeAsYouTypeAndClearsWhenEmpty() throws Exception {
        Activity main = Screens.tab(Screens.launch(), "工具");
        Screens.tap(main, R.id.qib2);
        Activity antonym = Screens.follow(main);
        EditText input = antonym.findViewById(R.id.et_antonym);
        input.setText("大");
        // The antonym screen updates as the text changes, with no Enter key, so the test polls for
        // the opposite line.
        Screens.waitFor(() -> text(antonym, R.id.tv_antonym_word2).equals("反义词：小"));
        assertEquals("大", text(antonym, R.id.tv_antonym_word1));
        input.setText("");
        assertEquals("", text(antonym, R.id.tv_antonym_word1));
        assertEquals("", text(antonym, R.id.tv_antonym_word2));
    }

    private static void search(Activity main, String word) {
        EditText input = main.findViewById(R.id.et_dictionary);
        input.setText(word);
        // Both the down and the up event are sent, so a listener that reacts to either one fires.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.idle(1);
    }

    /**
     * Package-visible so the other test classes read TextViews the same way.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
