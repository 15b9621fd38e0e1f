// Stand-in for HtmlText: a long press on an image (with all the text's image URLs).
package me.wcy.htmltext;

import android.content.Context;

import java.util.List;

public interface OnImageLongClickListener {
    void onImageLongClick(Context context, List<String> imageUrlList, int position);
}
