/*
 * Filters preview-URL events down to the attachment added most recently: an addAttachment call
 * switches the video supporter to hardware layers and records its src, and later events pass only
 * when their src matches it.
 */
package com.aliyun.whiteboard.api;

import android.text.TextUtils;

import com.aliyun.whiteboard.utils.WBUtils;

public class AddAttachmentInterceptor extends PreviewUrlInterceptor {
    public static final String API_ADD_ATTACHMENT = "addAttachment";

    public AddAttachmentInterceptor(IVideoSupporter videoSupporter) {
        super(videoSupporter);
    }

    private String focusingSrc;

    @Override
    public void invokeAPI(String method, String argsJson) {
        if (!API_ADD_ATTACHMENT.equals(method)) {
            return;
        }
        IVideoSupporter videoSupporter = WBUtils.getRef(videoSupporterRef);
        if (videoSupporter == null) {
            return;
        }
        videoSupporter.switchLayerTypeToHardWareForVideoSupport();
        // If the supporter has already been collected, the method returns earlier and the
        // previously recorded src stays in place.
        focusingSrc = parseSrc(argsJson);
    }

    @Override
    protected String interceptData(String url) {
        String focusingSrcNew = parseSrc(url);
        // E.g. after addAttachment with {"src":"a.mp4"}, an event whose src is a.mp4 is returned
        // unchanged; one with b.mp4, with no src, or arriving before any addAttachment gives null
        // and stays unhandled.
        if (!TextUtils.isEmpty(focusingSrcNew) && TextUtils.equals(focusingSrcNew, focusingSrc)) {
            return url;
        }
        return null;
    }

}
