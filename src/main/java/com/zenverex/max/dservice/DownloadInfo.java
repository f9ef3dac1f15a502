/*
 * Serializable record of one download: its name, source url and local path, byte counters, speed,
 * status and progress. Every field is public and written directly, and only the three-argument
 * constructor sets fields when the object is created.
 */
package com.zenverex.max.dservice;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
    public String name;
    public String url;
    public String path;

    public long totalSize;      //总大小
    public long currentTime;    //当前时间
    public long loadingLength;  //已加载大小
    public long speed;          //下载速度
    public int status;          //状态
    public int type;

    public String youtubeId;
    public String videoType;
    public int progress;
    public boolean isAudio = false;
    public String errorinfo;

    public void setTotalSize(long totalSize){
        this.totalSize = totalSize;
    }

    public DownloadInfo() {

    }

    public DownloadInfo(String name, String url, String path) {
        this.url = url;
        this.name = name;
        this.path = path;
    }
}
