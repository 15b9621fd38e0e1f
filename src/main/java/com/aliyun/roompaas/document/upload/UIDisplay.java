/*
 * Relays upload and download callbacks onto the main thread and onward to optional listeners. Each
 * callback posts a coded Message to a main-looper Handler. It then makes the same call on the
 * caller's thread to a softly held IOssUpload or IOssDownload. On the main thread, handleMessage
 * turns each code into a call on a softly held ITaskInfo. Any of these three referents may be
 * missing or already collected, so each lookup is null-checked. A static helper computes a
 * power-of-two bitmap sample size.
 */
package com.aliyun.roompaas.document.upload;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.util.Utils;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * 它去做两件事情:
 * 1. 把回调转接到MainThread.
 * 2. 然后操作 ITaskInfo
 */
class UIDisplay implements IOssUpload, IOssDownload, IDestroyable, Handler.Callback, DocConst {

    /**
     * Built on the main looper with this class as its callback, so handleMessage always runs on
     * the main thread, whatever thread posted the message.
     */
    private Handler handler;

    /**
     * Final, unlike the upload and download references, which the update methods can replace after
     * construction.
     */
    private final Reference<ITaskInfo> taskInfoRef;
    private Reference<IOssUpload> uploadRef;
    private Reference<IOssDownload> downloadRef;


    public UIDisplay(ITaskInfo taskInfo, IOssUpload ossUpload, IOssDownload ossDownload) {
        // A null argument leaves the field itself null rather than a reference wrapping null.
        this.taskInfoRef = taskInfo != null ? new SoftReference<ITaskInfo>(taskInfo) : null ;
        this.uploadRef = ossUpload != null ? new SoftReference<IOssUpload>(ossUpload) : null ;
        this.downloadRef = ossDownload != null ? new SoftReference<IOssDownload>(ossDownload) : null ;

        handler = new Handler(Looper.getMainLooper(), this);
    }


    @Override
    public boolean handleMessage(Message msg) {

        // The soft reference may have been cleared; in that case every message is dropped without
        // effect.
        ITaskInfo taskInfo = Utils.getRef(taskInfoRef);
        if( taskInfo == null) {
            return false;
        }

        // These codes match the what values posted by the senders below: 1–3 for upload, 4, 5 and
        // 7 for download, 6 for info text, and 88 for settings. Code 7 is accepted but does
        // nothing.
        switch (msg.what) {
            //upload
            case 1:
                taskInfo.update(1,"下载成功", "upload to OSS OK!");
                break;
            case 2:
                taskInfo.update(2,"下载失败", msg.obj);;
                break;
            case 3:
                // Progress is read from arg1, not from obj.
                taskInfo.progress( msg.arg1);
                break;

                //download
            case 4:
                taskInfo.update(4,"上传成功", msg.obj);
                break;

            case 5:
                taskInfo.update(5,"上传失败", msg.obj);;
                break;
            case 7:
                break;

            // display info
            case 6:
                String text = (String) msg.obj;
                taskInfo.info(text);
                break;

            // setting ok
            case 88:
                taskInfo.update(88, "设置成功", "设置域名信息成功,现在<选择图片>, 然后上传图片");
                break;
        }

        // Returning false also lets the Handler run its own handleMessage after this callback.
        return false;
    }


    @Override
    public void uploadComplete() {
        // The UI message is queued first; the listener below is then called right away on the
        // calling thread, not on the main thread.
        handler.obtainMessage(1).sendToTarget();

        IOssUpload ossUpload = Utils.getRef(uploadRef);
        if (ossUpload != null) {
            ossUpload.uploadComplete();
        }
    }

    @Override
    public void uploadFail(String error) {
        handler.obtainMessage(2, error).sendToTarget();

        IOssUpload ossUpload = Utils.getRef(uploadRef);
        if (ossUpload != null) {
            ossUpload.uploadFail(error);
        }
    }

    @Override
    public void updateProgress(int percentage) {

        // Clamping gives the UI and the listener the same value, for example 130 becomes 100 and
        // -5 becomes 0.
        if (percentage > 100) {
            percentage = 100;
        } else if (percentage < 0) {
            percentage = 0;
        }

        // The value is also boxed into obj, but handleMessage reads only arg1.
        Message msg = handler.obtainMessage(3, Integer.valueOf(percentage));
        msg.arg1 = percentage;
        msg.sendToTarget();

        IOssUpload ossUpload = Utils.getRef(uploadRef);
        if (ossUpload != null) {
            ossUpload.updateProgress(percentage);
        }
    }


    @Override
    public void downloadProgress(int percentage) {

        // Download progress is not clamped, and code 7 is ignored in handleMessage, so only the
        // listener acts on it.
        handler.obtainMessage(7, percentage).sendToTarget();

        IOssDownload ossDownload = Utils.getRef(downloadRef);
        if (ossDownload != null) {
            ossDownload.downloadProgress(percentage);
        }

    }

    @Override
    public void downloadComplete(Object resourceUrl) {
        handler.obtainMessage(4, resourceUrl).sendToTarget();

        IOssDownload ossDownload = Utils.getRef(downloadRef);
        if (ossDownload != null) {
            ossDownload.downloadComplete(resourceUrl);
        }

    }

    @Override
    public void downloadFail(String error) {
        handler.obtainMessage(5, error).sendToTarget();

        IOssDownload ossDownload = Utils.getRef(downloadRef);
        if (ossDownload != null) {
            ossDownload.downloadFail(error);
        }
    }

    //----------------------------
    //---独特的交互---------------
    //----------------------------
    public void settingOK() {
        // Unlike the callbacks, this method and displayInfo only post to the UI; they call no
        // listener.
        handler.obtainMessage(88).sendToTarget();
    }

    public void displayInfo(String info) {
        handler.obtainMessage(6, info).sendToTarget();
    }

    //----------------------------
    //      utilities
    //----------------------------
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Reads source dimensions that must already be filled into options.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        //这里说一下运算符优先级: * 和 / 还是 >， * / 优先， > 滞后
        if (height > reqHeight || width > reqWidth) {

            // Half of the source height and width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    //----------------------------
    public void updateUploadRef(IOssUpload ossUpload) {
        // Unlike the constructor, a null argument here is wrapped rather than stored as a null
        // field.
        this.uploadRef = new SoftReference<IOssUpload>(ossUpload);
    }

    public void updateDownloadRef(IOssDownload ossDownload) {
        this.downloadRef = new SoftReference<IOssDownload>(ossDownload);
    }

    @Override
    public void destroy() {
        // Releases the handler first, then the three references.
        Utils.clear(handler);
        Utils.clear(taskInfoRef, uploadRef, downloadRef);
    }
}
