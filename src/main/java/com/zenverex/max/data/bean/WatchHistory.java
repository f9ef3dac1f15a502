/*
 * One watched title as a row of the history table, with play progress, source type and save date.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.util.Date;

@Table("history")
public class WatchHistory {
    /**
     * Keyed by the movie id in column mid, set by the caller, so a title has at most one history
     * row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String listId;
    public String title;
    public String postUrl;
    public String eName;
    public String sName;
    public String eps_cnts;
    public String rate;
    public int videofrom;
    public int playProgress;
    public int totalPlayProgress;
    public Date savedate;
    public int Spare1;
    public int Spare2;
    public int Spare3;
    public float FlotSpare1;
    /**
     * Not stored: this selection flag comes back false on every row read from the table.
     */
    @Ignore
    public boolean isSelect;

    public String getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }
}
