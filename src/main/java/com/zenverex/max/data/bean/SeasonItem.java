/*
 * A season number kept as text, with a flag for the one that is playing.
 */
package com.zenverex.max.data.bean;

public class SeasonItem {
    public String num;
    public boolean isPlaying;
}
