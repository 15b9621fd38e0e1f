// Stand-in for Aliyun whiteboard SDK: answers preview requests for background images, with the URL passed through a mapper.
package com.aliyun.whiteboard.api;

import android.text.TextUtils;

public class AddBackgroundImageInterceptor extends PreviewUrlInterceptor {

    public interface IUrlMapper {
        /** Returns the URL to show for a background image URL, or null when it is not known. */
        String map(String url);
    }

    private IUrlMapper urlMapper;

    public AddBackgroundImageInterceptor(IVideoSupporter videoSupporter) {
        super(videoSupporter);
    }

    public void setUrlMapper(IUrlMapper urlMapper) {
        this.urlMapper = urlMapper;
    }

    /** Handles the request only when the mapper knows its src. */
    @Override
    protected String interceptData(String event) {
        String src = parseSrc(event);
        if (TextUtils.isEmpty(src) || urlMapper == null) {
            return null;
        }
        return TextUtils.isEmpty(urlMapper.map(src)) ? null : event;
    }
}
