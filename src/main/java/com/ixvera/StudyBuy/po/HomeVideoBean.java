/*
 * Holds one home-area video's id, name and cover picture, each read through its getter only.
 */
package com.ixvera.StudyBuy.po;

/**
 * 首页视频专区的视频
 */
public class HomeVideoBean {

    private String id;
    private String videoName;
    private String videoPic;

    public String getId() {
        return id;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPic() {
        return videoPic;
    }
}
