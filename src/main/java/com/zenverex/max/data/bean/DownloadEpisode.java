package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("download_episode")
public class DownloadEpisode {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    public String tvId;
    private String list_id;
    public String title;
    public String fileName;
    public String listTitle;
    public String path;
    public String downUrl;
    public String downPosterUrl;
    private String address;
    public int downStatus;
    public int type;
    public int videofrom;
    public int videoFormat;
    private String videoType;
    public int playingType;
    public int isPlayNowUrlType;
    private long totalSize;
    private long loadingLength;
    private int progress;
    private boolean read;
    private long spare1;
    private long spare2;
    private int spare3;
    public String error_Analytical_Info;
    @Ignore
    public boolean isSelect;

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getSpare1() {
        return spare1;
    }

    public void setSpare1(long spare1) {
        this.spare1 = spare1;
    }

    public void setSpare2(long spare2) {
        this.spare2 = spare2;
    }

    public int getSpare3() {
        return spare3;
    }

    public void setSpare3(int spare3) {
        this.spare3 = spare3;
    }
}
