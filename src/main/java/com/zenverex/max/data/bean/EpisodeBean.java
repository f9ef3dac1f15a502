package com.zenverex.max.data.bean;

import com.zenverex.max.mvc.model.EpisodeItem;
import java.io.Serializable;

/**
 * Serializable, so its EpisodeItem field must be serializable too, or writing this object fails.
 */
public class EpisodeBean implements Serializable {
    public int id;
    public String title;
    public int eps_num;
    public long free;
    public int lock;
    public boolean isPlaying;
    public EpisodeItem itemBean;
}
