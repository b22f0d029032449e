/*
 * Plain mutable holder for one SIP call or message event: a type, the SIP number, a call id, a
 * message's type, content and id, and a string named idtion. Callers fill it through setters and
 * read it back through getters. Nothing is validated, and until set the ints are 0 and the strings
 * null.
 */
package com.zenrevo.daas.guard.sip.event;

public class SipCallEvent {
	private int type;
	private String sipNumber;
	private int CallID;
	private int message_type;
	private String message_content;
	private int messageID;
	private String idtion;



	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSipNumber() {
		return sipNumber;
	}

	public void setSipNumber(String sipNumber) {
		this.sipNumber = sipNumber;
	}

	public int getCallID() {
		return CallID;
	}


	public void setCallID(int callID) {
		CallID = callID;
	}

	public int getMessage_type() {
		return message_type;
	}

	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}

	public String getMessage_content() {
		return message_content;
	}

	public void setMessage_content(String message_content) {
		this.message_content = message_content;
	}

	public int getMessageID() {
		return messageID;
	}

	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}

	public String getIdtion() {
		return idtion;
	}

	public void setIdtion(String idtion) {
		this.idtion = idtion;
	}

	/**
	 * Prints all seven fields and quotes the three strings, so an unset string prints as 'null'.
	 */
	@Override
	public String toString() {
		return "SipCallEvent{" +
				"type=" + type +
				", sipNumber='" + sipNumber + '\'' +
				", CallID=" + CallID +
				", message_type=" + message_type +
				", message_content='" + message_content + '\'' +
				", messageID=" + messageID +
				", idtion='" + idtion + '\'' +
				'}';
	}
}
