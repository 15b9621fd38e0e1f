/*
 * Holds the ImageView with id `image` from a banner item layout for a RecyclerView adapter.
 */
package com.zallafen.android

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

internal class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var imageView: ImageView = itemView.findViewById(R.id.image)
}
