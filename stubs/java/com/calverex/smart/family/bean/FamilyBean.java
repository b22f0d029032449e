// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.bean;

public class FamilyBean implements java.io.Serializable {
    private long homeId;
    private String familyName;
    private boolean isFamilyManagerPower;

    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }

    public String getFamilyName() { return familyName; }
    public void setFamilyName(String familyName) { this.familyName = familyName; }

    public boolean isFamilyManagerPower() { return isFamilyManagerPower; }
    public void setFamilyManagerPower(boolean isFamilyManagerPower) { this.isFamilyManagerPower = isFamilyManagerPower; }
}
