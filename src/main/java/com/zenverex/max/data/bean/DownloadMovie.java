package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("download_movie")
public class DownloadMovie {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    @Column("mid")
    private String movie_id;
    public String title;
    public String fileName;
    public String path;
    public String downUrl;
    public String downPosterUrl;
    private String address;
    public int downStatus;
    public int type;
    public int videofrom;
    public int videoFormat;
    private String videoType;
    private long totalSize;
    public long loadingLength;
    public long speed;
    private int progress;
    private boolean read;
    private long spare1;
    private long spare2;
    public String error_Analytical_Info;
    @Ignore
    private String tvId;
    @Ignore
    public boolean isSelect;

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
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

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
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

    public void setSpare2(long spare2) {
        this.spare2 = spare2;
    }

    public String getTvId() {
        return tvId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(DownloadMovie movie) {
        id = movie.id;
        movie_id = movie.movie_id;
        tvId = movie.movie_id;
        title = movie.title;
        fileName = movie.fileName;
        path = movie.path;
        downUrl = movie.downUrl;
        downPosterUrl = movie.downPosterUrl;
        address = movie.address;
        downStatus = movie.downStatus;
        type = movie.type;
        videofrom = movie.videofrom;
        videoFormat = movie.videoFormat;
        videoType = movie.videoType;
        totalSize = movie.totalSize;
        loadingLength = movie.loadingLength;
        speed = movie.speed;
        progress = movie.progress;
        spare1 = movie.spare1;
        error_Analytical_Info = movie.error_Analytical_Info;
    }

    public void setData(DownloadEpisode episode) {
        id = episode.id;
        movie_id = episode.getList_id();
        tvId = episode.getTvId();
        title = episode.getTitle();
        fileName = episode.getFileName();
        path = episode.path;
        downUrl = episode.downUrl;
        downPosterUrl = episode.downPosterUrl;
        address = episode.getAddress();
        downStatus = episode.getDownStatus();
        type = episode.type;
        videofrom = episode.videofrom;
        videoFormat = episode.videoFormat;
        videoType = episode.getVideoType();
        totalSize = episode.getTotalSize();
        loadingLength = episode.getLoadingLength();
        progress = episode.getProgress();
        spare1 = episode.getSpare1();
        error_Analytical_Info = episode.error_Analytical_Info;
    }
}
