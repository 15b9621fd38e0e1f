/*
 * Tracks the most recently resumed activity and uses it as the host for a delayed home
 * advertisement dialog. Creation and destruction events are forwarded to AutoTrackManager; resume
 * updates the stored activity. showAdvertisement fetches ad settings on the IO scheduler, picks
 * the ad for the stored project id, delays it by its configured seconds, and shows it on the main
 * thread. checkInformation separately fetches user info and opens the information screen when
 * asked.
 */
package com.quavonex.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavonex.common.AutoTrackManager;
import com.quavonex.common.Constant;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.UserMajorInfo;
import com.quavonex.common.ui.ad.Advertisement;
import com.quavonex.common.ui.ad.AdvertisementDialogFragment;
import com.quavonex.common.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdvertisementActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on every resume and not cleared on pause or destroy, so it keeps pointing at the last
     * resumed activity.
     */
    private Activity topActivity;

    /**
     * Checked before the request and again just before showing, so a true value blocks the ad at
     * either point.
     */
    private boolean completeDialogIsShowing;

    public Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        AutoTrackManager.INSTANCE.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Log.d("ccc", "ActivityLifecycleListener.onActivityStarted: " + activity.getClass().getCanonicalName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.d("ccc", "ActivityLifecycleListener.onActivityResumed: " + activity.getClass().getCanonicalName());
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AutoTrackManager.INSTANCE.onActivityDestroyed(activity);
    }

    /**
     * Navigates only when the response asks for the dialog; failures are silently ignored.
     */
    void checkInformation() {
        BaseNetwork.getInstance().getApi().getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UserMajorInfo>() {
                    @Override
                    public void onSuccess(UserMajorInfo data) {
                        if(data.getShowDialog()){
                            ARouter.getInstance().build("/app/information")
                                    .withBoolean("show_dialog",true)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    void showAdvertisement() {
        getAdvertisement();
    }

    private void getAdvertisement() {
        if (completeDialogIsShowing) {
            return;
        }
        Log.d("ccc", "AdvertisementActivityCallbacks.getAdvertisement: ===================== ");
        BaseNetwork.getInstance().getBaseApi()
                .getHomeAdvertisement()
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // Falls back to project id 1 when none is stored.
                    int majorId = SPUtils.getInt(Constant.SP_KEY_PROJECT_ID, 1);
                    Log.w("ccc", "AdvertisementActivityCallbacks.getAdvertisement: majorId = " + majorId);
                    if (result.code == Constant.SUCCESS && result.data != null) {
                        // The ads are keyed by project id as text. For example, a stored id of 5
                        // selects the entry "5" and reads the dismissed-ad id from
                        // "5_ignore_ad_id".
                        Advertisement advertisement = result.data.get(String.valueOf(majorId));
                        // -1 means no ad has been dismissed for this project.
                        int ignoreAdId = SPUtils.getInt(majorId + "_ignore_ad_id", -1);
                        Log.w("ccc", "AdvertisementActivityCallbacks.getAdvertisement: ignoreAdId = " + ignoreAdId);
                        Log.w("ccc", "AdvertisementActivityCallbacks.getAdvertisement: ad = " + advertisement);
                        // show only if enabled and not dismissed by the user before, after the configured delay
                        if (advertisement != null && ignoreAdId != advertisement.getId() && advertisement.isShow()) {
                            // Delays the emission by the ad's delay in seconds, so the dialog
                            // appears that long after the response arrives.
                            return Observable.just(advertisement).delay(advertisement.getDelay(), TimeUnit.SECONDS);
                        }
                    }
                    // An empty stream completes without calling the show handler, so no dialog
                    // appears.
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(advertisement -> {
                            // Rechecked here because the state may have changed during the delay.
                            if (completeDialogIsShowing) {
                                return;
                            }
                            if (advertisement != null) {
                                Log.d("ccc", "AdvertisementActivityCallbacks.call: ");
                                // topActivity must be a FragmentActivity at this point; otherwise
                                // the cast throws.
                                AdvertisementDialogFragment.newInstance(advertisement)
                                        .show(((FragmentActivity) topActivity).getSupportFragmentManager(), "ad");
                            }
                        },
                        e -> Log.e("ccc", "AdvertisementActivityCallbacks.call: " + e.getMessage()));
    }
}
