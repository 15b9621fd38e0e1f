/*
 * Pairs two URL strings, held in the artcInfo field of SceneGetLiveDetailRsp. Both fields are
 * public and mutable, and both are null after the no-argument constructor.
 */
package com.alibaba.dingpaas.scenelive;

public final class SceneArtcInfoModel {
    public String     artcUrl;

    public String     artcH5Url;


    public SceneArtcInfoModel(
            String artcUrl,
            String artcH5Url) {
        this.artcUrl = artcUrl;
        this.artcH5Url = artcH5Url;
    }

    public SceneArtcInfoModel()
    {
    }
    public String getArtcUrl() {
        return this.artcUrl;
    }

    public String getArtcH5Url() {
        return this.artcH5Url;
    }


    @Override
    public String toString() {
        return "SceneArtcInfoModel{" +
                "artcUrl=" + artcUrl +
                ",artcH5Url=" + artcH5Url +
                "}";
    }
}
