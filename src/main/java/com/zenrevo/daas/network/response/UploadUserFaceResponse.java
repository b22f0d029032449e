package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * Carries the key the face picture upload answers with.
 */
public class UploadUserFaceResponse extends BaseResponse {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
