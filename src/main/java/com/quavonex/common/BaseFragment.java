/*
 * Fragment counterpart of the base activity. It reruns loadData on login-success events, gathers
 * throttled click subscriptions in one CompositeDisposable and shows a lazily created loading
 * dialog. The subscriptions, the dialog and the event registration are all released in onDestroy.
 * Here throttleFirstClick with an OnClick runs the action without a login check, and only
 * throttleClick gates on login.
 */
package com.quavonex.common;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding3.view.RxView;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.Log;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BaseFragment extends Fragment {

    private CompositeDisposable mCompositeDisposable;
    private AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyed to this fragment and removed in onDestroy; each login-success event calls
        // loadData.
        EventUtils.subscribe(this, "event_login_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object params) {
                loadData();
            }
        });
    }

    /**
     * Empty hook that subclasses override to reload their content.
     */
    protected void loadData() {

    }

    /**
     * Creates the container on first use; every click subscription is added here.
     */
    public void addDisposable(Disposable mDisposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(mDisposable);
    }

    public interface OnClick {
        void onClick();
    }

    /**
     * A tap while logged out opens the login screen instead of running click; taps are throttled
     * to one per 1000 ms.
     */
    protected void throttleClick(View view, OnClick click) {
        throttleFirstClick(view, o -> {
            if (!App.getInstance().isLogin()) {
                ActivityJumpUtil.jumpToLogin();
            } else {
                click.onClick();
            }
        });
    }

    /**
     * Runs click on each accepted tap, whatever the login state.
     */
    protected void throttleFirstClick(View view, OnClick click) {
        throttleFirstClick(view, o -> {
            click.onClick();
        });
    }

    /**
     * Uses a fixed 1000 ms window, the same as calling the three-argument overload with 1000;
     * errors end the subscription and are only logged at debug level.
     */
    protected void throttleFirstClick(View view, Consumer<Object> click) {
        addDisposable(RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click, e -> {
                    Log.d("ccc", "BaseFragment.throttleFirstClick: " + e.getMessage());
                }));
    }

    /**
     * Passes the first tap and drops the rest until millisecond ms have elapsed: with 500, taps at
     * 0, 200 and 600 ms give calls at 0 and 600.
     */
    protected void throttleFirstClick(View view, long millisecond, Consumer<Object> click) {
        addDisposable(RxView.clicks(view)
                .throttleFirst(millisecond, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click, e -> {
                    Log.d("ccc", "BaseFragment.throttleFirstClick: " + e.getMessage());
                }));
    }

    public void showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        loadingDialog.show();
    }

    /**
     * Posts the dismiss to the dialog's view queue so it runs on the UI thread; the call does
     * nothing if the dialog was never created or is already hidden.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().getDecorView().post(() -> loadingDialog.dismiss());
        }
    }

    private void createLoadingDialog() {
        // Needs the fragment attached, since both the builder and the inflater take getContext();
        // the dialog can be cancelled by a back press only, not by touching outside.
        loadingDialog = new AlertDialog.Builder(getContext()).create();
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(getContext(), R.layout.dialog_loading, null);
        loadingDialog.setView(view);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposable();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventUtils.unregister(this);
    }

    /**
     * clear() leaves the container reusable for later subscriptions.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Finishes the host activity, or does nothing while the fragment is detached.
     */
    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
