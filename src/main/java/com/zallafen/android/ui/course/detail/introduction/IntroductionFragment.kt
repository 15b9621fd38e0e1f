/*
 * Shows one course's introduction page inside the course detail screen. The course id comes from
 * the fragment arguments, and IntroductionViewModel loads the introduction for it. The result
 * fills the title, price, teacher list and HTML description, and several fields are also passed to
 * the base class. Purchase state comes from the activity-scoped CourseDetailViewModel, and the
 * group-buy campaign needs both that state and the loaded data, so both observers call
 * showCampaign. Events either reload at once or set needRefresh so that onResume reloads, and
 * long-pressing a description image offers to save it to the album off the main thread.
 */
package com.zallafen.android.ui.course.detail.introduction

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ImageUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quavonex.common.ui.player.introduction.BaseIntroductionFragment
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.MyImageGetter
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.groupbuy.ui.GroupBuyFragment
import com.zallafen.android.R
import com.zallafen.android.databinding.FragmentIntroductionBinding
import com.zallafen.android.ui.course.CourseDetailViewModel
import com.zallafen.android.ui.course.model.Introduction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import me.wcy.htmltext.HtmlText
import me.wcy.htmltext.method.LongClickableMovementMethod
import pub.devrel.easypermissions.EasyPermissions

class IntroductionFragment : BaseIntroductionFragment() {

