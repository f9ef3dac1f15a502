/*
 * Stores one downloaded episode in the "download_episode" table, adding show and list ids to the
 * inherited columns.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Table;

@Table("download_episode")
public class DownloadEpisode extends DownloadBase {
    public String tvId;
    /**
     * DownloadMovie.setData(DownloadEpisode) copies list_id into movie_id, so a movie copy of an
     * episode is keyed by its list.
     */
    private String list_id;
    public String listTitle;
    public int playingType;
    public int isPlayNowUrlType;
    private int spare3;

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

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getSpare3() {
        return spare3;
    }

    public void setSpare3(int spare3) {
        this.spare3 = spare3;
    }
}
