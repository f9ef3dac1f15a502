/*
 * Serializable record of one episode's download state: its yid plus status, type, progress and
 * total size. Being Serializable, it can travel in an Intent or Bundle as a whole.
 */
package com.zenverex.max.mvc.model;

import java.io.Serializable;

public class EpisodeItem implements Serializable {
    public String yid;
    private int downStatus;
    private int downType;
    private int progress;
    /**
     * A long, so sizes beyond the int range fit.
     */
    private long totalSize;

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
