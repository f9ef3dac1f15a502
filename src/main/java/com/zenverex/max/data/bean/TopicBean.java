/*
 * A saved topic (id, title, cover) as a row of the topic table.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Table;

@Table("topic")
public class TopicBean {
    public String id;
    public String title;
    public String cover;
}
