package com.zenrevo.daas.network.request;

/**
 * Body of POST customerReceptFamily: the transfer code of a home an installer handed over, and the
 * new owner.
 */
public class FamilyVO {
    private String transferFamilyCode;
    private String ownerName;

    public String getTransferFamilyCode() {
        return transferFamilyCode;
    }

    public void setTransferFamilyCode(String transferFamilyCode) {
        this.transferFamilyCode = transferFamilyCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
