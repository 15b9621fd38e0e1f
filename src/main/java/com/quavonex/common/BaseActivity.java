/*
 * Base activity that screens extend to share lifecycle plumbing. It reruns loadData when a
 * login-success event arrives. It collects RxJava subscriptions for throttled clicks and debounced
 * text input in one CompositeDisposable, and it owns a loading dialog that is built lazily. The
 * event subscription made in onCreate, the disposables and the dialog are all released in
 * onDestroy. When the screen is launched with the from_h5 extra, finishing it first opens the main
 * screen if that is not already running.
 */
package com.quavonex.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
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

public class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first addDisposable call; it holds every click and text subscription so
     * onDestroy can drop them together.
     */
    private CompositeDisposable mCompositeDisposable;
    private AlertDialog loadingDialog;
    /**
     * Read once in onCreate from the from_h5 intent extra, defaulting to false; only finish
     * consults it.
     */
    private boolean isFromH5 = false;

    protected static final int REQUEST_CODE_PAY = 0x123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromH5 = getIntent().getBooleanExtra("from_h5", false);
        // Registered against this activity and removed by EventUtils.unregister in onDestroy; each
        // login-success event reruns loadData so a subclass can refresh after sign-in.
        EventUtils.subscribe(this, "event_login_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object params) {
                loadData();
            }
        });
    }

    @Override
    public void finish() {
        // Opened from H5 without the main screen running: go back to it first
        if (isFromH5 && !App.getInstance().isMainActivityStarted()) {
            ActivityJumpUtil.jumpToMain();
        }
        super.finish();
    }

    /**
     * Creates the container lazily, so activities that never subscribe allocate none.
     */
    public void addDisposable(Disposable mDisposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(mDisposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops click and text streams so their callbacks no longer reach this destroyed activity,
        // then closes any open dialog and drops the event subscription made in onCreate.
        clearDisposable();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventUtils.unregister(this);
    }

    /**
     * Empty hook for subclasses; it is invoked on each login-success event.
     */
    protected void loadData() {

    }

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a later
     * addDisposable still works.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Uses a default window of 1000 ms between accepted clicks.
     */
    protected void throttleFirstClick(View view, Consumer<Object> click) {
        throttleFirstClick(view, 1000, click);
    }

    public interface OnClick {
        void onClick();
    }

    /**
     * A tap while logged out opens the login screen instead, and a tap while logged in runs click;
     * taps are throttled with the 1000 ms default.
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
     * Applies the same login gate and 1000 ms throttle as throttleClick.
     */
    protected void throttleFirstClick(View view, OnClick click) {
        throttleFirstClick(view, o -> {
            if (!App.getInstance().isLogin()) {
                ActivityJumpUtil.jumpToLogin();
            } else {
                click.onClick();
            }
        });
    }

    /**
     * throttleFirst passes the first tap and ignores further taps until timeStamp ms have passed:
     * with 1000, taps at 0, 300 and 1100 ms give calls at 0 and 1100. An error from the stream or
     * thrown by click is logged and ends that subscription.
     */
    protected void throttleFirstClick(View view, long timeStamp, Consumer<Object> click) {
        addDisposable(RxView.clicks(view)
                .throttleFirst(timeStamp, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click, e -> {
                    Log.e("ccc", "BaseActivity.accept: " + e.getMessage());
                }));
    }

    /**
     * Uses a default quiet period of 800 ms.
     */
    protected void textChanges(TextView view, Consumer<String> onNext) {
        textChanges(view, 800, onNext);
    }

    /**
     * skipInitialValue drops the text present at subscription, so onNext fires only on edits;
     * debounce waits for timeOut ms without change, so typing a at 0 and ab at 500 with 800 yields
     * one call, with ab, at 1300. observeOn returns delivery to the main thread, since debounce
     * emits on a computation scheduler.
     */
    protected void textChanges(TextView view, long timeOut, Consumer<String> onNext) {
        addDisposable(RxTextView.textChanges(view)
                .skipInitialValue()
                .debounce(timeOut, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(onNext, e -> {
                    Log.e("ccc", "BaseActivity.accept: " + e.getMessage());
                }));
    }

    /**
     * Builds the dialog on first use and reuses the same instance afterwards.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // The dismiss is posted to the dialog window's view queue so it runs on the UI thread; the
        // call does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().getDecorView().post(() -> loadingDialog.dismiss());
        }
    }

    private void createLoadingDialog() {
        loadingDialog = new AlertDialog.Builder(this).create();
        // A back press can cancel the dialog but a touch outside cannot; the transparent window
        // background leaves only the inflated layout visible.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(this, R.layout.dialog_loading, null);
        loadingDialog.setView(view);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Returns this activity itself, giving the same accessor names that a Fragment offers.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
