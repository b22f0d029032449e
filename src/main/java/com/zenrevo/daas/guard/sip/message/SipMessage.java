/*
 * Message record with an int id, a type from the constants below, content, a picture key, a login
 * name and a messageID string. The four-argument constructor draws its id from a class-wide
 * counter shared by all instances and then advances it. The five-argument constructor takes the id
 * from the caller and leaves the counter alone.
 */
package com.zenrevo.daas.guard.sip.message;

public class SipMessage {

	public static final int MSG_REG_OPEN_CALL = 1;
	public static final int MSG_REG_OPEN_ONEKEY = 2;
	public static final int MSG_REG_TAKEPHOTO = 3;
	public static final int MSG_RSP_CALL_OPEN_CUCCESSS = 4;
	public static final int MSG_RSP_CALL_OPEN_FAILED = 5;
	public static final int MSG_RSP_TAKEPHOTO = 6;
	public static final int MSG_REG_HUNGUP_CALL =7;


	public static final int MSG_RSP_ONEKEY_OPEN_CUCCESSS = 20;

	public static final int MSG_RSP_ONEKEY_OPEN_FAILED = 21;
	/**
	 * Next id the four-argument constructor will hand out. It starts at 0 and can be reset through
	 * setMsgIdCount.
	 */
	private static int msgIdCount = 0;

	private int msgId;
	private int msgType;
	private String content;
	private String pic_key;
	private String messageID;

	private String loginName;

	public SipMessage() {

	}

	public SipMessage(int type, String content,String pic_key,String loginName) {
		this.msgId = getMsgIdCount();
		this.msgType = type;
		this.content = content;
		this.pic_key=pic_key;
		// Whole seconds since the epoch, as text. For example, 1999 ms gives "1", so two messages
		// built in the same second get the same value.
		this.messageID=String.valueOf(System.currentTimeMillis()/1000);
		this.loginName=loginName;
		// The counter is incremented after it is read, so successive messages get ids 0, 1, 2 and
		// so on.
		setMsgIdCount(this.msgId + 1);
	}

	public SipMessage(int msgid, int type, String content,String pic_key,String loginName) {
		this.msgId = msgid;
		this.msgType = type;
		this.content = content;
		this.pic_key=pic_key;
		this.messageID=String.valueOf(System.currentTimeMillis()/1000);
		this.loginName=loginName;
	}

	public static int getMsgIdCount() {
		return msgIdCount;
	}

	public static void setMsgIdCount(int msgIdCount) {
		SipMessage.msgIdCount = msgIdCount;
	}

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPic_key() {
		return pic_key;
	}

	public void setPic_key(String pic_key) {
		this.pic_key = pic_key;
	}

	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		// messageID and loginName are left out of this text.
		return "SipMessage [msgId=" + msgId + ", msgType=" + msgType
				+ ", content=" + content + ", pic_key=" + pic_key + "]";
	}

}
