/*
 * Fetches the course catalog and per-section playback parameters off the main thread and hands
 * them to observers through LiveData. loadData copies stored download states into the flat node
 * list, then rebuilds a tree: level-1 nodes become roots and each root collects its descendants
 * recursively by parentId, and the roots are posted. loadVideoParams builds a VidSts source from
 * the returned credentials, paired with the saved progress. It posts null when the response lacks
 * parameters, and posts a message on failure.
 */
package com.zallafen.android.ui.course.detail.vod.catalog;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.source.VidSts;
import com.quavonex.common.bean.CourseVideoParams;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.VideoParamsResult;
import com.quavonex.common.ui.download.DownloadManager;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.Network;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CatalogViewModel extends BaseViewModel {

    private MutableLiveData<List<CatalogNode>> data = new MutableLiveData<>();

    LiveData<List<CatalogNode>> getData() {
        return data;
    }

    /**
     * The same list is reused across loads. It is cleared on each success and posted again as the
     * same instance.
     */
    private List<CatalogNode> list = new ArrayList<>();

    void loadData(int courseId, int nodeId) {

        Network.getInstance().getAppApi().getCourseCatalog(courseId).subscribeOn(Schedulers.io()).subscribe(new ResultObserver<List<CatalogNode>>() {

            @Override
            public void onSuccess(List<CatalogNode> result) {

                List<AliyunDownloadMediaInfo> downloadedList = DownloadManager.getInstance().selectAll();
                //更新目录中视频的状态
                for (AliyunDownloadMediaInfo info : downloadedList) {
                    Log.d("ccc", "CatalogViewModel.onSuccess: --------------- " + info.getStatus());
                    // The result is still flat here, so nodes at every level are matched by vid.
                    for (CatalogNode node : result) {
                        if (TextUtils.equals(node.getVid(), info.getVid())) {
                            node.setStatus(info.getStatus());
                            node.setDownloadProgress(info.getProgress());
                        }
                    }
                }

                // Clearing first keeps a reload from adding roots twice.
                list.clear();
                findRootRode(result);
                for (CatalogNode root : list) {
                    addChildToRoot(result, root);
                }

                for (CatalogNode sectionNode : list) {
                    Log.d("ccc", "CatalogViewModel.onSuccess: section size = " + sectionNode.getChildList().size());
                }

                // postValue is used because this callback runs on an io thread.
                data.postValue(list);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    //查找第一级节点(章)
    private void findRootRode(List<CatalogNode> source) {
        for (CatalogNode node : source) {
            if (node.isRoot()) {
                // Roots start collapsed; CatalogFragment expands only the path it selects.
                node.setExpanded(false);//默认折叠
                list.add(node);
            }
        }
    }

    //递归查找所有子目录
    private void addChildToRoot(List<CatalogNode> source, CatalogNode root) {
        for (CatalogNode node : source) {
            // A node joins root when its level is above 1 and its parentId equals root's id. The
            // recursion then gathers that node's own children, e.g. root 1 ← node 5 (parent 1) ←
            // node 9 (parent 5).
            if(node.isChild()&&node.getParentId()==root.getId()){
                root.addChild(node);
                addChildToRoot(source,node);
            }
        }
    }

    private MutableLiveData<Pair<VidSts, Double>> videoParams = new MutableLiveData<>();

    public LiveData<Pair<VidSts, Double>> getVideoParams() {
        return videoParams;
    }

    public void loadVideoParams(int sectionId,String title) {
        Network.getInstance().getAppApi().getVideoParams(sectionId).subscribeOn(Schedulers.io()).subscribe(new ResultObserver<VideoParamsResult>() {
            @Override
            public void onSuccess(VideoParamsResult result) {
                if (result == null || result.getParams() == null) {
                    // Null tells CatalogFragment to show its data-error toast.
                    videoParams.postValue(null);
                } else {
                    CourseVideoParams param = result.getParams();
                    VidSts vidSts = new VidSts();
                    vidSts.setTitle(title);
                    vidSts.setVid(param.getVid());
                    // The region comes from the global player config, not from the response.
                    vidSts.setRegion(GlobalPlayerConfig.mRegion);
                    vidSts.setAccessKeyId(param.getAccessKeyId());
                    vidSts.setAccessKeySecret(param.getAccessKeySecret());
                    vidSts.setSecurityToken(param.getSecurityToken());
                    // The pair's second value is the progress from the response, handed to play
                    // with the source.
                    videoParams.postValue(new Pair<>(vidSts, param.getProgress()));
                }
            }

            @Override
            public void onFail(String msg) {
                // message is the BaseViewModel LiveData that CatalogFragment shows as a short
                // toast.
                message.postValue(msg);
            }
        });
    }
}
