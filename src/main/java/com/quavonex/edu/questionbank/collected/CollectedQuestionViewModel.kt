/*
 * Fetches a catalog for the source type and rebuilds it as a tree before publishing. Root nodes
 * are pulled out of the flat response and ordered by sort, then each parent gets its children
 * attached recursively. A failure publishes an empty list so the screen leaves its loading state.
 */
package com.quavonex.edu.questionbank.collected

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.BaseViewModel
import com.quavonex.edu.questionbank.network.model.CatalogListResult
import com.quavonex.edu.questionbank.network.model.CatalogNode
import io.reactivex.schedulers.Schedulers

class CollectedQuestionViewModel : BaseViewModel() {
    private val _data = MutableLiveData<List<CatalogNode>>()
    val data: LiveData<List<CatalogNode>>
        get() = _data

    fun loadData(questionSourceType: Int, modeId: Int) {
        val observable = if (questionSourceType == 2) {
            api.getCollectQuestionCatalog(modeId)
        } else api.getWrongQuestionCatalog(modeId)
        // No observeOn is applied, so results arrive on an io thread; postValue hands them to
        // observers on the main thread.
        observable.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CatalogListResult>() {
                override fun onSuccess(result: CatalogListResult) {
                    val roots = mutableListOf<CatalogNode>()
                    findRoot(roots, result.list)
                    // Ascending by sort, e.g. sorts 3 and 1 compare as 2, putting the sort 1 root
                    // first.
                    roots.sortWith { first, second -> first.sort - second.sort }
                    findChild(roots, result.list)
                    _data.postValue(roots)
                }

                override fun onFail(msg: String) {
                    _data.postValue(mutableListOf())
                }
            })
    }

    private fun findRoot(target: MutableList<CatalogNode>, resource: List<CatalogNode>) {
        resource.forEach {
            if (it.isRoot()) target.add(it)
        }
    }

    // 以深度优先查子节点
    private fun findChild(target: List<CatalogNode>, resource: List<CatalogNode>) {
        // Each parent scans the whole flat list for its children and then recurses into them, so a
        // subtree is fully built and collapsed before the next sibling.
        target.forEach { p ->
            resource.forEach { c ->
                if (c.parentId == p.id) p.childList.add(c)
            }
            p.isExpanded = false
            p.sortChild()
            findChild(p.childList, resource)
        }
    }
}
