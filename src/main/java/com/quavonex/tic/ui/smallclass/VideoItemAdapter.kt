/*
 * Binds each VideoItem to a student video cell: it shows the nickname, masked when Utils.isMobile
 * accepts it, mirrors audio availability on the mic icon, and moves the item's own view into the
 * cell's frame.
 */
package com.quavonex.tic.ui.smallclass

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.Utils
import com.quavonex.tic.R

class VideoItemAdapter : BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_student_video) {
    override fun convert(holder: BaseViewHolder, item: VideoItem) {

        // Masking keeps the first three and the eighth to eleventh characters, so "13812345678"
        // becomes "138****5678". It needs at least eleven characters.
        holder.setText(
            R.id.item_student_name,
            if (Utils.isMobile(item.nickname)) item.nickname.substring(0, 3) + "****" + item.nickname.substring(7, 11) else item.nickname
        )
        try {
            holder.getView<ImageView>(R.id.item_student_video_mic_state).isEnabled =
                item.audioAvailable
            val content = holder.getView<FrameLayout>(R.id.item_student_video)
            // An Android view can have only one parent, so it is detached from its previous cell
            // before being added here.
            if (item.view.parent != content) {//防止重复添加
                content.removeAllViews()
                (item.view.parent as? ViewGroup)?.removeView(item.view)
                content.addView(item.view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
