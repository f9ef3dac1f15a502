/*
 * A followed title, stored as a row of the subscribe table.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("subscribe")
public class SubscribeMovie {
    /**
     * The id lives in column mid, the column DownloadManager2.isSubscribed queries; the caller
     * sets it before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String title;
    public String postUrl;
    public int videofrom;
}
