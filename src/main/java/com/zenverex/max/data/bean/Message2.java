/*
 * Maps a message row for LiteOrm: the nested DataBean is stored in the message table with two int
 * fields, push_time and unread.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

public class Message2 {

    @Table("message")
    public static class DataBean {
        /**
         * AUTO_INCREMENT lets the database assign the id on insert instead of the caller.
         */
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        public long id;
        private int push_time;
        private int unread;

        public int getPush_time() {
            return push_time;
        }

        public void setPush_time(int push_time) {
            this.push_time = push_time;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }
}
