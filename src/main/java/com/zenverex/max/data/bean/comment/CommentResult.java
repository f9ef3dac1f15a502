/*
 * Holds a String id and an int res with plain accessors; res reads 0 until setRes is called.
 */
package com.zenverex.max.data.bean.comment;

public class CommentResult {

	private String id;

	private int res;

	public String getId() {
		return id;
	}

	public int getRes() {
		return res;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRes(int res) {
		this.res = res;
	}
    
}
