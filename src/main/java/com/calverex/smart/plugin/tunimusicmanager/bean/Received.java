package com.calverex.smart.plugin.tunimusicmanager.bean;

/**
 * One colour of the music for the mini-app: the manager it comes from and the colour as JSON.
 */
public class Received {
    public String managerId;
    public String body;
}
