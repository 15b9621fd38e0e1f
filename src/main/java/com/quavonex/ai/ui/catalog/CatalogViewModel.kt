/*
 * Keeps the catalog screen's query state and loads either the practice chapter tree or one page of
 * exam papers on the IO dispatcher, posting the result to the matching LiveData. Callers set type,
 * isSubmitted, pageIndex and searchKey before each loadData call, because every request is built
 * from their current values.
 */
package com.quavonex.ai.ui.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.ai.BaseViewModel
import com.quavonex.ai.Config
import com.quavonex.ai.network.model.CatalogNode
import com.quavonex.ai.network.model.PracticeChapterNode

class CatalogViewModel : BaseViewModel() {

    /**
     * Only used for paper requests, where it chooses "submitted" or "unsubmitted" as
     * answer_status.
     */
    var isSubmitted = false
    var type = 1
    /**
     * Sent as the page number with a fixed page size of 20; each call posts just that page to
     * data, replacing the previous value, so any appending is left to the observer.
     */
    var pageIndex = 1
    var searchKey = ""

    private val _data = MutableLiveData<List<CatalogNode>>()
    val data: LiveData<List<CatalogNode>> = _data
    private val _practiceData = MutableLiveData<List<PracticeChapterNode>>()
    val practiceData: LiveData<List<PracticeChapterNode>> = _practiceData

    fun loadData() {
        ioDispatcher {
            // Type 2 loads the paged exam papers, any other type the practice chapter tree
            if (type != 2) {
                // chatbot_id falls back to 0 when no subject is selected.
                val jsonObject = mapOf(
                    "chatbot_id" to (Config.selectedSubject?.id ?: 0)
                )
                val data = getResponseData {
                    api.getPracticeCatalog(jsonObject)
                }
                // A null response posts an empty list and null entries are dropped, so observers
                // always receive a non-null list.
                _practiceData.postValue(data?.filterNotNull() ?: ArrayList())
            } else {
                val jsonObject = mapOf(
                    "answer_status" to if (isSubmitted) {
                        "submitted"
                    } else {
                        "unsubmitted"
                    },
                    "chatbot_id" to (Config.selectedSubject?.id ?: 0),
                    "exam_type" to "exam_mode",
                    "status" to "",
                    "name" to searchKey,
                    "page" to pageIndex,
                    "page_size" to 20
                )
                val data = getResponseData {
                    api.getPaperCatalog(jsonObject)
                }
                _data.postValue(data?.list ?: ArrayList())
            }
        }
    }
}
