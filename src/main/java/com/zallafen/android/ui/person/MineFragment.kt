package com.zallafen.android.ui.person

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.ui.download.DownloadManagerActivity
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.databinding.MineFragmentBinding
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.person.collection.CollectionActivity
import com.zallafen.android.ui.person.information.ExamInformationActivity
import com.zallafen.android.ui.person.live.MyLiveCourseActivity
import com.zallafen.android.ui.person.setting.SettingsActivity
import com.zallafen.android.ui.person.setting.feedback.FeedbackActivity
import com.zallafen.android.ui.study.messagecenter.MessageCenterActivity
import com.tencent.bugly.crashreport.CrashReport

class MineFragment : BaseFragment() {
    
    private lateinit var binding: MineFragmentBinding
    private lateinit var mViewModel: MineViewModel

    private  var isFirstTime = true
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = MineFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isFirstTime){
            loadData()
            isFirstTime = false
        }
    }
    override fun onViewCreated( view: View,  savedInstanceState: Bundle?) {
        super.onViewCreated( view, savedInstanceState)
        BarUtils.immersionBar(this, binding.topView, true)
        initViewModel()
        setListener()
        initRxBus()
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }
    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
    private fun initViewModel() {
        mViewModel = ViewModelProvider(this)[MineViewModel::class.java]
        mViewModel.data.observe(viewLifecycleOwner){
            binding.refreshLayout.finishRefresh()
            showData(it)
        }
        mViewModel.message.observe(viewLifecycleOwner){
            ToastUtil.showShort(it)
        }
    }
    
    private fun setListener() {
        throttleFirstClick(binding.ivSettings) { _ ->
            SettingsActivity.start(requireContext())
        }
        throttleClick(binding.profileLayout){
            ExamInformationActivity.start(requireContext())
        }
        throttleClick(binding.myPointLayout){
            ARouter.getInstance().build("/account/balance").navigation()
        }
        throttleClick(binding.orderLayout){
            ARouter.getInstance().build("/purchase/orderList").navigation()
        }
        throttleClick(binding.ivNotification) {
          MessageCenterActivity.start(context)
        }
        throttleClick(binding.wechatSubscribe) {
            MyLiveCourseActivity.start(requireContext())
        }
        throttleClick(binding.tvManageDownload) {
            DownloadManagerActivity.start(requireContext())
        }
        throttleClick(binding.tvMyCoin) {
            ARouter.getInstance().build("/account/coin").navigation()
        }
        throttleFirstClick(binding.tvMyCourse) { v ->
            ActivityJumpUtil.jumpToMyCourse(context)
        }
        throttleClick(binding.tvCollected) {
            CollectionActivity.start(requireContext())
        }
        throttleFirstClick(binding.tvStaffService) { v ->
            try {
                val intentPhone = Intent(Intent.ACTION_DIAL)
                intentPhone.data = Uri.parse("tel:" + App.getInstance().customServerNumber)
                startActivity(intentPhone)

            }catch (e: Exception){

                CrashReport.postCatchedException(Throwable(e.message+"\n号码-${App.getInstance().customServerNumber}"+"\n"+Uri.parse("tel:" + App.getInstance().customServerNumber)))
                e. printStackTrace()
            }
        }
        throttleFirstClick(binding.tvFeedback) { v ->
            startActivity(
                    Intent(
                        activity,
                        FeedbackActivity::class.java
                    )
                )
        }
    }
    private fun initRxBus(){
        EventUtils.subscribe(
            this,
            "event_logout_success",
            object : EventUtils.Callback<Any?>() {
                override fun onEvent(obj: Any?) {
                    loadData()
                }
            })
        EventUtils.subscribe(this,"event_update_mine_data",object :EventUtils.Callback<Any?>() {
            override fun onEvent(obj: Any?) {
                loadData()
            }
        })
    }
    override fun loadData() {
        mViewModel.loadData()
    }

    private fun showData(data: MineData?) {
        data ?: return
        if (data.unreadCount?:0 <=0){
            binding.messageDot.visibility = View.GONE
        }else{
            binding.messageDot.visibility = View.VISIBLE
        }
        if (data.name == null) {
            binding.tvNickname.text = "暂未登录"
        } else {
            binding.tvNickname.text = if (RegexUtils.isMobileExact(data.name)){
                data.name.substring(0,3)+"****"+data.name.substring(7,11)
            }else{
                data.name
            }
            App.getInstance().setNickName(data.name)
        }
        if (data.avatar != null && data.avatar!=App.getInstance().userAvatar.value){
            App.getInstance().setUserAvatar(data.avatar)
        }
        GlideManager.showAvatar(context, if(TextUtils.isEmpty(data.avatar))App.getInstance().appConfigBean.defaultAvatar else data.avatar, binding.ivAvatar)
    }
}
