package com.zenrevo.daas.pay.alipay;

import java.util.Map;

/**
 * The result map PayTask.payV2 hands back: "resultStatus" (9000 paid, anything else not paid)
 * and "result", the signed reply to verify on the server.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
