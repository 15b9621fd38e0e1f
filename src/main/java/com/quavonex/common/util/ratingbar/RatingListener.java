/*
 * Callback a rating bar uses to report a user-picked rating.
 */
package com.quavonex.common.util.ratingbar;

/**
 * 打分监听
 */
public interface RatingListener {
    void onRatePicked(ProperRatingBar ratingBar);
}
