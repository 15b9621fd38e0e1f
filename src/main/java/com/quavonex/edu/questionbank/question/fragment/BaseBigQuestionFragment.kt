/*
 * Shows a question made of several child questions as horizontal ViewPager2 pages with matching
 * TabLayout tabs, and lets the user attach a photo as a child question's answer. The parent
 * QuestionData's childQuestionIndex holds the selected child: page callbacks, next(), onResume and
 * the media methods all read or write it. Each page change re-registers that child's players with
 * VideoManager and PolyvVideoManager and pauses the page being left. Photos come from ImagePicker
 * and are uploaded either through UploadManager or through a Luban-compressed multipart request,
 * then appended to the child that opened the dialog. initViewPager creates the adapter, so every
 * later method first checks that it is initialized.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavonex.common.app.App
import com.quavonex.common.dialog.SelectPhotoDialog
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.ResponseResult
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.GlideImageLoader
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.util.upload.UploadManager
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.question.AnswerManager
import com.quavonex.edu.questionbank.question.PolyvVideoManager
import com.quavonex.edu.questionbank.question.ReportQuestionFragment
import com.quavonex.edu.questionbank.question.VideoManager
import com.quavonex.player.PolyvPlayerView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import com.youth.banner.transformer.AlphaPageTransformer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import top.zibin.luban.Luban

/**
 * Subclasses must assign tabLayout and viewPager before this class's onViewCreated runs, because
 * initViewPager reads both at once.
 */
