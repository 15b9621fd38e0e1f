/*
 * Collects a school name, QQ number and optional teacher name, prefilling the first two from the
 * user's stored info as soon as the view is created. The fetch runs on the io scheduler and
 * delivers on the main thread; a failed fetch leaves the fields untouched. A caller reads the form
 * through getExtraInfo, which validates it and returns a JSON object string, or an empty string
 * after showing a toast.
 */
package com.quavonex.purchase.ui.settlement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quavonex.common.BaseFragment
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.UserMajorInfo
import com.quavonex.purchase.databinding.FragmentExtraInfoBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExtraInfoFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ExtraInfoFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    private lateinit var binding: FragmentExtraInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExtraInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun loadData() {
        BaseNetwork.getInstance()
            .api
            .info
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<UserMajorInfo>() {
                override fun onSuccess(data: UserMajorInfo?) {
                    // Null data clears both fields to empty text rather than leaving earlier
                    // input.
                    binding.etSchool.setText(data?.schoolName ?: "")
                    binding.etQQ.setText(data?.qqNumber ?: "")
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * An empty return means validation failed and a toast was already shown, so callers must treat
     * "" as invalid rather than as empty JSON.
     */
    fun getExtraInfo(): String {
        val params = mutableMapOf<String, String>()
        val school = binding.etSchool.text.toString()
        if (school.isEmpty()) {
            showToast("请输入就读院校")
            return ""
        }
        params["schoolName"] = school

        val qq = binding.etQQ.text.toString()
        if (qq.isEmpty()) {
            showToast("请输入QQ号")
            return ""
        }
        // The range 5 until 11 accepts lengths 5 through 10: "12345" passes, while an 11-digit
        // number is rejected.
        if (qq.isNotEmpty() && qq.length !in 5 until 11) {
            showToast("请填写正确位数的QQ号")
            return ""
        }
        params["qqNumber"] = qq

        val teacher = binding.etTeacher.text.toString()
        // The teacher field is optional; when it is empty, a fixed placeholder string is stored
        // instead.
        params["teacherName"] = teacher.ifEmpty { "无" }

        // Gson writes the map in insertion order, for example
        // {"schoolName":"X","qqNumber":"12345","teacherName":"Y"}.
        return Gson().toJson(params)
    }
}
