// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.bean;

public class FamilyPermissionBean {
    private int permType;
    private int permState;

    public int getPermType() { return permType; }
    public void setPermType(int permType) { this.permType = permType; }

    public int getPermState() { return permState; }
    public void setPermState(int permState) { this.permState = permState; }
}
