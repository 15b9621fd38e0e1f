/*
 * Shows one Advertisement in a dialog that loads the ad image with Glide, counts down the ad's
 * showDuration seconds and then closes itself. The close button, an image tap, ticking the
 * checkbox and the timeout each set the type field (3, 1, 2 and 3) before calling
 * uploadAdvertisementClose, which sends the ad id with that type. The overridden dismiss always
 * stops the countdown but skips the close while the fragment is detached or its state is saved.
 * The onStop/onStart flag then closes the dialog on the next start.
 */
package com.quavonex.common.ui.ad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.quavonex.common.R;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.Log;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdvertisementDialogFragment extends DialogFragment {

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog, and it
     * also makes the root-view click listener do nothing.
     */
    public static AdvertisementDialogFragment newInstance(Advertisement ad) {
        Bundle args = new Bundle();
        args.putSerializable("ad", ad);

        AdvertisementDialogFragment fragment = new AdvertisementDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    private Advertisement ad;
    private TextView tvCountDown;
    private Disposable timer;
    /**
     * uploadAdvertisementClose reads this when it is called, so each handler assigns it first.
     */
    private int type = 3;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_advertisement, container, false);
        // Expects the arguments that newInstance sets; without them getArguments returns null and
        // this line throws.
        ad = (Advertisement) getArguments().getSerializable("ad");
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume: the dialog window spans the full screen width, and the default
        // dialog background is replaced by a transparent one.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCountDown = view.findViewById(R.id.tvCountDown);
        view.setOnClickListener(v -> {
            if (isCancelable())
                dismiss();
        });
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            type = 3;
            uploadAdvertisementClose();
            dismiss();
        });
        ImageView imageView = view.findViewById(R.id.image);
        showImage(imageView);
        // When hasJumpEvent allows it, tag 2 opens the course detail for the target id and any
        // other tag opens webUrl. The tap is reported as type 1 and closes the dialog whether or
        // not a jump happened.
        imageView.setOnClickListener(v -> {
            if (ad.hasJumpEvent()) {
                if (ad.getJumpTag() == 2) {
                    ActivityJumpUtil.jumpToCourseDetail(ad.getJumpTargetId(), 0);
                } else
                    ActivityJumpUtil.jumpWeb(getContext(), ad.getWebUrl());
            }
            type = 1;
            uploadAdvertisementClose();
            dismiss();
        });
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        // Only ticking the box does anything. It saves the ad id under the current project id
        // (default 1) plus "_ignore_ad_id", e.g. "1_ignore_ad_id", and reports type 2, and the
        // dialog stays open.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                int projectId = SPUtils.getInt("sp_key_project_id", 1);
                SPUtils.putInt(projectId + "_ignore_ad_id", ad.getId());
                type = 2;
                uploadAdvertisementClose();
            }
        });

        countDown();
    }

    private void showImage(ImageView image) {
        Context context = getContext();
        if (context != null) {
            // Skips loading for an Activity that is already destroyed, because Glide.with rejects
            // such a context. SIZE_ORIGINAL loads the image at its own pixel size.
            if (!(context instanceof Activity) || !((Activity) context).isDestroyed())
                Glide.with(context)
                        .load(ad.getAdImage())
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(image);
        }
    }

    private void countDown() {
        int showDuration = ad.getShowDuration();
        // Ticks at 0, 1, 2 … seconds and keeps showDuration + 1 ticks counted down from
        // showDuration. So a duration of 5 shows 5,4,3,2,1,0 over five seconds and then completes,
        // and a duration of 0 shows 0 and completes at once.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(showDuration + 1)
                .map(aLong -> showDuration - aLong)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that dismiss can dispose the countdown, which stops onComplete
                        // from uploading and closing a second time.
                        timer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.d("ccc", "AdvertisementDialogFragment.onNext: ---------- ");
                        tvCountDown.setText(StringUtil.format("%d秒后自动关闭", aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ccc", "AdvertisementDialogFragment.onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d("ccc", "AdvertisementDialogFragment.onCompleted: ------ ");
                        type = 3;
                        uploadAdvertisementClose();
                        dismiss();
                    }
                });
    }

    /**
     * Runs on the io scheduler and nothing waits for it: both result callbacks are empty, so a
     * failed upload leaves the dialog unchanged.
     */
    private void uploadAdvertisementClose() {
        BaseNetwork.getInstance().getBaseApi()
                .uploadAdvertisementClose(ad.getId(), type)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        dismiss();
    }

    // Once the dialog has been stopped, it closes itself when started again
    private boolean shouldDismiss = false;

    @Override
    public void onStart() {
        super.onStart();
        if (shouldDismiss)
            dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set on every stop, so any return to the foreground closes the dialog, including a close
        // that dismiss skipped while the state was saved.
        shouldDismiss = true;
    }

    @Override
    public void dismiss() {
        // Disposed before the checks below, so the countdown stops even when the close itself is
        // skipped.
        if (timer != null)
            timer.dispose();
        if (!isAdded()) {
            return;
        }
        // Dismissing after the state is saved would throw in the fragment manager. Returning here
        // leaves the dialog up until onStart sees shouldDismiss.
        if (getParentFragmentManager().isStateSaved())
            return;
        super.dismiss();
    }
}
