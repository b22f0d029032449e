// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean.message;

public class MessageBean {
    private String id;
    private String dateTime;
    private String msgContent;
    private String msgSrcId;
    private String msgTypeContent;
    private int msgType;
    private long time;
    private boolean hasNotRead;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getDateTime() { return dateTime; }
    public void setDateTime(String dateTime) { this.dateTime = dateTime; }

    public String getMsgContent() { return msgContent; }
    public void setMsgContent(String msgContent) { this.msgContent = msgContent; }

    public String getMsgSrcId() { return msgSrcId; }
    public void setMsgSrcId(String msgSrcId) { this.msgSrcId = msgSrcId; }

    public String getMsgTypeContent() { return msgTypeContent; }
    public void setMsgTypeContent(String msgTypeContent) { this.msgTypeContent = msgTypeContent; }

    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    public boolean isHasNotRead() { return hasNotRead; }
    public void setHasNotRead(boolean hasNotRead) { this.hasNotRead = hasNotRead; }
}
