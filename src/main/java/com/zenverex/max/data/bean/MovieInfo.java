/*
 * LiteOrm entity for the movie_info table, keyed by a string id with eleven more string columns.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("movie_info")
public class MovieInfo {
    /**
     * BY_MYSELF means the id must be set before saving; the ORM does not generate one.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String id;
    public String title;
    public String title_2;
    public String cover;
    public String rate;
    public String age;
    public String dub;
    public String sub;
    public String ep;
    public String quality;
    public String finished;
    public String new_flag;
}
