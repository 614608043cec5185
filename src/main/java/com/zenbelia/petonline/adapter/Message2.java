/*
 * Holds one message for a list: sender name, avatar URL, sex, time, content, deletable flag, the
 * name and id it replies to, and its replies. The replies list is created empty with the object
 * and has no setter, so callers add to the list that getReplies returns. deletable is a Boolean
 * that starts null; MessageAdapter unboxes it, so it must be set before the message is shown.
 */
package com.zenbelia.petonline.adapter;

import com.zenbelia.petonline.mode.ASex;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复留言的信息类
 * 
 * 
 */
public class Message2 {

	/**
	 * 留言的id
	 */
	private Long id;
	/**
	 * 留言的头像链接
	 */
	private String portraitUrl;

	/**
	 * 留言者名称
	 */
	private String name;

	/**
	 * 该回复是否能删除
	 */
	private Boolean deletable;
	/**
	 * 回复谁的留言
	 */
	private String replyTo;

	/**
	 * 回复谁的留言的id
	 */
	private Long replyToId;
	
	/**
	 * 留言的时间
	 */
	private String time;

	/**
	 * 时间戳
	 */
	private String timestamp;

	/**
	 * 留言的内容
	 */
	private String content;

	/**
	 * 回复留言的列表
	 */

	private List replies = new ArrayList();

	/**
	 * 留言者性别
	 */
	private ASex sex;

	
	public String getPortraitUrl() {
		return portraitUrl;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}



	/**
	 * Returns null until setDeletable has been called.
	 */
	public Boolean getDeletable() {
		return deletable;
	}

	public void setDeletable(Boolean deletable) {
		this.deletable = deletable;
	}

	public String getReplyTo() {
		return replyTo;
	}

	public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}

	public Long getReplyToId() {
		return replyToId;
	}

	public void setReplyToId(Long replyToId) {
		this.replyToId = replyToId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returns the field itself rather than a copy, so MessageAdapter.addComment appending to it
	 * changes this message.
	 */
	public List getReplies() {
		return replies;
	}

	public ASex getSex() {
		return sex;
	}

	public void setSex(ASex sex) {
		this.sex = sex;
	}

}
