/*
 * Stores a favorite title in the LiteOrm "favorite" table, with public fields and only a getter
 * for title.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.util.Date;

@Table("favorite")
public class FavoriteBean {
    /**
     * movieId is the key the caller assigns, stored in column "mid", so the table keeps one row
     * per movie id.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String listId;
    public String title;
    public String postUrl;
    public int videofrom;
    public String eps_cnts;
    public String age;
    public String dub;
    public String ep;
    public String finished;
    public String quality;
    public String sub;
    public Date savedate;

    public String getTitle() {
        return title;
    }
}
