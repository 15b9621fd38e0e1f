/*
 * Binds a list of child questions (QuestionData) into three row layouts, choice, completion and
 * essay, chosen from each question's type. The user's taps, typed text and image deletions are
 * written back into the same QuestionData objects, and the questions are registered with or
 * removed from AnswerManager as they change. convert draws the stem, then the type-specific body,
 * then the analysis section. The analysis section may fetch media info over the network before
 * setting up a PolyvPlayerView for video or audio. Player views are cached per adapter position in
 * the two public maps, so a rebind at the same position reuses its player, and adding answer
 * photos is left to the host through showDialog.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.VidSts
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.edu.questionbank.Constant
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.Network
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.common.network.model.ResponseResult
import com.quavonex.edu.questionbank.network.model.QuestionOption
import com.quavonex.edu.questionbank.network.model.QuestionVideoInfo
import com.quavonex.edu.questionbank.question.AnswerManager
import com.quavonex.edu.questionbank.question.PolyvVideoManager
import com.quavonex.edu.questionbank.question.VideoManager
import com.quavonex.player.PolyvPlayerView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.wcy.htmltext.HtmlText

/**
 * supplyInfo is one block of HTML shown under every question's analysis. showUserAnswer decides
 * whether completion blanks show the user's entries or the correct ones, hides the choice "my
 * answer" row when false, and is passed on to AnswerChipAdapter. showReport toggles the report
 * button. showAnswerImage allows the add-photo footer on essay rows. The layout handed to the base
 * class is replaced per view type in onCreateDefViewHolder.
 */
