/*
 * Serializable bundle of ids, paths, names, int codes, flags, a PlayList, a list of episode detail
 * beans and a DeleteChoice. Every field is private with a plain getter and setter, and nothing is
 * checked or derived. Each value reads back exactly as it was last set, and unset values read as
 * 0, false or null. Because context is transient, Java serialization skips it. A copy rebuilt from
 * serialized form therefore returns null from getContext until setContext runs again.
 */
package com.zenverex.max.data.event;

import android.content.Context;

import com.zenverex.max.data.bean.DeleteChoice;
import com.zenverex.max.data.bean.MovieTVSeriesDetailBean;
import com.zenverex.max.data.bean.PlayList;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping fields changes that value, and data written before the change then fails to
 * deserialize with InvalidClassException.
 */
public class PlayParams implements Serializable {
    private String id;
    private int showType;
    private int page_type;
    private boolean isfolder;
    private String path;
    private String name;
    private int source;
    private String mlistId;
    /**
     * Separate from the String playlist_id below, and neither accessor updates the other, so each
     * must be set on its own.
     */
    private long playlistId;
    private String playlist_id;
    private String watch_id;
    private String movieId;
    private String season_id;
    private String title;
    private String cover;
    /**
     * Kept apart from title; each has its own accessors and neither falls back to the other.
     */
    private String TVtitle;
    private boolean isShuffed;
    private boolean isshowDelete;
    /**
     * Independent of source; both are ints that default to 0.
     */
    private int source1;
    /**
     * Default serialization writes this list and its elements, as well as radio and playList. Each
     * of those objects must be Serializable at runtime, or writing throws
     * NotSerializableException.
     */
    private List<MovieTVSeriesDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist;
    private DeleteChoice radio;
    /**
     * Transient, so it is left out of serialized output, is null after deserialization and must be
     * restored with setContext.
     */
    private transient Context context;
    private PlayList playList;
    private int index;
    private int type;

    public String getTtsource() {
        return ttsource;
    }

    public void setTtsource(String ttsource) {
        this.ttsource = ttsource;
    }

    /**
     * Declared after its accessors; field order has no effect on them, and this field is
     * serialized like the others.
     */
    private String ttsource;
    private String imgs;

    public String getimgs() {
        return imgs;
    }

    public void setimgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * The lowercase names gettitle, settitle, getid, setid, getimgs and setimgs differ from the
     * camel-case accessors elsewhere, so callers must use these exact spellings.
     */
    public String gettitle() {
        return title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MovieTVSeriesDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> getBeanlist() {
        return beanlist;
    }

    public void setBeanlist(List<MovieTVSeriesDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist) {
        this.beanlist = beanlist;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public DeleteChoice getRadio() {
        return radio;
    }

    public void setRadio(DeleteChoice radio) {
        this.radio = radio;
    }

    public boolean isIsfolder() {
        return isfolder;
    }

    public void setIsfolder(boolean isfolder) {
        this.isfolder = isfolder;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getMlistId() {
        return mlistId;
    }

    public void setMlistId(String mlistId) {
        this.mlistId = mlistId;
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getWatch_id() {
        return watch_id;
    }

    public void setWatch_id(String watch_id) {
        this.watch_id = watch_id;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTVtitle() {
        return TVtitle;
    }

    public void setTVtitle(String TVtitle) {
        this.TVtitle = TVtitle;
    }

    public PlayList getPlayList() {
        return playList;
    }

    public void setPlayList(PlayList playList) {
        this.playList = playList;
    }

    public boolean isShuffed() {
        return isShuffed;
    }

    /**
     * Writes the isShuffed field, which isShuffed() reads back.
     */
    public void setShuffed(boolean shuffed) {
        isShuffed = shuffed;
    }

    public boolean isIsshowDelete() {
        return isshowDelete;
    }

    public void setIsshowDelete(boolean isshowDelete) {
        this.isshowDelete = isshowDelete;
    }

    public int getSource1() {
        return source1;
    }

    public void setSource1(int source1) {
        this.source1 = source1;
    }

}
