/*
 * Displays a downloaded document from the first external files directory in an embedded
 * TbsReaderView. The caller passes only the file name as the filename extra. onCreate adds the
 * reader at full size, takes the document type from the name's extension and calls open. open
 * pre-opens that type and then opens the file, and onDestroy stops the reader.
 */
package com.quavonex.profile.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.quavonex.common.util.ToastUtil
import com.quavonex.profile.databinding.ActivityOpenProfileBinding
import com.tencent.smtt.sdk.TbsReaderView

class OpenProfileActivity : AppCompatActivity() {

    private var filename: String? = null
    private lateinit var tbs: TbsReaderView
    private lateinit var binding: ActivityOpenProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filename = intent.getStringExtra("filename")
        binding = ActivityOpenProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        // The reader is created and attached before the filename check, so onDestroy can stop it
        // even when no file was opened.
        tbs = TbsReaderView(this, object : TbsReaderView.ReaderCallback {
            override fun onCallBackAction(
                actionType: Int?,
                args: Any?,
                result: Any?
            ) {

            }
        })
        binding.container.addView(
            tbs,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (filename.isNullOrEmpty()) {
            ToastUtil.showShort("文件出现异常，无法打开")
            return
        }
        // The type is the text after the last dot, so 7_Notes.pdf gives pdf.
        val type = filename!!.split(".").lastOrNull()
        open(type ?: "pdf")
    }

    private fun open(fileType: String) {
        val localPath = getExternalFilesDirs(null)[0].absolutePath
        val path = "$localPath/$filename"
        tbs.preOpen(fileType, false)
        val bundle = Bundle()
        // The file path and tempPath both point into the same external files directory.
        bundle.putString("filePath", path)
        bundle.putString("tempPath", localPath)
        tbs.openFile(bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        tbs.onStop()
    }
}
