/*
 * Mutable holder for what a share strategy sends. The strategies shown read only the title and
 * text and join them with a newline. Every field starts as null or zero until its setter is
 * called.
 */
package com.zenverex.max.share;

public class ShareContent {
    private String title;
    private String text;
    private String subject;
    private String note;
    private int flags;
    private int count;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getSubject() {
        return subject;
    }

    public String getNote() {
        return note;
    }

    public int getFlags() {
        return flags;
    }

    public String getText() {
        return text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The int overload stores the decimal text of the value, so 42 becomes "42" and replaces any
     * earlier subject.
     */
    public void setSubject(int value) {
        this.subject = "" + value;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setText(String text) {
        this.text = text;
    }
}
