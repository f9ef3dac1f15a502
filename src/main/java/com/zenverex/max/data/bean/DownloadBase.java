/*
 * Defines the stored state of a download, meaning its key, names, URLs, status ints, sizes and
 * progress, which each LiteOrm subclass table inherits as columns. copyFrom lets a subclass take
 * over another row's values field by field.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/** The columns a downloaded movie and a downloaded episode share. */
public abstract class DownloadBase {
    /**
     * The database assigns id on insert, so a new object keeps 0 until it is stored; copyFrom
     * carries id over, so the copy points at the same row.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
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
    /**
     * progress is held as its own int and is not computed here from loadingLength and totalSize,
     * so callers must keep the three in step.
     */
    private int progress;
    private boolean read;
    private long spare1;
    private long spare2;
    public String error_Analytical_Info;
    @Ignore
    public boolean isSelect;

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

    /** Copies what a download list row shows. */
    protected void copyFrom(DownloadBase d) {
        // read, spare2 and isSelect are skipped, so the target keeps its own values for those
        // three. Every other field is taken from d, including the database id, and d must not be
        // null.
        id = d.id;
        title = d.title;
        fileName = d.fileName;
        path = d.path;
        downUrl = d.downUrl;
        downPosterUrl = d.downPosterUrl;
        address = d.address;
        downStatus = d.downStatus;
        type = d.type;
        videofrom = d.videofrom;
        videoFormat = d.videoFormat;
        videoType = d.videoType;
        totalSize = d.totalSize;
        loadingLength = d.loadingLength;
        progress = d.progress;
        spare1 = d.spare1;
        error_Analytical_Info = d.error_Analytical_Info;
    }
}
