/*
 * Shows a course package's introduction page: title, price, lecturer, purchase count, HTML
 * introduction and schedule, designer stats, and a campaign fragment opened by route. onCreateView
 * reads the package id, and onActivityCreated binds the observers and then loads. Each loaded bean
 * fills the views and is copied into the activity-scoped CoursePackageViewModel, which in turn
 * supplies the purchased state and a reload flag. The campaign fragment is inserted only once both
 * the bean and the purchased state are known, whichever arrives last. A long press on an HTML
 * image asks for storage permission, confirms, then downloads the image and saves it to the album
 * off the main thread.
 */
package com.zallafen.android.ui.course.detail.pack.introduction;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.util.MyImageGetter;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.zallafen.android.R;
import com.zallafen.android.databinding.IntroductionFragmentBinding;
import com.zallafen.android.ui.course.detail.pack.CoursePackageViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.method.LongClickableMovementMethod;

import pub.devrel.easypermissions.EasyPermissions;

public class IntroductionFragment extends BaseFragment {

    private IntroductionViewModel mViewModel;
    private IntroductionFragmentBinding binding;
    private CoursePackageViewModel activityViewModel;
    private int id;
    private PackageCourseIntroductionBean data;
    /**
     * Boxed so that null means the purchased state is not known yet, which keeps showCampaign from
     * running early.
     */
    private Boolean hasPurchased;

    public static IntroductionFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        IntroductionFragment fragment = new IntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = IntroductionFragmentBinding.inflate(inflater, container, false);
        // The arguments must carry the id key, as newInstance sets it; the value is read here so
        // it is ready for loadData in onActivityCreated.
        id = getArguments().getInt("id");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mViewModel is created inside bindViewModel, so this call has to come before loadData.
        bindViewModel();
        mViewModel.loadData(id);
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(IntroductionViewModel.class);
        // The callback uses activityViewModel, which is assigned further down in this method; this
        // works because LiveData delivers only once the view lifecycle is started, after this
        // method has returned.
        mViewModel.getData().observe(getViewLifecycleOwner(), data -> {
            this.data = data;
            // showData returns early on null itself, so a null bean leaves the views untouched and
            // is not passed to the activity model.
            showData();
            if(data == null) return;
            activityViewModel.setIntroduction(this.data);
            activityViewModel.setGoodsInfo(data.getGoodsId(), data.getGoodsType());
            activityViewModel.setUnlockType(data.getUnlockType());
        });
        activityViewModel = new ViewModelProvider(getActivity()).get(CoursePackageViewModel.class);
        // Each change of purchased state rebuilds the campaign fragment with the current bean.
        activityViewModel.getPurchasedState().observe(getViewLifecycleOwner(), state -> {
            this.hasPurchased = state;
            showCampaign();
        });
        activityViewModel.getNeedReload().observe(getViewLifecycleOwner(), needReload -> {
            // Only an explicit true triggers a refetch; null and false are ignored.
            if (needReload != null && needReload)
                mViewModel.loadData(id);
        });
    }

    private void showData() {
        if(data == null) return;
        binding.tvTitle.setText(data.getCourseTitle());
        // Two decimals in the China locale, for example a current price of 99.5 shows as ￥99.50.
        binding.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", data.getCurrentPrice()));
        if (TextUtils.isEmpty(data.getDesignerName())) {
            binding.tvLecturer.setVisibility(View.GONE);
        } else {
            binding.tvLecturer.setVisibility(View.VISIBLE);
            binding.tvLecturer.setText(String.format("主讲人：%s", data.getDesignerName()));
        }
        binding.tvPurchasedCount.setText(String.format("已购买：%s人", data.getPurchasedCount()));

        // Images inside the HTML load through MyImageGetter, and a long press on an image passes
        // that image's url to the save dialog.
        HtmlText.from(data.getCourseIntroduction(), getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvCourseIntroduction))
                .setOnImageLongClickListener((widget, urls, position) -> {
                    showSaveDialog(urls.get(position));
                })
                .into(binding.tvCourseIntroduction);
        // The movement method is set after the HTML so that the long-press handling on images
        // takes effect.
        binding.tvCourseIntroduction.setMovementMethod(LongClickableMovementMethod.getInstance(getContext()));
        HtmlText.from(data.getCourseSchedule(), getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvCourseSchedule))
                .setOnImageLongClickListener((widget, urls, position) -> {
                    showSaveDialog(urls.get(position));
                })
                .into(binding.tvCourseSchedule);
        binding.tvCourseSchedule.setMovementMethod(LongClickableMovementMethod.getInstance(getContext()));

        GlideManager.showAvatar(getContext(), data.getDesignerAvatar(), binding.ivDesignerAvatar);
        binding.tvDesigner.setText(data.getDesignerName());
        binding.tvDesignerCourseScore.setText(data.getDesignerCourseScore());
        binding.tvDesignerViewCount.setText(String.format(Locale.CHINA, "%d", data.getDesignerViewCount()));
        binding.tvDesignerCourseDuration.setText(data.getDesignerCourseDuration());
        // Designer introduction images get no long-press save, unlike the two blocks above.
        HtmlText.from(data.getDesignerIntroduction(), getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvDesignerIntroduction))
                .into(binding.tvDesignerIntroduction);

        // Called again here because the purchased state may have arrived before the bean.
        showCampaign();
    }

    private void showCampaign() {
        // 往里放一个营销的Fragment
        if(hasPurchased == null) return;
        if(data == null) return;
        // The campaign fragment receives the package id, coupon tag, original price and campaign
        // object from the bean.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/campaign/fragment")
                .withInt("course_id", id)
                .withInt("coupon_tag", data.getCouponTag())
                .withDouble("original_price", data.getOriginalPrice())

                .withSerializable("campaign", (Serializable) data.getMarketingCampaign())
                .navigation();
        // replace, not add, so repeated calls swap the campaign fragment instead of stacking
        // copies.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();

        if(!data.showIntroductionPrice())
            binding.tvPrice.setVisibility(View.GONE);
    }

    private void showSaveDialog(String url) {
        // Without write permission only the request (code 123) is made, and no dialog shows on
        // this press.
        boolean result = EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!result) {
            EasyPermissions.requestPermissions(getActivity(), "请开启存储权限", 123, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            new MaterialAlertDialogBuilder(getContext())
                    .setMessage("是否保存图片")
                    .setPositiveButton("保存", (dialog, which) -> {
                        saveImage(url);
                        dialog.dismiss();
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void saveImage(String url) {
        // Download and save run on the IO scheduler and the toast runs on the main thread; a null
        // bitmap makes map signal an error, since RxJava 2 rejects null values, so that case ends
        // in the error handler.
        Disposable d = Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map((item) -> getBitmap(url))
                .map(bitmap -> ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file != null) {
                        ToastUtil.showShort("保存成功");
                    }
                }, Throwable::printStackTrace);
        // Registered with the base fragment so the base class can dispose the save.
        addDisposable(d);
    }

    /**
     * Returns null when the URL is malformed or any IOException occurs; MalformedURLException is
     * an IOException, so one catch covers both.
     */
    private Bitmap getBitmap(String result) {
        URL url;
        Bitmap bitmap = null;
        try {
            url = new URL(result);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
