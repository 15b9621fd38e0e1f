// Stand-in for AutoScrollTextView: told when a scroll pass starts and when it has finished.
package com.haohaohu.autoscrolltextview;

public interface IMarqueeListener {
    void onStart();

    void onFinish();
}
