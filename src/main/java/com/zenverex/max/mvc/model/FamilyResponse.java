/*
 * Response with a remain count and a list of Data entries, each holding one mail string. Getters
 * and setters read and replace the fields directly, and data stays null until set.
 */
package com.zenverex.max.mvc.model;

import java.util.List;

public class FamilyResponse {
    private int remain;
    private List<Data> data;

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String mail;

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }
    }
}
