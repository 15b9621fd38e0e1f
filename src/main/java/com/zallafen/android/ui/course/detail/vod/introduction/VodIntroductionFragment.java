/*
 * Shows the introduction tab of a video course: title, lecturer, price, buyer count, the HTML
 * course introduction and schedule, a lecturer card and an embedded campaign fragment. newInstance
 * puts the course id in the arguments. onActivityCreated wires LiveData observers on a
 * fragment-scoped view model and an activity-scoped CourseDetailViewModel, then requests the data.
 * Loaded data fills the views, is broadcast as an event, and pushes goods, question and unlock
 * info into the activity model. The campaign part is built only once both the introduction and the
 * purchase state are known, and long-pressing an image in the HTML offers to save it to the album.
 */
package com.zallafen.android.ui.course.detail.vod.introduction;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavonex.common.ui.player.introduction.BaseIntroductionFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.MyImageGetter;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.zallafen.android.R;
import com.zallafen.android.databinding.VodIntroductionFragmentBinding;
import com.zallafen.android.ui.course.CourseDetailViewModel;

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

public class VodIntroductionFragment extends BaseIntroductionFragment {
    private int courseId;

    private VodIntroductionFragmentBinding binding;
    private VodIntroductionViewModel mViewModel;
    private CourseDetailViewModel activityViewModel;
    private VodIntroductionBean data;

    /**
     * Stays null until the activity model reports the purchase state; showCampaign waits for it.
     */
    private Boolean hasPurchased;

