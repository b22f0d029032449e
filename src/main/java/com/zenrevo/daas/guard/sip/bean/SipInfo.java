/*
 * Carries one SIP account or call description between the receivers, the engine callback and
 * ZmtServiceUtils. Its fields cover credentials and server, the registration cycle and type,
 * account and call ids, message data, and door and community identifiers. Two static fields hold
 * process-wide state about calls instead: the shared call id and the caller number. Statecallback
 * writes both when it accepts an incoming call and writes the call id on every call-state event.
 * The ports array is cloned on set and on get, and toString masks the password.
 */
package com.zenrevo.daas.guard.sip.bean;

import java.io.Serializable;
import java.util.Arrays;

public class SipInfo implements Serializable {
    private String sipNumber;
    /**
     * Filled from a decrypted, non-empty UserDb value in TickBroadcastReceiver.addSip.
     */
    private String serverIP;     //服务器ip或者域名ip
    /**
     * Kept as a String, not an int; the register path copies the decrypted text unchanged.
     */
    private String serverPort;
    private String sipPassword;
    private String domainName;
    //注册周期
    private int sipTime;
    /**
     * Copied from UserDb.getUserSIP_REG_TYPE, where -1 also means unset.
     */
    private int sip_type;
    /**
     * Per-instance ids; the shared call id lives in the static call_id instead.
     */
    private int accID;
    private int callID;
    private String confName;
    private String content;
    private int messageType;

    /**
     * One value shared by every instance, so the latest write wins.
     */
    private static int call_id;
    /**
     * Set only when Statecallback accepts an incoming call; a busy-rejected call leaves it
     * unchanged.
     */
    private static String forSipNumber;// 来电的sip号码
    private boolean toCall;
    /**
     * Defaults to 0; nothing in this class checks it against the length of ports.
     */
    private int port_index=0;
    /**
     * Held as a clone of what was set and returned as another clone, so changing an array a caller
     * holds does not change this one.
     */
    private String[] ports;


    private String id;
    private String sip_group_num;
    private String sip_num_door;

    private String sip_num_app;
    private long call_time;//时间戳
    private long call_timeout;

    private String door_no;
    private String com_id;

    public static int getCall_id() {
        return call_id;
    }

    public static void setCall_id(int call_id) {
        SipInfo.call_id = call_id;
    }

    public static String getForSipNumber() {
        return forSipNumber;
    }

    public static void setForSipNumber(String forSipNumber) {
        SipInfo.forSipNumber = forSipNumber;
    }

    public SipInfo() {
    }

    public String getSipNumber() {
        return sipNumber;
    }

    public void setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public int getSipTime() {
        return sipTime;
    }

    public void setSipTime(int sipTime) {
        this.sipTime = sipTime;
    }

    public int getAccID() {
        return accID;
    }

    public void setAccID(int accID) {
        this.accID = accID;
    }

    public int getCallID() {
        return callID;
    }

    public void setCallID(int callID) {
        this.callID = callID;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSip_group_num() {
        return sip_group_num;
    }

    public void setSip_group_num(String sip_group_num) {
        this.sip_group_num = sip_group_num;
    }

    public String getSip_num_door() {
        return sip_num_door;
    }

    public void setSip_num_door(String sip_num_door) {
        this.sip_num_door = sip_num_door;
    }

    /**
     * Writes the same sip_num_door field as setSip_num_door, so either name sets the door number.
     */
    public void setSip_num_dooor(String sip_num_dooor) {
        this.sip_num_door = sip_num_dooor;
    }

    public String getSip_num_app() {
        return sip_num_app;
    }

    public void setSip_num_app(String sip_num_app) {
        this.sip_num_app = sip_num_app;
    }

    public long getCall_time() {
        return call_time;
    }

    public void setCall_time(long call_time) {
        this.call_time = call_time;
    }

    public long getCall_timeout() {
        return call_timeout;
    }

    public void setCall_timeout(long call_timeout) {
        this.call_timeout = call_timeout;
    }

    public boolean isToCall() {
        return toCall;
    }

    public void setToCall(boolean toCall) {
        this.toCall = toCall;
    }

    public int getSip_type() {
        return sip_type;
    }

    public void setSip_type(int sip_type) {
        this.sip_type = sip_type;
    }

    public int getPort_index() {
        return port_index;
    }

    public void setPort_index(int port_index) {
        this.port_index = port_index;
    }

    public String[] getPorts() {
        // A null array returns null instead of an empty copy.
        if (ports != null) {
            return ports.clone();
        }
        return null;
    }

    public void setPorts(String[] ports) {
        // Null clears the ports; otherwise a shallow clone is stored, and the String elements
        // themselves are shared.
        if (ports != null) {
            this.ports = ports.clone();
        } else {
            this.ports = null;
        }
    }

    public String getDoor_no() {
        return door_no;
    }


    public void setDoor_no(String door_no) {
        this.door_no = door_no;
    }

    public String getCom_id() {
        return com_id;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    @Override
    public String toString() {
        // Prints every instance field, with the password replaced by *** so logs never show it.
        // The static call_id and forSipNumber are left out, and Arrays.toString prints "null" when
        // ports is null.
        return "SipInfo{" +
                "sipNumber='" + sipNumber + '\'' +
                ", serverIP='" + serverIP + '\'' +
                ", serverPort='" + serverPort + '\'' +
                ", sipPassword='***'" +
                ", domainName='" + domainName + '\'' +
                ", sipTime=" + sipTime +
                ", sip_type=" + sip_type +
                ", accID=" + accID +
                ", callID=" + callID +
                ", confName='" + confName + '\'' +
                ", content='" + content + '\'' +
                ", messageType=" + messageType +
                ", toCall=" + toCall +
                ", port_index=" + port_index +
                ", ports=" + Arrays.toString(ports) +
                ", id='" + id + '\'' +
                ", sip_group_num='" + sip_group_num + '\'' +
                ", sip_num_door='" + sip_num_door + '\'' +
                ", sip_num_app='" + sip_num_app + '\'' +
                ", call_time=" + call_time +
                ", call_timeout=" + call_timeout +
                ", door_no='" + door_no + '\'' +
                ", com_id='" + com_id + '\'' +
                '}';
    }
}
