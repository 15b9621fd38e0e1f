/*
 * Shows a pre-sale or after-sale consultation QR code in a dialog and lets the user save the image
 * to the photo album. newInstance puts the url and the flag into the arguments, and onCreate reads
 * them back. onViewCreated sets the title, then either disables saving when the url is empty or
 * loads the code with GlideManager and attaches the save listener. A save runs saveImage, which
 * downloads and stores the bitmap on an IO thread and returns to the main thread to restore the
 * button and the loading state. onResume sizes the window, and onDestroy disposes any save still
 * running.
 */
package com.zallafen.android.ui.course.detail.introduction

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.databinding.FragmentConsultDialogBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import pub.devrel.easypermissions.EasyPermissions

class ConsultFragment : DialogFragment() {

    /**
     * An empty url means there is no code to show, so the save listener is never attached.
     */
    private var url: String = ""
    private var isAfterSale: Boolean = false
    private lateinit var binding: FragmentConsultDialogBinding
    /**
     * Holds the latest save subscription, which onDestroy disposes.
     */
    var disposable: Disposable? = null
    private var mLoadingDialog: AlertDialog? = null

    companion object {
        @JvmStatic fun newInstance(url: String, isAfterSale: Boolean): ConsultFragment {
            return ConsultFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putBoolean("is_after_sale", isAfterSale)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones newInstance writes. A missing url falls back to an empty
        // string.
        arguments?.let {
            url = it.getString("url") ?: ""
            isAfterSale = it.getBoolean("is_after_sale", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConsultDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = if (isAfterSale) "售后咨询" else "售前咨询"
        if (url.isEmpty()) {
            binding.btnSave.isEnabled = false
            binding.btnSave.text = if (isAfterSale) "暂无售后二维码" else "暂无售前二维码"
        } else {
            setListener()
            GlideManager.showQrCode(context, url, binding.ivCode)
        }

        binding.ivClose.setOnClickListener { dismiss() }
    }

    private fun setListener() {

        binding.btnSave.setOnClickListener {
            // Below Android 10, saving to the album needs the storage permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Without the permission the click ends here and nothing is saved. The user
                    // has to tap again after the permission is granted.
                    EventUtils.postEvent(
                        "保存图片需要存储权限", "event_request_storage_permissions_event")
                    return@setOnClickListener
                }
            }
            showLoading()
            // Disabling the button stops repeated taps from starting saves in parallel. Both
            // subscribe callbacks enable it again.
            it.isEnabled = false
            saveImage(url)
        }
    }

    private fun saveImage(path: String) {
        disposable = Observable.just(path)
            .subscribeOn(Schedulers.io())
            .map { getBitmap(path) }
            .map { ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    hideLoading()
                    binding.btnSave.isEnabled = true
                    it?.let { ToastUtil.showShort("保存成功") }
                },
                {
                    binding.btnSave.isEnabled = true
                    hideLoading()
                }
            )
    }

    /**
     * Opens a URL connection and decodes the response stream. An IOException is printed and the
     * method returns null.
     */
    private fun getBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val url = URL(path)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val `is` = connection.inputStream
            bitmap = BitmapFactory.decodeStream(`is`)

        } catch (e: IOException) {
            e.printStackTrace()

        }
        return bitmap
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val params = window.attributes
            // For example, a screen 1080 px wide gives 1080 × 0.77 = 831.6, which is truncated to
            // a width of 831 px. The height wraps the content.
            params.width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            // A transparent background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun showLoading() {
        // A new dialog is built for every save. It cannot be cancelled by back or by an outside
        // touch, so it stays up until one of the save callbacks hides it.
        mLoadingDialog = AlertDialog.Builder(requireContext()).create()
        mLoadingDialog?.setCancelable(false)
        mLoadingDialog?.setCanceledOnTouchOutside(false)
        mLoadingDialog?.setView(View.inflate(requireContext(), R.layout.dialog_loading, null))
        mLoadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mLoadingDialog?.show()
    }

    private fun hideLoading() {
        mLoadingDialog?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a save still in progress, so its callbacks do not touch binding after
        // the fragment is destroyed.
        disposable?.dispose()
    }
}
