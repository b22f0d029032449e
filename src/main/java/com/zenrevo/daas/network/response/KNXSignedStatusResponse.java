package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * Whether a KNX gateway is signed over to technical support: the signing record (uuid, status
 * ACCEPTED or REVOKED; none yet when null) and the maintenance company the signing is for.
 */
public class KNXSignedStatusResponse extends BaseResponse {
    public String uuid;
    public String technicalSupportStatus;
    public GatewayOrganizationDto gatewayOrganizationDto;

    public static class GatewayOrganizationDto {
        public String companyName;
        public String companyContact;
    }
}
