/*
 * Lazily creates one shared Network and, when init runs, builds the courseware Retrofit API from
 * the inherited retrofit instance so getCoursewareApi can return it.
 */
package com.quavonex.courseware.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {
    private static Network instance;
    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    private CoursewareApi api;

    @Override
    protected void init() {
        super.init();
        api = retrofit.create(CoursewareApi.class);
    }

    public CoursewareApi getCoursewareApi() {
        return api;
    }
}
