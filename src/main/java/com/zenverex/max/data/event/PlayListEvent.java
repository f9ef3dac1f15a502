package com.zenverex.max.data.event;

import com.zenverex.max.data.bean.PlayInfo;
import com.zenverex.max.data.bean.PlayList;

public class PlayListEvent {

    public PlayList playList;
    public PlayInfo subtitle;

    public PlayListEvent(PlayList playList) {
        this.playList = playList;
    }

    public PlayListEvent(PlayList playList, PlayInfo subtitle) {
        this.playList = playList;
        this.subtitle = subtitle;
    }
}
