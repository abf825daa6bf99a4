package quanonia.com.bmtxhlsje.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.i;
import com.quexin.pickmedialib.k;

import java.util.HashMap;

import app.com.toolkit.R;
import app.com.toolkit.base.BaseFragment;

/**
 * Picker demo screen. Each of the four buttons passes a different value, 1 to 4, to i(), and the
 * result handler switches on those same values.
 */
public final class TestFragment extends BaseFragment {

    private ActivityResultLauncher<k> mediaPickerLauncher;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return app.tools.main.R.layout.fragment_test;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle(org.litepal.R.string.app_name);
        ((Button) findCachedViewById(R.id.btn_choose_image)).setOnClickListener(view -> {
            // Read into a local. The field is null until onAttach has run, and then the click does
            // nothing.
            ActivityResultLauncher<k> launcher = mediaPickerLauncher;
            if (launcher != null) {
                k request = new k();
                request.h();
                // Keep these values in step with the cases in the result switch; a value with no
                // matching case shows no tip.
                request.i(1);
                launcher.launch(request);
            }
        });
        ((Button) findCachedViewById(R.id.btn_choose_video)).setOnClickListener(view -> {
            ActivityResultLauncher<k> launcher = mediaPickerLauncher;
            if (launcher != null) {
                k request = new k();
                request.h();
                request.g(9);
                request.i(2);
                launcher.launch(request);
            }
        });
        ((Button) findCachedViewById(R.id.btn_choose_audio)).setOnClickListener(view -> {
            ActivityResultLauncher<k> launcher = mediaPickerLauncher;
            if (launcher != null) {
                k request = new k();
                request.j();
                request.g(9);
                request.i(3);
                launcher.launch(request);
            }
        });
        ((Button) findCachedViewById(R.id.btn_record_video)).setOnClickListener(view -> {
            ActivityResultLauncher<k> launcher = mediaPickerLauncher;
            if (launcher != null) {
                k request = new k();
                request.a();
                request.g(9);
                request.i(4);
                launcher.launch(request);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach because registerForActivityResult must be called before the
        // fragment is created. Calling it from a click would fail.
        mediaPickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            // Case 1 reads element 0 only, so it needs at least one item in the list. Cases 2 to 4
            // report the list size.
            if (result.d()) {
                switch (result.b()) {
                    case 1:
                        showTip(findCachedViewById(R.id.topbar), ((i) result.c().get(0)).c());
                        break;
                    case 2:
                        showTip(findCachedViewById(R.id.topbar), "选择了" + result.c().size() + "张图片");
                        break;
                    case 3:
                        showTip(findCachedViewById(R.id.topbar), "选择了" + result.c().size() + "个视频");
                        break;
                    case 4:
                        showTip(findCachedViewById(R.id.topbar), "选择了" + result.c().size() + "个音频");
                        break;
                    // Any other value shows no tip.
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
        HashMap<Integer, View> map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Lookups are memoized per id. Null is returned while no view is attached, and that miss is
     * not remembered.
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
