package com.ixvera.StudyBuy.po;

/**
 * 视频类别（VideoFragment 只声明了它的字段，没有读写成员）
 */
public class VideoClassifyBean {
}
