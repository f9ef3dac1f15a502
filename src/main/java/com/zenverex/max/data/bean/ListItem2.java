/*
 * A list row: an int type with a search movie detail and topic.
 */
package com.zenverex.max.data.bean;

public class ListItem2 {
    public int type;
    public SearchResponse.SearceAllSearchMovieDetail mdData;
    public SearchResponse.TopicData topicdata;
}
