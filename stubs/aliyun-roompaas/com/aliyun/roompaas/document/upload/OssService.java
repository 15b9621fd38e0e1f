// Stand-in for Aliyun RoomPaaS SDK: puts and gets objects of one bucket through the OSS client and reports to the display.
package com.aliyun.roompaas.document.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.roompaas.base.IDestroyable;

public class OssService implements IDestroyable {

    private final OSS oss;
    private final UIDisplay display;
    private String bucketName;

    public OssService(OSS oss, String bucketName, UIDisplay display) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.display = display;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void updateUploadRef(IOssUpload upload) {
        display.updateUploadRef(upload);
    }

    public void updateDownloadRef(IOssDownload download) {
        display.updateDownloadRef(download);
    }

    public void asyncPut(String objectKey, String localFile) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localFile);
        request.setProgressCallback((req, current, total) ->
                display.updateProgress(total <= 0 ? 0 : (int) (current * 100 / total)));
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                display.uploadComplete();
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                display.uploadFail(message(clientException, serviceException));
            }
        });
    }

    public void asyncGet(String objectKey) {
        oss.asyncGetObject(new GetObjectRequest(bucketName, objectKey), new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest req, GetObjectResult result) {
                display.downloadComplete(result.getObjectContent());
            }

            @Override
            public void onFailure(GetObjectRequest req, ClientException clientException, ServiceException serviceException) {
                display.downloadFail(message(clientException, serviceException));
            }
        });
    }

    private static String message(ClientException clientException, ServiceException serviceException) {
        if (serviceException != null) {
            return serviceException.getErrorCode() + ": " + serviceException.getRawMessage();
        }
        return clientException == null ? "unknown error" : clientException.getMessage();
    }

    @Override
    public void destroy() {
        display.destroy();
    }
}
