/*
 * Shows a drop-down popup with a category list beside a project list, and collects the chosen
 * project ids. setData fills categoryList. showPopupWindow builds the popup once and resets every
 * selected flag from the committed selectedIds. Clicks then edit only tempIds, and confirm copies
 * tempIds into selectedIds and reports them through onConfirm. Closing the popup any other way
 * leaves selectedIds as they were, so the next show drops those edits.
 */
package com.zallafen.android.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavonex.common.util.Utils
import com.quavonex.common.view.wheelview.CustomPopWindow
import com.zallafen.android.R
import com.zallafen.android.ui.home.project.ProjectListBean

class SelectMajorPopWindow(
    private val context: Activity,
    private val anchorView: View,
    private val height:Int = 0
) {

    /**
     * Built on the first showPopupWindow call and reused after that, so the adapters and click
     * listeners are wired only once.
     */
    private var popupWindow: CustomPopWindow? = null

    private val projectAdapter = ProjectAdapter()

    private val categoryAdapter = CategoryAdapter()

    // 分类列表
    private val categoryList = ArrayList<ProjectListBean>()

    // 选中的项目Id
    private val selectedIds = HashSet<Int>()

    // 临时选中的项目Id
    private val tempIds = HashSet<Int>()

    // 临时选择分类Id
    private var tempCategoryId = -1

    // 最后选择的分类Id
    private var projectCategoryId = -1


    var onConfirm: ((String) -> Unit)? = null//确定

    fun setData(list: List<ProjectListBean>) {
        categoryList.clear()
        categoryList.addAll(list)
    }

    fun showPopupWindow(){
        if (popupWindow == null) {
            createPopupWindow()
        }

        // A category is flagged when any of its projects is in selectedIds, which clears flags
        // left over from a session that was not confirmed.
        categoryList.forEach { p ->
            p.isSelected = false
            p.list.forEach {
                it.isSelected = selectedIds.contains(it.id)
                if(it.isSelected){
                    p.isSelected = true
                }
            }
        }
        tempIds.clear()
        tempIds.addAll(selectedIds)

        categoryAdapter.setList(categoryList)

        // Shows the first flagged category, or else the first category; when categoryList is
        // empty, the project list keeps whatever data it had before.
        if (categoryList.isNotEmpty()) {
            val pb = categoryList.firstOrNull {
                it.isSelected
            } ?: categoryList.firstOrNull()
            pb?.isSelected = true
            projectAdapter.setList(pb?.list)
        }

        // The anchor stays selected while the popup is open, and the dismiss listener clears it.
        anchorView.isSelected = true
        popupWindow?.showAsDropDown(anchorView)
    }

    private fun createPopupWindow() {
        val contentView = View.inflate(context, R.layout.popup_window_select_project, null)
        contentView.setOnClickListener {
            popupWindow?.dissmiss()
        }
        //分类列表
        val categoryRecyclerView = contentView.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        categoryRecyclerView.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(categoryRecyclerView, 200)) {
                return@setOnItemClickListener
            }
            val item = categoryAdapter.getItem(position)
            categoryAdapter.data.forEach {
                // Categories are matched by name, so the clicked one becomes the only flagged
                // category unless another category has the same name; tempCategoryId follows the
                // match.
                it.isSelected = it.name == item.name
                if(it.isSelected){
                    tempCategoryId = it.id
                }
            }
            categoryAdapter.notifyDataSetChanged()

            projectAdapter.setList(item.list)
        }


        //项目列表
        val projectRecyclerView = contentView.findViewById<RecyclerView>(R.id.projectRecyclerView)
        projectRecyclerView.adapter = projectAdapter
        projectAdapter.setEmptyView(R.layout.empty_view_no_data)
        projectAdapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(projectRecyclerView, 200)) {
                return@setOnItemClickListener
            }
            val item = projectAdapter.getItem(position)
            item.isSelected = !item.isSelected
            // Choosing a project drops every pick in categories that are not flagged. For example,
            // after a pick in category A, switching to B and choosing a project there removes A's
            // pick from tempIds.
            if (item.isSelected) {
                tempIds.add(item.id)
                categoryList.forEach {
                    if(!it.isSelected){
                        it.list.forEach { p->
                            p.isSelected = false
                            tempIds.remove(p.id)
                        }
                    }
                }

            } else {
                tempIds.remove(item.id)
            }
            projectAdapter.notifyDataSetChanged()
        }

        contentView.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            projectCategoryId = tempCategoryId
            selectedIds.clear()
            selectedIds.addAll(tempIds)
            // For tempIds 3 and 7, the set prints like [3, 7] and is sent as [3,7]; an empty
            // choice sends [].
            onConfirm?.invoke(selectedIds.toString().replace(" ",""))
            popupWindow?.dissmiss()
        }

        // A height of 0 means the popup fills the content view minus the anchor's height, for
        // example 1800 px minus 120 px gives 1680 px.
        val winHeight = if(height == 0){
            val content = context.findViewById<View>(android.R.id.content)
            val loc = IntArray(2)
            anchorView.getLocationInWindow(loc)
            content.height - anchorView.height
        }else{
            height
        }

        popupWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(contentView)
            .size(-1, winHeight)
            .setOnDissmissListener {
                anchorView.isSelected = false
            }
            .create()

    }



}
