/*
 * Tests of screens that reach the network, run against StandInServer, which startAsProxy starts
 * before each test. The translation switch comes from remote config: switchTranslation sets the
 * server's property, reloads AdConfig, and waits until the app reports the new value. Policy pages
 * are checked through the data the WebView last received by loadDataWithBaseURL.
 */
package app.chinese.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.com.toolkit.ad.AdConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Before
    public void reachTheStandIn() throws Exception {
        StandInServer.startAsProxy();
    }

    @Test
    public void privacyPolicyAndUserAgreementShowTheirOwnText() throws Exception {
        Activity main = Screens.tab(Screens.launch(), "设置");
        // Only the first line of each page is compared, which is enough to tell the two documents
        // apart.
        assertEquals("<h2>隐私政策</h2>", policy(main, R.id.qib_private).split("\n")[0]);
        assertEquals("<h2>用户协议</h2>", policy(main, R.id.qib_user).split("\n")[0]);
    }

    @Test
    public void theTranslateTabTranslatesAndCopiesTheResult() throws Exception {
        switchTranslation("1");
        Activity main = Screens.tab(Screens.launch(), "翻译");
        ((EditText) main.findViewById(R.id.et_translate)).setText("你好世界");
        // Tapping iv_paste sends the typed text for translation; the answer comes back
        // asynchronously and is awaited by polling.
        main.findViewById(R.id.iv_paste).performClick();
        Screens.waitFor(() -> DictionaryTest.text(main, R.id.tv_translate).equals("hello world"));
        Screens.tap(main, R.id.iv_copy);
        // The copy confirmation appears as a dialog, which Screens.tip reads.
        assertEquals("复制成功~", Screens.tip());
        assertEquals("hello world", Screens.clipboard());
    }

    @Test
    public void anEmptyFieldIsToldAndThereIsNothingToCopy() throws Exception {
        switchTranslation("1");
        Activity main = Screens.tab(Screens.launch(), "翻译");
        Screens.tap(main, R.id.iv_paste);
        // With an empty field the app shows a message instead of sending a request, and the copy
        // that follows has nothing to copy.
        assertEquals("请输入翻译文本", Screens.tip());
        Screens.tap(main, R.id.iv_copy);
        assertEquals("没有可以复制的内容", Screens.tip());
    }

    @Test
    public void theSwitchAtZeroSendsNoTranslation() throws Exception {
        // The finally block turns the switch back on, because CONFIG is static and later tests in
        // the same JVM read it.
        try {
            switchTranslation("0");
            // The request log is cleared after the config reload, so only requests made by this
            // test's tap are counted.
            StandInServer.REQUESTS.clear();
            Activity main = Screens.tab(Screens.launch(), "翻译");
            ((EditText) main.findViewById(R.id.et_translate)).setText("你好世界");
            main.findViewById(R.id.iv_paste).performClick();
            // No change is expected, so there is nothing to wait for: real time gives a request
            // the chance to go out, then idling delivers any reply.
            Thread.sleep(500);
            Screens.idle(1);
            assertFalse(StandInServer.REQUESTS.contains("/m/api/translate"));
            assertEquals("", DictionaryTest.text(main, R.id.tv_translate));
        } finally {
            switchTranslation("1");
        }
    }

    private static void switchTranslation(String value) throws Exception {
        StandInServer.CONFIG.setProperty("translateSwitch", value);
        AdConfig.load();
        // The reload is awaited by polling, so the new value is in force before any screen is
        // launched.
        Screens.waitFor(() -> value.equals(AdConfig.getTranslateSwitch()));
    }

    private static String policy(Activity main, int row) throws Exception {
        Screens.tap(main, row);
        Activity privacy = Screens.follow(main);
        WebView web = privacy.findViewById(R.id.webView);
        // Waits until the page has handed its text to the WebView; until then the recorded data is
        // null.
        Screens.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
