/*
 * Shape of the JSON that the domain-config call returns and that the manager caches verbatim. It
 * carries the requested region and its two URLs, plus allDomain, the list covering every region.
 * The manager in this document reads only allDomain, and treats a null or empty list as a response
 * with nothing to store.
 */
package com.calverex.smart.fusion.gateway.region;

import java.util.List;

public class FusionRegionGwConfigResp {

    /**
     * regionCode
     * AY
     * EU
     * AZ
     */
    private String regionCode;

    /**
     * 正式能力接口地址(当前地区)
     */
    private String solutionApiUrl;


    /**
     * 预览能力接口地址(当前地区)
     */
    private String preSolutionApiUrl;

    /**
     * 全地区的域名信息
     */
    private List<FusionGwDomain> allDomain;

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

    public List<FusionGwDomain> getAllDomain() {
        return allDomain;
    }

    public void setAllDomain(List<FusionGwDomain> allDomain) {
        this.allDomain = allDomain;
    }
}
