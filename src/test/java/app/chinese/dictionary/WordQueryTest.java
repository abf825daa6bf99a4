/*
 * Tests of the English word lookup tab and of the article screen, all against StandInServer
 * reached as an HTTP proxy. search fills the word field, sends only an Enter key-down, then idles.
 * Answers come from a background request, so tests poll with Screens.waitFor. article opens
 * ArticleDetailActivity directly with an ArticleModel extra rather than tapping through a list.
 */
package app.chinese.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.com.dictionary.activity.ArticleDetailActivity;
import app.com.dictionary.activity.MainActivity;
import quanonia.com.bmtxhlsje.entity.ArticleModel;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WordQueryTest {

    @Before
    public void reachTheStandIn() throws Exception {
        StandInServer.startAsProxy();
    }

    @Test
    public void enterShowsTheWordsSenses() throws Exception {
        Activity main = Screens.tab(Screens.launch(), "单词");
        search(main, "hello");
        Screens.waitFor(() -> DictionaryTest.text(main, R.id.tv_word_query).equals("hello"));
        // A successful lookup makes the word header visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_word_query).getVisibility());
        assertEquals("int. 喂；哈罗（用于问候、打招呼）\nn. 表示问候、惊奇或唤起注意时的用语",
                DictionaryTest.text(main, R.id.tv_word_query1).trim().replaceAll("\n+", "\n"));
    }

    @Test
    public void anUnknownWordIsToldAndEmptyInputBlanksTheResult() throws Exception {
        Activity main = Screens.tab(Screens.launch(), "单词");
        search(main, "xyzzy");
        // An unknown word produces a failure toast; the test waits for it because the request runs
        // in the background.
        Screens.waitFor(() -> "查询失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        search(main, "");
        // Empty input hides the header with INVISIBLE, not GONE, and empties the senses.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_word_query).getVisibility());
        assertEquals("", DictionaryTest.text(main, R.id.tv_word_query1));
        ((EditText) main.findViewById(R.id.et_word_query)).setText("hello");
        // The clear button empties the input field.
        main.findViewById(R.id.qibt_word_query).performClick();
        assertEquals("", ((EditText) main.findViewById(R.id.et_word_query)).getText().toString());
    }

    @Test
    public void leavingWhileAWordLoadsDropsItsAnswer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = Screens.tab(controller.get(), "单词");
        Throwable[] thrown = new Throwable[1];
        Thread worker;
        // The current proxy port is saved so it can be put back for later connections.
        String standIn = System.getProperty("http.proxyPort");
        // Port 0 picks a free port; the server listens on loopback only, with a backlog of one.
        try (ServerSocket slowProxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Set before the search so the lookup connects to this socket; accept below returns
            // only once that connection arrives.
            System.setProperty("http.proxyPort", String.valueOf(slowProxy.getLocalPort()));
            search(main, "hello");
            try (Socket request = slowProxy.accept()) {
                // The socket is accepted but never answered, so the request stays pending; the
                // real port is put back at once so nothing else comes here.
                System.setProperty("http.proxyPort", standIn);
                worker = Screens.worker("quanonia.com.bmtxhlsje.fragment.WordQueryFragment$", thrown);
                // The activity is destroyed while the worker still waits for a reply; closing the
                // socket at the end of the try block then ends its request.
                controller.pause().stop().destroy();
            }
        }
        worker.join();
        Screens.idle(1);
        // The join and the idle deliver whatever the worker posted to the destroyed screen; thrown
        // must stay null.
        assertNull(thrown[0]);
    }

    @Test
    public void theArticleShowsOnlyItsContent() throws Exception {
        WebView web = article("http://www.example.com/article.html").findViewById(R.id.webView);
        Screens.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertEquals("<h1>汉字的故事</h1>"
                + "<p>汉字是世界上最古老的文字之一，从甲骨文、金文一路演变到今天的楷书。</p>"
                + "<img src=\"hanzi.png\" width=\"100%\" height=\"auto\">"
                + "<p>想了解更多，请看<a>汉字的演变</a>。</p>", html.replaceAll(">\\s+<", "><"));
    }

    @Test
    public void anArticleThatCantBeFetchedIsTold() throws Exception {
        article("http://www.example.com/missing.html");
        // A page that cannot be fetched shows a failure message in a dialog, which the test waits
        // for.
        Screens.waitFor(() -> Screens.tip().equals("加载失败，请重试！"));
    }

    private static Activity article(String url) {
        // The model carries the title, a null second field, and the URL the screen fetches.
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", new ArticleModel("汉字的故事", null, url)));
    }

    private static void search(Activity main, String word) {
        EditText input = main.findViewById(R.id.et_word_query);
        input.setText(word);
        // Only a key-down is sent here, unlike the dictionary search, so the lookup starts on the
        // down event.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.idle(1);
    }
}
