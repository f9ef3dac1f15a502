/*
 * Five public String fields and no methods; each starts null.
 */
package com.zenverex.max.data.bean;

public class ChannelBean {
    public String name;
    public String logo;
    public String bundleid;
    public String l2;
    public String l3;
}
