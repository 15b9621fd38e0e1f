/*
 * A non-cancelable dialog fragment lets the user pick a school city and an exam category, then
 * submits both. Categories are fetched when the view is created and stored in categoryList. The
 * category popup and confirm both read that list, and confirm maps the chosen name back to its
 * jobId through it. While the submit request runs, the button is disabled. Success dismisses the
 * dialog, and any dismissal then runs the onDismiss callback.
 */
package com.quavonex.common.ui

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.quavonex.common.BaseDialogFragment
import com.quavonex.common.databinding.DialogCompleteInformationBinding
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.ExamCategory
import com.quavonex.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DialogCompleteInformation : BaseDialogFragment() {
    /**
     * Runs from onDismiss(DialogInterface) after the fragment's own dismissal handling, whatever
     * closed the dialog.
     */
    var onDismiss: (() -> Unit)? = null
    /**
     * Assigned in onCreateView; the click handlers and network callbacks touch it, so it must not
     * be read before then.
     */
    private lateinit var binding: DialogCompleteInformationBinding
    private var schoolName: String = ""
    private var examDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or null argument keeps the empty default; newInstance may store null here.
            schoolName = it.getString("schoolName") ?: schoolName
            examDate = it.getString("examDate") ?: examDate
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCompleteInformationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tvCity.throttleClick { selectCity() }
            tvCategory.throttleClick { selectCategory() }
            btnConfirm.throttleClick { confirm() }
        }
        // Categories load asynchronously; opening the category list while it is still empty
        // requests it again instead of showing a popup.
        loadCategoryList()
    }

    /**
     * Popup rows appear in this order, so a clicked position indexes straight back into the list.
     */
    private val cityList = arrayListOf(
        "南京",
        "无锡",
        "徐州",
        "常州",
        "苏州",
        "南通",
        "连云港",
        "淮安",
        "盐城",
        "扬州",
        "镇江",
        "泰州",
        "宿迁"
    )
    /**
     * Filled by loadCategoryList and read by selectCategory and confirm; empty until the first
     * successful response.
     */
    private val categoryList = ArrayList<ExamCategory>()

    private fun loadCategoryList() {
        // Results are observed on the main thread, so categoryList changes on the same thread that
        // reads it in click handlers.
        BaseNetwork.getInstance().baseApi.examCategoryList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ExamCategory>>() {
                override fun onSuccess(data: List<ExamCategory>?) {
                    categoryList.clear()
                    // A null payload leaves the list empty, so the next tap on the category field
                    // requests it again.
                    categoryList.addAll(data ?: arrayListOf())
                }

                // Failures are shown; the list stays empty and is requested again when the
                // category list is opened.
                override fun onFail(msg: String) {
                    showToast(msg)
                }
            })
    }

    private fun selectCity() {
        val window = ListPopupWindow(requireContext())
        // The popup's height is set to the dialog's root view height; if there is no dialog
        // window, the default height stays.
        dialog?.window?.decorView?.let {
            val loc = IntArray(2)
            binding.tvCity.getLocationInWindow(loc)
            window.height = it.height
        }
        window.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, 0, cityList))
        window.setModal(true)
        window.anchorView = binding.tvCity
        window.setOnItemClickListener { parent, view, position, id ->
            binding.tvCity.text = cityList[position]
            window.dismiss()
        }
        window.show()
    }

    private fun selectCategory() {
        // With nothing loaded, this tap only refetches; the user must tap again after the response
        // arrives.
        if (categoryList.isEmpty()) {
            loadCategoryList()
            return
        }
        val window = ListPopupWindow(requireContext())
        // Long lists get the full dialog height
        if (categoryList.size > 4) {
            dialog?.window?.decorView?.let {
                val loc = IntArray(2)
                binding.tvCity.getLocationInWindow(loc)
                window.height = it.height
            }
        }
        // Rows are built from categoryList in order, so position indexes the same category below.
        window.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, 0, categoryList.map { it.jobName }))
        window.setModal(true)
        window.anchorView = binding.tvCategory
        window.setOnItemClickListener { parent, view, position, id ->
            binding.tvCategory.text = categoryList[position].jobName
            window.dismiss()
        }
        window.show()
    }

    private fun confirm() {
        val schoolAddress = binding.tvCity.text.toString()
        if (schoolAddress.isEmpty()) {
            showToast("请选择学校所在地")
            return
        }
        val jobName = binding.tvCategory.text.toString()
        if (jobName.isEmpty()) {
            showToast("请选择报考项目")
            return
        }
        // The first category with a matching name wins. If a reload dropped that name, jobId is
        // null and the user must choose again.
        val jobId = categoryList.firstOrNull { it.jobName == jobName }?.jobId
        if (jobId == null) {
            showToast("请选择报考项目")
            return
        }
        // Blocks repeat submissions while the request is pending; both callbacks re-enable it.
        binding.btnConfirm.isEnabled = false
        // Gson turns the one-element list into JSON array text, which is sent as the second
        // argument.
        BaseNetwork.getInstance().api.submitInfo(schoolAddress, Gson().toJson(arrayListOf(jobId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    binding.btnConfirm.isEnabled = true
                    ToastUtil.showLong("提交成功~")
                    // Dismissing here also triggers the onDismiss override and its callback.
                    dismiss()
                }

                override fun onFail(msg: String) {
                    binding.btnConfirm.isEnabled = true
                    showToast(msg)
                }
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val params = attributes
            // The width is the screen minus 64dp; for example, a 1080px screen at 3x density gives
            // 1080 − 192 = 888px.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64F)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            // A transparent window background leaves only the inflated layout visible.
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(schoolName: String?, examDate: String?) =
            DialogCompleteInformation().apply {
                // Back presses and outside taps do not close the dialog.
                isCancelable = false
                // Arguments survive fragment recreation, and onCreate reads them back by these
                // same keys.
                arguments = Bundle().apply {
                    putString("schoolName", schoolName)
                    putString("examDate", examDate)
                }
            }
    }
}
