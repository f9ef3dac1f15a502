/*
 * Plain holder of a user's account fields as public, mutable members. All are strings except the
 * int val and three booleans, which default to 0 and false when unset.
 */
package com.zenverex.max.mvc.model;

public class UserInfo {
    public String uid;
    public String pid;
    public String fid;
    public String master;
    public String sub;
    public String pn;
    public int val;
    /**
     * Kept as a string, so a caller must parse it before comparing times.
     */
    public String expires_date_ms;
    public String logtype;
    public String msync;
    public String email;
    public String phone;
    public String user_name;
    public String user_face;
    public String user_birth;
    public String user_gender;
    public String app_id;
    public String app_name;
    public String app_os;
    public String shelf;
    public String brand_uid;
    public String brand_mail;
    public boolean bb;
    public boolean tbu;
    public boolean ubt;
}
