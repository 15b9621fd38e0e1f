/*
 * Holds the banner ImageView found once at construction, so binding needs no repeated lookup.
 */
package com.quavonex.store.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quavonex.store.R

class BookBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView

    init {
        imageView = view.findViewById(R.id.banner_image)
    }

}
