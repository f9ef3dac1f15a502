/*
 * Plain holder with public fields and no behavior; guide_type is the one int, and every other
 * field is a String that stays null until filled.
 */
package com.zenverex.max.data.bean;

public class AdData {
    public String app_name;
    public String bttext2;
    public String cId;
    public int guide_type;
    public String icon1;
    public String k4;
    public String link1;
    public String partid;
    public String repaly_name;
    public String tab_id;
    public String text10;
    public String text11;
    public String text9;
    public String type;
}
