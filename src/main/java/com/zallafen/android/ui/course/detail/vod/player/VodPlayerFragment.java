/*
 * Video player fragment for on-demand courses that takes a course id and plays through the shared
 * player view model's default path.
 */
package com.zallafen.android.ui.course.detail.vod.player;

import android.os.Bundle;

import com.quavonex.common.ui.player.VideoPlayerFragment;

public class VodPlayerFragment extends VideoPlayerFragment {

    public static VodPlayerFragment newInstance(int courseId) {
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        VodPlayerFragment fragment = new VodPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void play() {
        playerActivityViewModel.playDefault();
    }

    @Override
    protected int getCourseType() {
        // Reports course type code 0 to VideoPlayerFragment for this player.
        return 0;
    }
}
