// Stand-in for PolyV VOD SDK: what is known about one video.
package com.easefun.polyvsdk;

public class Video {
    private final String vid;
    private final String firstImage;
    private final int dfNum;

    public Video(String vid, String firstImage, int dfNum) {
        this.vid = vid;
        this.firstImage = firstImage;
        this.dfNum = dfNum;
    }

    public String getVid() {
        return vid;
    }

    public String getFirstImage() {
        return firstImage;
    }

    /** Default bitrate of the video. */
    public int getDfNum() {
        return dfNum;
    }

    /** Size in bytes of the file for the bitrate and file type; unknown here, so 0. */
    public long getFileSizeMatchVideoType(int bitrate, int fileType) {
        return 0;
    }
}
