/*
 * Carries a title together with either a Bitmap or a UserInfo model. Each constructor fills the
 * title and one of the two, and leaves the other null until its setter is called. Receivers need
 * to check which getter returns a non-null value.
 */
package com.zenverex.max.data.event;

import android.graphics.Bitmap;

import com.zenverex.max.mvc.model.UserInfo;

public class TitleBitmapModelEvent {
    private String title;

    public String getTitle() {
        return title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public UserInfo getModel() {
        return model;
    }

    private Bitmap bitmap;
    private UserInfo model;

    /**
     * Leaves model null unless setModel is called later.
     */
    public TitleBitmapModelEvent(String title, Bitmap bitmap) {
        this.title = title;
        this.bitmap = bitmap;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setModel(UserInfo model) {
        this.model = model;
    }

    /**
     * Leaves bitmap null unless setBitmap is called later.
     */
    public TitleBitmapModelEvent(String title, UserInfo model) {
        this.title = title;
        this.model = model;
    }
}
