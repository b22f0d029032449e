/*
 * Holds one region's gateway endpoints: a region code, a production API URL and a preview API URL.
 * FusionRegionGwManager keys these objects by region code. It normalises their URLs to end in
 * api.json when they arrive from remote config, and returns one of the two URLs according to the
 * chosen environment.
 */
package com.calverex.smart.fusion.gateway.region;

public class FusionGwDomain {

    /**
     * regionCode
     * AY
     * EU
     * AZ
     */
    private String regionCode;

    /**
     * 正式能力接口地址
     */
    private String solutionApiUrl;


    /**
     * 预览能力接口地址;
     */
    private String preSolutionApiUrl;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getSolutionApiUrl() {
        return solutionApiUrl;
    }

    public void setSolutionApiUrl(String solutionApiUrl) {
        this.solutionApiUrl = solutionApiUrl;
    }

    public String getPreSolutionApiUrl() {
        return preSolutionApiUrl;
    }

    public void setPreSolutionApiUrl(String preSolutionApiUrl) {
        this.preSolutionApiUrl = preSolutionApiUrl;
    }
}
