/*
 * Robolectric tests of the stroke-order screen opened from the tools tab; the setUp method opens
 * that screen through the launcher and keeps it in bishun for every test. Drawing is measured by
 * ink(), which renders the character view into a bitmap and counts black pixels, so tests compare
 * counts taken before and after idling the main looper. The type and confirm helpers drive the
 * change-character dialog: tap the change button, fill the dialog's input, press the confirm
 * button, then idle one second. Native graphics mode is needed so the bitmap really holds drawn
 * pixels.
 */
package app.chinese.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.com.dictionary.activity.AntonymActivity;
import app.com.dictionary.activity.BishunActivity;
import app.com.dictionary.lz.ChineseCharacterView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BishunTest {
    private Activity bishun;

    @Before
    public void openFromTheToolsTab() {
        // Tapping qib1 only records the intent the screen asked for; follow turns that recorded
        // intent into a running activity.
        Activity main = Screens.tab(Screens.launch(), "工具");
        Screens.tap(main, R.id.qib1);
        bishun = Screens.follow(main);
        assertTrue(bishun instanceof BishunActivity);
    }

    @Test
    public void drawsHanAtFirstThenATappedCell() {
        // The view starts blank, and the first character has ink only after ten simulated seconds
        // of the main looper.
        assertEquals(0, ink());
        Screens.idle(10);
        int han = ink();
        assertTrue(han > 0);
        RecyclerView list = bishun.findViewById(R.id.list);
        // The count includes the header item as well as the character cells.
        assertEquals(501, list.getAdapter().getItemCount());
        // Cell 16 (after the header) is 国.
        list.scrollToPosition(16);
        Screens.idle(1);
        TextView cell = (TextView) list.findViewHolderForAdapterPosition(16).itemView;
        assertEquals("国", cell.getText().toString());
        cell.performClick();
        Screens.idle(10);
        // Only a non-zero count that differs from the first character's is checked, since exact
        // pixel counts depend on rendering.
        assertTrue(ink() > 0 && ink() != han);
    }

    @Test
    public void antonymsOpenFromTheToolsTabToo() {
        Activity main = Screens.tab(Screens.launch(), "工具");
        Screens.tap(main, R.id.qib2);
        assertTrue(Screens.follow(main) instanceof AntonymActivity);
    }

    @Test
    public void theChangeDialogTakesOneCharacter() {
        Screens.idle(10);
        TextView header = bishun.findViewById(R.id.tvChar);
        // Empty input closes the dialog.
        Dialog dialog = type("");
        assertFalse(dialog.isShowing());
        // Two characters are refused and the dialog stays.
        dialog = type("一二");
        assertTrue(dialog.isShowing());
        assertEquals("最多输入一个汉字", ShadowToast.getTextOfLatestToast());
        assertEquals("汉", header.getText().toString());
        // One character shows in the header and is drawn.
        int han = ink();
        confirm(dialog, "一");
        assertFalse(dialog.isShowing());
        assertEquals("一", header.getText().toString());
        Screens.idle(10);
        assertTrue(ink() > 0 && ink() < han);
    }

    @Test
    public void aCharacterWithNoStrokeDataIsToldAndNotDrawn() {
        Screens.idle(10);
        int han = ink();
        type("A");
        assertEquals("很抱歉，A暂时还不会写", ShadowToast.getTextOfLatestToast());
        Screens.idle(10);
        // An equal count shows the view kept the earlier drawing instead of clearing or redrawing
        // it.
        assertEquals(han, ink());
    }

    /**
     * Returns the latest dialog that ShadowDialog recorded, so callers can check whether it stayed
     * open.
     */
    private Dialog type(String text) {
        Screens.tap(bishun, R.id.changeChar);
        return confirm(ShadowDialog.getLatestDialog(), text);
    }

    private Dialog confirm(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input)).setText(text);
        // Screens.find searches the whole window for a view whose text is exactly 确定; if there is
        // none it returns null and the click throws. One idle second then lets the app's toast,
        // header update or dismissal run.
        Screens.find(dialog.getWindow().getDecorView(), "确定").performClick();
        Screens.idle(1);
        return dialog;
    }

    /** How many pixels of the character view are written in black. */
    private int ink() {
        ChineseCharacterView view = bishun.findViewById(R.id.mChineseCharacterView);
        Bitmap bitmap = Screens.draw(view);
        int black = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact Color.BLACK counts, so grey anti-aliased edges are left out and the
                // count stays comparable between drawings.
                if (bitmap.getPixel(x, y) == Color.BLACK) {
                    black++;
                }
            }
        }
        return black;
    }
}
