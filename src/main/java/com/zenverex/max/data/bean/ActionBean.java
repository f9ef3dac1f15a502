/*
 * Holds one row of the LiteOrm "action" table: DataBean is the stored row, and ActionBean only
 * wraps it as a nested class. Most fields are text behind getter/setter pairs, while push_time,
 * unread and commentReadStatus are ints, so a value that was never set reads as zero.
 */
package com.zenverex.max.data.bean;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

public class ActionBean {

    @Table("action")
    public static class DataBean {
        /**
         * The caller assigns id (BY_MYSELF), so it must be set before the row is inserted; the ORM
         * does not generate it.
         */
        @PrimaryKey(AssignType.BY_MYSELF)
        private String id;
        private String aid;
        private String content;
        private String date;
        private String flag;
        private String jobid;
        private int push_time;
        private String root_id;
        private String TTname;
        private String title;
        private String uname;
        private int unread;
        private String url;
        private String v_id;
        /**
         * commentReadStatus has a setter but no getter in this class, so it can be written here
         * but not read back through an accessor.
         */
        private int commentReadStatus;
        @Ignore
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getJobid() {
            return jobid;
        }

        public void setJobid(String jobid) {
            this.jobid = jobid;
        }

        public int getPush_time() {
            return push_time;
        }

        public void setPush_time(int push_time) {
            this.push_time = push_time;
        }

        public String getRoot_id() {
            return root_id;
        }

        public void setRoot_id(String root_id) {
            this.root_id = root_id;
        }

        public String getTTname() {
            return TTname;
        }

        public void setTTname(String TTname) {
            this.TTname = TTname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getV_id() {
            return v_id;
        }

        public void setV_id(String v_id) {
            this.v_id = v_id;
        }

        public void setCommentReadStatus(int commentReadStatus) {
            this.commentReadStatus = commentReadStatus;
        }

        /**
         * Changing select never touches the database, because the field is not stored.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
