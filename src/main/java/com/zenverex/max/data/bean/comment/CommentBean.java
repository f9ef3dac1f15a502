/*
 * Mutable holder for one comment record, all of whose plain fields are Strings. Its reply list
 * holds instances of this same class, so a comment can carry a tree of replies. Each private field
 * is read and written only through its plain getter and setter. cover and id are also public and
 * can be changed directly. Through ExpandableStatusFix the class exposes a StatusType status. Like
 * every field here, status is null until it is set.
 */
package com.zenverex.max.data.bean.comment;

import com.zenverex.max.view.myexp.ExpandableStatusFix;
import com.zenverex.max.view.myexp.StatusType;

import java.util.List;

public class CommentBean implements ExpandableStatusFix {
	
	
	private String content;

	/**
	 * Public as well as having accessors, so code may write it directly without going through
	 * setCover.
	 */
	public String cover;

	private String date;

	private String del;

	public String id;

	private String liked;

	private String likes;

	private String more;

	/**
	 * Holds elements of this same class and stays null until setReply is called, so code walking
	 * the reply tree needs a null check at each level.
	 */
	private List<CommentBean> reply;

	private String reply_id;

	private String root_id;

	private StatusType status;

	private String to_uid;

	private String to_uname;

	private String uid;

	private String uname;

	private String up;

	private String v_id;

	private String vp;
	
	public String getContent() {
		return content;
	}

	public String getCover() {
		return cover;
	}

	public String getDate() {
		return date;
	}

	public String getDel() {
		return del;
	}

	public String getId() {
		return id;
	}

	public String getLiked() {
		return liked;
	}

	public String getLikes() {
		return likes;
	}

	public String getMore() {
		return more;
	}

	public List<CommentBean> getReply() {
		return reply;
	}

	public String getReply_id() {
		return reply_id;
	}

	public String getRoot_id() {
		return root_id;
	}

	/**
	 * Meets the ExpandableStatusFix contract by returning whatever setStatus last stored, or null
	 * if it was never set.
	 */
	@Override
	public StatusType getStatus() {
		return status;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public String getTo_uname() {
		return to_uname;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getUp() {
		return up;
	}

	public String getV_id() {
		return v_id;
	}

	public String getVp() {
		return vp;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDel(String del) {
		this.del = del;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLiked(String liked) {
		this.liked = liked;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	public void setMore(String more) {
		this.more = more;
	}

	public void setReply(List<CommentBean> reply) {
		this.reply = reply;
	}

	public void setReply_id(String reply_id) {
		this.reply_id = reply_id;
	}

	public void setRoot_id(String root_id) {
		this.root_id = root_id;
	}

	@Override
	public void setStatus(StatusType status) {
		this.status = status;
	}

	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}

	public void setTo_uname(String to_uname) {
		this.to_uname = to_uname;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUp(String up) {
		this.up = up;
	}

	public void setV_id(String v_id) {
		this.v_id = v_id;
	}

	public void setVp(String vp) {
		this.vp = vp;
	}
	
}