    /**
     * A null value means the purchase state is not known yet, and showCampaign returns early. Both
     * events reset it to null, so a stale state cannot show the campaign until the activity
     * ViewModel reports again.
     */
    private var hasPurchased: Boolean? = null
    /**
     * Stays 0 when there are no arguments or the key is missing.
     */
    private var courseId = 0
    private var needRefresh = false
    private lateinit var binding: FragmentIntroductionBinding
    private lateinit var viewModel: IntroductionViewModel
    private var data: Introduction? = null
    private lateinit var adapter: TeacherAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseId = it.getInt(
                ARG_COURSE_ID,
                0
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentIntroductionBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        loadData()
        // When the countdown ends, the page reloads now if it is resumed. Otherwise needRefresh
        // defers the reload until onResume consumes the flag.
        EventUtils.subscribe(this, "event_count_down_end", object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                hasPurchased = null
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    loadData()
                } else {
                    needRefresh = true
                }
            }
        })
        // After a group-buy payment, the reload is always deferred to the next onResume, even
        // while the page is resumed.
        EventUtils.subscribe(this, "EVENT_GROUP_BUY_PAY_SUCCESS", object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                hasPurchased = null
                needRefresh = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            loadData()
        }
    }

    private fun initRecyclerView() {
        adapter = TeacherAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) return@setOnItemClickListener
            val item = adapter.getItem(position)
            TeacherIntroductionActivity.start(requireContext(), item.id)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(IntroductionViewModel::class.java)
        // The introduction is cached in data so that showCampaign can still use it when the
        // purchase state arrives later.
        viewModel.introduction.observe(viewLifecycleOwner, Observer {
            data = it
            showData(it)
        })
        viewModel.message.observe(viewLifecycleOwner, Observer {
            showToast(it)
        })
        // Scoped to the activity, so this instance is shared beyond this fragment. Whichever of
        // the two observers fires last completes the conditions for showCampaign.
        val detailViewModel = ViewModelProvider(requireActivity())
            .get(CourseDetailViewModel::class.java)
        detailViewModel.purchasedState.observe(viewLifecycleOwner, Observer {
            hasPurchased = it;
            showCampaign()
        })
    }

    private fun showData(data: Introduction?) {
        if (data == null) return
        // With no teachers the section is hidden and the adapter is not given a list.
        if (data.teachers.isNullOrEmpty()) {
            binding.courseTeacher.visibility = View.GONE
        } else {
            adapter.setList(data.teachers)
        }
        setWatchCount(data.purchasedCount)
        setCourseName(data.title)
        setCourseCover(data.cover)
        setCourseData(Pair(data.cover, data.viewCount))
        setMarqueeViewState(data.enableScreenShot)
        // Only the first teacher is passed on, with empty strings when there is none.
        val name = data.teachers?.firstOrNull()?.name ?: ""
        val avatar = data.teachers?.firstOrNull()?.avatar ?: ""
        setTeacherInfo(name, avatar)
        EventUtils.postEvent(data, "event_post_course_introduction")

        binding.tvTitle.text = StringUtil.format(data.title)
        // A free course shows "免费" and hides the currency symbol; otherwise the price is formatted
        // and the symbol is shown.
        binding.tvPrice.text = if (data.isFree()) {
            binding.symbol.visibility = View.GONE
            "免费"
        } else {
            binding.symbol.visibility = View.VISIBLE
            StringUtil.numberFormat(data.price)
        }
        binding.tvPurchasedCount.text = StringUtil.format("已购买：%d人", data.purchasedCount)

        // A long press on an image passes the URL at the pressed position to showSaveDialog.
        HtmlText.from(data.courseIntroduction, requireContext())
            .setImageLoader(MyImageGetter(requireContext(), binding.tvCourseIntroduction))
            .setOnImageLongClickListener { _, imageUrls, position ->
                showSaveDialog(
                    imageUrls[position]
                )
            }
            .into(binding.tvCourseIntroduction)
        binding.tvCourseIntroduction.movementMethod =
            LongClickableMovementMethod.getInstance(requireContext())
        // Each render first restores the plain price layout, and showCampaign may then swap it for
        // the campaign container.
        binding.priceLayout.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE

        //显示活动信息
        showCampaign()
    }

    private fun showCampaign() {
        // Example: when hasPurchased is false and the data has a groupBuy, the price layout is
        // hidden and GroupBuyFragment is shown. When hasPurchased is true, or either value is
        // missing, the price layout stays.
        if (hasPurchased == null) return
        if (hasPurchased!!) return
        if (data == null) return
        val groupBuy = data!!.groupBuy ?: return
        // Writes the course price and buyer count into the groupBuy object held by data, with 0.0
        // and 0 when absent.
        groupBuy.originalPrice = data?.price ?: 0.0
        groupBuy.purchasedCount = data?.purchasedCount ?: 0
        binding.priceLayout.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE
        // replace keeps repeated calls from stacking several campaign fragments in the container.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                GroupBuyFragment.newInstance(courseId, groupBuy)
            )
            .commit()
    }

    override fun loadData() {
        viewModel.loadIntroduction(courseId)
    }

    private fun joinGroup(url: String) {
        val intent = Intent() // 意图对象：动作 + 数据
        intent.action = Intent.ACTION_VIEW // 设置动作
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val data =
            Uri.parse(url) // 设置数据
        intent.data = data
        startActivity(intent)
    }

    private fun showSaveDialog(path: String) {
        // Below Android Q, writing to the album needs WRITE_EXTERNAL_STORAGE. Without it, an event
        // carrying the reason is posted and no dialog opens, so the user has to long-press again
        // after granting.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q && !EasyPermissions.hasPermissions(
                requireContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            EventUtils.postEvent("保存图片需要存储权限", "event_request_storage_permissions_event")
            return
        }
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("是否保存图片")
            .setPositiveButton("保存") { dialog, _ ->
                saveImage(path)
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun saveImage(path: String) {
        // The download and save run on the io scheduler, and the toast runs on the main thread. If
        // getBitmap returns null, RxJava's map rejects the null, the error handler prints the
        // trace, and no toast appears.
        val disposable = Observable.just(path)
            .subscribeOn(Schedulers.io())
            .map { getBitmap(it) }
            .map { ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: File? ->
                if (t != null) {
                    ToastUtil.showShort("保存成功")
                }
            }, { it.printStackTrace() })
        // Handing the subscription to addDisposable passes it to the base class rather than
        // leaving it untracked.
        addDisposable(disposable)
    }

    /**
     * Makes a blocking network call, so it must run off the main thread, as saveImage does. It
     * returns null on an IOException or when the stream cannot be decoded.
     */
    private fun getBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val url = URL(path)
            val connection: HttpURLConnection =
                url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            bitmap = BitmapFactory.decodeStream(connection.inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    companion object {
        private const val ARG_COURSE_ID = "course_id"

        /**
         * The course id is stored in the arguments Bundle, which onCreate reads back, so it
         * survives the fragment being recreated.
         */
        @JvmStatic
        fun newInstance(
            courseId: Int,
        ): IntroductionFragment {
            val fragment = IntroductionFragment()
            val args = Bundle()
            args.putInt(
                ARG_COURSE_ID,
                courseId
            )
            fragment.arguments = args
            return fragment
        }
    }
}
