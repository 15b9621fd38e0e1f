/*
 * Groups the play addresses for four quality levels, each a TranscodePlayUrlModel with http and
 * https variants. FeedInfoModel holds one of these as playUrlInfo. Any level may be null, since
 * the constructor accepts nulls and the default leaves all four unset.
 */
package com.alibaba.dingpaas.content;

/**
 * <p>
 * 各规格的播放地址
 * </p>
 */
public final class PlayUrlInfoModel {
    /**
     * 流畅
     */
    public TranscodePlayUrlModel lld;
    /**
     * 标清
     */
    public TranscodePlayUrlModel lsd;
    /**
     * 高清
     */
    public TranscodePlayUrlModel lhd;
    /**
     * 超清
     */
    public TranscodePlayUrlModel lud;

    public PlayUrlInfoModel(TranscodePlayUrlModel lld,TranscodePlayUrlModel lsd,TranscodePlayUrlModel lhd,TranscodePlayUrlModel lud) {
        this.lld=lld;
        this.lsd=lsd;
        this.lhd=lhd;
        this.lud=lud;
    }

    /**
     * Leaves all four quality fields null, unlike TranscodePlayUrlModel's default, which fills in
     * empty strings.
     */
    public PlayUrlInfoModel() {
    }

    /**
     * 流畅
     */
    public TranscodePlayUrlModel getLld() {
        return lld;
    }

    /**
     * 标清
     */
    public TranscodePlayUrlModel getLsd() {
        return lsd;
    }

    /**
     * 高清
     */
    public TranscodePlayUrlModel getLhd() {
        return lhd;
    }

    /**
     * 超清
     */
    public TranscodePlayUrlModel getLud() {
        return lud;
    }

    @Override
    public String toString() {
        // Delegates to each level's toString, so a null level prints as "null" and a set one
        // prints nested braces.
        return "PlayUrlInfoModel{" +
                "lld=" + lld +
                ",lsd=" + lsd +
                ",lhd=" + lhd +
                ",lud=" + lud +
        "}";
    }
}
