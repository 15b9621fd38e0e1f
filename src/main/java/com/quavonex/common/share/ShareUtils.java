/*
 * Builds share requests for WeChat (chat and Moments) and QQ (friends and QZone) from a title,
 * description, link and image, and offers a bottom-sheet picker to choose a target. share() maps
 * the picked view's id to a platform, checks that the platform's app is installed, then calls the
 * matching share method. Image-URL variants download and scale a thumbnail on an io thread and
 * pass the Bitmap to the Bitmap overloads on the main thread. Every WeChat request ends in
 * sendReq, and QQ SDK requests end in shareToQQ, shareToQZone or publishToQZone, which report
 * through defaultUiListener; the host forwards Activity results to the static onActivityResult.
 */
package com.quavonex.common.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavonex.common.R;
import com.quavonex.common.util.Log;
import com.quavonex.common.util.ToastUtil;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Used as a lazily created singleton; apart from the shared listener it keeps no state between
 * shares, so each call builds its own request from its arguments.
 */
public class ShareUtils {

    /**
     * Created on the first getInstance() call and reused afterwards.
     */
    private static ShareUtils instance;
    /**
     * Thumbnails are scaled to exactly 150x150 pixels without keeping aspect ratio, so a 600x300
     * image becomes a horizontally squeezed 150x150 square.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * One listener instance is passed to every Tencent share or publish call made through this
     * object; its toasts go through toast(), which posts to the main thread.
     */
    private final DefaultUiListener defaultUiListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object o) {
            toast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            // Logs detail, message and code of the failure under the tag "ccc" before telling the
            // user.
            Log.d("ccc", "ShareUtils.onError: " + uiError.errorDetail);
            Log.d("ccc", "ShareUtils.onError: " + uiError.errorMessage);
            Log.d("ccc", "ShareUtils.onError: " + uiError.errorCode);
            toast("分享失败");
        }

        @Override
        public void onCancel() {
            toast("分享取消");
        }
    };

    /**
     * Only QQ and QZone request codes are routed to the Tencent SDK; any other request code is
     * ignored, so the host Activity can call this for all of its results. This listener calls
     * ToastUtil directly, relying on onActivityResult running on the main thread.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_QQ_SHARE || requestCode == Constants.REQUEST_QZONE_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new DefaultUiListener() {
                @Override
                public void onComplete(Object o) {
                    ToastUtil.showToast("分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    Log.d("ccc", "ShareUtils.onError: " + uiError.errorDetail);
                    Log.d("ccc", "ShareUtils.onError: " + uiError.errorMessage);
                    Log.d("ccc", "ShareUtils.onError: " + uiError.errorCode);
                    ToastUtil.showToast("分享失败");
                }

                @Override
                public void onCancel() {
                    ToastUtil.showToast("分享取消");
                }
            });
        }
    }

    public static ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    /**
     * Each of the six share rows dismisses the sheet and then forwards the clicked view, so the
     * caller tells targets apart by v.getId(), as share() does. The cancel button only cancels the
     * sheet and never calls clickListener.
     */
    public void showCourseShare(Context context, final View.OnClickListener clickListener) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View contentView = View.inflate(context, R.layout.bottom_sheet_share_course, null);
        contentView.findViewById(R.id.tv_share_to_weichat).setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(v);
        });
        contentView.findViewById(R.id.tv_share_to_circle).setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(v);
        });
        contentView.findViewById(R.id.tv_share_to_qq).setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(v);
        });
        contentView.findViewById(R.id.tv_share_to_qzone).setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(v);
        });
        contentView.findViewById(R.id.tv_copy_link).setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(v);
        });
        contentView.findViewById(R.id.tv_share_poster).setOnClickListener(v -> {
            dialog.dismiss();
            clickListener.onClick(v);
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * With a null or empty imageUrl the share goes out at once without a thumbnail. Otherwise the
     * image is fetched and scaled off the main thread; if fetching fails, the map step returns
     * null, which RxJava 2 turns into an error, so every failure ends in the error branch and a
     * share without a thumbnail.
     */
    public void shareWechat(Context context, String title, String description, String url, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            shareWechat(context, title, description, url, (Bitmap) null);
            return;
        }
        Observable.just(imageUrl)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    Bitmap bitmap = null;
                    try {
                        Bitmap src = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                        bitmap = Bitmap.createScaledBitmap(src, THUMB_SIZE, THUMB_SIZE, true);
                        src.recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> shareWechat(context, title, description, url, bitmap), throwable -> {
                    throwable.printStackTrace();
                    shareWechat(context, title, description, url, (Bitmap) null);
                });
    }

    /**
     * The source bitmap is recycled only after the scaled copy has been shared; the scaled copy
     * itself is recycled inside bmpToByteArray.
     */
    public void shareWechat(Context context, String title, String description, String url, int defaultImageResource) {
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_group_buy_share_thumb);
        Bitmap bitmap = Bitmap.createScaledBitmap(src, THUMB_SIZE, THUMB_SIZE, true);
        shareWechat(context, title, description, url, bitmap);
        src.recycle();
    }

    /**
     * A null or empty url sends a text message whose body is the description; otherwise a webpage
     * card. The thumb is recycled by bmpToByteArray, so a caller must not use it after this call.
     */
    public void shareWechat(Context context, String title, String description, String url, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg;
        if (TextUtils.isEmpty(url)) {
            msg = new WXMediaMessage(new WXTextObject(description));
        } else {
            msg = new WXMediaMessage(webpage);
        }
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = ShareUtils.bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id, so two requests made in the same
        // millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        sendReq(context, req);
    }

    /**
     * Same download-then-share flow as shareWechat(String...), but targeting the Moments scene.
     */
    public void shareCircle(Context context, String title, String description, String url, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            shareCircle(context, title, description, url, (Bitmap) null);
            return;
        }
        Observable.just(imageUrl)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    Bitmap bitmap = null;
                    try {
                        Bitmap src = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                        bitmap = Bitmap.createScaledBitmap(src, THUMB_SIZE, THUMB_SIZE, true);
                        src.recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> shareCircle(context, title, description, url, bitmap), throwable -> {
                    throwable.printStackTrace();
                    shareCircle(context, title, description, url, (Bitmap) null);
                });
    }

    public void shareCircle(Context context, String title, String description, String url, int defaultImageResource) {
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_group_buy_share_thumb);
        Bitmap bitmap = Bitmap.createScaledBitmap(src, THUMB_SIZE, THUMB_SIZE, true);
        shareCircle(context, title, description, url, bitmap);
        src.recycle();
    }

    /**
     * Identical to the chat Bitmap overload except for the WXSceneTimeline scene.
     */
    public void shareCircle(Context context, String title, String description, String url, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg;
        if (TextUtils.isEmpty(url)) {
            msg = new WXMediaMessage(new WXTextObject(description));
        } else {
            msg = new WXMediaMessage(webpage);
        }
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = ShareUtils.bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        sendReq(context, req);
    }

    /**
     * A fresh IWXAPI is created for every request; the boolean returned by sendReq is not checked.
     */
    private void sendReq(Context context, SendMessageToWX.Req req) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    public void shareQQ(Activity activity, String title, String desc, String url, String imageUrl) {
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            shareToQQ(activity, params);
        } else {
            shareQqText(activity, desc);
        }
    }

    /**
     * Targets QQ's JumpActivity with an explicit component, so the system chooser is skipped;
     * NEW_TASK lets a non-Activity context start it. startActivity throws if QQ is absent, which
     * share() guards against with isQQUnavailable().
     */
    private void shareQqText(Context context, String shareContent) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        context.startActivity(shareIntent);
    }

    /**
     * The url test is the inverse of shareQQ's: a missing or non-http(s) url publishes with type
     * value 3 through publishToQZone, while an http or https url goes through shareToQzone as an
     * image-text share. The type is stored under QQShare's key type name in that branch.
     */
    public void shareQZone(Activity activity, String shareTitle, String shareText, String shareUrl, String shareImgUrl) {
        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareText);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImgUrl);
        if (TextUtils.isEmpty(shareUrl) || !(shareUrl.startsWith("http://") || shareUrl.startsWith("https://"))) {
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, 3);
            publishToQZone(activity, params);
        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            shareToQZone(activity, params);
        }
    }

    /**
     * The view ids are distinct, so at most one branch runs; ids from the sheet's copy-link and
     * poster rows match no branch and do nothing here. Each branch returns early with a toast when
     * the needed app is not installed.
     */
    public void share(Activity activity, View v, String title, String content, String url, String imageUrl) {
        if (v.getId() == R.id.tv_share_to_weichat) {
            if (isWeiXinUnavailable()) {
                toast("手机尚未安装微信,请先安装");
                return;
            }
            shareWechat(activity, title, content, url, imageUrl);
        }
        if (v.getId() == R.id.tv_share_to_circle) {
            if (isWeiXinUnavailable()) {
                toast("手机尚未安装微信,请先安装");
                return;
            }
            shareCircle(activity, title, content, url, imageUrl);
        }
        if (v.getId() == R.id.tv_share_to_qq) {
            if (isQQUnavailable()) {
                toast("未安装QQ");
                return;
            }
            shareQQ(activity, title, content, url, imageUrl);
        }
        if (v.getId() == R.id.tv_share_to_qzone) {
            if (isQQUnavailable()) {
                toast("未安装QQ");
                return;
            }
            shareQZone(activity, title, content, url, imageUrl);
        }
    }

    /**
     * 分享本地图片到微信
     */
    public void shareImageToWeixin(Activity activity, String filePath) {
        // Checks WeChat is installed before any decoding work.
        if (isWeiXinUnavailable()) {
            toast("手机尚未安装微信,请先安装");
            return;
        }
        shareWeiXinImage(activity, filePath);
    }

    /**
     * 通过微信接口分享本地图片给微信好友
     */
    private void shareWeiXinImage(Activity activity, String filePath) {
        // The image object and the thumbnail are both built from bm before bm.recycle(), since
        // both read its pixels; the thumbnail is recycled later by bmpToByteArray.
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        WXImageObject imgObj = new WXImageObject(bm);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置压缩图片
        Bitmap thumb = Bitmap.createScaledBitmap(bm, THUMB_SIZE, THUMB_SIZE, true);
        bm.recycle();
        msg.thumbData = ShareUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        sendReq(activity, req);
    }

    /**
     * 分享本地图片到朋友圈
     */
    public void shareImageToWeixinCircle(Activity activity, String filePath) {
        // Checks WeChat is installed before any decoding work.
        if (isWeiXinUnavailable()) {
            toast("手机尚未安装微信,请先安装");
            return;
        }
        shareWeiXinCircleImage(activity, filePath);
    }

    /**
     * 通过微信接口分享本地图片给微信朋友圈
     */
    private void shareWeiXinCircleImage(Activity activity, String filePath) {
        // Same steps as shareWeiXinImage, differing only in the WXSceneTimeline scene.
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        WXImageObject imgObj = new WXImageObject(bm);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置压缩图片
        Bitmap thumb = Bitmap.createScaledBitmap(bm, THUMB_SIZE, THUMB_SIZE, true);
        bm.recycle();
        msg.thumbData = ShareUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        sendReq(activity, req);
    }

    /**
     * 分享本地图片到QQ
     */
    public void shareImageToQQ(Activity activity, String filePath) {
        // The toast wording differs from share()'s QQ message, but the installed check is the
        // same.
        if (isQQUnavailable()) {
            toast("手机尚未安装QQ软件,请先安装");
            return;
        }
        shareQQImage(activity, filePath);
    }

    /**
     * 通过提供的接口分享本地图片到QQ好友
     */
    private void shareQQImage(Activity activity, String filePath) {
        // Sends only the local file path with the image share type; no title, summary or link is
        // set.
        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, filePath);
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        shareToQQ(activity, params);
    }

    /**
     * 分享本地图片到QQ空间
     */
    public void shareImageToQZone(Activity activity, String filePath) {
        // Checks QQ is installed before building the publish request.
        if (isQQUnavailable()) {
            toast("手机尚未安装QQ软件,请先安装");
            return;
        }
        shareQZoneImage(activity, filePath);
    }

    /**
     * 通过提供的接口发表本地图片到QQ空间说说
     */
    private void shareQZoneImage(Activity activity, String filePath) {
        // The path is wrapped in a one-element list and stored under the image URL key, with type
        // value 3, then published rather than shared.
        final Bundle params = new Bundle();
        ArrayList<String> imageUrl = new ArrayList<>();
        imageUrl.add(filePath);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, 3);
        publishToQZone(activity, params);
    }

    /**
     * A new Tencent instance is created per call; the third argument is the app's package name
     * plus ".fileprovider", e.g. "com.example.app.fileprovider", which the SDK uses as the file
     * provider authority.
     */
    private void shareToQQ(Activity activity, Bundle params) {
        String appId = "YOUR_QQ_APP_ID";
        Tencent tencent = Tencent.createInstance(appId, activity, activity.getPackageName() + ".fileprovider");
        tencent.shareToQQ(activity, params, defaultUiListener);
    }

    /**
     * Same instance setup as shareToQQ, calling the QZone share entry point.
     */
    private void shareToQZone(Activity activity, Bundle params) {
        String appId = "YOUR_QQ_APP_ID";
        Tencent tencent = Tencent.createInstance(appId, activity, activity.getPackageName() + ".fileprovider");
        tencent.shareToQzone(activity, params, defaultUiListener);
    }

    /**
     * Same instance setup as shareToQQ, calling the QZone publish entry point used for the type
     * value 3 requests.
     */
    private void publishToQZone(Activity activity, Bundle params) {
        String appId = "YOUR_QQ_APP_ID";
        Tencent tencent = Tencent.createInstance(appId, activity, activity.getPackageName() + ".fileprovider");
        tencent.publishToQzone(activity, params, defaultUiListener);
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 has no effect on size.
     * The bytes are already in output before the optional recycle, so recycling does not change
     * the result; closing a ByteArrayOutputStream has no effect.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the toast onto the main thread so it can be called from SDK callbacks on any thread;
     * errors from showing it are swallowed.
     */
    private void toast(String msg) {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> ToastUtil.showShort(msg),
                        throwable -> {
                        });
    }

    /**
     * Checks the WeChat package name through AppUtils.
     */
    private boolean isWeiXinUnavailable() {
        return isAppUninstalled("com.tencent.mm");
    }

    /**
     * Checks the QQ package name through AppUtils.
     */
    private boolean isQQUnavailable() {
        return isAppUninstalled("com.tencent.mobileqq");
    }

    /**
     * Inverts AppUtils.isAppInstalled so callers read as "unavailable" checks that lead to an
     * early return.
     */
    private boolean isAppUninstalled(String pkgName) {
        return !AppUtils.isAppInstalled(pkgName);
    }
}
