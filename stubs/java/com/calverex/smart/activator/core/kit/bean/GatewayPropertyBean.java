// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

public class GatewayPropertyBean {
    private String gwId;
    private boolean isGwAutoRelation;
    private SubMaximum subMaximum = new SubMaximum();

    /** How many sub-devices of each kind the gateway takes. */
    public static class SubMaximum {
        private int blu;

        public int getBlu() { return blu; }
        public void setBlu(int blu) { this.blu = blu; }
    }

    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }

    public boolean isGwAutoRelation() { return isGwAutoRelation; }
    public void setGwAutoRelation(boolean isGwAutoRelation) { this.isGwAutoRelation = isGwAutoRelation; }

    public SubMaximum getSubMaximum() { return subMaximum; }
    public void setSubMaximum(SubMaximum subMaximum) { this.subMaximum = subMaximum; }
}
