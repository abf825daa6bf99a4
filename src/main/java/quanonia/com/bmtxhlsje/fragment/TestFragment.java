/*
 * Demo screen that launches a media picker from four buttons and shows a tip with the outcome. The
 * launcher is registered once in onAttach(). Each click listener builds a PickerMediaParameter and
 * launches it only if the launcher exists. The result callback ignores picks where isPicked() is
 * false. Views are found through an id cache that onDestroyView() empties.
 */
package quanonia.com.bmtxhlsje.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import java.util.HashMap;

import app.com.toolkit.R;
import app.com.toolkit.base.BaseFragment;

/**
 * Picker demo screen. Each of the four buttons passes a different value, 1 to 4, to requestCode(),
 * and the result handler switches on those same values.
 */
public final class TestFragment extends BaseFragment {

    /**
     * Set in onAttach() and null before that, which is why each click listener checks it.
     */
    private ActivityResultLauncher<PickerMediaParameter> mediaPickerLauncher;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle(R.string.app_name);
        ((Button) findCachedViewById(R.id.btn_choose_image)).setOnClickListener(view -> {
            // Single image request: no max is set, and the result shows the path of the first
            // picked item.
            ActivityResultLauncher<PickerMediaParameter> launcher = mediaPickerLauncher;
            if (launcher != null) {
                PickerMediaParameter request = new PickerMediaParameter();
                request.image();
                request.requestCode(1);
                launcher.launch(request);
            }
        });
        ((Button) findCachedViewById(R.id.btn_choose_video)).setOnClickListener(view -> {
            ActivityResultLauncher<PickerMediaParameter> launcher = mediaPickerLauncher;
            if (launcher != null) {
                // Asks for up to 9 images under code 2, whose result reports an image count.
                PickerMediaParameter request = new PickerMediaParameter();
                request.image();
                request.max(9);
                request.requestCode(2);
                launcher.launch(request);
            }
        });
        ((Button) findCachedViewById(R.id.btn_choose_audio)).setOnClickListener(view -> {
            ActivityResultLauncher<PickerMediaParameter> launcher = mediaPickerLauncher;
            if (launcher != null) {
                // Asks for up to 9 videos under code 3, whose result reports a video count.
                PickerMediaParameter request = new PickerMediaParameter();
                request.video();
                request.max(9);
                request.requestCode(3);
                launcher.launch(request);
            }
        });
        ((Button) findCachedViewById(R.id.btn_record_video)).setOnClickListener(view -> {
            ActivityResultLauncher<PickerMediaParameter> launcher = mediaPickerLauncher;
            if (launcher != null) {
                // Asks for up to 9 audio files under code 4, whose result reports an audio count.
                PickerMediaParameter request = new PickerMediaParameter();
                request.audio();
                request.max(9);
                request.requestCode(4);
                launcher.launch(request);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach() meets the androidx rule that registerForActivityResult must be
        // called before the fragment is created.
        mediaPickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            // When isPicked() is false, no tip is shown.
            if (result.isPicked()) {
                switch (result.getRequestCode()) {
                    case 1:
                        // Reads only the first item, which fits the single-image request made with
                        // code 1.
                        showTip(findCachedViewById(R.id.topbar), result.getItems().get(0).getPath());
                        break;
                    case 2:
                        showTip(findCachedViewById(R.id.topbar), "选择了" + result.getItems().size() + "张图片");
                        break;
                    case 3:
                        showTip(findCachedViewById(R.id.topbar), "选择了" + result.getItems().size() + "个视频");
                        break;
                    case 4:
                        showTip(findCachedViewById(R.id.topbar), "选择了" + result.getItems().size() + "个音频");
                        break;
                    // Codes other than 1 to 4 produce no tip.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns a cached view, or looks it up in getView() on a miss. Returns null, without caching,
     * while the fragment has no view.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
