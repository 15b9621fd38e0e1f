/*
 * Shows a live course's introduction tab and keeps it in step with the surrounding course screen.
 * When the activity is created it binds its own view model and two activity-scoped ones, shows a
 * loading state and requests the introduction. Reloads also come from a countdown-end event and
 * from the activity's needReload flag. Each loaded introduction fills the views, is broadcast as
 * an event, and pushes teacher, question and unlock data to the shared view models. The campaign
 * child fragment is built only after both the introduction and the purchase state are known.
 * Long-pressing an image in the HTML text offers to download it into the album.
 */
package com.zallafen.android.ui.course.detail.live.introduction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.zallafen.android.databinding.LiveIntroductionFragmentBinding;
import com.zallafen.android.ui.course.CourseDetailViewModel;
import com.zallafen.android.ui.course.detail.live.LiveCourseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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

public class LiveCourseIntroductionFragment extends BaseIntroductionFragment {
    private LiveIntroductionFragmentBinding binding;
    private LiveCourseIntroductionViewModel mViewModel;
    private CourseDetailViewModel activityViewModel;
    private LiveCourseViewModel liveCourseViewModel;
    /**
     * Null until the first successful load; showData and showCampaign return early while it is
     * null.
     */
    private LiveCourseIntroduction data;
    private int courseId;
    /**
     * Boxed so that null can mean the purchase state has not arrived yet.
     */
    private Boolean hasPurchased;

    public static LiveCourseIntroductionFragment newInstance(int id) {
        LiveCourseIntroductionFragment fragment = new LiveCourseIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LiveIntroductionFragmentBinding.inflate(inflater, container, false);
        // Defaults to 0 when the argument is missing, and that 0 is then sent as the course id.
        courseId = getArguments().getInt("course_id", 0);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadData, because loadData calls mViewModel, which is created in
        // bindViewModel.
        bindViewModel();

        showLoading();
        loadData();

        // Whenever the countdown-end event is posted, the introduction is fetched again, this time
        // without showing the loading state.
        EventUtils.subscribe(this, "event_count_down_end", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object object) {
                loadData();
            }
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(LiveCourseIntroductionViewModel.class);
        // This observer reads activityViewModel and liveCourseViewModel, which are assigned
        // further down this method, so those assignments must stay here and happen before any
        // value can be delivered.
        mViewModel.getIntroduction().observe(getViewLifecycleOwner(), introduction -> {
            data = introduction;
            showData();
            // The loading state is hidden before the null check, so a null introduction still
            // clears it.
            hideLoading();

            if (data == null) return;

            EventUtils.postEvent(data, "event_post_live_introduction");
            setCourseData(new Pair<>(data.getCourseCover(), data.getViewCount()));

            liveCourseViewModel.setTeacherInfo(data.getDesignerName(), data.getDesignerAvatar());
            activityViewModel.setQuestionInfo(data.getQuestionCatalogId(), data.getQuestionCatalogType());
            activityViewModel.setUnlockType(data.getUnlockType());
        });

        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);
        // This view model is shared with the activity, so anything that sets needReload to true
        // also refreshes this tab; null and false are ignored.
        activityViewModel.getNeedReload().observe(getViewLifecycleOwner(), needReload -> {
            if (needReload != null && needReload) {
                loadData();
            }
        });
        // The purchase state and the introduction can arrive in either order; showCampaign runs on
        // both and does nothing until the other one is present.
        activityViewModel.getPurchasedState().observe(getViewLifecycleOwner(), purchased -> {
            hasPurchased = purchased;
            showCampaign();
        });

