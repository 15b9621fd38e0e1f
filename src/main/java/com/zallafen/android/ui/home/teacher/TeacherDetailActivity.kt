/*
 * Shows one teacher's details. onCreate reads the teacher id from the intent, inflates the layout
 * and calls loadData. loadData fetches the detail on an IO thread and fills in the avatar, name
 * and introduction on the main thread. A failed request only shows a toast, and the views keep
 * their inflated state.
 */
package com.zallafen.android.ui.home.teacher

import android.os.Bundle

import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.databinding.ActivityTeacherDetailBinding
import com.zallafen.android.network.Network
import com.zzhoujay.richtext.RichText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//老师详情
class TeacherDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityTeacherDetailBinding
    private var id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to id 1 when the starting intent carries no "id" extra.
        id = intent.getIntExtra("id", 1)
        binding = ActivityTeacherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadData()
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        Network.getInstance().appApi.getTeacherDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<TeacherDetail>() {
                override fun onSuccess(data: TeacherDetail?) {
                    // A null body leaves every view as inflated.
                    if (data != null) {
                        GlideManager.showTeacherCover(context,data.cover,binding.ivCover)
                        binding.tvName.text = data.name
                        // The introduction is rendered through RichText rather than set as plain
                        // text.
                        RichText.from(data.introduction).into(binding.tvIntroduction)
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }
}
