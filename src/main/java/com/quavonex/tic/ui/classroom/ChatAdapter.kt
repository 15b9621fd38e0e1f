/*
 * Binds instant-messaging messages into chat rows: each row shows the sender's nickname, text
 * content and avatar, and its content view gets a dark rounded bubble with a triangular tail on
 * its left edge.
 */
package com.quavonex.tic.ui.classroom

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.tic.R
import com.tencent.imsdk.v2.V2TIMMessage

class ChatAdapter : BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_tic_chat_message) {

    /**
     * Runs for each bound row and builds a fresh shape model and drawable every time, so no
     * drawable is shared between rows.
     */
    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        holder.setText(R.id.item_nickname, item.nickName)
            .setText(R.id.item_content, getContent(item))
        GlideManager.showAvatar(context, item.faceUrl, holder.getView(R.id.item_avatar))
        val shapeAppearanceModelBuilder: ShapeAppearanceModel.Builder =
            ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(20f)
        // Bubble tail on the left edge, placed 20px before the edge's end
        val triangleEdgeTreatment: TriangleEdgeTreatment =
            object : TriangleEdgeTreatment(15f, false) {
                // The center argument is replaced with length minus 20, so on an edge 100 long the
                // tail is centered at 80 instead of 50; size 15 with false makes the triangle
                // point outward.
                override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
                    super.getEdgePath(length, length - 20f, interpolation, shapePath)
                }
            }

        shapeAppearanceModelBuilder.setLeftEdge(triangleEdgeTreatment)
        val shapeAppearanceModel: ShapeAppearanceModel = shapeAppearanceModelBuilder.build()
        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        backgroundDrawable.setTint(Color.parseColor("#1F1F2C"))
        backgroundDrawable.setPaintStyle(Paint.Style.FILL)
        holder.getView<TextView>(R.id.item_content).background = backgroundDrawable
    }

    private fun getContent(item: V2TIMMessage): String {
        // Messages with no text element show an empty string.
        return item.textElem?.text ?: ""
    }
}
