/*
 * A LiteOrm "down_tag" row holding a youtubeId and an error info string.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("down_tag")
public class DownTag {
    /**
     * The database assigns id on insert; until then it reads 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    private String youtubeId;
    public String error_Analytical_Info;

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
