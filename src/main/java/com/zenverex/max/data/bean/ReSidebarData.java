/*
 * Sidebar payload with two titled lists of SidebarItem (atitle with als, mtitle with mls), plus a
 * link, a logo and two texts.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.List;

public class ReSidebarData implements Serializable {
    public String atitle;
    public String mtitle;
    public List<SidebarItem> als;
    public List<SidebarItem> mls;
    public String glink;
    public String logo;
    public String text3;
    public String text6;
}
