/*
 * Lets subclasses pick images from the camera or the gallery through PictureSelector, and preview
 * them with deletion. showPickerDialog is the entry point: the dialog's buttons start openCamera
 * or openGallery. Each non-null result first sets isCaptureMode to record its source and then goes
 * to the subclass's onSelectedResult. preview shows a list and reports deletions to deletePreview
 * by index.
 */
package com.quavonex.store

import android.content.Context
import com.quavonex.common.dialog.SelectPhotoDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

abstract class BaseImagePickerActivity : BaseActivity() {
    /**
     * True after a camera result and false after a gallery result; a cancelled pick or a null
     * result leaves the last value in place.
     */
    protected var isCaptureMode = false

    /**
     * Applied only to the gallery through setMaxSelectNum; the camera path does not use it.
     */
    protected val maxImgCount: Int = 9

    protected abstract fun onSelectedResult(images: ArrayList<LocalMedia>)
    protected abstract fun deletePreview(position: Int)

    /**
     * The current images reach only the gallery, where they are passed as the already selected
     * data; the camera ignores them.
     */
    protected fun showPickerDialog(images: List<LocalMedia>) {
        SelectPhotoDialog.newInstance().also {
            it.setOnCameraClickListener {
                openCamera()
            }
            it.setOnGalleryClickListener {
                openGallery(images)
            }
            it.show(supportFragmentManager, "picker")
        }
    }


    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage()).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result == null) return

                    // Set before the callback so onSelectedResult can read which source produced
                    // the list.
                    isCaptureMode = true
                    onSelectedResult(result)
                }

                // Cancelling does nothing, so the subclass keeps its earlier selection.
                override fun onCancel() {

                }
            })
    }


    private fun openGallery(images: List<LocalMedia>) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectedData(images).setSelectorUIStyle(
                PictureSelectorStyle().also {
                    // Places the completion button at the top and the preview control at the
                    // bottom, with a custom confirm label.
                    it.selectMainStyle = SelectMainStyle().also { s ->
                        s.selectText = "完成"
                        s.isCompleteSelectRelativeTop = true
                        s.isPreviewSelectRelativeBottom = true
                    }
                    // Hides the title bar's cancel button.
                    it.titleBarStyle = TitleBarStyle().also { t ->
                        t.isHideCancelButton = true
                    }
                }
            )
            .setMaxSelectNum(maxImgCount)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    result ?: return
                    isCaptureMode = false
                    onSelectedResult(result)
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * position chooses the first image shown; the true argument turns on deletion in the preview,
     * whose delete taps report the index within list to deletePreview.
     */
    protected fun preview(list: ArrayList<LocalMedia>, position: Int) {
        PictureSelector.create(this).openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object :OnExternalPreviewEventListener{
                override fun onPreviewDelete(position: Int) {
                    deletePreview(position)
                }
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
            .startActivityPreview(position, true, list)

    }
}
