/*
 * Keeps one shared player view across question screens. A caller first sets the current question
 * id, then offers a player view for that id, and the view is stored only when the ids match. The
 * view and its parent container are held through weak references, so this holder alone does not
 * keep them alive. The player's orientation changes are passed to the one registered listener as
 * landscape or portrait calls.
 */
package com.quavonex.edu.questionbank.question

import android.view.ViewGroup
import android.widget.FrameLayout

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode

import java.lang.ref.WeakReference

class VideoManager {
    private var weakReference: WeakReference<AliyunVodPlayerView?>? = null
    private var parentWeakReference:WeakReference<FrameLayout>? = null
    private var currentQuestionId = -1
    private var listener:ScreenOrientationChangeListener?=null

    fun setListener(l:ScreenOrientationChangeListener){
        this.listener = l
    }
    fun clearListener(){
        this.listener = null
    }

    val videoView: AliyunVodPlayerView?
        get() = weakReference?.get()

    fun setCurrentQuestionId(questionId: Int){
        currentQuestionId = questionId
    }


    /**
     * The view is ignored when the id is not the current one or when this same view is already
     * held. Otherwise its parent and the view are stored, and the orientation callback is
     * attached.
     */
    fun setVideoView(questionId: Int, video:AliyunVodPlayerView?){
        if(currentQuestionId != questionId){
            return
        }
        if(video == videoView){
            return
        }
        (video?.parent as FrameLayout?)?.let {
            parentWeakReference = WeakReference(it)
        }
        weakReference = WeakReference(video)
        setListener()
    }


    val parent: ViewGroup?
        get() = parentWeakReference?.get()


    private fun setListener(){
        videoView?.let { video ->
            video.setOnBackClickListener{ }
            video.setOrientationChangeListener { isFullScreen, screenMode ->
                if(screenMode == AliyunScreenMode.Full){
                    listener?.landscapeScreen()
                }else{
                    listener?.portraitScreen()
                }
            }
        }
    }

    companion object {
        private var instance:VideoManager? = null

        fun getInstance():VideoManager{
            if(instance == null){
                instance = VideoManager()
            }
            return instance!!
        }
    }


}
