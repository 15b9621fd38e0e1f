/*
 * Shows the URL from the intent in a Tencent SDK WebView with JavaScript on, and routes some links
 * elsewhere. QQ links go to the QQ app, and course links (a path containing course/spot_course or
 * the ppve scheme) open course detail. A course link while logged out sends the user to login and
 * records a pending request code, and onResume finishes the jump once login is done. Back steps
 * through the page history first, then closes, and opens the main screen first when launched from
 * the splash screen.
 */
package com.quavonex.common.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.databinding.ActivityWebViewBinding;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.Log;
import com.quavonex.common.util.ToastUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Only a local marker compared in onResume; it is never passed to startActivityForResult.
     */
    private static final int VOD_LOGIN_REQUEST_CODE = 678;

    private ActivityWebViewBinding binding;
    private String url = "";
    private String courseIdValue, sectionIdValue;
    private boolean startFromSplash = false;
    /**
     * -1 means no course jump is waiting for login.
     */
    private int requestCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        Log.d("ccc", "WebViewActivity.onCreate: url = " + url);
        startFromSplash = getIntent().getBooleanExtra("start_from_splash", false);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initWebView();
        // Same behavior as onBackPressed, so the on-screen arrow and the system back key agree.
        binding.ivBack.setOnClickListener(view -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                back();
            }
        });
        binding.webView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        // Together with overview mode, wide pages are scaled to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.d("ccc", "WebViewActivity.shouldOverrideUrlLoading: url = " + url);
                // Hands the link to QQ and closes the page whether or not the launch succeeds,
                // because joinQQGroup catches its own failures.
                if (url.startsWith("mqqopensdkapi")) {
                    joinQQGroup(url);
                    finish();
                    return true;
                }
                Uri uri = Uri.parse(url);
                // For example, ".../course/spot_course?id=12&sectionId=5" stores "12" and "5",
                // then opens course 12 at section 5 when logged in.
                if (url.contains("course/spot_course")) {
                    courseIdValue = uri.getQueryParameter("id");
                    sectionIdValue = uri.getQueryParameter("sectionId");
                    // The ids are stored before the login check so that onResume can use them
                    // after login.
                    if (!App.getInstance().isLogin()) {
                        ToastUtil.showShort("尚未登录,请先登录");
                        Log.d("ccc", "MyWebViewActivity.shouldOverrideUrlLoading: =-=1==");
                        requestCode = VOD_LOGIN_REQUEST_CODE;
                        ActivityJumpUtil.jumpToLogin();
                        return true;
                    }
                    jumpToCourse();
                    return true;
                } else if ("ppve".equals(uri.getScheme())) {
                    courseIdValue = uri.getQueryParameter("id");
                    sectionIdValue = uri.getQueryParameter("sectionId");
                    if (!App.getInstance().isLogin()) {
                        ToastUtil.showToast("尚未登录,请先登录");
                        requestCode = VOD_LOGIN_REQUEST_CODE;
                        ActivityJumpUtil.jumpToLogin();
                        return true;
                    }
                    jumpToCourse();
                    return true;
                } else if (url.startsWith("wtloginmqq://ptlogin/qlogin")){
                    // Handed to the system as a VIEW intent without a try block, unlike
                    // joinQQGroup.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Loads http and https links in this same view; any other scheme falls through
                    // and is left to the WebView.
                    webView.loadUrl(url);
                    return false;
                }
                return false;
            }
        });
    }

    // 通过api接口打开手机qq
    public void joinQQGroup(String url) {
        // The intent has data but no action; any exception from starting it leads to one of the
        // two toasts below.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        }catch (Exception ex){
            // 打开失败提示
            if(!AppUtils.isAppInstalled("com.tencent.mobileqq")){
                showToast("请在手机上安装QQ");
            }else{
                showToast("拉起手机QQ失败");
            }
        }
    }

    private void jumpToCourse() {
        // Both default to 0, and a failure keeps what was already parsed: id "12" with no
        // sectionId gives courseId 12 and sectionId 0, and the jump still happens.
        int courseId = 0, sectionId = 0;
        try {
            courseId = Integer.parseInt(courseIdValue);
            sectionId = Integer.parseInt(sectionIdValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or non-positive course id shows an error toast instead.
        if (courseId > 0) {
            ActivityJumpUtil.jumpToCourseDetail(courseId, sectionId);
        } else {
            ToastUtil.showToast("数据有误");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The code is cleared only after a successful jump, so a return from login without logging
        // in keeps the jump pending for the next resume.
        if (requestCode == VOD_LOGIN_REQUEST_CODE && App.getInstance().isLogin()) {
            jumpToCourse();
            requestCode = -1;
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            back();
        }
    }

    private void back() {
        // Opens the main screen first so that closing this page does not leave the user with no
        // screen.
        if (startFromSplash) {
            // 从闪屏页跳转过来的h5页面需要自动跳转到首页
            ActivityJumpUtil.jumpToMain();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        binding.webView.destroy();
        super.onDestroy();
    }
}
