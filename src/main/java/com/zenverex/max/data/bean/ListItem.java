/*
 * A list row: an int type plus trending-movie and download lists.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class ListItem {
    public int type;
    public List<MovieTrendingBean.TrendingMovie> MData;
    public List<DownloadMovie> dlData;
}
