/*
 * Stores one downloaded title in "download_movie"; its two setData overloads build a copy from
 * either another movie or an episode.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;

@Table("download_movie")
public class DownloadMovie extends DownloadBase {
    @Column("mid")
    private String movie_id;
    public long speed;
    @Ignore
    private String tvId;

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getTvId() {
        return tvId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(DownloadMovie movie) {
        copyFrom(movie);
        movie_id = movie.movie_id;
        // When a movie has no tvId, its movie_id is used instead: tvId null with movie_id "m1"
        // gives tvId "m1".
        tvId = movie.tvId != null ? movie.tvId : movie.movie_id;
        speed = movie.speed;
    }

    /**
     * When copying from an episode, speed is not touched and keeps whatever value this object
     * already had.
     */
    public void setData(DownloadEpisode episode) {
        copyFrom(episode);
        movie_id = episode.getList_id();
        tvId = episode.getTvId();
    }
}
