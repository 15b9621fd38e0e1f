// Stand-in for Aliyun whiteboard SDK: a stroke point with pen pressure and time.
package com.aliyun.whiteboard.accelerate;

public class PointWithPressure {
    public float x;
    public float y;
    public float pressure;
    public long time;

    public PointWithPressure(float x, float y, float pressure, long time) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.time = time;
    }

    public PointWithPressure(PointWithPressure other) {
        this(other.x, other.y, other.pressure, other.time);
    }
}
