package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * Whether a KNX gateway is signed over to technical support.
 */
public class KNXSignedStatusResponse extends BaseResponse {
    private String uuid;
    private int technicalSupportStatus;
    private String gatewayOrganizationDto;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getTechnicalSupportStatus() {
        return technicalSupportStatus;
    }

    public void setTechnicalSupportStatus(int technicalSupportStatus) {
        this.technicalSupportStatus = technicalSupportStatus;
    }

    public String getGatewayOrganizationDto() {
        return gatewayOrganizationDto;
    }

    public void setGatewayOrganizationDto(String gatewayOrganizationDto) {
        this.gatewayOrganizationDto = gatewayOrganizationDto;
    }
}
