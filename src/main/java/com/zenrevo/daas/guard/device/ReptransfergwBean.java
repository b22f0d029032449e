/*
 * Holds a source gateway id, a target gateway id and a transfer status with plain accessors;
 * ReplaceOldGatewayActivity receives it in the transfer callback but reads none of its fields.
 */
package com.zenrevo.daas.guard.device;

public class ReptransfergwBean {

    private String targetGwId;
    private String sourceGwId;
    private String transferStatus;

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTargetGwId() {
        return targetGwId;
    }

    public void setTargetGwId(String targetGwId) {
        this.targetGwId = targetGwId;
    }

    public String getSourceGwId() {
        return sourceGwId;
    }

    public void setSourceGwId(String sourceGwId) {
        this.sourceGwId = sourceGwId;
    }
}
