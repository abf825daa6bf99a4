/*
 * Each screen supplies its layout id and an initView step, and onCreate runs them in that order
 * after ButterKnife binding, so initView can already use bound fields. It also keeps at most one
 * loading dialog at a time and offers short self-closing tips. BaseFragment reuses those tips
 * through the static showTip.
 */
package app.com.dictionary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds ButterKnife, then calls initView. Screens that turn
 * isSwipeEnabled on close on a right swipe that starts at the left edge.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    private QMUITipDialog loadingDialog;
    private float swipeStartX = -1;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeEnabled()) {
            // 24 dp in pixels; at density 3, for example, a swipe must start within 72 px of the
            // left edge.
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // -1 marks a touch that didn't begin at the edge, so its ACTION_UP is ignored.
                swipeStartX = ev.getX() <= edge ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                // A swipe counts once it has covered a third of the screen's width.
                if (ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
                    finish();
                    // Returning true here means child views never see this UP once the screen is
                    // closing.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showLoading(String msg) {
        // Dismissing any earlier dialog first keeps a single loading dialog on screen, so none is
        // left unreferenced and impossible to close.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(msg).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String msg) {
        showTip(this, view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    /**
     * A short tip that closes itself after a second and a half.
     */
    public static void showTip(Context context, View view, int iconType, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(msg).create();
        tip.show();
        // The dismiss is queued through the given view, 1500 ms after the tip is shown.
        view.postDelayed(tip::dismiss, 1500);
    }
}
