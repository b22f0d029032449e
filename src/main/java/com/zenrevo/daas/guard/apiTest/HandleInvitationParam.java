/*
 * Single-field body type that holds whether an invitation is accepted.
 */
package com.zenrevo.daas.guard.apiTest;

public class HandleInvitationParam {
    public boolean accept;
}
