/*
 * Shows one profile's detail screen, using the "id" intent extra to choose which profile. loadData
 * fetches the detail on an IO thread and delivers it on the main thread to showData. showData
 * fills the views and stores detail and profileHasPurchased. The download button reads those
 * fields: it opens MyProfileActivity for a bought profile, or the settlement screen with
 * REQUEST_CODE_PURCHASE otherwise. A RESULT_OK reply to that request triggers loadData again.
 * getDownloadUrl must fill downloadUrl before download builds a local file name from it and saves
 * the file.
 */
package com.quavonex.profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.quavonex.common.BaseActivity
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.DownloadUtil
import com.quavonex.common.util.MyImageGetter
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.profile.R
import com.quavonex.profile.databinding.ActivityProfileDetailBinding
import com.quavonex.profile.network.Network
import com.quavonex.profile.network.ProfileDetailResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.progressmanager.ProgressListener
import me.jessyan.progressmanager.ProgressManager
import me.jessyan.progressmanager.body.ProgressInfo
import me.wcy.htmltext.HtmlText
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class ProfileDetailActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityProfileDetailBinding

    /**
     * Stays null until a load succeeds. Until then the download click and getDownloadUrl do
     * nothing.
     */
    private var detail: ProfileDetail? = null
    private var profileId = 0
    private var profileHasPurchased = false


    /**
     * onActivityResult matches this code so that only the settlement screen's reply triggers a
     * reload.
     */
    private val REQUEST_CODE_PURCHASE = 0x5554
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 if the extra is missing, and the request is still sent with that id.
        profileId = intent.getIntExtra("id", 0)
        binding = ActivityProfileDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Makes the status bar transparent and not fitted to the window. R.id.topView stands in as
        // the status-bar view, and statusBarDarkFont(false) keeps the icons light.
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            transparentStatusBar()
            statusBarView(R.id.topView)
            statusBarDarkFont(false)
        }
            .init()

        // Listeners are set before any data arrives. Early taps on download fall through because
        // detail is still null.
        setListener()

        loadData()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }

        throttleFirstClick(binding.tvConsult, object : OnClick {
            override fun onClick() {
                ActivityJumpUtil.jumpToConsult()
            }
        })

        throttleFirstClick(binding.download, object : OnClick {
            override fun onClick() {
                detail?.let {
                    // This flag comes from the last showData call, so after a purchase it flips
                    // only once loadData has run again.
                    if (profileHasPurchased) {
                        MyProfileActivity.start(context)
                    } else {
                        ActivityJumpUtil.jumpToSettlement(
                            activity,
                            it.goodsId,
                            it.goodsType,
                            0,
                            REQUEST_CODE_PURCHASE
                        )
                    }
                }
            }
        })
    }

    /**
     * The request runs on Schedulers.io. Results are observed on the main thread so that showData
     * can touch views directly.
     */
    override fun loadData() {
        Network.getInstance().profileApi.getProfileDetail(profileId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<ProfileDetailResult>() {
                override fun onSuccess(data: ProfileDetailResult?) {
                    showData(data)
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun showData(data: ProfileDetailResult?) {
        // Assigned before the null check, so a null result also clears any earlier detail.
        detail = data?.detail
        data?.let {
            profileHasPurchased = it.hasPurchased
            // A purchased profile shows a view label in place of the buy label and hides the
            // price.
            binding.tvPurchase.text = if (it.hasPurchased) "查看" else "立即购买"
            binding.tvPrice.visibility = if (it.hasPurchased) View.GONE else View.VISIBLE

            GlideManager.showProfileCover(context, it.detail.cover, binding.ivCover)
            binding.tvTitle.text = it.detail.title
            binding.tvPurchasedCount.text = String.format("%s人购买", it.detail.purchasedCount)
            binding.tvPrice.text = String.format("￥%s", it.detail.price)
            // The brief is treated as HTML text. Its images load through MyImageGetter tied to
            // tvBrief.
            HtmlText.from(
                it.detail.brief,
                context
            )
                .setImageLoader(MyImageGetter(context, binding.tvBrief))
                .into(binding.tvBrief)
            // The download and consult views are revealed only after a non-null result has been
            // shown.
            binding.download.visibility = View.VISIBLE
            binding.tvConsult.visibility = View.VISIBLE
        }
    }

    /**
     * Both conditions must hold: a cancelled settlement or some other request code leaves the
     * screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PURCHASE) {
                loadData()
            }
        }
    }

    /**
     * Empty until getDownloadUrl stores a non-empty path, and download refuses to run while it is
     * empty.
     */
    private var downloadUrl = ""
    /**
     * Asks the server for the file path by detail.id. A null or empty path only shows an error
     * toast. Otherwise the path is stored and download starts at once.
     */
    private fun getDownloadUrl() {
        if (detail == null) return
        Network.getInstance().profileApi.getDownloadPath(detail!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<DownloadPath>() {
                override fun onSuccess(data: DownloadPath?) {
                    if (data?.path.isNullOrEmpty()) {
                        ToastUtil.showShort("文件下载地址出错！")
                    } else {
                        downloadUrl = data!!.path!!
                        download()
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun download() {
        detail?.let {
            if (downloadUrl.isEmpty()) {
                ToastUtil.showShort("文件出现异常，无法下载")
                return
            } else {
                // The extension is the text after the last dot. For example, ".../f.pdf" gives
                // "pdf", while a URL ending in "." gives an empty string and takes the error
                // branch.
                val extension = downloadUrl.split(".").lastOrNull()
                if (extension.isNullOrEmpty()) {
                    ToastUtil.showShort("文件出现异常，无法下载")
                } else {
                    // For id 12, title "Guide" and extension "pdf", the file name becomes
                    // "12_Guide.pdf".
                    val fileName = it.id.toString() + "_" + it.title + "." + extension
                    ProgressManager.getInstance().addResponseListener(downloadUrl, object :
                        ProgressListener {
                        override fun onProgress(progressInfo: ProgressInfo?) {
                        }

                        override fun onError(id: Long, e: Exception?) {
                        }
                    })

                    // Saves into the first app-specific external files directory.
                    val savePath =
                        getExternalFilesDirs(null)[0].absolutePath + "/" + fileName
                    DownloadUtil.download(
                        downloadUrl,
                        savePath,
                        object : DownloadUtil.DownloadListener {
                            override fun onSuccess() {
                                ToastUtil.showShort("获取成功，请至“个人中心-我的资料”查看")
                            }

                            override fun onError() {
                                Log.e("ccc", "ProfileDetailActivity.download: 下载失败")
                            }
                        })
                }
            }
        }
    }


    /**
     * The settings dialog asking for storage permission appears only when a denied permission is
     * permanently denied. Other denials are ignored.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(activity).setTitle("提示")
                .setRationale("请开启存储权限")
                .build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }
}
