/*
 * Lets the user pick a .pptx file, uploads it through DocumentService, converts it to jpg pages
 * and adds those pages to the whiteboard as scenes. The constructor registers a Runnable as the
 * whiteboard's add-document action and binds the downloadFile view to a download action. The add
 * action opens a system chooser with startActivityForResult; since this class is not an Activity,
 * the host must pass its results to onActivityResult, which starts the upload. The doc id of the
 * last successful upload is kept for the download action, and destroy clears it together with the
 * service references.
 */
package com.aliyun.roompaas.classroom.lib.doc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.aliyun.roompaas.base.IActivityResult;
import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.Triple;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.document.exposable.DocumentService;
import com.aliyun.roompaas.uibase.util.ViewUtil;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardService;

import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 文档 ppt 相关
 *
 */
public class AddDocManager implements IActivityResult, IDestroyable {
    public static final String TAG = "AddDocumentHelper";
    /**
     * Request code that ties the chooser result back to this manager in onActivityResult.
     */
    private static final int FILE_SELECT_CODE = 101;
    private Context context;
    private Reference<WhiteboardService> wbServiceRef;
    private Reference<DocumentService> docServiceRef;
    private Reference<Activity> activityRef;

    /**
     * Set as soon as an upload succeeds, before conversion finishes; while null or empty the
     * download action refuses to run.
     */
    private String latestUploadedFileDocId;

    public AddDocManager(Activity activity, WhiteboardService whiteboardService,
                         DocumentService docService) {
        // On this early return every field stays null, so no actions are registered and later
        // calls find no services.
        if (Utils.isActivityInvalid(activity) || null == whiteboardService) {
            return;
        }
        // The application context is used for toasts so they do not depend on the activity's
        // lifetime.
        this.context = activity.getApplicationContext();
        wbServiceRef = new WeakReference<>(whiteboardService);
        docServiceRef = new WeakReference<>(docService);
        activityRef = new WeakReference<>(activity);
        // The whiteboard runs this Runnable when the user asks to add a document; it opens the
        // chooser only if the activity is still valid.
        whiteboardService.setAddDocumentAction(asAddDocAction());
        ViewUtil.bindClickActionWithClickCheck(activity.findViewById(R.id.downloadFile), asDownloadAction());
    }

    private Runnable asAddDocAction() {
        return new Runnable() {
            @Override
            public void run() {
                Activity activity = Utils.getRef(activityRef);
                if (Utils.isActivityInvalid(activity)) {
                    return;
                }
                showFileChooser(activity);
            }
        };
    }

    private Runnable asDownloadAction() {
        return new Runnable() {
            @Override
            public void run() {
                DocumentService documentService = Utils.getRef(docServiceRef);
                // Both a collected DocumentService and no uploaded document yet end here with a
                // debug toast.
                if (null == documentService || TextUtils.isEmpty(latestUploadedFileDocId)) {
                    Logger.i(TAG, "asDownloadAction: invalid param:"
                            + documentService + ",docId=" + latestUploadedFileDocId);
                    CommonUtil.showDebugToast(context, "请稍后再试：documentService null");
                    return;
                }
                // Downloads the last uploaded document; success only logs the stream and shows a
                // debug toast.
                documentService.download(latestUploadedFileDocId, new Callback<InputStream>() {
                    @Override
                    public void onSuccess(InputStream inputStream) {
                        Logger.i(TAG, "onSuccess: " + inputStream);
                        CommonUtil.showDebugToast(context, "下载成功");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Logger.e(TAG, "onError: " + errorMsg);
                    }
                });
            }
        };
    }

    public void showFileChooser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The MIME type limits the chooser to PowerPoint .pptx files.
        intent.setType("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // CATEGORY_OPENABLE asks for URIs that can be opened as streams, which the upload needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            // Reached when no app on the device can handle the chooser intent.
            CommonUtil.showToast(activity, "Please install a File Manager.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and results without data are ignored.
        switch (requestCode) {
            case FILE_SELECT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Get the Uri of the selected file
                    if (null != data) {
                        startUploadIfValid(data.getData());
                    }
                }
        }
    }

    private void startUploadIfValid(Uri uri) {
        final DocumentService documentService = Utils.getRef(docServiceRef);
        // A null uri means the picker returned no file.
        if (null == documentService || null == uri) {
            Logger.i(TAG, "startUploadIfValid: invalid param");
            CommonUtil.showDebugToast(context, "请稍后再试：invalid param");
            return;
        }
        documentService.upload(uri, new Callback<String>() {
            @Override
            public void onSuccess(String docId) {
                Logger.i(TAG, "upload onSuccess: " + docId);
                latestUploadedFileDocId = docId;
                // Converts to jpg pages; the callback's Triple carries the page image URLs in its
                // third element.
                documentService.convert(docId, "jpg", new Callback<Triple<String, String, List<String>>>() {
                    @Override
                    public void onSuccess(Triple<String, String, List<String>> triple) {

                        WhiteboardService whiteboardService = Utils.getRef(wbServiceRef);
                        // An empty URL list is treated like a missing result, so no scenes are
                        // added and an error toast is shown.
                        if (whiteboardService == null || triple == null || Utils.isEmpty(triple.getThird())) {
                            toast("获取链接列表失败：数据错误");
                            return;
                        }
                        // Passes the second element of the Triple together with the page URLs to
                        // the whiteboard.
                        whiteboardService.addScenesSyncWithBackgroundUrls(triple.getSecond(), triple.getThird());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Logger.i(TAG, "onError: " + errorMsg);
                        toast("转换文件失败：" + errorMsg);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                Logger.e(TAG, "onError: " + errorMsg);
                toast("上传文件失败：" + errorMsg);
            }
        });
    }

    private void toast(String msg) {
        CommonUtil.showToast(context, msg);
    }

    @Override
    public void destroy() {
        Utils.clear(wbServiceRef, docServiceRef);
        // Reset to empty so the download action refuses afterwards; activityRef is not cleared
        // here.
        latestUploadedFileDocId = "";
    }
}
