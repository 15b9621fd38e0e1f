// Stand-in for Aliyun whiteboard SDK: tuning of the pen stroke.
package com.aliyun.whiteboard.accelerate;

public class DoodleParams {
    /** Speed (px per ms) that still counts as full pressure. */
    public double normalPenSpeedOffset = 0.5;
    /** Scale from speed to pressure fall-off. */
    public double velocityCoefficient = 1.0;
    /** How many recent pressures are averaged. */
    public int smoothSeekCount = 5;
    /** How long (ms) the stroke end keeps thinning. */
    public long sharpTime = 200;
}
