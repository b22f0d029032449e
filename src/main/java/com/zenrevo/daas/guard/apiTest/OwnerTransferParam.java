/*
 * Request body for ownerTransfer, which names the new owner by phone number.
 */
package com.zenrevo.daas.guard.apiTest;

public class OwnerTransferParam {
    public String phone;
}