        liveCourseViewModel = new ViewModelProvider(getActivity()).get(LiveCourseViewModel.class);
    }

    @Override
    protected void loadData() {
        mViewModel.loadIntroduction(courseId);
    }

    private void showData() {
        if (data == null) return;

        setCourseName(data.getCourseTitle());
        binding.tvTitle.setText(data.getCourseTitle());

        binding.tvLiveState.setText(data.getLiveStateStr());
        binding.tvCourseProgress.setText(String.format("课程进度：%s", data.getCourseProgress()));

        // Locale.CHINA keeps the decimal point fixed; for example 19.9 becomes ￥19.90. A price of
        // zero or below is then replaced by the free label.
        binding.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", data.getCurrentPrice()));

        if (data.getCurrentPrice() <= 0.0)
            binding.tvPrice.setText("免费");

        binding.tvPurchasedCount.setText(String.format("已购买：%s人", data.getPurchasedCount()));

        // Long-pressing an image in the course introduction opens the save dialog for that image's
        // URL. The movement method set after each render handles the long clicks on the text view.
        HtmlText.from(data.getCourseIntroduction(), getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvCourseIntroduction))
                .setOnImageLongClickListener((view, urls, position) -> {
                    showSaveDialog(urls.get(position));
                })
                .into(binding.tvCourseIntroduction);
        binding.tvCourseIntroduction.setMovementMethod(LongClickableMovementMethod.getInstance(getContext()));

        Log.d("ccc", "VodIntroductionFragment.showData: " + data.getCourseSchedule());
        HtmlText.from(data.getCourseSchedule(), getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvCourseSchedule))
                .setOnImageLongClickListener((view, urls, position) -> {
                    showSaveDialog(urls.get(position));
                })
                .into(binding.tvCourseSchedule);
        binding.tvCourseSchedule.setMovementMethod(LongClickableMovementMethod.getInstance(getContext()));

        GlideManager.showAvatar(getContext(), data.getDesignerAvatar(), binding.ivDesignerAvatar);
        binding.tvDesigner.setText(data.getDesignerName());
        binding.tvDesignerScore.setText(String.format("%s", data.getDesignerScore()));
        binding.tvGradeAmount.setText(String.format("%d", data.getGradeAmount()));
        binding.tvDesignerCourseDuration.setText(String.format("%s", data.getDesignerCourseDuration()));

        String introduce = data.getDesignerIntroduction();
        Log.d("ccc", "VodIntroductionFragment.showData: introduce = " + introduce);
        // The lecturer introduction gets no long-press listener and no movement method, so its
        // images do not offer saving.
        HtmlText.from(introduce, getContext())
                .setImageLoader(new MyImageGetter(getContext(), binding.tvDesignerIntroduction))
                .into(binding.tvDesignerIntroduction);

        showCampaign();
    }

    private void showCampaign() {
        // Together, the two guards mean the campaign area is built only after both the purchase
        // state and the introduction have arrived.
        if (hasPurchased == null) return;

        if (data == null) return;

        // Each call builds a fresh campaign fragment through the router and replaces whatever is
        // in the container, so repeated loads swap the fragment instead of stacking a new one.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/campaign/fragment")
                .withInt("course_id", courseId)
                .withInt("coupon_tag", data.getCouponTag())
                .withDouble("original_price", data.getOriginalPrice())
                .withSerializable("campaign", (Serializable) data.getMarketingCampaign())
                .navigation();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();

        // The price line is hidden when the campaign data says the introduction price should not
        // be shown.
        if (!data.showIntroductionPrice()) {
            binding.tvPrice.setVisibility(View.GONE);
        }
    }

    private void showSaveDialog(final String url) {
        // Without storage permission, the request is raised with request code 123 and no dialog is
        // shown, so the user must long-press again after granting it.
        if (!EasyPermissions.hasPermissions(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            EasyPermissions.requestPermissions(getActivity(), "请开启存储权限", 123,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }

        new MaterialAlertDialogBuilder(getContext())
                .setMessage("是否保存图片")
                .setPositiveButton("保存", (dialog, which) -> {
                    saveImage(url);
                    dialog.dismiss();
                }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    private void saveImage(String url) {
        // The download and the save run on an IO thread, and only the toast returns to the main
        // thread; the subscription is registered through the inherited addDisposable. If getBitmap
        // returns null, RxJava's map rejects it and the error handler prints the trace instead.
        addDisposable(Observable.just(url).subscribeOn(Schedulers.io())
                .map(s -> getBitmap(url))
                .map(bitmap -> ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (s != null) {
                        ToastUtil.showShort("保存成功");
                    }
                }, Throwable::printStackTrace));
    }

    private Bitmap getBitmap(String url) {
        // A blocking HTTP fetch run on the IO thread from saveImage. It returns null if opening or
        // reading the connection throws an IOException, or if BitmapFactory cannot decode the
        // stream.
        HttpURLConnection connection;
        Bitmap bitmap = null;
        try {
            URL imgUrl = new URL(url);
            connection = (HttpURLConnection) imgUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
