package com.zenrevo.daas.sip;

public final class R {
    private R() {
    }
}
