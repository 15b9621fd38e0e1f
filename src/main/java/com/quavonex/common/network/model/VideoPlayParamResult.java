package com.quavonex.common.network.model;

import com.quavonex.common.bean.CourseVideoParams;

/**
 * The play credentials (vid and STS keys) of one video.
 */
public class VideoPlayParamResult {

    /**
     * Same credentials type as VideoParamsResult, but held in a field named result.
     */
    private CourseVideoParams result;

    public CourseVideoParams getResult() {
        return result;
    }
}
