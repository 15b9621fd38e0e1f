/*
 * Runs document uploads and downloads against OSS and reports the results through caller
 * callbacks. Each public call stores its callback softly and converts the response into an
 * OssAccessVitalBean. It then lazily builds, or refreshes, one shared OSSClient and OssService
 * with the response's STS credentials and bucket before starting the async transfer. Results come
 * back through anonymous listeners that read the stored callback field at delivery time, so a
 * newer call of the same kind redirects an older pending result to the newer callback. destroy
 * releases both callback references and the service.
 */
package com.aliyun.roompaas.document.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.dingpaas.doc.CreateDocRsp;
import com.alibaba.dingpaas.doc.CredentialsModel;
import com.alibaba.dingpaas.doc.DownloadDocRsp;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.document.model.OssAccessVitalBean;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * 底层调用OSS的能力
 */
public class OssRequestManager implements IDestroyable {
    public static final String TAG = "DocUploader";

    public static final String OSS_ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com";
    public static final String BUCKET_NAME = "lippi-document-aliyun-test";

    private OssService mService;
    private OSSClient mOssClient;
    /**
     * Held through a SoftReference, so the garbage collector may reclaim a callback under memory
     * pressure if the caller keeps no strong reference to it.
     */
    private Reference<Callback<String>> callbackRef;
    private Reference<Callback<InputStream>> downloadCallbackRef;
    private Context appCtx;

    public OssRequestManager(Context appCtx) {
        this.appCtx = appCtx;
    }

    /**
     * Validation failures go synchronously to the passed callback, exceptions while starting go
     * through callbackRef, and transfer results arrive later via the listener from
     * asUploadCallback.
     */
    public void upload(String filePath, CreateDocRsp it, Callback<String> callback) {
        this.callbackRef = new SoftReference<>(callback);
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()
                || it == null || it.credentials == null || Utils.anyEmpty(it.ossBucket, it.ossObject)) {
            String error = " start: end file !exist:" + filePath + ", or data invalid:" + it;
            Logger.i(TAG, error);
            CommonUtil.showDebugToast(appCtx, TAG + error);
            Utils.callError(callback, error);
            return;
        }

        // Any Throwable raised while building the client or starting the put becomes an error
        // callback instead of propagating to the caller.
        try {
            startUpload(filePath, it);
        } catch (Throwable e) {
            Utils.callError(callbackRef, "startUpload exception: " + e);
        }
    }

    public void download(DownloadDocRsp it, Callback<InputStream> callback) {
        this.downloadCallbackRef = new SoftReference<>(callback);
        startDownload(it);
    }

    private void initOssServiceByLazy(OssAccessVitalBean data) {
        CredentialsModel it = data.credentials;
        // The client is built only once; later calls replace its credential provider with the
        // latest credentials, along with the bucket and callbacks.
        OSSCredentialProvider provider = asFederationCredentialProviderWrongExpiration(appCtx, it);
        if (mService == null) {
            mOssClient = new OSSClient(appCtx, OSS_ENDPOINT, provider);
            // The fixed BUCKET_NAME is only a starting value, because setBucketName below replaces
            // it with the response's bucket on every call.
            mService = new OssService(mOssClient, BUCKET_NAME, new UIDisplay(null, null, null));
        } else {
            mOssClient.updateCredentialProvider(provider);
        }
        mService.setBucketName(data.ossBucket);

        // New listener objects are installed on each call, but they forward to whatever
        // callbackRef and downloadCallbackRef hold when the transfer finishes.
        mService.updateUploadRef(asUploadCallback());
        mService.updateDownloadRef(asDownloadCallback());
    }

    private IOssUpload asUploadCallback() {
        return new IOssUpload() {
            @Override
            public void uploadComplete() {
                Logger.i(TAG, "uploadComplete: ");
                Utils.callSuccess(callbackRef, "Success");
            }

            @Override
            public void uploadFail(String message) {
                Logger.i(TAG, "uploadFail: " + message);
                Utils.callError(callbackRef, message);
            }

            @Override
            public void updateProgress(int progress) {
                Logger.i(TAG, "updateProgress: " + progress);
            }
        };
    }

    private IOssDownload asDownloadCallback() {
        return new IOssDownload() {
            @Override
            public void downloadProgress(int progress) {
                Logger.i(TAG, "updateProgress: " + progress);
            }

            @Override
            public void downloadComplete(Object data) {
                Logger.i(TAG, "updateProgress: " + data);
                // A completion payload that is not an InputStream is logged but reaches neither
                // the success nor the error path of the caller's callback.
                if (data instanceof InputStream) {
                    Utils.callSuccess(downloadCallbackRef, (InputStream) data);
                }
            }

            @Override
            public void downloadFail(String message) {
                Logger.i(TAG, "onDownloadFail: " + message);
                Utils.callError(downloadCallbackRef, message);
            }
        };
    }

    /**
     * 错误实现：凭证不带过期时间
     *
     * @param context 上下文
     * @param it      STS临时凭证，为空时返回null
     * @return 凭证
     */
    public static OSSCredentialProvider asFederationCredentialProviderWrongExpiration(Context context, CredentialsModel it) {
        // With null credentials the method returns null, which the caller then passes straight to
        // the OSSClient constructor or to updateCredentialProvider.
        return it == null ? null :
                new OSSFederationCredentialProvider() {
                    @Override
                    public OSSFederationToken getFederationToken() {
                        Logger.i("[getFederationToken] -------------------- ");
                        try {
                            return asOssFederationToken(it);
                        } catch (Exception e) {
                            Logger.e(e.toString());
                            e.printStackTrace();
                            return null;
                        }
                    }
                };
    }

    private static OSSFederationToken asOssFederationToken(CredentialsModel data) {
        return asOssFederationToken(
                data.accessKeyId, data.accessKeySecret,
                data.securityToken, ""); // 暂无过期时间返回
    }

    private static OSSFederationToken asOssFederationToken(String aks, String aksSecret, String securityToken, String expiredTime) {
                return new OSSFederationToken(aks, aksSecret, securityToken, expiredTime);
    }

    private void startUpload(String filePath, CreateDocRsp it) {
        // Conversion comes before client setup because both the credentials and the bucket are
        // read from the bean.
        OssAccessVitalBean data = OssAccessVitalBean.convert(it);
        initOssServiceByLazy(data);
        mService.asyncPut(data.ossObject, filePath);
    }

    private void startDownload(DownloadDocRsp it) {
        OssAccessVitalBean data = OssAccessVitalBean.convert(it);
        initOssServiceByLazy(data);
        mService.asyncGet(it.ossObject);
    }

    @Override
    public void destroy() {
        // Releases both stored callback references through the base utilities and then destroys
        // the service.
        Utils.clear(this.callbackRef, this.downloadCallbackRef);
        Utils.destroy(this.mService);
    }
}
