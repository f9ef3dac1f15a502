package com.zenverex.max.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder, all public, with two PromoInfo blocks, two strings and a list of strings.
 */
public class ChannelInfo implements Serializable {
    public PromoInfo cldata;
    public PromoInfo cldata1;
    public String glink;
    public String wbtn1;
    public List<String> tbn;
}
