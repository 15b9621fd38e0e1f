/*
 * Fetches the catalog nodes for the project, search type and node type, rebuilds them into a tree
 * and publishes the roots through LiveData. Roots are picked from the flat list and sorted, then
 * children are attached recursively by parent id. A failure publishes null instead.
 */
package com.quavonex.edu.questionbank.wrong;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.edu.questionbank.BaseViewModel;
import com.quavonex.edu.questionbank.Config;
import com.quavonex.edu.questionbank.catalog.CatalogNode;
import com.quavonex.edu.questionbank.network.CatalogNodeResult;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WrongCollectionViewModel extends BaseViewModel {
    private MutableLiveData<List<CatalogNode>> data = new MutableLiveData<>();

    LiveData<List<CatalogNode>> getData() {
        return data;
    }

    void loadData(int searchType, int nodeType) {
        api.getNodePageForExercise(Config.INSTANCE.getProjectId(), searchType, nodeType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CatalogNodeResult>() {
                    @Override
                    public void onSuccess(CatalogNodeResult bean) {
                        List<CatalogNode> allRoot = new ArrayList<>();
                        findRoot(allRoot, bean.getList());
                        // Sorts ascending by sort value, e.g. roots with sort 3, 1, 2 end up in
                        // the order 1, 2, 3.
                        Collections.sort(allRoot, (o1, o2) ->
                                o1.getSort() - o2.getSort()
                        );
                        findChild(allRoot, bean.getList());

                        WrongCollectionViewModel.this.data.postValue(allRoot);
                    }

                    @Override
                    public void onFail(String message) {
                        Log.d("ccc", "QuestionCatalogViewModel.onFail: " + message);
                        WrongCollectionViewModel.this.data.postValue(null);
                    }
                });

    }


    private void findRoot(List<CatalogNode> result, List<CatalogNode> list)
    {
        for (CatalogNode node : list)
        {
            if (node.isRoot())
                result.add(node);
        }
    }

    /**
     * For each parent, scans the whole flat list and appends every node whose parent id equals
     * that parent's id, then recurses into those children; a node with id 5 receives every node
     * whose parent id is 5.
     */
    private void findChild(List<CatalogNode> parentList, List<CatalogNode> list)
    {
        for (CatalogNode node : parentList)
        {
            for (CatalogNode t : list)
            {
                if (t.getParentId() == node.getId())
                {
                    node.getChildList().add(t);
                }
            }
            // Each node starts collapsed, whatever state it held before.
            node.setExpanded(false);
            node.sortChild();

            // Recursion stops at nodes with no children, because their child list is empty.
            findChild(node.getChildList(), list);
        }
    }
}
