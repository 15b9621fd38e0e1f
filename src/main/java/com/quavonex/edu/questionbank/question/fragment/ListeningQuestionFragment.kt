/*
 * Shows a listening question: the stem text, a stem audio player with a play button, seek bar and
 * time labels, and a draggable bottom drawer for the child questions. onViewCreated wires the
 * listeners, binds the player view, fetches the stem media info to prepare the audio, then renders
 * the stem. Player callbacks drive the seek bar and labels, and starting playback pauses the
 * current child question's analysis media. The drawer height and the drag bar's bottom margin are
 * kept in step on drag, resume, child switch and soft keyboard changes.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle

import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.databinding.FragmentListeningQuestionBinding
import com.quavonex.edu.questionbank.question.AudioStateListener
import com.quavonex.edu.questionbank.question.PolyvAudioPlayer
import com.quavonex.edu.questionbank.view.DragListener

import me.wcy.htmltext.HtmlText

/**
 * 听力题界面
 */

class ListeningQuestionFragment : BaseBigQuestionFragment() {
    private lateinit var binding: FragmentListeningQuestionBinding
    /**
     * Created with the fragment and released only in onDestroy, so it outlives each view; init
     * binds it again to every new view in onViewCreated.
     */
    private val audioPlayer = PolyvAudioPlayer()
    /**
     * Kept so onDestroyView can unregister this same listener from the activity window.
     */
    private var softInputListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListeningQuestionBinding.inflate(inflater, container, false)

        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        // With no child questions the drawer and drag layout are hidden but still take up their
        // space, since INVISIBLE keeps layout unlike GONE.
        if (question?.childQuestionList.isNullOrEmpty()) {
            binding.dragLayout.visibility = View.INVISIBLE
            binding.bottomDrawer.visibility = View.INVISIBLE
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before the player is bound and prepared, so the prepared and progress
        // callbacks are already in place when loading finishes.
        setListener()
        audioPlayer.init(binding.polyvPlayer)

        question?.also {
            if (it.stemMediaInfo.vid.isNotEmpty()) {
                loadVideoInfo(it, it.stemMediaInfo.vid, 1) {
                    it.stemVideoInfo?.also { videoInfo ->
                        var duration = videoInfo.duration ?: ""
                        // Drops a leading zero hour field, e.g. "00:03:25" becomes "03:25";
                        // onPrepared later overwrites this label with the player's own duration.
                        if (duration.startsWith("00:")) {
                            duration = duration.removePrefix("00:")
                        }
                        binding.tvDuration.text = duration
                        binding.tvProgress.text = "00:00"
                        audioPlayer.prepare(videoInfo.vid, videoInfo.token)
                    }
                }
            }
        }

        showData()

        binding.dragLayout.setListener(object : DragListener {
            override fun onViewPositionChanged(changedView: View, top: Int, dy: Int) {
                // The drawer grows by the opposite of the drag, e.g. dragging the handle up 20 px
                // (dy = -20) makes the drawer 20 px taller.
                binding.bottomDrawer.updateLayoutParams<ViewGroup.LayoutParams> {
                    height -= dy
                }
            }
        })

        EventUtils.subscribe(this, "EVENT_STOP_STEM_AUDIO", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        layoutDragBar()
    }

    private fun layoutDragBar() {
        val params = (binding.dragBar.layoutParams as RelativeLayout.LayoutParams)
        // Changes the margin only once the drawer has been measured (height > 0) and only if it
        // differs, so no needless layout pass is requested.
        if (binding.bottomDrawer.height > 0 && params.bottomMargin != binding.bottomDrawer.height) {
            params.bottomMargin = binding.bottomDrawer.height
            binding.dragBar.layoutParams = params
        }
    }

    override fun update() {
        super.update()
        updateDragBar()
    }

    /**
     * Unlike layoutDragBar this always sets the margin, which also puts the bar back on top of the
     * drawer after the keyboard closes.
     */
    private fun updateDragBar() {
        //切换子问题的时候重新更新一下dragBar距离底部的margin
        val params = binding.dragBar.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = binding.bottomDrawer.height
        binding.dragBar.layoutParams = params
    }

    private fun fullBottomDrawer() {
        binding.bottomDrawer.updateLayoutParams<ViewGroup.LayoutParams> {
            // Stretches the drawer to fill the drag layout minus the bar, e.g. 1200 - 60 = 1140
            // px, and pins the bar to its top while the keyboard is shown.
            height = binding.dragLayout.height - binding.dragBar.height
        }
        val params = (binding.dragBar.layoutParams as RelativeLayout.LayoutParams)
        params.bottomMargin = binding.dragLayout.height - binding.dragBar.height
        binding.dragBar.layoutParams = params
    }

    private fun setListener() {
        activity?.also {
            // Keyboard changes are ignored unless this fragment is resumed, so fragments that are
            // not in front leave their layout alone.
            softInputListener = KeyboardUtil.registerSoftInputChangedListener(it.window) { softInputHeight ->
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (softInputHeight > 0) {
                        fullBottomDrawer()
                    } else {
                        updateDragBar()
                    }
                }
            }
        }

        binding.progress.post { binding.progress.progress = 0 }
        audioPlayer.setListener(object : AudioStateListener {
            override fun onPrepared(position: Int, duration: Long) {
                // The seek bar works in milliseconds and the labels in seconds, e.g. 205000 ms is
                // shown as 03:25.
                binding.progress.max = duration.toInt()
                binding.progress.progress = 0
                binding.tvDuration.text = DateUtils.formatElapsedTime(duration / 1000)
                binding.tvProgress.text = DateUtils.formatElapsedTime(position.toLong())
            }

            override fun onProgress(progress: Long) {
                // Skips the update when the position in whole milliseconds has not changed.
                if (binding.progress.progress != progress.toInt()) {
                    binding.progress.progress = progress.toInt()
                    binding.tvProgress.text = DateUtils.formatElapsedTime(progress / 1000)
                }
            }

            override fun onStart() {
                // Stem audio and analysis media are not meant to play together, so the current
                // child question's analysis videos are paused.
                pauseAnalysisMedia()
                binding.ivPlayAudio.setImageResource(R.drawable.ic_pause_question_audio)
            }

            override fun onPause() {
                binding.ivPlayAudio.setImageResource(R.drawable.ic_play_question_audio)
            }
        })

        binding.ivPlayAudio.setOnClickListener {
            audioPlayer.play()
        }
        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks only when the user lets go, so dragging the thumb does not seek on every
                // step.
                seekBar ?: return
                audioPlayer.seekTo(seekBar.progress)
                binding.tvProgress.text =
                    DateUtils.formatElapsedTime(seekBar.progress.toLong() / 1000)
            }
        })
    }

    private fun pauseAnalysisMedia() {
        question?.also {
            // Any exception from the adapter's video views is logged and ignored, so starting the
            // stem audio goes on.
            try {
                adapter.videoViewMap[it.childQuestionIndex]?.pause()
                adapter.polyvVideoViewMap[it.childQuestionIndex]?.pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showData() {
        question?.also {
            binding.tvQuestionType.text = it.questionTypeName
            HtmlText.from(it.questionStem, context)
                .setImageLoader(
                    QuestionImageGetter(
                        context,
                        binding.tvQuestionStem,
                    )
                )
                .setOnTagClickListener(QuestionImageClickListener())
                .into(binding.tvQuestionStem)

            // The audio controls appear only when the stem has a media vid.
            if (it.stemMediaInfo.vid.isEmpty()) {
                binding.controllerLayout.visibility = View.GONE
            } else {
                binding.controllerLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun pauseStemAudio() {
        audioPlayer.pause()
    }

    override fun autoPauseStemAudio() {
        audioPlayer.pause()
    }

    override fun autoResumeStemAudio() {
        audioPlayer.autoResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity window outlives this view, so the listener must be removed here to stop it
        // touching a destroyed binding.
        activity?.also { KeyboardUtil.unregisterSoftInputChangedListener(it.window, softInputListener) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released with the fragment, not the view, matching its creation as a field.
        audioPlayer.destroy()
    }
}
