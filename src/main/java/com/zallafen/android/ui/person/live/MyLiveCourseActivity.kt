/*
 * Drives a screen that first checks whether the user has turned on reminders, then shows either a
 * subscribe QR code or the user's live course list. All data comes from MyLiveCourseViewModel
 * through LiveData: qrCode shows the subscribe layout, list fills the recycler view, and
 * subscribeState updates a single row after a subscribe or unsubscribe tap. The needRefresh flag
 * ties the two paths together: it is set when the user leaves for the WeChat subscribe flow, so
 * the check runs again in onResume on return. A long press on the QR image downloads it on a
 * background thread and saves it to the photo album.
 */
package com.zallafen.android.ui.person.live

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.VibrateUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityMyLiveCourseBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class MyLiveCourseActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyLiveCourseActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMyLiveCourseBinding
    private lateinit var viewModel: MyLiveCourseViewModel
    private lateinit var adapter: Adapter
    /**
     * Set to true only by the confirm button. onResume uses it to reload once, and the qrCode and
     * list observers reset it once a result arrives.
     */
    private var needRefresh = false
    /**
     * Holds the last URL emitted by qrCode. It stays empty until then, and the long-press save
     * uses it.
     */
    private var qrCodeUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLiveCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
        // The spinner stays up until one of the qrCode, list or subscribeState observers calls
        // hideLoading.
        showLoading()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before loading, so a second resume before the result arrives
            // does not start another load.
            needRefresh = false
            loadData()
        }
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // With no item animator, the notifyItemChanged call after a subscribe toggle redraws the
        // row without a change animation.
        binding.recyclerView.itemAnimator = null
        adapter.setEmptyView(R.layout.empty_view_no_course)
        adapter.setOnItemClickListener { adapter, view, position ->
            ActivityJumpUtil.jumpToCourseDetail(this.adapter.getItem(position).id, 0)
        }
        // Child views are told apart by id. Subscribe and unsubscribe show the spinner, and the
        // subscribeState observer hides it whether the request succeeds or fails.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            this.adapter.getItem(position).let { item ->
                if (view.id == R.id.clickView) {
                    ActivityJumpUtil.jumpToCourseDetail(item.id, 0)
                }
                if (view.id == R.id.item_subscribe) {
                    showLoading()
                    viewModel.subscribe(item.id)
                }
                if (view.id == R.id.item_unsubscribe) {
                    showLoading()
                    viewModel.unsubscribe(item.id)
                }

            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(MyLiveCourseViewModel::class.java)
        viewModel.message.observe(this, { showToast(it) })
        // A QR code means the user is not yet subscribed. The subscribe layout and image are
        // shown, and the list is left as it was.
        viewModel.qrCode.observe(this, {
            hideLoading()
            needRefresh = false
            qrCodeUrl = it
            binding.titleBar.setTitle("开启提醒")
            binding.subscribeLayout.visibility = View.VISIBLE
            GlideManager.showQrCode(context, it, binding.ivCode)
        })
        // The list arrives when the user is subscribed or when the check failed. It hides the
        // subscribe layout and replaces all rows.
        viewModel.list.observe(this, {
            hideLoading()
            binding.subscribeLayout.visibility = View.INVISIBLE
            needRefresh = false
            binding.titleBar.setTitle("我的直播")
            binding.recyclerView.visibility = View.VISIBLE
            adapter.setList(it)
        })
        viewModel.subscribeState.observe(this, {
            hideLoading()
            // Null means the change request failed. The error text comes through the message
            // observer, so only the spinner is hidden here.
            if (it == null) {
                return@observe
            }
            // The row is found by course id rather than by tap position. For example, Pair(12,
            // true) marks course 12 as subscribed and refreshes only its row; if no row has id 12,
            // nothing changes.
            adapter.data.find { item -> item.id == it.first }?.let { item ->
                item.setSubscribed(it.second)
                adapter.notifyItemChanged(adapter.getItemPosition(item))
            }
        })

    }

    private fun setListener() {
        binding.btnConfirm.setOnClickListener {
            ActivityJumpUtil.jumpToWechatSubscribe(this)
            // Setting the flag makes onResume run the subscription check again when the user comes
            // back.
            needRefresh = true
        }
        binding.tvBack.setOnClickListener { finish() }
        // Returning true consumes the long press so no click follows.
        binding.ivCode.setOnLongClickListener {
            saveImage(qrCodeUrl)
            true
        }
    }

    override fun loadData() {
        viewModel.loadData()
    }

    // Downloads the QR code image and stores it in the photo album
    private fun saveImage(path: String) {
        // subscribeOn puts both the download and the album save on the io scheduler, and only the
        // result is delivered on the main thread. If getBitmap returns null, the map emits null,
        // which RxJava 2 turns into an error that ends in the printStackTrace handler.
        val disposable = Observable.just(path)
            .subscribeOn(Schedulers.io()).map { getBitmap(path) }
            .map { ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                if (file != null) {
                    VibrateUtils.vibrate(100)
                    ToastUtil.showShort("二维码已保存到相册")
                }
            }, { it.printStackTrace() })
        addDisposable(disposable)
    }

    /**
     * Does a blocking HTTP fetch and decodes the response body. It returns null on any
     * IOException, which includes a malformed or empty URL, and BitmapFactory also gives null for
     * data that is not an image.
     */
    private fun getBitmap(path: String): Bitmap? {
        try {
            val url = URL(path)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            return BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
