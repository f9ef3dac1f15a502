/*
 * A saved search word, stored as a row of search_history.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.Date;

@Table("search_history")
public class SearchHistoryItem {
    /**
     * The word itself is the key, set by the caller; saving it again replaces its row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String text;
    public Date savedate;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
