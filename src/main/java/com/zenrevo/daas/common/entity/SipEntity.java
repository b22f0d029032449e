/*
 * Plain holder for seven values whose snake_case field names carry into the accessors, as
 * getSip_pwd, setReg_cycle and so on. sip_port and sip_ports are strings, so any numeric parsing
 * is up to the caller. reg_type and reg_cycle are ints that read 0 when never set. Nothing here
 * validates or combines the values.
 */
package com.zenrevo.daas.common.entity;

public class SipEntity {

    private String sip;
    private String sip_pwd;
    private String sip_ip;
    private String sip_port;
    private String sip_ports;
    private int reg_type;
    private int reg_cycle;

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    public String getSip_pwd() {
        return sip_pwd;
    }

    public void setSip_pwd(String sip_pwd) {
        this.sip_pwd = sip_pwd;
    }

    public String getSip_ip() {
        return sip_ip;
    }

    public void setSip_ip(String sip_ip) {
        this.sip_ip = sip_ip;
    }

    public String getSip_port() {
        return sip_port;
    }

    public void setSip_port(String sip_port) {
        this.sip_port = sip_port;
    }

    public String getSip_ports() {
        return sip_ports;
    }

    public void setSip_ports(String sip_ports) {
        this.sip_ports = sip_ports;
    }

    public int getReg_type() {
        return reg_type;
    }

    public void setReg_type(int reg_type) {
        this.reg_type = reg_type;
    }

    public int getReg_cycle() {
        return reg_cycle;
    }

    public void setReg_cycle(int reg_cycle) {
        this.reg_cycle = reg_cycle;
    }
}
