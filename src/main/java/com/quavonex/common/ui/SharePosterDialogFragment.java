/*
 * A full-screen dialog that loads a course's share poster by id, shows its cover, name, price,
 * buyer count and a QR code of its link, and lets the user share the poster to four targets or
 * save it to the album. onCreate reads course_id, onViewCreated wires the buttons and starts the
 * request, and showData fills the binding on the main thread. Sharing and saving both use a JPEG
 * snapshot of postLayout written under the app's external Pictures directory. filePath caches that
 * snapshot, so the first action creates it and later actions reuse it. onDestroy disposes the load
 * and save subscriptions.
 */
package com.quavonex.common.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ImageUtils;
import com.quavonex.common.R;
import com.quavonex.common.databinding.CustomDialogSharePosterBinding;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.SharePosterInfo;
import com.quavonex.common.share.ShareUtils;
import com.quavonex.common.util.QrCodeUtil;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.EasyPermissions;

public class SharePosterDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; the click listeners, showData and createSnapshot all read views through
     * it.
     */
    private CustomDialogSharePosterBinding binding;
    private int courseId;
    private Disposable disposable;
    private Disposable saveDisposable;
    /**
     * Empty until the first share or save. After that it is reused for the fragment's lifetime, so
     * the image shows the poster as drawn at that first action.
     */
    private String filePath;

    public static SharePosterDialogFragment newInstance(int courseId) {
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        SharePosterDialogFragment fragment = new SharePosterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing argument leaves courseId at 0, and the request is still sent with 0.
            courseId = getArguments().getInt("course_id", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CustomDialogSharePosterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        loadData();
    }

    private void setListener() {
        binding.ivClose.setOnClickListener(v -> dismiss());

        binding.tvShareToWeichat.setOnClickListener(this::share);
        binding.tvShareToCircle.setOnClickListener(this::share);
        binding.tvShareToQq.setOnClickListener(this::share);
        binding.tvShareToQzone.setOnClickListener(this::share);

        binding.tvSavePoster.setOnClickListener(v -> {
            // Below API 29, saving to the album needs WRITE_EXTERNAL_STORAGE. When it is missing,
            // the permission is requested with code 123 and this click ends, so the user must tap
            // again after granting.
            if (Build.VERSION.SDK_INT < 29
                    && !EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(requireActivity(),
                        "保存图片需要存储权限", 123,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }
            // Ensures a snapshot file exists before it is saved.
            if (TextUtils.isEmpty(filePath)) {
                createSnapshot();
            }
            saveImage(filePath);
        });
    }

    private void share(View v) {
        // The snapshot is taken before dispatching, so every share target receives the same file
        // path.
        if (TextUtils.isEmpty(filePath)) {
            createSnapshot();
        }
        int id = v.getId();
        if (id == R.id.tv_share_to_weichat) {
            shareToWeichat();
        } else if (id == R.id.tv_share_to_circle) {
            shareToCircle();
        } else if (id == R.id.tv_share_to_qq) {
            shareToQq();
        } else if (id == R.id.tv_share_to_qzone) {
            shareToQZone();
        }
    }

    private void loadData() {
        // The request runs on the io scheduler and is delivered on the main thread. The Disposable
        // is captured in onSubscribe so onDestroy can cancel it.
        BaseNetwork.getInstance().getBaseApi().getCourseSharePoster(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<SharePosterInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(SharePosterInfo data) {
                        // Null data and failures both leave the layout's default contents in
                        // place.
                        if (data == null) {
                            return;
                        }
                        showData(data);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private void showData(SharePosterInfo data) {
        GlideManager.showCourseCover(getContext(), data.getCover(), binding.ivCourseCover);
        binding.tvCourseTitle.setText(data.getName());
        binding.tvCoursePrice.setText(StringUtil.numberFormat(data.getPrice()));
        // Example: a purchased count of 25 shows "已购买：25人".
        binding.tvCoursePurchasedCount.setText(StringUtil.format("已购买：%d人", data.getPurchasedCount()));

        // The QR bitmap is 600×600 and encodes data.getLink() in black on white.
        Bitmap qrCodeBitmap = QrCodeUtil.createQrCodeBitmap(data.getLink(), 600, 600, "UTF-8",
                "H", "", Color.BLACK, Color.WHITE);
        binding.ivQRCode.setImageBitmap(qrCodeBitmap);
    }

    private void shareToWeichat() {
        ShareUtils.getInstance().shareImageToWeixin(getActivity(), filePath);
    }

    private void shareToCircle() {
        ShareUtils.getInstance().shareImageToWeixinCircle(getActivity(), filePath);
    }

    private void shareToQq() {
        ShareUtils.getInstance().shareImageToQQ(getActivity(), filePath);
    }

    private void shareToQZone() {
        ShareUtils.getInstance().shareImageToQZone(getActivity(), filePath);
    }

    private void createSnapshot() {
        if (getContext() == null) {
            return;
        }
        // Uses a fixed file name, so each snapshot overwrites the previous one.
        filePath = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/poster_snapshot.jpg";
        // view2Bitmap draws postLayout at its current size, on the calling main thread.
        ImageUtils.save(ImageUtils.view2Bitmap(binding.postLayout), filePath, Bitmap.CompressFormat.JPEG);
    }

    @Override
    public void onResume() {
        if (getDialog() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // MATCH_PARENT in both dimensions, combined with the transparent background below,
            // lets the layout fill the whole screen.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(layoutParams);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        super.onResume();
    }

    private void saveImage(@NonNull String path) {
        // Reading the file and copying it to the album run on the io thread; only the toast runs
        // on the main thread. A failure is ignored and no toast is shown.
        saveDisposable = Observable.just(path).subscribeOn(Schedulers.io())
                .map(s -> ImageUtils.getBitmap(path))
                .map(bitmap -> ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // A null result from save2Album shows no toast.
                    if (file != null) {
                        ToastUtil.showShort("已保存到相册");
                    }
                }, throwable -> {
                });
    }

    @Override
    public void onDestroy() {
        // Disposing both subscriptions stops results from arriving after the fragment is
        // destroyed.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }
}
