package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

import java.util.List;

/**
 * A list reply handed to a view, tagged with the URL it came from.
 */
public class ListResponse<T> extends BaseResponse {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