abstract class BaseBigQuestionFragment : BaseQuestionFragment() {
    /**
     * The first onResume only registers the restored child's players; later resumes re-attach the
     * players of the child already shown.
     */
    private var isFirst = true
    protected lateinit var tabLayout: TabLayout
    protected lateinit var viewPager: ViewPager2
    protected lateinit var adapter: ChildQuestionAdapter
    /**
     * Set when a page asks for the photo dialog, and read again in addImageUrl once the picker or
     * upload returns.
     */
    private var childQuestion: QuestionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (showAnswerImage) {
            // 未查看解析时预先获取上传凭证
            if (question?.showAnalysis != true) {
                UploadManager.getToken()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null question the pager is never set up and adapter stays uninitialized, so the
        // isInitialized guards below return early.
        question?.let { it ->
            initViewPager(viewPager, tabLayout, it)
        }

        initImagePicker()
    }

    /**
     * These settings live on the ImagePicker singleton; showDialog later overrides showCamera and
     * selectLimit to 1 before each pick.
     */
    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()   //设置图片加载器
        imagePicker.isShowCamera = true  //显示拍照按钮
        imagePicker.isSaveRectangle = true //是否按矩形区域保存
        imagePicker.isCrop = false        //允许裁剪（单选才有效）
        imagePicker.isMultiMode = true
        imagePicker.selectLimit = 9//选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE  //裁剪框的形状
        imagePicker.focusWidth = 800   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.focusHeight = 800  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.outPutX = 1000//保存文件的宽度。单位像素
        imagePicker.outPutY = 1000    //保存文件的高度。单位像素
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            question?.let {
                // Clamps a stored index that no longer fits, e.g. 5 with three children becomes 2;
                // empty data gives -1, but pageSelected returns before using it.
                if (it.childQuestionIndex >= adapter.data.size) {
                    it.childQuestionIndex = adapter.data.size - 1
                }
                // indexChanged is false, so only the managers are updated: nothing is paused, no
                // event is posted and the tab styles stay as set.
                pageSelected(it, it.childQuestionIndex, false)
            }
        } else {
            // On later resumes, players left in full screen get the immersive flags again and are
            // registered once more as each manager's view for the current child; the id falls back
            // to 0 when the child list is null.
            question?.run {
                adapter.videoViewMap[childQuestionIndex]?.let {
                    if (it.screenMode == AliyunScreenMode.Full) {
                        it.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    }
                    VideoManager.getInstance().setVideoView(childQuestionList?.get(childQuestionIndex)?.id ?: 0, it)
                }
                adapter.polyvVideoViewMap[childQuestionIndex]?.let {
                    if (it.isFullScreen) {
                        it.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    }
                    PolyvVideoManager.getInstance().setVideoView(childQuestionList?.get(childQuestionIndex)?.id ?: 0, it)
                }
            }
        }
    }

    private fun initViewPager(viewPager: ViewPager2, tabLayout: TabLayout, item: QuestionData) {
        try {
            // changeSlop uses reflection; if it throws, the trace is printed and the pager keeps
            // its default slop.
            changeSlop(viewPager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Keeps up to 10 pages on each side alive, so their players stay in the adapter's maps
        // instead of being rebound.
        viewPager.offscreenPageLimit = 10

        val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback
        // A callback cached in the tag is registered again rather than built anew; it still holds
        // the item it was created with.
        if (viewPager.tag is ViewPager2.OnPageChangeCallback) {
            mOnPageChangeCallback = viewPager.tag as ViewPager2.OnPageChangeCallback
            viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
        } else {
            mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                // The first selection callback is ignored; onResume's pageSelected call handles
                // the initial page instead.
                private var isFirst = true

                override fun onPageSelected(position: Int) {
                    if (isFirst) {
                        isFirst = false
                    } else {
                        pageSelected(item, position, true)
                    }
                }
            }
            viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
            viewPager.tag = mOnPageChangeCallback
        }

        adapter = ChildQuestionAdapter(
            viewLifecycleOwner,
            item.supplyInfo ?: "",
            showUserAnswer,
            showReport,
            showAnswerImage)
        // Remembers which child asked for the dialog so the uploaded image URL can be added to
        // that child.
        adapter.showDialog = {
            childQuestion = it
            showDialog()
        }

        // A child click opens the report sheet for that page's child id, once Utils.isValid
        // accepts the pager.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (!Utils.isValid(viewPager)) return@setOnItemChildClickListener
            ReportQuestionFragment.newInstance(adapter.getItem(position).id, catalogId).show(childFragmentManager, "report")
        }

        viewPager.setPageTransformer(AlphaPageTransformer(1f))
        viewPager.adapter = adapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The list is set before the mediator attaches, so one tab is made per child question.
        adapter.setList(item.childQuestionList)

        // Tab labels are one-based: position 0 gives "第1空" for a cloze question and "第1问"
        // otherwise. The tab at the stored childQuestionIndex starts at 18sp bold.
        val strategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            if (context == null) return@TabConfigurationStrategy

            tab.setCustomView(R.layout.big_question_tab)
            val textView = tab.customView as TextView
            question?.let {
                val text = if (it.questionType == QuestionData.QUESTION_TYPE_CLOSE_TEST) "第%d空" else "第%d问"
                textView.text = String.format(text, position + 1)

                if (item.childQuestionIndex == position) {
                    textView.textSize = 18f
                    textView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    textView.textSize = 14f
                    textView.typeface = Typeface.DEFAULT
                }
            }

            // ColorStateList takes the first state set that matches, so selected tabs get the
            // theme color; the empty set matches everything else and must stay last.
            val colors = arrayOf(
                intArrayOf(android.R.attr.state_selected),//选中状态
                intArrayOf()//未选中状态
            )

            val color = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.colorTheme),
                ContextCompat.getColor(requireContext(), R.color.primary_text_color))

            textView.setTextColor(ColorStateList(colors, color))
        }
        // autoRefresh is false, so later setList calls from notifyDataChanged do not rebuild the
        // tabs.
        TabLayoutMediator(tabLayout, viewPager, false, strategy).attach()

        // Posted so the jump runs after the pager has laid out; it is made without smooth
        // scrolling.
        viewPager.post {
            viewPager.setCurrentItem(item.childQuestionIndex, false)
        }
    }


    /**
     * 页面选中
     * @param indexChanged 是否是页面滚动的回调
     */
    private fun pageSelected(item: QuestionData, position: Int, indexChanged: Boolean) {
        KeyboardUtil.hideSoftInput(activity)
        // Called from onResume before a page may exist, hence the check on both the adapter and
        // its data.
        if (!this::adapter.isInitialized || adapter.data.isEmpty()) return
        val question = adapter.data[position]

        // The media error toast shows once; clearing the message stops it from showing again on
        // the next visit.
        if (!question.mediaErrorMsg.isNullOrEmpty()) {
            ToastUtil.showToast(question.mediaErrorMsg)
            question.mediaErrorMsg = ""
        }

        val videoId = question.id

        // Both managers get the new current id even when the page has no player of their type in
        // the maps.
        VideoManager.getInstance().setCurrentQuestionId(videoId)
        adapter.videoViewMap[position]?.let {
            VideoManager.getInstance().setVideoView(videoId, it)
        }

        PolyvVideoManager.getInstance().setCurrentQuestionId(videoId)
        adapter.polyvVideoViewMap[position]?.let {
            PolyvVideoManager.getInstance().setVideoView(videoId, it)
        }

        // Non-scroll calls stop here, leaving the stored index, tab styles and other players
        // untouched.
        if (!indexChanged) {
            return
        }

        // 之前播放的要暂停（状态 3 为播放中）
        if (position != item.childQuestionIndex) {
            // childQuestionIndex still names the page being left here; it must be read before the
            // assignment below overwrites it.
            val beforeIndex = item.childQuestionIndex
            if (this::adapter.isInitialized) {
                adapter.videoViewMap[beforeIndex]?.let {
                    if (it.playerState == 3) {
                        it.pause()
                    }
                }
                adapter.polyvVideoViewMap[beforeIndex]?.let {
                    if (it.playerState == PolyvPlayerView.STATE_PLAYING) {
                        it.pause()
                    }
                }
            }
        }

        // Stored on the data object, so onResume and setCurrentItem can restore the page later.
        item.childQuestionIndex = position

        EventUtils.postEvent("event_child_question_index_changed")

        //与ViewPager2联动设置，ViewPager2的currentItem属性值与TabLayout中Tab的索引相对应
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            (tab?.customView as TextView?)?.run {
                if (i == position) {
                    textSize = 18f
                    typeface = Typeface.DEFAULT_BOLD
                } else {
                    textSize = 14f
                    typeface = Typeface.DEFAULT
                }
            }

        }
    }

    private fun changeSlop(pager: ViewPager2) {
        // Reads ViewPager2's private mRecyclerView and RecyclerView's private mTouchSlop; a
        // missing field throws, which initViewPager catches.
        val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerView.isAccessible = true
        val mRecyclerView = recyclerView.get(pager)

        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.isAccessible = true
        val mTouchSlop = touchSlop.get(mRecyclerView) as Int

        // Triples the slop, e.g. a slop of 8 px becomes 24 px, so a drag must travel three times
        // as far before the pager starts scrolling.
        touchSlop.set(mRecyclerView, mTouchSlop * 3)
    }

    /**
     * Toggles the current child's analysis. Hiding, or showing with no vid, only refreshes the
     * page. Showing with a vid but no analysisVideoInfo first calls loadVideoInfo and refreshes in
     * its callback.
     */
    override fun showAnalysis() {
        KeyboardUtil.hideSoftInput(activity)
        if (!this::adapter.isInitialized) return

        question?.let { item ->
            val question = item.childQuestionList?.get(item.childQuestionIndex)
            if (question != null) {
                // The flag flips before the null check below; a null child returns without any
                // refresh.
                question.showAnalysis = !question.showAnalysis
            }
            question ?: return
            if (!question.showAnalysis) {
                adapter.notifyItemChanged(item.childQuestionIndex)
                return
            }
            if (question.analysisMediaInfo.vid.isEmpty()) {
                adapter.notifyItemChanged(item.childQuestionIndex)
                return
            }
            if (question.analysisVideoInfo == null) {
                loadVideoInfo(question, question.analysisMediaInfo.vid, 2) {
                    adapter.notifyItemChanged(item.childQuestionIndex)
                }
            } else {
                adapter.notifyItemChanged(item.childQuestionIndex)
            }
        }
    }

    /**
     * Refreshes only the page at the stored index, and only when that child exists.
     */
    override fun update() {
        question ?: return
        if (!this::adapter.isInitialized) return
        question?.let { item ->
            item.childQuestionList?.get(item.childQuestionIndex) ?: return
            adapter.notifyItemChanged(item.childQuestionIndex)
        }
    }

    /**
     * Uses viewPager.currentItem rather than childQuestionIndex, so it follows the page actually
     * shown even before pageSelected has stored it.
     */
    override fun setVideoView() {
        if (!this::adapter.isInitialized || adapter.data.isEmpty()) return
        val question = adapter.data[viewPager.currentItem]
        VideoManager.getInstance().setCurrentQuestionId(question.id)
        adapter.videoViewMap[viewPager.currentItem]?.let {
            VideoManager.getInstance().setVideoView(question.id, it)
        }

        PolyvVideoManager.getInstance().setCurrentQuestionId(question.id)
        adapter.polyvVideoViewMap[viewPager.currentItem]?.let {
            PolyvVideoManager.getInstance().setVideoView(question.id, it)
        }
    }


    /**
     * Only the pages are replaced; the tabs keep their old count and labels because the mediator
     * does not auto-refresh.
     */
    override fun notifyDataChanged() {
        if (!this::adapter.isInitialized) return
        question?.let { question ->
            adapter.setList(question.childQuestionList)
        }
    }

    /**
     * Advances the stored index and then moves the pager; the page callback that follows runs
     * pageSelected for the new page.
     */
    override fun next() {
        if (!this::adapter.isInitialized) return
        question?.let { item ->
            item.childQuestionIndex = item.childQuestionIndex + 1
            setCurrentItem()
        }
    }

    /**
     * The page being left is paused first, by its current pager position, before the pager jumps
     * to the stored index.
     */
    override fun setCurrentItem() {
        question?.let { item ->
            pauseAnalysisMedia(viewPager.currentItem)
            viewPager.currentItem = item.childQuestionIndex
        }
    }

    /**
     * Pauses only players that are playing at the stored index; other pages' players are left as
     * they are.
     */
    override fun stopMedia() {
        question ?: return
        if (!this::adapter.isInitialized) return
        question?.run {
            adapter.videoViewMap[childQuestionIndex]?.let {
                if (it.playerState == 3) {
                    it.pause()
                }
            }
            adapter.polyvVideoViewMap[childQuestionIndex]?.let {
                if (it.playerState == PolyvPlayerView.STATE_PLAYING) {
                    it.pause()
                }
            }
        }
    }

    /**
     * Same pause check as stopMedia, but for an explicit page position instead of the stored
     * index.
     */
    private fun pauseAnalysisMedia(index: Int) {
        question ?: return
        if (!this::adapter.isInitialized) return
        adapter.videoViewMap[index]?.let {
            if (it.playerState == 3) {
                it.pause()
            }
        }
        adapter.polyvVideoViewMap[index]?.let {
            if (it.playerState == PolyvPlayerView.STATE_PLAYING) {
                it.pause()
            }
        }
    }

    override fun autoPauseAnalysisMedia() {
        question ?: return
        if (!this::adapter.isInitialized) return
        question?.run {
            adapter.videoViewMap[childQuestionIndex]?.let {
                if (it.playerState == 3) {
                    it.pause()
                }
            }
            adapter.polyvVideoViewMap[childQuestionIndex]?.let {
                if (it.playerState == PolyvPlayerView.STATE_PLAYING) {
                    it.pause()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::adapter.isInitialized) {
            // Stored players are iterated by slot, so every player is destroyed whatever page
            // position it was stored at.
            for (index in 0 until adapter.videoViewMap.size()) {
                adapter.videoViewMap.valueAt(index)?.onDestroy()
            }
            for (index in 0 until adapter.polyvVideoViewMap.size()) {
                adapter.polyvVideoViewMap.valueAt(index)?.onDestroy()
            }
        }
    }

    /**
     * Both choices limit the pick to one image and reuse REQUEST_CODE_SELECT. The camera choice
     * also passes "TAKE" to open the camera directly; the gallery choice hides the camera button.
     */
    private fun showDialog() {
        val dialog = SelectPhotoDialog.newInstance()
        dialog.setOnCameraClickListener {
            ImagePicker.getInstance().setShowCamera(true)  //显示拍照按钮
            ImagePicker.getInstance().selectLimit = 1
            val intent = Intent(context, ImageGridActivity::class.java)
            intent.putExtra("TAKE", true)  //是否是直接打开相机
            // The request code must match the check in onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_SELECT)
        }
        dialog.setOnGalleryClickListener {
            ImagePicker.getInstance().setShowCamera(false)
            ImagePicker.getInstance().selectLimit = 1
            startActivityForResult(Intent(context, ImageGridActivity::class.java), REQUEST_CODE_SELECT) //打开图库
        }
        dialog.show(childFragmentManager, "")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only ImagePicker results that carry data and come from this fragment's request
        // code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // Only the first picked image is used, even if more come back.
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                images?.run {
                    this.firstOrNull()?.let { item ->
                        if (UploadManager.tokenInvalid) {
                            upload(item)
                        } else {
                            UploadManager.upload(item.path) {
                                addImageUrl(App.getInstance().prefix + "/" + it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the URL to the remembered child, then adds or removes that child's answer depending
     * on hasAnswered(). The "images" payload refreshes only that page; nothing happens when
     * childQuestion is null.
     */
    private fun addImageUrl(url: String) {
        childQuestion?.run {
            if (userAnswerImg == null) {
                userAnswerImg = ArrayList()
            }

            userAnswerImg?.add(url)

            if (hasAnswered()) {
                AnswerManager.addUserAnswer(this)
            } else {
                AnswerManager.removeUserAnswer(this)
            }
            EventUtils.postEvent("event_question_option_clicked")
            adapter.notifyItemChanged(adapter.getItemPosition(this), "images")
        }
    }

    private fun upload(image: ImageItem) {
        showLoading()
        // Compresses the image on the io thread and keeps the first output file. It then posts the
        // file as multipart and handles the result on the main thread.
        Observable.just(image)
            .subscribeOn(Schedulers.io())
            .map { img ->
                val list = Luban.with(context).load(img.path).get()
                return@map list.first()
            }.flatMap { file ->
                val map = HashMap<String, RequestBody>()
                val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
                // key 中拼接 filename，作为 multipart 的文件名
                map["file\";filename=\"" + file.name] = requestBody
                if (map.isEmpty()) {
                    return@flatMap Observable.error<ResponseResult<List<String>>>(Throwable("选择的图片无法上传"))
                }
                return@flatMap Network.getInstance().getBaseApi().uploadFile(map)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<String>>() {
                override fun onSuccess(data: List<String>?) {
                    hideLoading()
                    data?.firstOrNull()?.let { path ->
                        val url = if (!path.startsWith("http")) App.getInstance().prefix + path else path
                        addImageUrl(url)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription goes to addDisposable, which holds it alongside the
                    // fragment's other disposables.
                    addDisposable(d)
                }

                // On failure the loading view is hidden and the message shown; no image is added
                // to the child.
                override fun onFail(msg: String) {
                    hideLoading()
                    ToastUtil.showShort(msg)
                }
            })
    }
}
