/*
 * Shows one question: its type, HTML stem, an optional report button and an analysis section that
 * opens and closes. The subclass supplies the layout root through setRoot, and every method
 * returns early while it is null. Opening the analysis draws the score and HTML text, then sets up
 * one PolyvPlayerView for the analysis media, loading its video info first if the question doesn't
 * have it yet. Video mode shows the player with a play overlay and registers it with
 * PolyvVideoManager; audio mode keeps the player hidden and drives a seek bar, time labels and a
 * play button from its callbacks. Pausing and destroying the player are tied to the page hooks
 * below.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.question.PolyvVideoManager
import com.quavonex.edu.questionbank.question.ReportQuestionFragment
import com.quavonex.player.PolyvPlayerView
import me.wcy.htmltext.HtmlText

/**
 * A question shown on one page: type, stem, report button and the analysis with its video or audio.
 * Subclasses call setRoot with their binding's root before onViewCreated.
 */
open class BaseSimpleQuestionFragment : BaseQuestionFragment() {

    private var root: View? = null
    /**
     * Created on first need and reused for later openings; released in onDestroyView.
     */
    private var analysisPlayer: PolyvPlayerView? = null

    fun setRoot(view: View) {
        root = view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        question?.let { showData(it) }
    }

    open fun showData(item: QuestionData) {
        val root = root ?: return
        root.findViewById<TextView>(R.id.tvQuestionType).text = item.questionTypeName
        val tvStem = root.findViewById<TextView>(R.id.tvQuestionStem)
        HtmlText.from(item.questionStem, requireContext())
            .setImageLoader(QuestionImageGetter(requireContext(), tvStem))
            .setOnTagClickListener(QuestionImageClickListener())
            .into(tvStem)
        // The report button is optional in a layout; only layouts that have it get the visibility
        // and click handling.
        root.findViewById<View>(R.id.btnReport)?.let { report ->
            report.visibility = if (showReport) View.VISIBLE else View.GONE
            report.setOnClickListener {
                ReportQuestionFragment.newInstance(item.id, catalogId).show(childFragmentManager, "report")
            }
        }
        // A page rebuilt with showAnalysis already true opens expanded.
        showAnalysis(item)
    }

    override fun showAnalysis() {
        KeyboardUtil.hideSoftInput(activity)
        question?.let {
            // Flips the flag kept on the question, so the open or closed state stays with the
            // data.
            it.showAnalysis = !it.showAnalysis
            showAnalysis(it)
        }
    }

    override fun showAnalysis(item: QuestionData) {
        val root = root ?: return
        root.findViewById<View>(R.id.analysisLayout).visibility =
            if (item.showAnalysis) View.VISIBLE else View.GONE
        if (!item.showAnalysis) {
            // Closing the analysis pauses its media as well.
            analysisPlayer?.pause()
            return
        }
        root.findViewById<View>(R.id.scoreLayout)?.let { scoreLayout ->
            scoreLayout.visibility = if (item.goalScore == null) View.GONE else View.VISIBLE
            item.goalScore?.let {
                root.findViewById<TextView>(R.id.tvScore).text = StringUtil.numberFormat(it)
            }
        }
        val tvAnalysis = root.findViewById<TextView>(R.id.tvAnalysis)
        HtmlText.from(item.analysis ?: "", requireContext())
            .setImageLoader(QuestionImageGetter(requireContext(), tvAnalysis))
            .setOnTagClickListener(QuestionImageClickListener())
            .into(tvAnalysis)
        // Both media areas are hidden first; setupAnalysisMedia shows only the one that fits the
        // media type.
        root.findViewById<View>(R.id.playerLayout).visibility = View.GONE
        root.findViewById<View>(R.id.analysisAudioLayout).visibility = View.GONE
        // The media info is fetched once and kept on the question.
        if (item.analysisMediaInfo.vid.isNotEmpty()) {
            if (item.analysisVideoInfo == null) {
                // The callback sets up the media once the info has loaded.
                loadVideoInfo(item, item.analysisMediaInfo.vid, 2) { setupAnalysisMedia(item) }
            } else {
                setupAnalysisMedia(item)
            }
        }
    }

