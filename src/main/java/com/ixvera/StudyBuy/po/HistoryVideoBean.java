/*
 * Holds one watched video's name, cover picture and watch time as strings, each readable through
 * its getter only.
 */
package com.ixvera.StudyBuy.po;

/**
 * 一条观看记录：视频封面、名称、观看时间
 */
public class HistoryVideoBean {

    private String videoName;
    private String videoPic;
    private String createTime;

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getCreateTime() {
        return createTime;
    }
}
