package com.aliyun.roompaas.classroom.lib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.base.util.ThreadUtil;

/**
 * 提供一些诸如toast、postToMain等功能，方便使用，减少模板代码
 */
public abstract class BaseFragment extends Fragment {
    protected View inflatedView;

    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate; the fragment is already attached at this point, so
        // getContext returns the host.
        context = getContext();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 or less skips inflation and passes a null view to onCreateViewProcess.
        if (layoutId > 0) {
            // Inflated with attachToRoot false; the fragment manager adds the layout to container
            // as the fragment's own view.
            inflatedView = inflater.inflate(layoutId, container, false);
        }
        onCreateViewProcess(inflatedView);
        // Returns the inflated layout, or what the Fragment base class gives when no layout id was
        // given.
        return layoutId > 0 ? inflatedView : super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void showToast(String msg) {
        CommonUtil.showToast(context, msg);
    }

    protected void showToast(int resId) {
        CommonUtil.showToast(context, resId);
    }

    protected void postToMain(Runnable action) {
        ThreadUtil.runOnUiThread(action);
    }

    protected void postDelay(Runnable action, long delayMillis){
        ThreadUtil.postDelay(delayMillis, action);
    }

    protected abstract int getLayoutId();

    /**
     * Called from {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} after the layout
     * from {@link #getLayoutId()} has been inflated.
     *
     * @param rootView The inflated view, or null when no layout id was given.
     */
    protected abstract void onCreateViewProcess(View rootView);
}
