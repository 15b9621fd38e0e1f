/*
 * Shows picked LocalMedia images in a list, loading each item's path into iv_img with
 * GlideManager.
 */
package com.quavonex.store.ui.order.evaluate

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.luck.picture.lib.entity.LocalMedia

class EvaluateImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_evaluate_image) {

    init {
        // Taps on the delete icon reach the host through the adapter's child-click listener, which
        // decides how the item is removed.
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        GlideManager.showImage(context, item.path, holder.getView<ImageView>(R.id.iv_img))
    }
}
