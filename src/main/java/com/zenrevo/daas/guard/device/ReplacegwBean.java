package com.zenrevo.daas.guard.device;

/**
 * Answer of the gateway-transfer status query. ReplaceOldGatewayActivity only needs the query to
 * succeed before it starts the transfer and reads no field of it.
 */
public class ReplacegwBean {
}
