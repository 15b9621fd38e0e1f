/*
 * Runs the settings screen. onCreate inflates the binding, creates LocalUtil and wires the
 * listeners. It then fills in the cache label and push switch before clearing isFirst, so the
 * switch listener skips that first setup. The login state from App hides the account-only rows and
 * the logout button. The bind-phone and cancel-account screens are started for a result, and
 * RESULT_OK from either one finishes this activity. Logout calls the server and, on success, stops
 * downloads, clears the local login, posts event_logout_success and closes.
 */
package com.zallafen.android.ui.person.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.purchase.ui.address.list.AddressListActivity
import com.zallafen.android.databinding.ActivitySettingsBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ProtocolWebViewActivity
import com.zallafen.android.ui.person.setting.cancel.CancelAccountActivity
import com.zallafen.android.utils.LocalUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingsActivity : BaseActivity() {

    private var cache: LocalUtil? = null
    /**
     * Stays true only during onCreate, while the switch is set from preferences.
     */
    private var isFirst = true
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // cache is assigned here before any listener can use it, so the non-null assertion below
        // always succeeds.
        cache = LocalUtil(getContext())
        setListener()
        binding.tvCache.text = cache!!.cacheSize
        // If the key is missing, push counts as on. If this value differs from the switch's
        // current state, the listener fires while isFirst is still true, so it only clears the
        // flag and does not toast or call JPush.
        binding.sbPush.isChecked = SPUtils.getBoolean("sp_key_push_enable", true)
        // The flag is cleared here as well, because no callback fires when the stored value
        // already matches the switch.
        isFirst = false
        // A logged-out user sees no bind-phone, password, logout or cancel-account entries.
        if (!App.getInstance().isLogin) {
            binding.tvBindMobile.visibility = View.GONE
            binding.tvModifyPassword.visibility = View.GONE
        }
        binding.btnLogout.visibility = if (App.getInstance().isLogin) View.VISIBLE else View.GONE
        binding.tvCancelAccount.visibility = if (App.getInstance().isLogin) View.VISIBLE else View.GONE
        binding.tvVersion.text = AppUtils.getAppVersionName()
    }

    private fun setListener() {
        binding.tvBindMobile.setOnClickListener {
            // Request code 123 is checked in onActivityResult, where RESULT_OK closes this screen.
            BindTelephoneActivity.start(getActivity(), 123)
        }
        binding.tvModifyPassword.setOnClickListener {
            ChangePasswordActivity.start(getActivity())
        }
        binding.clearCache.setOnClickListener { clearCache() }
        binding.sbPush.setOnCheckedChangeListener { compoundButton, isChecked ->
            // The first change comes from restoring the saved state, not from the user
            if (isFirst) {
                // isFirst is cleared once the saved state is restored, so no user tap is skipped.
                isFirst = false
                return@setOnCheckedChangeListener
            }
            ToastUtil.showShort(if (isChecked) "开启推送" else "关闭推送")
            // The preference is saved before JPush is resumed or stopped, so onCreate shows the
            // user's last choice next time.
            SPUtils.putBoolean("sp_key_push_enable", isChecked)
            if (isChecked) {
                JPushInterface.resumePush(applicationContext)
            } else {
                JPushInterface.stopPush(applicationContext)
            }
        }
        binding.tvCancelAccount.setOnClickListener { CancelAccountActivity.start(getActivity(), REQUEST_CODE_CANCEL_ACCOUNT) }

        binding.tvPrivacy.setOnClickListener { ProtocolWebViewActivity.start(getContext(), "用户协议", "https://www.school-portal.example/mobileApp/userAgreement/agreementPolicyInfoPage1") }
        binding.tvProtocol.setOnClickListener { ProtocolWebViewActivity.start(getContext(), "隐私政策", "https://www.school-portal.example/mobileApp/userAgreement/agreementPolicyInfoPage2") }

        binding.tvInfoList.setOnClickListener {
            // Both list entries open InfoListActivity and differ only in the title and the type
            // argument: 1 here and 2 below.
            InfoListActivity.start(getContext(), "个人信息收集清单", 1)
        }
        binding.tvSdkList.setOnClickListener {
            InfoListActivity.start(getContext(), "第三方信息共享清单", 2)
        }
        binding.tvAddress.setOnClickListener {
            AddressListActivity.start(this, null)
        }
        binding.btnLogout.setOnClickListener {
            // Logout runs only after the user confirms, and cancel just dismisses the dialog.
            AlertDialog.Builder(getContext())
                .setTitle("确认退出")
                .setPositiveButton("确定") { di, i -> logout() }
                .setNegativeButton("取消") { dialog, which -> dialog?.dismiss() }
                .show()
        }
        // The OR adds underlining while keeping the existing paint flags.
        binding.tvBeianNumber.paintFlags = binding.tvBeianNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvBeianNumber.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        }
    }

    private fun logout() {
        // The device's Android ID goes with the request. The network call runs on an IO thread,
        // and its result comes back on the main thread, where UI work and finish are allowed.
        Network.getInstance().getAppApi().logout(Utils.getAndroidID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>() {
                override fun onSuccess(data: String?) {
                    // stopAll runs on an IO thread without waiting; the emitter is never called,
                    // so the subscription receives nothing.
                    Observable.create<String> { DownloadManager.getInstance().stopAll() }
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                    // The local session is cleared before the event is posted, so listeners see
                    // the user as logged out.
                    App.getInstance().logout()
                    EventUtils.postEvent("event_logout_success")
                    finish()
                }

                // On failure nothing is cleared and the screen stays open.
                override fun onFail(msg: String) {}
            })
    }

    private fun clearCache() {
        AlertDialog.Builder(getContext())
            .setMessage("是否清空缓存?")
            .setPositiveButton("确定", { dialog, which ->
                cache?.clearAppCache()
                // The label is re-read after clearing, so it shows the new size.
                binding.tvCache.text = cache?.cacheSize
            })
            .setNegativeButton("取消", null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result is ignored, and the screen stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CANCEL_ACCOUNT) {
            finish()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            finish()
        }
    }

    companion object {

        const val REQUEST_CODE_CANCEL_ACCOUNT = 837

        /**
         * No intent flags are added; the caller's context decides which task the screen opens in.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
