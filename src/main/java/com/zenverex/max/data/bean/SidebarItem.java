/*
 * One sidebar entry with id, title and cover, serializable for use inside ReSidebarData.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;

public class SidebarItem implements Serializable {
    public String id;
    public String title;
    public String cover;
}
