/*
 * onAttach keeps the host as activity and mContext, and onCreateView inflates and binds.
 * onViewCreated runs the four hooks in a fixed order, and onDestroyView releases the bindings. The
 * loading helpers cast to BaseActivity, so the host must be one for them to work.
 */
package app.com.toolkit.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import app.com.dictionary.base.BaseActivity;

/**
 * Base of every tab: inflates the layout, binds ButterKnife, then runs init, initViews,
 * bindListeners and loadData once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    protected void loadData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host to be an Activity, and the loading helpers further require a
        // BaseActivity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so the fields bound to this view can be cleared when the view is destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run each time the view is created again, not once per fragment, so they must
        // cope with repeat calls.
        init();
        initViews();
        bindListeners();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views, so the fragment holds no old hierarchy while it has no view.
        unbinder.unbind();
    }

    protected void showTip(View view, String msg) {
        BaseActivity.showTip(mContext, view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    protected void showFailTip(View view, String msg) {
        BaseActivity.showTip(mContext, view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    protected void showLoading(String msg) {
        ((BaseActivity) activity).showLoading(msg);
    }

    protected void hideLoading() {
        ((BaseActivity) activity).hideLoading();
    }
}
