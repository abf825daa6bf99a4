/*
 * Tests the media tab's buttons. Each button must start an ACTION_GET_CONTENT picker with the MIME
 * type and multi-select flag the assertions pair with its id, and must then report what came back
 * in a dialog. pick plays both sides: it checks the intent the Robolectric shadow recorded, builds
 * a result intent, returns it through receiveResult, and reads the dialog through Screens.tip.
 */
package app.chinese.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Test
    public void eachButtonAsksThePickerAndTellsWhatCameBack() {
        Activity main = Screens.tab(Screens.launch(), "媒体");
        // A single pick reports the returned data URI itself as the tip text.
        assertEquals("content://media/1", pick(main, R.id.btn_choose_image, "image/*", false, 1));
        // Multi-select picks report a count of the returned items instead of the URIs.
        assertEquals("选择了3张图片", pick(main, R.id.btn_choose_video, "image/*", true, 3));
        assertEquals("选择了2个视频", pick(main, R.id.btn_choose_audio, "video/*", true, 2));
        assertEquals("选择了1个音频", pick(main, R.id.btn_record_video, "audio/*", true, 1));
    }

    @Test
    public void aCancelledPickShowsNothing() {
        Activity main = Screens.tab(Screens.launch(), "媒体");
        main.findViewById(R.id.btn_choose_video).performClick();
        // A cancelled result carries no intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        Screens.idle(1);
        // Robolectric starts each test with no recorded dialogs, so null means the cancel opened
        // none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Taps the button, checks what the picker is asked for, hands items back and reads the tip. */
    private static String pick(Activity main, int button, String type, boolean several, int items) {
        main.findViewById(button).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals(type, request.getType());
        assertEquals(several, request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The data URI is always set to item 1, which is what a single pick reads.
        Intent answer = new Intent().setData(Uri.parse("content://media/1"));
        if (several) {
            // The clip holds items 1 to items: newRawUri adds the first, and the loop adds the
            // rest, so items=3 gives URIs numbered 1, 2 and 3.
            ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
            for (int i = 2; i <= items; i++) {
                clip.addItem(new ClipData.Item(Uri.parse("content://media/" + i)));
            }
            answer.setClipData(clip);
        }
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer);
        Screens.idle(1);
        return Screens.tip();
    }
}
