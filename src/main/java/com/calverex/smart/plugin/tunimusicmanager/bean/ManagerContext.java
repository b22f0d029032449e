package com.calverex.smart.plugin.tunimusicmanager.bean;

/**
 * Names the music manager a call is for.
 */
public class ManagerContext {
    public String managerId;
}