class ChildQuestionAdapter(private val lifecycleOwner: LifecycleOwner,
                           private val supplyInfo: String = "",
                           private val showUserAnswer: Boolean = true,
                           private val showReport: Boolean = true,
                           private val showAnswerImage: Boolean = false)
    : BaseQuickAdapter<QuestionData, BaseViewHolder>(R.layout.item_child_choice_question) {
    /**
     * Player views are keyed by absoluteAdapterPosition rather than by question, so whatever
     * question is bound at a position reaches that position's player. showAnalysis pauses the
     * entry for a position when its analysis is hidden.
     */
    val videoViewMap = SparseArray<AliyunVodPlayerView>()
    /**
     * Filled by both setupPolyvVideo and setupAnalysisPolyvAudio, so one position holds a single
     * PolyvPlayerView whichever media kind its question has. The view is created once and reused
     * on every later bind at that position.
     */
    val polyvVideoViewMap = SparseArray<PolyvPlayerView>()

    /**
     * Called with the question when its add-photo footer is tapped; while null, tapping the footer
     * does nothing.
     */
    var showDialog: ((question: QuestionData) -> Unit)? = null

    init {
        // Registering the report button lets the host's item child click listener receive taps on
        // it.
        addChildClickViewIds(R.id.btnReport)
    }

    /**
     * Single choice, multiple choice and judge questions share the choice layout, and completion
     * questions get their own. Any other type, known or not, falls back to the essay layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].questionType) {
            QuestionData.QUESTION_TYPE_SINGLE_CHOICE,
            QuestionData.QUESTION_TYPE_MULTI_CHOICE,
            QuestionData.QUESTION_TYPE_JUDGE -> QuestionData.QUESTION_LAYOUT_TYPE_CHOICE
            QuestionData.QUESTION_TYPE_COMPLETION -> QuestionData.QUESTION_LAYOUT_TYPE_COMPLETION
            else -> {
                QuestionData.QUESTION_LAYOUT_TYPE_ESSAY
            }
        }
    }

    /**
     * getItemViewType only returns the three values below, so the else branch matters only if some
     * other view type reaches this method.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = when (viewType) {
            QuestionData.QUESTION_LAYOUT_TYPE_CHOICE -> {
                R.layout.item_child_choice_question
            }
            QuestionData.QUESTION_LAYOUT_TYPE_ESSAY -> {
                R.layout.item_child_essay_question
            }
            QuestionData.QUESTION_LAYOUT_TYPE_COMPLETION -> {
                R.layout.item_child_completion_question
            }
            else -> {
                // 找不到对应类型的视图，默认使用简答布局
                R.layout.item_child_essay_question
            }
        }
        return createBaseViewHolder(parent, layout)
    }


    /**
     * An empty stem is hidden. Otherwise the stem is rendered as HTML, with images loaded by
     * QuestionImageGetter and tags made clickable through QuestionImageClickListener. Any
     * exception from the body or the analysis rendering is logged and ends the bind, leaving the
     * already drawn stem in place.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionData) {
        holder.setVisible(R.id.btnReport, showReport)
        if (item.questionStem.isEmpty()) {
            holder.setGone(R.id.tvQuestionStem, true)
        } else {
            holder.setGone(R.id.tvQuestionStem, false)
            val tvStem = holder.getView<TextView>(R.id.tvQuestionStem)
            HtmlText.from(item.questionStem, context)
                .setImageLoader(QuestionImageGetter(context, tvStem))
                .setOnTagClickListener(QuestionImageClickListener())
                .into(tvStem)
        }

        try {
            // The view type is recomputed from the holder's current position rather than from
            // item, so both must point at the same entry. A position of -1 makes data[position]
            // throw, and the catch below logs it.
            when (getItemViewType(holder.absoluteAdapterPosition)) {
                QuestionData.QUESTION_LAYOUT_TYPE_CHOICE -> showChoice(holder, item)
                QuestionData.QUESTION_LAYOUT_TYPE_COMPLETION -> showCompletion(holder, item)
                else -> {
                    showEssay(holder, item)
                }
            }
            showAnalysis(holder, item)
        } catch (e: Exception) {
            Log.e("ccc", "ChildQuestionAdapter.convert: ${e.message}")
        }
    }

    /**
     * Options are matched by their index written as a string. With myAnswer ["0","2"] and
     * correctAnswer ["2"], option 0 is marked selected, and option 2 is marked both selected and
     * right. The inner list cannot scroll vertically, so it lays out every option inside the outer
     * row. With a null item animator, notifyItemChanged redraws an option without a change
     * animation.
     */
    private fun showChoice(holder: BaseViewHolder, item: QuestionData) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = object : LinearLayoutManager(this.context) {
            override fun canScrollVertically(): Boolean = false
        }
        val list = mutableListOf<QuestionOption>()
        item.questionOptions.forEachIndexed { index, s ->
            val optionItem = QuestionOption(s)
            if (item.myAnswer.contains("$index")) {
                optionItem.isSelected = true
            }
            if (item.correctAnswer.contains("$index")) {
                optionItem.isRightAnswer = true
            }
            list.add(optionItem)
        }
        val optionsAdapter = ChoiceQuestionOptionAdapter()
        // This adapter only ever sets analysisWatched to true. Once a question's analysis has been
        // shown, its options stay locked, even after showAnalysis turns false.
        if (item.showAnalysis) {
            item.analysisWatched = true
        }
        // While this is true, both click handlers below return early, so the user's choice can no
        // longer change.
        optionsAdapter.showRightAnswer = item.analysisWatched
        recyclerView.adapter = optionsAdapter
        optionsAdapter.setList(list)
        // Taps on a row and on its child views take the same path, and they act only when
        // Utils.isValid(recyclerView, 200) returns true.
        optionsAdapter.setOnItemClickListener { _, _, position ->
            if (Utils.isValid(recyclerView, 200)) {
                if (optionsAdapter.showRightAnswer) {
                    return@setOnItemClickListener
                }
                selectOption(optionsAdapter, position, item)
            }
        }
        optionsAdapter.setOnItemChildClickListener { _, _, position ->
            if (Utils.isValid(recyclerView, 200)) {
                if (optionsAdapter.showRightAnswer) {
                    return@setOnItemChildClickListener
                }
                selectOption(optionsAdapter, position, item)
            }
        }
    }

    /**
     * Every accepted tap first posts an event. For single choice, the first selected option is
     * cleared and redrawn, the tapped one is selected, and changeAnswer receives its index. When
     * isSingleChoice is false, the tapped option toggles, its index is added to or removed from
     * the answer, and AnswerManager is updated to match. Example: tapping option 3 with nothing
     * selected selects it and calls addAnswer("3").
     */
    private fun selectOption(optionsAdapter: ChoiceQuestionOptionAdapter,
                             position: Int,
                             item: QuestionData) {
        EventUtils.postEvent("event_question_option_clicked")
        //单选题先取消之前选中的选项
        if (item.isSingleChoice) {
            // Tapping the option that is already selected clears it and then selects it again, so
            // it stays selected and the same answer is written again.
            optionsAdapter.data.firstOrNull { it.isSelected }?.let {
                it.isSelected = false
                optionsAdapter.notifyItemChanged(optionsAdapter.getItemPosition(it))
            }
            optionsAdapter.getItem(position).isSelected = true
            item.changeAnswer("$position")
            AnswerManager.addUserAnswer(item)
            optionsAdapter.notifyItemChanged(position)
        } else { //多选题
            if (optionsAdapter.getItem(position).isSelected) {
                optionsAdapter.getItem(position).isSelected = false
                item.removeAnswer("$position")
                AnswerManager.removeUserAnswer(item)
            } else {
                optionsAdapter.getItem(position).isSelected = true
                item.addAnswer("$position")
                AnswerManager.addUserAnswer(item)
            }
            optionsAdapter.notifyItemChanged(position)
        }
    }

    /**
     * The first time an EditText is bound, its original hint is stored in the tag keyed by
     * R.id.etInput, separate from the plain tag that holds the watcher. A recycled field that
     * showed "未作答" for one question gets that hint back when bound to a question whose analysis is
     * not watched. Once the analysis is watched, the field is disabled.
     */
    private fun showEssay(holder: BaseViewHolder, item: QuestionData) {
        if (item.showAnalysis) {
            item.analysisWatched = true
        }
        showEssayImage(holder, item)
        val etInput = holder.getView<EditText>(R.id.etInput)
        if (etInput.getTag(R.id.etInput) == null) {
            etInput.setTag(R.id.etInput, etInput.hint ?: "")
        }

        if (item.analysisWatched) {
            etInput.isEnabled = false
            if (item.essayAnswer.isEmpty()) { //查看分析后如果没有作答，则提示未作答
                etInput.hint = "未作答"
            }
        } else {
            etInput.isEnabled = true
            etInput.hint = etInput.getTag(R.id.etInput) as CharSequence
        }
        val tvCounter = holder.getViewOrNull<TextView>(R.id.tvCounter)

        // The previous question's watcher must be removed before setText. Otherwise the recycled
        // field would fire it and write this question's text into the earlier QuestionData.
        if (etInput.tag is TextWatcher) {
            val tag = etInput.tag as TextWatcher
            etInput.removeTextChangedListener(tag)
        }
        etInput.setText(item.essayAnswer)
        // The watcher is added only after setText, so filling the field during a bind is not taken
        // as an edit and does not touch AnswerManager.
        val essayTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field clears myAnswer; any other text replaces it through changeAnswer. The
            // question stays registered with AnswerManager while it has text or at least one
            // answer image, and it is removed only when both are gone.
            override fun afterTextChanged(s: Editable?) {
                val answer = s?.toString() ?: ""
                tvCounter?.text = "${answer.length}"
                if (answer.isEmpty()) {
                    item.myAnswer.clear()
                } else {
                    item.changeAnswer(answer)
                }
                if (item.myAnswer.isEmpty() && item.userAnswerImg.isNullOrEmpty()) {
                    AnswerManager.removeUserAnswer(item)
                } else {
                    AnswerManager.addUserAnswer(item)
                }
            }
        }
        etInput.addTextChangedListener(essayTextWatcher)
        etInput.tag = essayTextWatcher
    }

    /**
     * Called only for essay rows, and it does nothing when the row has no recyclerView. Images are
     * laid out four per row: tapping one opens a preview, and its child click deletes it. The
     * add-photo footer is added at bind only while showAnswerImage is set, the analysis is not
     * watched and fewer than 9 images exist.
     */
    private fun showEssayImage(holder: BaseViewHolder, item: QuestionData) {
        //显示答案图片
        val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.recyclerView)
        if (recyclerView != null) {
            val imagePickerAdapter = ImagePickerAdapter(item.analysisWatched)
            recyclerView.adapter = imagePickerAdapter
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            imagePickerAdapter.setOnItemClickListener { _, _, position ->
                ImagePreviewActivity.start(context, imagePickerAdapter.getItem(position))
            }
            imagePickerAdapter.footerViewAsFlow = true
            // A new footer view is inflated on every bind, and clicking it hands the question to
            // showDialog.
            val footerView = View.inflate(context, R.layout.footer_view_add_photo, null)
            imagePickerAdapter.setOnItemChildClickListener { _, _, position ->
                val data = imagePickerAdapter.getItem(position)
                // Deleting an image removes it from the question's own list first. The question is
                // then checked again with the same text-or-image rule the essay watcher uses.
                if (item.userAnswerImg == null) {
                    item.userAnswerImg = arrayListOf()
                }
                item.userAnswerImg?.apply {
                    remove(data)
                    //没有文字答案且图片已全部删除时移除用户答案,用于判断题目是否完成作答
                    if (item.myAnswer.isEmpty() && (item.userAnswerImg == null || item.userAnswerImg!!.isEmpty())) {
                        AnswerManager.removeUserAnswer(item)
                    } else {
                        AnswerManager.addUserAnswer(item)
                    }
                }
                // The size is read before removeAt so that a drop below the cap can be detected.
                // With 9 images maxImage is true; one deletion leaves 8, and the footer is added
                // back.
                val maxImage = imagePickerAdapter.data.size >= 9
                imagePickerAdapter.removeAt(position)
                if (maxImage
                    && imagePickerAdapter.data.size < 9) {
                    imagePickerAdapter.addFooterView(footerView)
                }
            }
            imagePickerAdapter.setList(item.userAnswerImg)

            footerView.setOnClickListener {
                showDialog?.invoke(item)
            }
            if (showAnswerImage && !item.analysisWatched) { //查看分析后不再显示添加图片布局
                if (imagePickerAdapter.data.size < 9) {
                    imagePickerAdapter.addFooterView(footerView)
                }
            }
        }
    }

    //局部刷新时更新作答图片
    override fun convert(holder: BaseViewHolder, item: QuestionData, payloads: List<Any>) {
        // Payload binds rebuild only the essay image grid, leaving the EditText, its watcher and
        // the rest of the row as they were. Other layouts get nothing beyond the base call.
        super.convert(holder, item, payloads)
        //刷新简答题的作答图片
        when (getItemViewType(holder.absoluteAdapterPosition)) {
            QuestionData.QUESTION_LAYOUT_TYPE_ESSAY -> showEssayImage(holder, item)
        }
    }

    /**
     * There is one blank per correct answer, and myAnswer is padded with empty strings up to that
     * count. With correctAnswer ["a","b","c"] and myAnswer ["x"], myAnswer becomes ["x","",""].
     * Each blank then shows the user's entry when showUserAnswer is set, or the correct answer
     * otherwise. User entries beyond the number of correct answers are ignored.
     */
    private fun showCompletion(holder: BaseViewHolder, item: QuestionData) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        val adapter = CompletionQuestionAdapter(item)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        val list = mutableListOf<CompletionOption>()
        item.correctAnswer.forEachIndexed { index, s ->
            list.add(CompletionOption("", s))
            // This padding writes into the question itself, so after any bind myAnswer has at
            // least as many entries as correctAnswer, even for an unanswered question.
            if (item.myAnswer.size <= index) {
                item.myAnswer.add("")
            }
        }
        item.myAnswer.forEachIndexed { index, s ->
            if (index >= list.size) return@forEachIndexed
            list[index].content = if (showUserAnswer) {
                s
            } else {
                item.correctAnswer[index]
            }
        }
        if (item.showAnalysis) {
            item.analysisWatched = true
        }
        adapter.showRightAnswer = item.analysisWatched
        adapter.setList(list)
    }

    /**
     * When analysis is off, the section is hidden and any player cached at this position is
     * paused. When it is on, the score row appears only for a non-null goalScore and the media
     * area is set up. Answer results are drawn according to the question type, and the analysis
     * text and the adapter-wide material are rendered as HTML.
     */
    private fun showAnalysis(helper: BaseViewHolder, item: QuestionData) {
        if (item.showAnalysis) {
            helper.setGone(R.id.analysisLayout, false)
            //设置目标分
            val scoreLayout = helper.getViewOrNull<View>(R.id.scoreLayout)
            if (scoreLayout != null) {
                if (item.goalScore == null) {
                    scoreLayout.visibility = View.GONE
                } else {
                    scoreLayout.visibility = View.VISIBLE
                    helper.getViewOrNull<TextView>(R.id.tvScore)?.text =
                        StringUtil.numberFormat(item.goalScore)
                }
            }

            val hasMedia = item.analysisMediaInfo.vid.isNotEmpty()
            // Both media containers are hidden first, so that only the setup chosen below, if any,
            // makes one of them visible again.
            helper.setGone(R.id.playerLayout, true)
            helper.setGone(R.id.analysisAudioLayout, true)
            // analysisMediaIsVideo chooses between the video player in playerLayout and the audio
            // controls in analysisAudioLayout. Both setups use the same cached PolyvPlayerView for
            // this position.
            if (hasMedia) {
                // Missing media info is fetched first. The setup then runs in the callback, but
                // only if the row still shows this question when the reply arrives.
                if (item.analysisVideoInfo == null) { //视频信息为空时先请求视频信息
                    loadVideoInfo(helper,
                        item,
                        item.analysisMediaInfo.vid
                    ) {
                        if (item.analysisMediaIsVideo) {
                            setupPolyvVideo(helper, item)
                        } else {
                            setupAnalysisPolyvAudio(helper, item)
                        }
                    }
                } else {
                    if (item.analysisMediaIsVideo) {
                        setupPolyvVideo(helper,item)
                    } else {
                        setupAnalysisPolyvAudio(helper, item)
                    }
                }
            }
            // Essay questions get no answer-result entries here, while completion questions get
            // one entry per blank.
            if (item.isEssayQuestion || item.isCompletionQuestion) { //简答题或填空题
                if (item.isCompletionQuestion) { //填空题显示出来
                    helper.setGone(R.id.answer_result_layout, false)
                    val answerChipAdapter = AnswerChipAdapter(showUserAnswer)
                    val recyclerView = helper.getView<RecyclerView>(R.id.answer_result_recycler_view)
                    recyclerView.adapter = answerChipAdapter
                    val list = mutableListOf<CompletionAnswerItem>()
                    // Each blank pairs the correct answer with the user's entry, and a missing or
                    // empty entry reads "未作答". With correctAnswer ["a","b"] and myAnswer ["a",""],
                    // the entries are ("填空(1)","a","a") and ("填空(2)","b","未作答").
                    item.correctAnswer.forEachIndexed { index, correctAnswer ->
                        val myAnswer = if (item.myAnswer.size - 1 < index) {
                            "未作答"
                        } else {
                            item.myAnswer[index]
                        }.takeIf { it.isNotEmpty() } ?: "未作答"
                        list.add(CompletionAnswerItem("填空(${index + 1})",
                            correctAnswer,
                            myAnswer))
                    }
                    answerChipAdapter.setList(list)
                }
            } else { //非简答题和填空题添加答题结果
                // Choice questions show the correct and the user's answers through numberToTag.
                // The user's label and answer both take one color when answerResult is 3 and the
                // other color for any other value.
                helper.setGone(R.id.answer_result_layout, false)
                helper.setVisible(R.id.tvMyAnswer, showUserAnswer)
                    .setVisible(R.id.myAnswer, showUserAnswer)
                    .setText(R.id.tvCorrectAnswer, numberToTag(item.correctAnswer))
                    .setText(R.id.tvMyAnswer, numberToTag(item.myAnswer))
                val color = Color.parseColor(if (item.answerResult == 3) {
                    "#00CCA3"
                } else {
                    "#F56127"
                })
                helper.setTextColor(R.id.myAnswer, color)
                    .setTextColor(R.id.tvMyAnswer, color)
            }
            //设置解析数据
            val tvAnalysis = helper.getView<TextView>(R.id.tvAnalysis)
            // A null analysis renders as empty text. The material below comes from the
            // adapter-wide supplyInfo, so every question shows the same block, and the block is
            // hidden when supplyInfo is empty.
            HtmlText.from(item.analysis ?: "", context)
                .setImageLoader(QuestionImageGetter(context, tvAnalysis))
                .setOnTagClickListener(QuestionImageClickListener())
                .into(tvAnalysis)

            //设置原文资料
            if (supplyInfo.isNotEmpty()) {
                helper.setGone(R.id.originalText, false)
                val tvOriginalText = helper.getView<TextView>(R.id.tvOriginalText)
                HtmlText.from(supplyInfo, context)
                    .setImageLoader(QuestionImageGetter(context, tvOriginalText))
                    .setOnTagClickListener(QuestionImageClickListener())
                    .into(tvOriginalText)
            } else {
                helper.setGone(R.id.originalText, true)
            }
        } else {
            // Pausing is done by position, so it reaches whatever player was last created or
            // reused at this position.
            videoViewMap.get(helper.absoluteAdapterPosition)?.pause()
            polyvVideoViewMap.get(helper.absoluteAdapterPosition)?.pause()
            helper.setGone(R.id.analysisLayout, true)
        }
    }

    private fun setupVideo(helper: BaseViewHolder, item: QuestionData) {
        val playerLayout = helper.getView<FrameLayout>(R.id.playerLayout)
        playerLayout.visibility = View.VISIBLE

        var aliyunPlayer: AliyunVodPlayerView
        val playButtonLayout = helper.getView<View>(R.id.playButtonLayout)
        val ivPlayVideo = helper.getView<View>(R.id.ivPlayVideo)
        //已创建过播放器则直接复用
        if (videoViewMap.get(helper.absoluteAdapterPosition) == null) {
            aliyunPlayer = AliyunVodPlayerView(context)
            videoViewMap.put(helper.absoluteAdapterPosition, aliyunPlayer)
            playButtonLayout.visibility = View.VISIBLE
            ivPlayVideo.setOnClickListener {
                if (NetworkUtils.isConnected()) {
                    aliyunPlayer.start()
                    playButtonLayout.visibility = View.GONE
                } else {
                    ToastUtil.showLong("网络未连接,请连接网络！")
                }
            }
        } else {
            playButtonLayout.visibility = View.GONE
            aliyunPlayer = videoViewMap.get(helper.absoluteAdapterPosition)
        }
        aliyunPlayer.hideTitle()
        aliyunPlayer.setHideTitleBarInSmall()
        aliyunPlayer.setOnPlayStateChangeListener { playerState ->
            if (playerState == 3) {
                playButtonLayout.visibility = View.GONE
                EventUtils.postEvent("EVENT_STOP_STEM_AUDIO")
            }
        }
        aliyunPlayer.setOnCompletionListener {
            aliyunPlayer.setAutoPlay(false)
            if (!aliyunPlayer.isLoop) { //如果没设置循环播放则重新设置播放源
                item.analysisVideoInfo?.let { analysisVideoInfo ->
                    val vidSts = VidSts()
                    vidSts.vid = analysisVideoInfo.vid
                    vidSts.securityToken = analysisVideoInfo.securityToken
                    vidSts.accessKeyId = analysisVideoInfo.accessKeyId
                    vidSts.accessKeySecret = analysisVideoInfo.accessKeySecret
                    aliyunPlayer.setVidSts(vidSts)
                }
            }
        }
        VideoManager.getInstance().setVideoView(item.id, aliyunPlayer)
        if (aliyunPlayer.playerState == 0) {
            item.analysisVideoInfo?.let { analysisVideoInfo ->
                val vidSts = VidSts()
                vidSts.vid = analysisVideoInfo.vid
                vidSts.securityToken = analysisVideoInfo.securityToken
                vidSts.accessKeyId = analysisVideoInfo.accessKeyId
                vidSts.accessKeySecret = analysisVideoInfo.accessKeySecret
                aliyunPlayer.setVidSts(vidSts)
            }
        }
        if (item.stopChildMedia) {
            aliyunPlayer.pause()
        }
        if (aliyunPlayer.parent == null) {
            playerLayout.addView(aliyunPlayer)
        } else {
            val viewParent = aliyunPlayer.parent as FrameLayout
            viewParent.removeAllViews()
            playerLayout.addView(aliyunPlayer)
        }
    }

    private fun setupAnalysisAudio(helper: BaseViewHolder, item: QuestionData) {
        val analysisAudioLayout = helper.getView<View>(R.id.analysisAudioLayout)
        analysisAudioLayout.visibility = View.GONE
        if (item.analysisMediaInfo.vid.isEmpty()){
            return
        }
        analysisAudioLayout.visibility = View.VISIBLE
        if (item.analysisVideoInfo == null){
            return
        }
        var analysisAudioPlayer: AliyunVodPlayerView
        if (videoViewMap.get(helper.absoluteAdapterPosition) == null) {
            analysisAudioPlayer = AliyunVodPlayerView(context)
            videoViewMap.put(helper.absoluteAdapterPosition, analysisAudioPlayer)
        } else {
            analysisAudioPlayer = videoViewMap.get(helper.absoluteAdapterPosition)
        }
        val progressBar = helper.getView<SeekBar>(R.id.progress)
        val tvDuration = helper.getView<TextView>(R.id.tvDuration)
        val tvProgress = helper.getView<TextView>(R.id.tvProgress)
        val ivPlayAudio = helper.getView<ImageView>(R.id.ivPlayAudio)
        analysisAudioPlayer.setOnPreparedListener {
            ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
            progressBar.max = analysisAudioPlayer.duration
            progressBar.progress = 0
            tvDuration.text =
                DateUtils.formatElapsedTime((analysisAudioPlayer.duration / 1000).toLong())
            tvProgress.text =
                DateUtils.formatElapsedTime(0)
        }
        analysisAudioPlayer.setOnCompletionListener {
            if (!analysisAudioPlayer.isLoop) { //如果没设置循环播放则重新设置播放源
                item.analysisVideoInfo?.let { analysisVideoInfo ->
                    val vidSts = VidSts()
                    vidSts.vid = analysisVideoInfo.vid
                    vidSts.securityToken = analysisVideoInfo.securityToken
                    vidSts.accessKeyId = analysisVideoInfo.accessKeyId
                    vidSts.accessKeySecret = analysisVideoInfo.accessKeySecret
                    analysisAudioPlayer.setVidSts(vidSts)
                }
            }
        }
        analysisAudioPlayer.setOnInfoListener { info ->
            if (info.code == InfoCode.CurrentPosition) {
                progressBar.progress = info.extraValue.toInt()
                if (info.extraValue >= analysisAudioPlayer.duration) {
                    tvProgress.text =
                        DateUtils.formatElapsedTime((analysisAudioPlayer.duration / 1000).toLong())
                } else {
                    tvProgress.text =
                        DateUtils.formatElapsedTime((info.extraValue / 1000).toLong())
                }
            }
        }
        analysisAudioPlayer.setOnPlayStateChangeListener { playerState ->
            if (playerState == 3) {
                ivPlayAudio.setImageResource(R.drawable.ic_pause_question_audio)
                EventUtils.postEvent("EVENT_STOP_STEM_AUDIO")
            }
            if (playerState == 4) {
                ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
            }
        }
        ivPlayAudio.setOnClickListener {
            if (analysisAudioPlayer.isPlaying) {
                analysisAudioPlayer.pause()
            } else {
                analysisAudioPlayer.start()
            }
        }
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    analysisAudioPlayer.seekTo(progress)
                    tvProgress.text =
                        DateUtils.formatElapsedTime((progress / 1000).toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        if (analysisAudioPlayer.playerState == 0) {
            item.analysisVideoInfo?.let { analysisVideoInfo ->
                val vidSts = VidSts()
                vidSts.vid = analysisVideoInfo.vid
                vidSts.securityToken = analysisVideoInfo.securityToken
                vidSts.accessKeyId = analysisVideoInfo.accessKeyId
                vidSts.accessKeySecret = analysisVideoInfo.accessKeySecret
                analysisAudioPlayer.setVidSts(vidSts)
            }
        }
        if (item.stopChildMedia) {
            analysisAudioPlayer.pause()
        }
    }

    /**
     * Nothing is shown unless the question has a media vid and its fetched info. A null coverURL
     * loads the cover with an empty string.
     */
    private fun setupPolyvVideo(helper: BaseViewHolder, item: QuestionData) {
        val playerLayout = helper.getView<FrameLayout>(R.id.playerLayout)
        playerLayout.visibility = View.GONE
        if (item.analysisMediaInfo.vid.isEmpty()){
            return
        }
        if (item.analysisVideoInfo == null){
            return
        }
        playerLayout.visibility = View.VISIBLE

        helper.getViewOrNull<ImageView>(R.id.ivPlayerCover)?.let {
            val coverURL = item.analysisVideoInfo?.coverURL ?: ""
            GlideManager.showCourseCover(context, coverURL, it)
        }

        // A newly created player shows the play button. Tapping it starts playback only while the
        // network is connected and shows a toast otherwise. A reused player keeps the button
        // hidden.
        val playButtonLayout = helper.getView<View>(R.id.playButtonLayout)
        val ivPlayVideo = helper.getView<View>(R.id.ivPlayVideo)
        //已创建过播放器则直接复用
        val playerView = if (polyvVideoViewMap.get(helper.absoluteAdapterPosition) == null) {
            PolyvPlayerView(context).also { polyvPlayer ->
                polyvVideoViewMap.put(helper.absoluteAdapterPosition, polyvPlayer)
                playButtonLayout.visibility = View.VISIBLE
                ivPlayVideo.setOnClickListener {
                    if (NetworkUtils.isConnected()) {
                        polyvPlayer.start()
                        playButtonLayout.visibility = View.GONE
                    } else {
                        ToastUtil.showLong("网络未连接,请连接网络！")
                    }
                }
            }
        } else {
            playButtonLayout.visibility = View.GONE
            polyvVideoViewMap.get(helper.absoluteAdapterPosition)
        }

        playerView.hideTitle()
        // The stem-audio stop event is posted each time playback starts. On completion the source
        // is set again, unless the player loops.
        playerView.setOnPlayStateChangeListener { playerState ->
            if (playerState == PolyvPlayerView.STATE_PLAYING) {
                playButtonLayout.visibility = View.GONE
                EventUtils.postEvent("EVENT_STOP_STEM_AUDIO")
            }
        }
        playerView.setOnCompletionListener {
            if (!playerView.isLoop) { //如果没设置循环播放则重新设置播放源
                item.analysisVideoInfo?.apply {
                    playerView.setVidAndToken(vid, token)
                }
            }
        }
        // The player is registered with PolyvVideoManager under the question id. The marquee and
        // source are set on every bind, not only when the player is created.
        PolyvVideoManager.getInstance().setVideoView(item.id, playerView)
        item.analysisVideoInfo?.apply {
            playerView.setMarqueeView(viewId)
            playerView.setVidAndToken(vid, token)
        }

        if (item.stopChildMedia) {
            playerView.pause()
        }

        // A view can have only one parent, and addView throws when the view already has one. A
        // player coming from another row is therefore detached first, and removeAllViews also
        // clears any other children of that old container.
        if (playerView.parent == null) {
            playerLayout.addView(playerView)
        } else {
            val viewParent = playerView.parent as FrameLayout
            viewParent.removeAllViews()
            playerLayout.addView(playerView)
        }
    }

    /**
     * Audio uses the same per-position PolyvPlayerView as video, attached to playerLayout, which
     * stays hidden, while the controls live in analysisAudioLayout. The duration label starts from
     * the fetched info with a leading "00:" dropped, so "00:03:25" becomes "03:25". Once the
     * player is prepared, the label is replaced by its duration in ms passed through
     * formatElapsedTime, so 205000 gives "03:25".
     */
    private fun setupAnalysisPolyvAudio(helper: BaseViewHolder, item: QuestionData) {
        val analysisAudioLayout = helper.getView<View>(R.id.analysisAudioLayout)
        analysisAudioLayout.visibility = View.GONE
        if (item.analysisMediaInfo.vid.isEmpty()){
            return
        }
        analysisAudioLayout.visibility = View.VISIBLE
        if (item.analysisVideoInfo == null){
            return
        }

        val analysisAudioPlayer = if (polyvVideoViewMap.get(helper.absoluteAdapterPosition) == null) {
            PolyvPlayerView(context).also {
                polyvVideoViewMap.put(helper.absoluteAdapterPosition, it)
            }
        } else {
            polyvVideoViewMap.get(helper.absoluteAdapterPosition)
        }

        analysisAudioPlayer.setAutoContinue(false)
        val progressBar = helper.getView<SeekBar>(R.id.progress)
        val tvDuration = helper.getView<TextView>(R.id.tvDuration)
        val duration = item.analysisVideoInfo?.duration ?: ""
        tvDuration.text = if (duration.startsWith("00:"))
            duration.removePrefix("00:")
        else
            duration
        val tvProgress = helper.getView<TextView>(R.id.tvProgress)
        tvProgress.text = "00:00"
        val ivPlayAudio = helper.getView<ImageView>(R.id.ivPlayAudio)
        analysisAudioPlayer.setOnPreparedListener {
            progressBar.max = analysisAudioPlayer.duration
            tvDuration.text =
                DateUtils.formatElapsedTime((analysisAudioPlayer.duration / 1000).toLong())
        }
        // On completion the source is set again unless the player loops. The bar and the position
        // label are then moved to the end, and the play icon is restored.
        analysisAudioPlayer.setOnCompletionListener {
            if (!analysisAudioPlayer.isLoop) { //如果没设置循环播放则重新设置播放源
                item.analysisVideoInfo?.apply {
                    analysisAudioPlayer.setVidAndToken(vid, token)
                }
            }
            tvProgress.text =
                DateUtils.formatElapsedTime((analysisAudioPlayer.duration / 1000).toLong())
            progressBar.progress = analysisAudioPlayer.duration
            ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
        }

        // The value passed here is treated as the current position in ms. It moves the bar and
        // sets the label, clamped to the total length, so 61500 shows "01:01".
        analysisAudioPlayer.setOnDurationChangeListener { duration ->
            progressBar.progress = duration
            if (duration >= analysisAudioPlayer.duration) {
                tvProgress.text =
                    DateUtils.formatElapsedTime((analysisAudioPlayer.duration / 1000).toLong())
            } else {
                tvProgress.text =
                    DateUtils.formatElapsedTime((duration / 1000).toLong())
            }
        }

        // Playing shows the pause icon and posts the stem-audio stop event; paused restores the
        // play icon.
        analysisAudioPlayer.setOnPlayStateChangeListener { playState ->
            if (playState == PolyvPlayerView.STATE_PLAYING) {
                ivPlayAudio.setImageResource(R.drawable.ic_pause_question_audio)
                EventUtils.postEvent("EVENT_STOP_STEM_AUDIO")
            }
            if (playState == PolyvPlayerView.STATE_PAUSED) {
                ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
            }
        }
        ivPlayAudio.setOnClickListener {
            if (analysisAudioPlayer.isPlaying) {
                analysisAudioPlayer.pause()
            } else {
                analysisAudioPlayer.start()
            }
        }
        // Only user drags seek. Progress set by the listeners above also reaches this callback,
        // but with fromUser false. The bar's units are ms, because its max is the player's
        // duration.
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    analysisAudioPlayer.seekTo(progress)
                    tvProgress.text =
                        DateUtils.formatElapsedTime((progress / 1000).toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        item.analysisVideoInfo?.apply {
            analysisAudioPlayer.setVidAndToken(vid, token)
        }

        if (item.stopChildMedia) {
            analysisAudioPlayer.pause()
        }

        val playerLayout = helper.getView<FrameLayout>(R.id.playerLayout)
        playerLayout.visibility = View.GONE
        if (analysisAudioPlayer.parent == null) {
            playerLayout.addView(analysisAudioPlayer)
        } else {
            val viewParent = analysisAudioPlayer.parent as FrameLayout
            viewParent.removeAllViews()
            playerLayout.addView(analysisAudioPlayer)
        }
    }
    /**
     * Entries are sorted as strings, and each is then used as an index into
     * Constant.OPTIONS_LETTER. With ["2","0"], the result joins entries 0 and 2 in that order.
     * String sorting puts "10" before "2". Non-numeric entries are skipped, and a null or empty
     * list gives "未作答".
     */
    private fun numberToTag(list: List<String>?): String {
        return if (!list.isNullOrEmpty()) {
            val stringBuilder = StringBuilder()
            val sortedList = mutableListOf<String>()
            sortedList += list
            sortedList.sorted().forEach {
                try {
                    stringBuilder.append(Constant.OPTIONS_LETTER[it.toInt()])
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            stringBuilder.toString()
        } else {
            "未作答"
        }
    }

    /**
     * Requests the media info for the question's vid on the IO scheduler and handles the reply on
     * the main thread. Errors are only logged, so the media containers hidden by showAnalysis stay
     * hidden.
     */
    private fun loadVideoInfo(helper: BaseViewHolder,
                              question: QuestionData,
                              vid: String,
                              block: () -> Unit) {
        Network.getInstance().questionApi.loadQuestionVideoInfo(question.id, vid, 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseResult<QuestionVideoInfo>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(videoInfo: ResponseResult<QuestionVideoInfo>) {
                    // The info is stored on the question even when the row has moved on, so a
                    // later bind can use it without a new request.
                    question.analysisVideoInfo = videoInfo.data
                    // getOrNull plus an identity check: block runs only if the holder's current
                    // position, which may be -1 or out of range, still holds this exact question
                    // object.
                    if (data.getOrNull(helper.absoluteAdapterPosition) === question) {
                        block()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("ccc", "ChildQuestionAdapter.loadVideoInfo: ${e.message}")
                }

                override fun onComplete() {}
            })
    }
}
