/*
 * Holds the eight fields of the IR send command, all text except key1, which nests a Key1Bean
 * whose data carries the key code.
 */
package com.zenrevo.daas.guard.Scene.bean;

/**
 * The IR send command an infrared panel hands over in data point "201" (JSON), with the key
 * to send as an object.
 */
public class irIssueViiDataBean {
    private String control;
    private String delay;
    private String devid;
    private String head;
    /**
     * key1 is an object here but a string in irIssueViiDataBean1, so moving a command between the
     * two means turning this object into its JSON text or back.
     */
    private Key1Bean key1;
    /**
     * keyNum and the other fields are text, so any number in them has to be parsed by the reader.
     */
    private String keyNum;
    private String ver;
    private String vDevid;

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Key1Bean getKey1() {
        return key1;
    }

    public void setKey1(Key1Bean key1) {
        this.key1 = key1;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getvDevid() {
        return vDevid;
    }

    public void setvDevid(String vDevid) {
        this.vDevid = vDevid;
    }

    /**
     * The key's code.
     */
    public static class Key1Bean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
