/*
 * A style entry with id, title, link, a preview list and an isSelect flag, serializable as a
 * whole.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.List;

public class StyleBean implements Serializable {
    public String id;
    public String title;
    public String style;
    public String vp;
    public String link;
    public List<String> preview;
    public boolean isSelect;
}
