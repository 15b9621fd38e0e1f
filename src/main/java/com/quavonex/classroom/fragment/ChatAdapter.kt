/*
 * Binds a chat row: nickname, content and an avatar loaded through GlideManager. It then gives the
 * content TextView a filled, rounded bubble with a triangle pointer on its left edge. A new
 * MaterialShapeDrawable is built on each bind.
 */
package com.quavonex.classroom.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.aliyun.roompaas.app.model.MessageModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.quavonex.classroom.R
import com.quavonex.common.util.glide.GlideManager

class ChatAdapter : BaseQuickAdapter<MessageModel, BaseViewHolder>(R.layout.item_chat_message) {
    @SuppressLint("ResourceType")
    override fun convert(holder: BaseViewHolder, item: MessageModel) {
        holder.setText(R.id.item_nickname, item.nickname)
            .setText(R.id.item_content, item.content)
        GlideManager.showAvatar(context, item.avatar, holder.getView(R.id.item_avatar))

        val builder = ShapeAppearanceModel.builder()

        builder.setAllCorners(RoundedCornerTreatment())
        // Each corner gets a 20-unit rounded treatment.
        builder.setAllCornerSizes(20f)

        // Triangle pointer on the left edge, placed 20 units from the edge's end
        builder.setLeftEdge(object : TriangleEdgeTreatment(15f, false) {
            override fun getEdgePath(
                length: Float,
                center: Float,
                interpolation: Float,
                shapePath: ShapePath
            ) {
                // The given center is ignored: for an edge of length 120, the 15-unit outward
                // triangle is centered at 100.
                super.getEdgePath(length, length - 20, interpolation, shapePath)
            }
        })

        val shapeAppearanceModel  = builder.build()
        // Assign ShapeAppearanceModel to our drawables
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        // Tint with FILL paints the whole bubble in one color.
        materialShapeDrawable.setTint(Color.parseColor("#1F1F2C"))
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL)

        holder.getView<TextView>(R.id.item_content).background = materialShapeDrawable
    }

}