    private fun setupAnalysisMedia(item: QuestionData) {
        val root = root ?: return
        val info = item.analysisVideoInfo ?: return
        val playerLayout = root.findViewById<FrameLayout>(R.id.playerLayout)
        // The player is added to the layout only when first created, so opening the analysis again
        // reuses the same view.
        val player = analysisPlayer ?: PolyvPlayerView(requireContext()).also {
            analysisPlayer = it
            playerLayout.addView(it)
        }
        // The source is set again on every call, even when the player was reused.
        player.setVidAndToken(info.vid, info.token)
        if (item.analysisMediaIsVideo) {
            playerLayout.visibility = View.VISIBLE
            val playButtonLayout = root.findViewById<View>(R.id.playButtonLayout)
            playButtonLayout.visibility = View.VISIBLE
            root.findViewById<View>(R.id.ivPlayVideo).setOnClickListener {
                player.start()
                playButtonLayout.visibility = View.GONE
            }
            player.setOnPlayStateChangeListener { state ->
                if (state == PolyvPlayerView.STATE_PLAYING) EventUtils.postEvent("EVENT_STOP_STEM_AUDIO")
            }
            // Registers this question's player with PolyvVideoManager under the question's id.
            PolyvVideoManager.getInstance().setCurrentQuestionId(item.id)
            PolyvVideoManager.getInstance().setVideoView(item.id, player)
        } else {
            // The audio player stays in the hidden video layout; only the audio controls show.
            root.findViewById<View>(R.id.analysisAudioLayout).visibility = View.VISIBLE
            val ivPlayAudio = root.findViewById<ImageView>(R.id.ivPlayAudio)
            val progress = root.findViewById<SeekBar>(R.id.progress)
            val tvProgress = root.findViewById<TextView>(R.id.tvProgress)
            val tvDuration = root.findViewById<TextView>(R.id.tvDuration)
            // Shows a text duration until the real one arrives, for example "00:03:25" becomes
            // "03:25".
            tvDuration.text = (info.duration ?: "").removePrefix("00:")
            tvProgress.text = "00:00"
            player.setOnPreparedListener {
                // Seek bar units are milliseconds, matching the positions reported below.
                progress.max = player.duration
                // Milliseconds are turned into seconds before formatting, so 205000 ms shows as
                // "03:25".
                tvDuration.text = DateUtils.formatElapsedTime((player.duration / 1000).toLong())
            }
            player.setOnDurationChangeListener { position ->
                progress.progress = position
                tvProgress.text = DateUtils.formatElapsedTime((position / 1000).toLong())
            }
            player.setOnPlayStateChangeListener { state ->
                if (state == PolyvPlayerView.STATE_PLAYING) {
                    ivPlayAudio.setImageResource(R.drawable.ic_pause_question_audio)
                    // Starting the analysis audio also posts EVENT_STOP_STEM_AUDIO.
                    EventUtils.postEvent("EVENT_STOP_STEM_AUDIO")
                }
                if (state == PolyvPlayerView.STATE_PAUSED) ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
            }
            ivPlayAudio.setOnClickListener {
                // Play and pause follow the player's own isPlaying; the icon then changes through
                // the state callback above.
                if (player.isPlaying) player.pause() else player.start()
            }
        }
    }

    override fun setVideoView() {
        // Does nothing until the analysis player has been created.
        val player = analysisPlayer ?: return
        question?.let {
            PolyvVideoManager.getInstance().setCurrentQuestionId(it.id)
            PolyvVideoManager.getInstance().setVideoView(it.id, player)
        }
    }

    override fun stopMedia() {
        analysisPlayer?.pause()
    }

    override fun autoPauseAnalysisMedia() {
        analysisPlayer?.pause()
    }

    override fun onDestroyView() {
        // The player is released while the view still exists, before the base class tears it down.
        analysisPlayer?.onDestroy()
        analysisPlayer = null
        super.onDestroyView()
    }
}
