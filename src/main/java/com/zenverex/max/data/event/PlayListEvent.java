/*
 * Carries a PlayList, optionally with a PlayInfo subtitle and a set of int, String and boolean
 * settings. The constructors fill in only playList and subtitle. Every other field keeps its
 * default of 0, false or null until a setter or a direct write changes it. All fields are public,
 * so the setters are a convenience rather than the only way to set a value.
 */
package com.zenverex.max.data.event;

import android.content.Context;

import com.zenverex.max.data.bean.PlayInfo;
import com.zenverex.max.data.bean.PlayList;

public class PlayListEvent {

    public PlayList playList;
    public PlayInfo subtitle;

    public Context context;
    public int showType;
    public int type;
    public int source;
    public int source1;
    public int page_type;
    public String playlist_id;
    public boolean shuffed;
    public String path;
    public String title;

    /**
     * Leaves every field at its default, including a null playList.
     */
    public PlayListEvent() {
    }

    public PlayListEvent(PlayList playList) {
        this.playList = playList;
    }

    public PlayListEvent(PlayList playList, PlayInfo subtitle) {
        this.playList = playList;
        this.subtitle = subtitle;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getShowType() {
        return showType;
    }

    public String getPath() {
        return path;
    }

    /**
     * Lowercase t in the name. path and title have getters but no setters, so they can only be
     * filled by writing the public fields.
     */
    public String gettitle() {
        return title;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setPlayList(PlayList playList) {
        this.playList = playList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSource1(int source1) {
        this.source1 = source1;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public void setShuffed(boolean shuffed) {
        this.shuffed = shuffed;
    }
}
