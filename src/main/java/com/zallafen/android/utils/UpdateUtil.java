package com.zallafen.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.network.Network;
import com.zallafen.android.network.model.UpdateInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for the newest version and offers it when it is newer than this app. A forced
 * update can't be dismissed, and is offered again each time the user comes back.
 */
public class UpdateUtil {
    private final Activity activity;
    private UpdateInfoBean forcedUpdate;

    public UpdateUtil(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate() {
        Network.getInstance().getCommonApi().getUpdateInfo(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UpdateInfoBean>() {
                    @Override
                    public void onSuccess(UpdateInfoBean info) {
                        // Only a strictly higher version code is offered. A null answer or an
                        // equal code shows nothing and leaves any remembered forced update as it
                        // was.
                        if (info != null && info.getVersionCode() > AppUtils.getAppVersionCode()) {
                            // A newer optional update clears a remembered forced one, so recheck
                            // then shows nothing.
                            forcedUpdate = info.isForce() ? info : null;
                            showDialog(info);
                        }
                    }

                    // A failed check is dropped: the user sees nothing, and nothing here tries
                    // again.
                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * Back in the foreground: a forced update that was not taken is shown again.
     */
    public void recheck() {
        // Shows the remembered forced update again without asking the server.
        if (forcedUpdate != null) {
            showDialog(forcedUpdate);
        }
    }

    private void showDialog(UpdateInfoBean info) {
        // A finishing activity gets no dialog, since showing one there can fail.
        if (activity.isFinishing()) {
            return;
        }
        // The positive button opens the download address in whichever app handles the link. The
        // dialog closes with it, and only recheck brings a forced one back.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.getVersionName())
                .setMessage(info.getContent())
                .setCancelable(!info.isForce())
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl()))));
        // A forced update gets no dismiss button. With setCancelable(false), back and outside taps
        // don't close it either.
        if (!info.isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
