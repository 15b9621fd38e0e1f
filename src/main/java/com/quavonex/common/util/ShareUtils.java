/*
 * Shares content to social platforms through Umeng's ShareAction. Callers first store a title,
 * text, link and image in static fields with setShareContent, then call showBottomSheet. That call
 * builds the option sheet, or rebuilds it when the Activity changes, and every button in it leads
 * to click. click checks that the target app is installed. It then sends plain text when no URL is
 * set, with QQ text going through a direct Intent, or a web card otherwise. shareImage and
 * shareWeb can also be called on their own. Toasts are always posted to the main thread by toast.
 */
package com.quavonex.common.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavonex.common.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareUtils {
    /**
     * text, title, url and imageurl are read by click when the user taps, not when the sheet
     * opens. They keep their values until the next setShareContent call, so a share without a
     * fresh call reuses the old content.
     */
    public static String text;
    public static String title;
    public static String url;
    public static String imageurl;
    /**
     * The sheet and the Activity it was built with are cached across calls. shareText, shareQqText
     * and click also use this cached Activity.
     */
    private static BottomSheetDialog sheet;
    private static Activity context;
    //图片分享
    public static void shareImage(Activity context, SHARE_MEDIA shareType,String uri){
        // The picture and its thumbnail are both built from the same local file path.
        UMImage image = new UMImage(context, FileUtils.getFileByPath(uri));
        UMImage thumb = new UMImage(context, FileUtils.getFileByPath(uri));
        image.setThumb(thumb);
        new ShareAction(context).setPlatform(shareType)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.d("ccc", "ShareUtils.onStart: ==========");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.d("ccc", "ShareUtils.onResult: ======= ");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.d("ccc", "ShareUtils.onError: "+throwable.getMessage());
                        // Only a Weibo error whose message contains code 2003 (duplicate content
                        // sent too soon) gets a toast that explains it. Every other error is only
                        // logged.
                        if(share_media == SHARE_MEDIA.SINA){
                            if(throwable.getMessage().contains("错误码：2003")){
                                ToastUtil.showShort("重复内容，新浪不允许在短时间内发送同一内容，请做修改再发送或稍等片刻再发送");
                            }
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.d("ccc", "ShareUtils.onCancel: ====== ");
                    }
                })
                .share();
    }

    /**
     * 创建分享选项弹窗
     */
    private static void createSheet(){
        // Depends on context being set first, which showBottomSheet does before calling here.
        sheet = new BottomSheetDialog(context);
        View shareView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_share, null);
        // All five buttons share one listener, and click tells them apart by view id.
        setOnClickListener(shareView.findViewById(R.id.tv_share_to_weichat));
        setOnClickListener(shareView.findViewById(R.id.tv_share_to_circle));
        setOnClickListener(shareView.findViewById(R.id.tv_share_to_qq));
        setOnClickListener(shareView.findViewById(R.id.tv_share_to_sina));
        setOnClickListener(shareView.findViewById(R.id.btn_cancel));
        sheet.setContentView(shareView);
    }

    public static void setShareContent(String shareTitle,String content, String shareUrl, String shareImg){
        ShareUtils.title = shareTitle;
        ShareUtils.text = content;
        ShareUtils.url = shareUrl;
        ShareUtils.imageurl = shareImg;
    }
    /**
     * The sheet is built on the first call and rebuilt whenever a different Activity is passed in.
     * The same Activity reuses the existing sheet.
     */
    public static void showBottomSheet(Activity c){
        if(context==null){
            context = c;
            createSheet();
        }
        if(context != c){
            context = c;
            createSheet();
        }
        sheet.show();
    }
    private static void setOnClickListener(View view){
        view.setOnClickListener((v)->click(v));
    }

    private static void click(View v){
        // This default is only kept for an id not listed below. Every share button sets its own
        // type.
        SHARE_MEDIA type = SHARE_MEDIA.SINA;
        if (v.getId()==R.id.tv_share_to_weichat){
            // Each platform is checked by its app's package name. If the app is missing, the user
            // gets a toast and nothing is shared.
            if(!AppUtils.isAppInstalled("com.tencent.mm")){
                toast("未安装微信");return;
            }
            type = SHARE_MEDIA.WEIXIN;
        }else if (v.getId()==R.id.tv_share_to_circle){
            if(!AppUtils.isAppInstalled("com.tencent.mm")){
               toast("未安装微信");return;
            }
            type = SHARE_MEDIA.WEIXIN_CIRCLE;
        }else if (v.getId()==R.id.tv_share_to_qq){
            if(!AppUtils.isAppInstalled("com.tencent.mobileqq")){
              toast("未安装QQ");return;
            }
            type = SHARE_MEDIA.QQ;
        }else if (v.getId()==R.id.tv_share_to_sina){
            if(!AppUtils.isAppInstalled("com.sina.weibo")){
                toast("未安装微博");return;
            }
            type = SHARE_MEDIA.SINA;
        }else if (v.getId()==R.id.btn_cancel){
            // Cancel closes the sheet and returns before any share starts.
            sheet.cancel();return;
        }
        // A null or empty url means a plain text share. Otherwise a web card is shared, with the
        // bundled share logo as the fallback thumbnail.
        if(TextUtils.isEmpty(url)){
            shareText(text,type);
        }else{
            shareWeb(context, url, title, text, imageurl, R.drawable.ic_share_logo,type);
        }
    }


    private static void shareText(String text, SHARE_MEDIA type) {
        Log.e("ccc", "shareText: ================= ");
        // QQ text skips ShareAction and is sent by an explicit Intent instead.
        if(type == SHARE_MEDIA.QQ){
            shareQqText(text);return;
        }
        new ShareAction(context)
                .setPlatform(type)
                .withText(text)
                .setCallback(new UMShareListener(){

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The sheet only closes once the share actually starts, so it stays open
                        // on early failures.
                        sheet.dismiss();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.d("ccc", "onError: "+throwable.getMessage());
                        toast(" 分享失败："+throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    private static void shareQqText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, text);

        // FLAG_ACTIVITY_NEW_TASK starts QQ in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The explicit component targets QQ's JumpActivity directly. click has already checked
        // that QQ is installed.
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        context.startActivity(intent);
    }


    //通过友盟分享网页
    public static void shareWeb(Activity context, final String webUrl, final String t, String text, String logo,int iconInt,SHARE_MEDIA type) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(t);
        web.setDescription(text);
        // With no logo string, the local drawable iconInt is used as the thumbnail. Otherwise the
        // logo string is handed to UMImage as the image source.
        if(TextUtils.isEmpty(logo)){
            web.setThumb(new UMImage(context,iconInt));
        }else{
            web.setThumb(new UMImage(context,logo));
        }

        Log.wtf("ccc", "ShareUtils.shareWeb: =======================>");
        new ShareAction(context).setPlatform(type).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e("ccc", "ShareUtils.onStart: " );
                // sheet is null when shareWeb is called directly and no sheet was ever shown.
                if(sheet!=null)
                    sheet.dismiss();
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.e("ccc", "ShareUtils.onResult: ");
                // A WeChat favourite reports "collected" and every other platform reports
                // "shared".
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    toast(" 收藏成功");
                } else {
                    toast(" 分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Log.e("ccc", "ShareUtils.onError: "+t.getMessage() );
                toast(" 分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                toast(" 分享取消");

            }
        }).share();

    }

    private static void toast(String s){
        // Emits one item onto the Android main thread so that ToastUtils runs there whatever
        // thread calls toast. A failure in that step is only logged.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe((i)->{
                            ToastUtils.showShort(s);}
                , (e) -> Log.e("ShareUtils", "ShareUtils.onResult: e = "+e.getMessage() ));
    }
}
