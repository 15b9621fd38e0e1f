/*
 * Supplies one image cell per string in data to a NineGridLayout. The layout takes the count,
 * inflates a cell per slot and then binds each cell. Binding passes the string to
 * GlideManager.showImage and sends taps, by position, to the listener set earlier.
 */
package com.quavonex.community.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.view.NineGridLayout

class ImageNineGridAdapter(private val data: List<String>) : NineGridLayout.Adapter() {

    /**
     * Null until setItemClickListener is called, so taps before then do nothing.
     */
    private var itemClickListener: ((position: Int)->Unit)? = null

    fun setItemClickListener(listener: (position: Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateItemView(context: Context, parent: ViewGroup, itemType: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.item_content_pictures_squra, parent, false)
    }

    /**
     * The click lambda captures position, so tapping the third cell invokes the listener with 2. A
     * null itemView or a missing ImageView skips binding without error.
     */
    override fun onBindItemView(itemView: View?, itemType: Int, position: Int) {
        itemView?.findViewById<ImageView>(R.id.item_content_picture)?.run {
            setOnClickListener {
                itemClickListener?.invoke(position)
            }
            GlideManager.showImage(context, data[position], this)
        }
    }
}
