/*
 * Binds each selected LocalMedia as an evidence thumbnail loaded from its path. It registers the
 * delete icon as a child click view, so the owner's child-click listener receives delete taps
 * along with the item position.
 */
package com.quavonex.store.ui.aftersale

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.luck.picture.lib.entity.LocalMedia

class RefundEvidenceAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_refund_evidence) {

    init {
        addChildClickViewIds(R.id.iv_delete)
    }


    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        GlideManager.showImage(context, item.path, holder.getView<ImageView>(R.id.iv_img))
    }

}
