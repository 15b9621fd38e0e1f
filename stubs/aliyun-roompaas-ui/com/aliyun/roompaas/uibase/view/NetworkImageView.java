// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): an image loaded from a URL.
package com.aliyun.roompaas.uibase.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class NetworkImageView extends AppCompatImageView {
    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        if (url == null || url.isEmpty()) {
            setImageDrawable(null);
        } else {
            Glide.with(this).load(url).into(this);
        }
    }
}
