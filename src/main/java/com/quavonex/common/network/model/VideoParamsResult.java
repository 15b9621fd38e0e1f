package com.quavonex.common.network.model;

import com.quavonex.common.bean.CourseVideoParams;

/**
 * The play credentials of one section.
 */
public class VideoParamsResult {

    /**
     * Null until set, so check it before reading the credentials.
     */
    private CourseVideoParams params;

    public CourseVideoParams getParams() {
        return params;
    }
}
