/*
 * Fetches a flat list of catalog nodes, either the practice-record catalog when questionSourceType
 * is 3 or the general question catalog otherwise, rebuilds it into a tree and publishes it through
 * LiveData. loadData keeps every root, sorts the roots by sort and then attaches children
 * recursively by parentId. updateData instead finds one node by id and climbs its parents through
 * the shared targetNode field, so the posted node is the highest ancestor found, holding just the
 * branch down to the target. Requests run on the io scheduler with no observeOn, so results go out
 * with postValue.
 */
package com.quavonex.edu.questionbank.catalog.fragment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.BaseViewModel
import com.quavonex.edu.questionbank.network.model.CatalogListResult
import com.quavonex.edu.questionbank.network.model.CatalogNode
import com.quavonex.edu.questionbank.network.model.PurchasedState
import io.reactivex.schedulers.Schedulers

class CatalogViewModel : BaseViewModel() {
    private val _purchasedState = MutableLiveData<PurchasedState>()
    val purchasedState = _purchasedState as LiveData<PurchasedState>

    private val _data = MutableLiveData<List<CatalogNode>>()
    val data = _data as LiveData<List<CatalogNode>>

    private val _updateNode = MutableLiveData<CatalogNode>()
    val updateNode = _updateNode as LiveData<CatalogNode>

    /**
     * Posts the check result, or null plus the error text in message when the request fails.
     */
    fun checkPurchaseState(goodsId: Int, goodsType: Int) {
        api.checkPurchasedState(goodsId, goodsType)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<PurchasedState>() {
                override fun onSuccess(data: PurchasedState?) {
                    _purchasedState.postValue(data)
                }

                override fun onFail(msg: String) {
                    _purchasedState.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun loadData(questionSourceType: Int, modeId: Int) {
        val target = if (questionSourceType == 3) {
            api.getPracticeRecordQuestionCatalog(modeId)
        } else {
            api.getQuestionCatalog(modeId)
        }
        target.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CatalogListResult>() {
                // Example: roots A (sort 2) and B (sort 1), plus C whose parentId is A's id, give
                // the list [B, A] with C under A; only roots are ordered here, deeper levels by
                // sortChild.
                override fun onSuccess(result: CatalogListResult) {
                    val list = arrayListOf<CatalogNode>()
                    findRoot(list, result.list)
                    list.sortBy { it.sort }
                    findChild(list, result.list)
                    _data.postValue(list)
                }

                override fun onFail(msg: String) {
                    _data.postValue(arrayListOf())
                }
            })
    }

    //找出根节点
    private fun findRoot(target: MutableList<CatalogNode>, resource: List<CatalogNode>) {
        resource.forEach {
            if (it.isRoot) {
                target.add(it)
            }
        }
    }

    //递归添加子节点
    private fun findChild(target: List<CatalogNode>, resource: List<CatalogNode>) {
        // For each node, scans the whole resource list for nodes whose parentId equals its id,
        // appends them to childList, marks the node collapsed, orders its children and recurses
        // into them, filling every level below the roots.
        target.forEach { morel ->
            resource.forEach {
                if (it.parentId == morel.id) {
                    morel.childList.add(it)
                }
            }
            morel.isExpanded = false
            morel.sortChild()
            findChild(morel.childList, resource)
        }
    }

    /**
     * Shared by updateData and findParent: first set to the node with the requested id, then
     * replaced by each parent as findParent climbs.
     */
    private var targetNode: CatalogNode? = null
    fun updateData(questionSourceType: Int, modeId: Int, id: Int) {
        val target = if (questionSourceType == 3) {
            api.getPracticeRecordQuestionCatalog(modeId)
        } else {
            api.getQuestionCatalog(modeId)
        }
        target.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CatalogListResult?>() {
                override fun onSuccess(data: CatalogListResult?) {
                    // Example: id 7 with parentId 4, whose parentId is 1, a root: 7 is appended to
                    // 4's childList, 4 to 1's, and node 1 is posted; an id absent from the list
                    // posts null.
                    targetNode = data?.list?.find {
                        it.id == id
                    }
                    if (targetNode == null) {
                        _updateNode.postValue(targetNode)
                    } else {
                        if (targetNode!!.isRoot) {
                            _updateNode.postValue(targetNode)
                        } else {
                            findParent(targetNode!!, data?.list ?: arrayListOf())
                            _updateNode.postValue(targetNode)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    _updateNode.postValue(null)
                }
            })
    }

    //递归查询父节点
    private fun findParent(target: CatalogNode, resource: List<CatalogNode>) {
        // Links the current targetNode under the first node whose id equals target.parentId, moves
        // targetNode up to it and recurses; the return stops the scan after that match, and
        // recursion ends once no node has the parent id.
        resource.forEach {
            if (it.id == target.parentId) {
                it.childList.add(targetNode!!)
                targetNode = it
                Log.d("ccc", "CatalogViewModel.findParent: targetNode = $targetNode")
                findParent(targetNode!!, resource)
                return
            }
        }

    }
}
