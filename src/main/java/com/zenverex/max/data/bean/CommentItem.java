/*
 * Extends CommentBean with public extras: an int mtype, a data type string, an episode list and
 * one SectionData.
 */
package com.zenverex.max.data.bean;

import com.zenverex.max.data.bean.comment.CommentBean;
import java.util.List;

public class CommentItem extends CommentBean {
    public int mtype;
    public String data_type;
    public List<EpisodeBean> epsList;
    public MovieDetailBean2.SectionData zData;
}
