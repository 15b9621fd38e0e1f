/*
 * A minimal PVPlayerFragment with empty play and share callbacks that closes its activity on back.
 */
package com.quavonex.player;

import android.os.Bundle;

/**
 * @description 视频播放页面
 */
public class PlayerTestFragment extends PVPlayerFragment {

    @Override
    public void onPlayStateChange(int playState) {

    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onPlayClick() {

    }

    @Override
    public void onBack(int exit) {
        // Finishes the host activity whatever exit value is passed.
        getActivity().finish();
    }

    public static PlayerTestFragment newInstance(int courseId) {
        Bundle args = new Bundle();
        // The course id goes into the arguments Bundle under "course_id", so it survives fragment
        // recreation.
        args.putInt("course_id", courseId);
        PlayerTestFragment fragment = new PlayerTestFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