    public static VodIntroductionFragment newInstance(int courseId) {
        VodIntroductionFragment fragment = new VodIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VodIntroductionFragmentBinding.inflate(inflater, container, false);
        // Read here because loadData needs it in onActivityCreated, which runs later; a missing
        // argument gives 0.
        courseId = getArguments().getInt("course_id", 0);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are registered before loadData, so they are in place for its result.
        // showLoading is undone by hideLoading in both the data observer and the message observer.
        bindViewModel();
        showLoading();
        loadData();

        // Countdown end and starting or joining a group buy each call loadData again, which runs
        // the same observer path and rebuilds the campaign fragment.
        EventUtils.subscribe(this, "event_count_down_end", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object event) {
                loadData();
            }
        });

        EventUtils.subscribe(this, "event_init_group_buy_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object event) {
                loadData();
            }
        });
        EventUtils.subscribe(this, "event_join_group_buy_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object event) {
                loadData();
            }
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(VodIntroductionViewModel.class);
        // showData and hideLoading run before the null check, so a null result still ends the
        // loading state; the steps after the check run only when data is present.
        mViewModel.getIntroduction().observe(getViewLifecycleOwner(), data -> {
            this.data = data;
            showData();
            hideLoading();

            if (this.data == null) {
                return;
            }

            // The loaded bean is posted for other listeners. The course name and cover then go to
            // the base class, and the goods, question catalog and unlock type go to the
            // activity-scoped model.
            EventUtils.postEvent(this.data, "event_post_vod_introduction");

            setCourseName(this.data.getCourseTitle());
            setCourseData(new Pair<>(this.data.getCourseCover(), this.data.getViewCount()));
            activityViewModel.setGoodsInfo(this.data.getGoodsId(), this.data.getGoodsType());
            activityViewModel.setQuestionInfo(this.data.getQuestionCatalogId(), this.data.getQuestionCatalogType());
            activityViewModel.setUnlockType(this.data.getUnlockType());
        });
        mViewModel.getMessage().observe(getViewLifecycleOwner(), message -> {
            hideLoading();
            ToastUtil.showShort(message);
        });

        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);
        // A reload request raised on the activity model refetches the introduction.
        activityViewModel.getNeedReload().observe(getViewLifecycleOwner(), needReload -> {
            if (needReload != null && needReload) {
                loadData();
            }
        });
        // Here the purchase state only gates the campaign build: the value is stored and
        // showCampaign is tried again.
        activityViewModel.getPurchasedState().observe(getViewLifecycleOwner(), hasPurchased -> {
            this.hasPurchased = hasPurchased;
            showCampaign();
        });
    }

    @Override
    protected void loadData() {
        mViewModel.loadIntroduction(courseId);
    }

    private void showData() {
        if (data == null) return;
        binding.tvTitle.setText(data.getCourseTitle());
        // 课程主讲人
        if (TextUtils.isEmpty(data.getLecturerName())) {
            binding.tvLecturer.setVisibility(View.GONE);
        } else {
            binding.tvLecturer.setVisibility(View.VISIBLE);
            binding.tvLecturer.setText(String.format("主讲人：%s", data.getLecturerName()));
        }
        // 课程价格
        if (data.getCurrentPrice() <= 0) {
            binding.tvPrice.setText("免费");
        } else {
            binding.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", data.getCurrentPrice()));
        }
        binding.tvPurchasedCount.setText(String.format("已购买：%s人", data.getPurchasedCount()));
        // 课程介绍
        Log.d("ccc", "VodIntroductionFragment.showData: courseIntroduction = " + data.getCourseIntroduction());
        // The introduction and schedule are rendered from HTML, with images loaded into the
        // TextView. A long press on an image passes that image's URL to showSaveDialog, and the
        // long-clickable movement method lets those presses reach the listener.
        HtmlText.from(data.getCourseIntroduction(), getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvCourseIntroduction))
                .setOnImageLongClickListener((context, sources, selectedImageIndex) -> {
                    showSaveDialog(sources.get(selectedImageIndex));
                })
                .into(binding.tvCourseIntroduction);
        binding.tvCourseIntroduction.setMovementMethod(LongClickableMovementMethod.getInstance(getContext()));
        // 课程安排
        Log.d("ccc", "VodIntroductionFragment.showData: " + data.getCourseSchedule());
        HtmlText.from(data.getCourseSchedule(), getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvCourseSchedule))
                .setOnImageLongClickListener((context, sources, selectedImageIndex) -> showSaveDialog(sources.get(selectedImageIndex)))
                .into(binding.tvCourseSchedule);

        binding.tvCourseSchedule.setMovementMethod(LongClickableMovementMethod.getInstance(getContext()));

        //明星讲师

        GlideManager.showAvatar(getContext(), data.getDesignerAvatar(), binding.ivDesignerAvatar);
        binding.tvDesigner.setText(data.getDesignerName());
        binding.tvDesignerScore.setText(String.format("%s", data.getDesignerScore()));
        binding.tvGradeAmount.setText(String.format("%d", data.getGradeAmount()));
        binding.tvDesignerCourseDuration.setText(String.format("%s", data.getDesignerCourseDuration()));

        String introduce = data.getDesignerIntroduction();
        Log.d("ccc", "VodIntroductionFragment.showData: introduce = " + introduce);

        // The lecturer introduction loads images but has no long-press saving.
        HtmlText.from(introduce, getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvDesignerIntroduction))
                .into(binding.tvDesignerIntroduction);

        // Triggers the campaign build once the data is in place. The purchase-state observer
        // triggers it as well, and whichever of the two arrives last gets past both null checks.
        showCampaign();
    }

    private void showCampaign() {
        if (hasPurchased == null) return;
        if (data == null) {
            return;
        }
        // Builds the campaign fragment through the router, passing the course id, coupon tag, list
        // price and marketing campaign from the bean.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/campaign/fragment")
                .withInt("course_id", courseId)
                .withInt("coupon_tag", data.getCouponTag())
                .withDouble("original_price", data.getOriginalPrice())
                .withSerializable("campaign", (Serializable) data.getMarketingCampaign())
                .navigation();
        // Replaces the campaign fragment on every call, so a reload or purchase-state change
        // leaves one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
        // Hides the price line when the bean says the introduction price is not shown.
        if (!data.showIntroductionPrice()) {
            binding.tvPrice.setVisibility(View.GONE);
        }
    }

    private void showSaveDialog(String imageUrl) {
        // Without storage permission the dialog is skipped: the permission is requested with code
        // 0x007B, and the user has to long-press again.
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(getActivity(), "请开启存储权限", 0x007B, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        new MaterialAlertDialogBuilder(getContext())
                .setMessage("是否保存图片")
                .setPositiveButton("保存", (dialog, which) -> {
                    saveImage(imageUrl);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void saveImage(String imageUrl) {
        // The download and the save run on the io scheduler, and only the result toast runs on the
        // main thread. If getBitmap returns null, RxJava 2 rejects the null in map and the error
        // goes to printStackTrace with no toast. The subscription is registered through
        // addDisposable.
        Disposable disposable = Observable.just(imageUrl)
                .subscribeOn(Schedulers.io())
                .map(url -> getBitmap(imageUrl))
                .map(bitmap -> ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file != null) {
                        ToastUtil.showShort("保存成功");
                    }
                }, Throwable::printStackTrace);
        addDisposable(disposable);
    }

    /**
     * Opens a URL connection and decodes the response stream into a bitmap. A malformed URL or an
     * I/O error is printed and yields null, and so does a stream that BitmapFactory cannot decode.
     */
    private Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);

            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
