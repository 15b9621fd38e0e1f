/*
 * Fetches question-bank catalogue data and purchase states on the io scheduler and publishes the
 * results through LiveData for a screen to observe. The catalogue arrives as a flat list. loadTree
 * rebuilds it into sorted root nodes with their children, then either replaces the whole list or,
 * for an update, posts only the root that holds a given node. Failures post the server message to
 * the inherited message LiveData. No observeOn is applied, so results are handed over with
 * postValue.
 */
package com.quavonex.edu.questionbank.catalog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.edu.questionbank.BaseViewModel;
import com.quavonex.edu.questionbank.Config;
import com.quavonex.edu.questionbank.network.CatalogNodeResult;
import com.quavonex.edu.questionbank.network.model.ModePurchasedInfo;
import com.quavonex.edu.questionbank.network.model.PurchasedState;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QuestionCatalogViewModel extends BaseViewModel {

    private MutableLiveData<ModePurchasedInfo> chapterPurchasedState = new MutableLiveData<>();

    public LiveData<ModePurchasedInfo> getChapterPurchasedState() {
        return chapterPurchasedState;
    }

    /**
     * Posts the response on success. On failure it posts null, so observers still receive an
     * outcome, and also posts the failure message.
     */
    public void checkChapterPurchasedState(int chapterId) {
        api.checkChapterPurchasedState(chapterId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<ModePurchasedInfo>() {
                    @Override
                    public void onSuccess(ModePurchasedInfo response) {
                        chapterPurchasedState.postValue(response);
                    }

                    @Override
                    public void onFail(String msg) {
                        chapterPurchasedState.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    /**
     * data holds the full root list, while updateNode receives one rebuilt root so a screen can
     * refresh it in place.
     */
    private MutableLiveData<List<CatalogNode>> data = new MutableLiveData<>();
    private MutableLiveData<PurchasedState> purchasedState = new MutableLiveData<>();
    private MutableLiveData<CatalogNode> updateNode = new MutableLiveData<>();

    public LiveData<List<CatalogNode>> getData() {
        return data;
    }

    public LiveData<PurchasedState> getPurchasedState() {
        return purchasedState;
    }

    public LiveData<CatalogNode> getUpdateNode() {
        return updateNode;
    }

    /** The node tree of an answer mode (roots in sort order), for the older catalogue. */
    public void loadData(int searchType, int nodeType) {
        loadTree(searchType, nodeType, -1);
    }

    /** Reloads the tree and posts the root that holds nodeId, so the screen refreshes its counts. */
    public void updateData(int nodeId, int searchType, int nodeType) {
        loadTree(searchType, nodeType, nodeId);
    }

    /**
     * A nodeId of -1 means a full load into data. Any other value only posts matching roots to
     * updateNode and leaves data untouched, also on failure.
     */
    private void loadTree(int searchType, int nodeType, int nodeId) {
        api.getNodePageForExercise(Config.INSTANCE.getProjectId(), searchType, nodeType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CatalogNodeResult>() {
                    @Override
                    public void onSuccess(CatalogNodeResult result) {
                        // Top-level nodes have parentId 0, so the tree is built from there.
                        List<CatalogNode> roots = children(result.getList(), 0);
                        if (nodeId == -1) {
                            data.postValue(roots);
                            return;
                        }
                        // Every root whose subtree holds nodeId is posted; contains finds it by
                        // depth-first search.
                        for (CatalogNode root : roots) {
                            if (contains(root, nodeId)) updateNode.postValue(root);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (nodeId == -1) data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    /**
     * Recursively collects the nodes whose parentId matches, attaches each one's own children,
     * sorts those children and collapses the node, then returns the group in ascending sort order.
     * Each level rescans the whole list, so cost grows with the square of its size. Example: A(id
     * 1, parent 0, sort 2), B(id 2, parent 0, sort 1) and C(id 3, parent 1) give roots [B, A] with
     * C under A.
     */
    private static List<CatalogNode> children(List<CatalogNode> all, int parentId) {
        List<CatalogNode> list = new ArrayList<>();
        for (CatalogNode node : all) {
            if (node.getParentId() == parentId) {
                node.getChildList().addAll(children(all, node.getId()));
                node.sortChild();
                node.setExpanded(false);
                list.add(node);
            }
        }
        // The subtraction comparator gives ascending sort values, and ties keep list order because
        // List.sort is stable.
        list.sort((o1, o2) -> o1.getSort() - o2.getSort());
        return list;
    }

    /**
     * Checks the node itself, then its descendants depth-first, and stops at the first match.
     */
    private static boolean contains(CatalogNode node, int id) {
        if (node.getId() == id) return true;
        for (CatalogNode child : node.getChildList()) {
            if (contains(child, id)) return true;
        }
        return false;
    }

    /**
     * On failure only the message is posted, so purchasedState keeps its previous value.
     */
    public void checkPurchaseState(int goodsId, int goodsType) {
        api.checkPurchasedState(goodsId, goodsType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<PurchasedState>() {
                    @Override
                    public void onSuccess(PurchasedState state) {
                        purchasedState.postValue(state);
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }
}
