/*
 * Keeps the whiteboard's scenes (pages) in step with Android-side state by calling whiteboard JS
 * APIs through a weakly held invoker and reacting to their asynchronous results. Adding a document
 * first asks for the current scene index. It then splices the document's image URLs into a
 * placeholder list after that index and adds one scene per URL, setting each scene's background.
 * The next scene is added only when a background callback for the expected URL arrives. The page
 * label is refreshed by querying the scene count and then the current index. Refreshed document
 * URLs are stored by the hash of their query-free form, so that map can substitute the newest URL
 * for the same path.
 */
package com.aliyun.roompaas.whiteboard.js;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.IReset;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.base.util.ThreadUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.uibase.util.ViewUtil;
import com.aliyun.whiteboard.InvokeAPIResultListener;
import com.aliyun.whiteboard.api.AddBackgroundImageInterceptor;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PageArranger implements IJSApi, IReset, IDestroyable, AddBackgroundImageInterceptor.IUrlMapper {
    public static final String TAG = "PageArranger";
    private static final String PAGE_INFO_FORMAT = "%d/%d";
    /**
     * insert In-Time or append in the tail
     */
    private int focusingSceneIndexWhileAddingDocument;
    /**
     * URLs of the document being added; addedSceneCount is the index of the next one to use.
     */
    private List<String> urlList;
    /**
     * Number of scenes started in the current document run; reset to 0 for each new document.
     */
    private int addedSceneCount;
    private long addStartTime;
    private Context context;
    /**
     * Cached scene count; 0 means the placeholder list has not been filled yet, which
     * triggerQuerySceneCount uses to fill it once.
     */
    private int sceneCount;
    private int currentPageNumber;
    private int totalPageCount;
    /**
     * When true, updatePageInfo queries the count again after a delay; when false it reuses
     * sceneCount. Only reset() sets it back to false.
     */
    private boolean sceneCountChanged;
    /**
     * Weak references, so the invoker and views can be collected while this arranger is still
     * held.
     */
    private Reference<IJSApiInvoke> jsInvokerRef;
    private Reference<TextView> pageInfoRef;
    private Reference<View> loadingCurtainRef;
    /**
     * Key is String.hashCode of the URL without its query; value is the full URL last given to
     * refreshDocUrlList for that path.
     */
    private HashMap<Integer, String> refreshingUrlMap = new HashMap<>();
    /**
     * Query-free URL of the background currently being set; "" between runs so no callback can
     * match before the first scene is added.
     */
    private String focusingUrl;
    /**
     * One entry per scene, in scene order; "" marks a scene without a document background.
     */
    private final List<String> fullUrlListWithEmptyHolder = new ArrayList<>();

    public PageArranger(Context context, IJSApiInvoke jsInvoker) {
        this.context = context;
        this.jsInvokerRef = new WeakReference<>(jsInvoker);
    }

    public void onBoardCreated() {
        setSceneCountChanged(true);
        updatePageInfo();
    }

    public void errorArouse() {
        this.reset();
    }

    public void addScenesSyncWithBackgroundUrls(final List<String> urls) {
        if (Utils.isEmpty(urls)) {
            Logger.i(TAG, "addBackgroundImage: end: empty list");
            return;
        }
        // Set before the async query so the updatePageInfo call at the end of this method
        // re-queries the count.
        sceneCountChanged = true;
        urlList = urls;
        addedSceneCount = 0;
        focusingUrl = "";
        // If the current index is null or outside the placeholder list, nothing is inserted and no
        // curtain is shown. Example: index 2 and 3 URLs, so the URLs go to positions 3 to 5 and
        // the run later ends with gotoScene(3).
        queryCurrentSceneIndex(new Callback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                Logger.e(TAG, "queryCurrentSceneIndex onSuccess: data = " + data);
                if (data == null || Utils.isIndexOutOfRange(data, fullUrlListWithEmptyHolder)) {
                    Logger.e(TAG, "queryCurrentSceneIndex onSuccess: isIndexOutOfRange = " + data);
                    return;
                }
                CommonUtil.showToast(context, "loading...");
                ViewUtil.setVisible(Utils.getRef(loadingCurtainRef));
                focusingSceneIndexWhileAddingDocument = data;
                Utils.insertOrAppend(data + 1, fullUrlListWithEmptyHolder, urls);
                addStartTime = System.currentTimeMillis();
                addSceneForSeriesBackground();
            }

            @Override
            public void onError(String errorMsg) {
                Logger.e(TAG, "queryCurrentSceneIndex onError: errorMsg = " + errorMsg);
            }
        });
        // Runs immediately and does not wait for the run to finish; the final gotoScene refreshes
        // the label again.
        updatePageInfo();
    }

    public void setBackgroundImageWithJSAPI(String url, String sessionId) {
        Logger.i(TAG, "addBackgroundImage: index=, url=" + url);
        if (TextUtils.isEmpty(url)) {
            Logger.e(TAG, "setBackgroundImageWithJSAPI end: url empty");
            return;
        }
        // Combines API name, URL and caller tag so each background call gets a distinct session
        // id.
        sessionId = "InvokeAPIAsyncSession-addBackgroundImage-" + url + sessionId;
        JSApiHelper.invokeWhiteBoardAPIAsync(jsInvokerRef, "addBackgroundImage", url, sessionId);
    }


    /// Do add Scene Clicked & follow-up actions
    public void addSceneClicked() {
        sceneCountChanged = true;
        // After addScene completes, the index reported at that moment gets an empty placeholder
        // inserted, keeping the list aligned with the scenes.
        invokeAddScene(new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String s) {
                queryCurrentSceneIndex(new Callback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        Logger.e(TAG, "addSceneClicked onSuccess: data = " + data);
                        Utils.insertOrAppend(data, fullUrlListWithEmptyHolder, "");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Logger.e(TAG, "addSceneClicked onError: errorMsg = " + errorMsg);
                    }
                });
            }
        });
        updatePageInfo();
    }

    public void switchToPreScene() {
        switchScene("preScene");
    }

    public void switchToNextScene() {
        switchScene("nextScene");
    }

    /**
     * Marks the count as changed so the label refresh triggered by the API result queries the
     * count again.
     */
    public void switchScene(final String apiName) {
        sceneCountChanged = true;
        JSApiHelper.invokeWhiteBoardAPI(jsInvokerRef, apiName, null, new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String s) {
                Logger.i(TAG, "switchSceneClicked onAPIResult: " + s);
                updatePageInfo();
            }
        });
    }

    public void addSceneForSeriesBackground(String url) {
        Logger.i(TAG, "addSceneForSeriesBackground: " + url);
        // Continues the chain only when the reported URL contains the expected query-free URL. For
        // example, focusingUrl "a/p1.png" matches the report "a/p1.png?t=1", and any other report
        // is ignored.
        if (Utils.noneEmpty(url, focusingUrl) && url.contains(focusingUrl)) {
            addSceneForSeriesBackground();
        }
    }


    /**
     * 根据 当前文档转换生生的图片，连续添加背景图
     */
    private void addSceneForSeriesBackground() {
        Logger.i(TAG, "addSceneForSeriesBackground");
        // All URLs are used, so the run ends on the first document page, which sits just after the
        // scene that was focused when the run began.
        if (addedSceneCount == urlList.size()) {
            Logger.i(TAG, "addSceneForSeriesBackground: end");
            CommonUtil.showDebugToast(context, "addFinish, take time(s):" + (System.currentTimeMillis() - addStartTime) / 1000f);
            gotoScene(focusingSceneIndexWhileAddingDocument + 1);
            ViewUtil.setGone(Utils.getRef(loadingCurtainRef));
            return;
        }

        invokeAddScene(new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String s) {
                // Post-increment: the first call reads urlList[0] and then tags the call
                // "1-addBackgroundImage-tag".
                String url = Utils.getValid(urlList, addedSceneCount++);
                String toRootUrl = intoUrlRootPath(url);
                Logger.i(TAG, "onAPIResult: WB_API_ADD_ADD_SCENE, toAddSceneCount=" + addedSceneCount + ", url= " + url + ", intoUrl= " + toRootUrl + ", s=  " + s);
                // Must be set before the background call, because its completion is matched
                // against this value.
                focusingUrl = toRootUrl;
                setBackgroundImageWithJSAPI(url, String.valueOf(addedSceneCount) + "-addBackgroundImage-tag");
            }
        });
    }

    private void invokeAddScene(InvokeAPIResultListener listener) {
        JSApiHelper.invokeWhiteBoardAPI(jsInvokerRef, "addScene", null, listener);
    }

    public void gotoScene(final int sceneIndex) {
        String gotoSceneParams = String.valueOf(sceneIndex);
        JSApiHelper.invokeWhiteBoardAPI(jsInvokerRef, "gotoScene", gotoSceneParams,
                new InvokeAPIResultListener() {
                    @Override
                    public void onAPIResult(String s) {
                        Logger.i(TAG, "WB_API_GOTO_SCENE onAPIResult: " + s);
                        updatePageInfo();
                    }
                });
    }

    /**
     * A count of 0 or less is dropped without calling the callback, so the label is then not
     * updated. The first positive count after reset fills the placeholder list with that many
     * empty entries.
     */
    public void triggerQuerySceneCount(final Callback<Integer> callback) {
        querySceneCount(new Callback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                Logger.e(TAG, "querySceneCount ,onSuccess count=" + data);
                if (data <= 0) {
                    Logger.i(TAG, "triggerQuerySceneCount onSuccess: end invalid count=" + data);
                    return;
                }
                if (sceneCount == 0) {
                    fillUrlContainerWithEmptyHolder(data);
                }
                sceneCount = data;
                Utils.callSuccess(callback, data);
            }

            @Override
            public void onError(String errorMsg) {
                Logger.e(TAG, "querySceneCount ,onError errorMsg=" + errorMsg);
                Utils.callError(callback, errorMsg);
            }
        });
    }


    /// Query for result

    private void fillUrlContainerWithEmptyHolder(Integer initCapacity) {
        // Empty strings, so each existing scene counts as having no document background.
        String[] strings = new String[initCapacity];
        Arrays.fill(strings, "");
        fullUrlListWithEmptyHolder.addAll(Arrays.asList(strings));
    }

    public void queryCurrentSceneIndex(final Callback<Integer> callback) {
        queryIntWithAPI("getCurrentSceneIndex", callback);
    }

    public void querySceneCount(final Callback<Integer> callback) {
        queryIntWithAPI("getScenesCount", callback);
    }

    /**
     * Parses the API result as an int; any negative value, including a parse failure, goes to
     * onError, while 0 is a valid success.
     */
    public void queryIntWithAPI(final String apiName, final Callback<Integer> callback) {
        JSApiHelper.invokeWhiteBoardAPI(jsInvokerRef, apiName, null, new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String s) {
                Logger.i(TAG, apiName + "queryCurrentSceneIndex: " + s);
                int index = JSSdkUtil.parseIntWithResult(s);
                if (index >= 0) {
                    Utils.callSuccess(callback, index);
                } else {
                    Utils.callError(callback, apiName + " parsing error, index = " + index);
                }
            }
        });
    }


    /**
     * Chains two queries: the count, then the current index. The index is turned into a 1-based
     * page number; for example, index 0 with count 4 shows "1/4".
     */
    public void updatePageInfo() {
        final Callback<Integer> queryCurrentSceneAction = new Callback<Integer>() {
            @Override
            public void onSuccess(final Integer countData) {
                queryCurrentSceneIndex(new Callback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        TextView infoView = Utils.getRef(pageInfoRef);
                        ViewUtil.setVisible(infoView);
                        currentPageNumber = data + 1;
                        totalPageCount = countData;
                        Logger.i(TAG, " queryCurrentSceneIndex ,onSuccess current=" + data
                                + ", pageNum=" + currentPageNumber + ", count=" + totalPageCount);
                        ViewUtil.applyText(infoView, Utils.format(PAGE_INFO_FORMAT, currentPageNumber, totalPageCount));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Logger.e(TAG, " queryCurrentSceneIndex ,onError errorMsg=" + errorMsg);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                Logger.e(TAG, " queryCurrentSceneAction ,onError errorMsg=" + errorMsg);
            }
        };
        // When the count may have changed, the count query is posted 200 ms later; otherwise the
        // cached sceneCount is passed straight to the index query.
        if (sceneCountChanged) {
            ThreadUtil.postDelay(200L, new Runnable() {
                @Override
                public void run() {
                    triggerQuerySceneCount(queryCurrentSceneAction);
                }
            });
        } else {
            Utils.callSuccess(queryCurrentSceneAction, sceneCount);
        }
    }


    // region Setters


    public void updateJSInvokerRef(IJSApiInvoke jsInvoker) {
        this.jsInvokerRef = new WeakReference<>(jsInvoker);
    }

    public void setPageInfo(TextView pageInfo) {
        this.pageInfoRef = new WeakReference<>(pageInfo);
    }

    public void setLoadingCurtain(View loadingCurtain) {
        this.loadingCurtainRef = new WeakReference<>(loadingCurtain);
    }

    public void setSceneCountChanged(boolean sceneCountChanged) {
        this.sceneCountChanged = sceneCountChanged;
    }

    @Override
    public String map(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String originalUrl = url;
        String urlRootPath = intoUrlRootPath(url);

        if (!TextUtils.isEmpty(urlRootPath)) {
            String mappedUrl = refreshingUrlMap.get(urlRootPath.hashCode());
            url = mappedUrl != null ? mappedUrl : url;
        }

        Logger.i(TAG, "mapping url, before=" + originalUrl);
        Logger.i(TAG, "mapping url, after=" + url);
        return url;
    }

    /**
     * Removes only the query part; if parsing throws, the input is returned as is.
     */
    private String intoUrlRootPath(String url) {
        try {
            url = Uri.parse(url).buildUpon().clearQuery().build().toString();
        } catch (Throwable ignore) {
        }
        return url;
    }

    /**
     * Later URLs for the same path overwrite earlier ones; empty URLs and empty root paths are
     * skipped.
     */
    public void refreshDocUrlList(List<String> urls) {
        if (Utils.isEmpty(urls)) {
            return;
        }

        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            String urlRootPath = intoUrlRootPath(url);
            if (TextUtils.isEmpty(urlRootPath)) {
                continue;
            }
            int key = urlRootPath.hashCode();
            refreshingUrlMap.put(key, url);
        }
    }


    // region Getters

    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    @Override
    public void reset() {
        focusingSceneIndexWhileAddingDocument = 0;
        addedSceneCount = 0;
        focusingUrl = "";
        sceneCount = 0;
        currentPageNumber = 0;
        totalPageCount = 0;
        sceneCountChanged = false;
        ViewUtil.setGone(Utils.getRef(loadingCurtainRef));
        Utils.clear(fullUrlListWithEmptyHolder);
    }

    @Override
    public void destroy() {
        Utils.clear(jsInvokerRef, pageInfoRef);
        Utils.clear(refreshingUrlMap);
    }

}
