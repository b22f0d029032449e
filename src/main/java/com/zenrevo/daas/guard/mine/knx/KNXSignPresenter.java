/*
 * Sends three KNX technical-support requests (query the signing status, accept it for a family,
 * revoke it by uuid) and routes every answer through the presenter's base handlers. Each method
 * builds a fresh ApiService from a new NetHelper and enqueues the call with its own Callback. The
 * Callback carries the path template of its request, so the view can tell apart answers that all
 * arrive through the same onBaseSucc. Failures and the end of loading go to the matching base
 * methods unchanged.
 */
package com.zenrevo.daas.guard.mine.knx;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.response.KNXOperationMessageResponse;
import com.zenrevo.daas.network.response.KNXSignedStatusResponse;

/**
 * Queries, accepts and revokes the technical-support signing of a KNX gateway. Each answer is
 * tagged with the path template of its request before it reaches the view.
 */
public class KNXSignPresenter<T extends KNXSignContact.V> extends BasePresenter {

    /**
     * 查询网关的技术支持授权状态
     */
    public void getKNXSignedStatus(String gatewayId) {
        // The template passed to Callback is only copied onto the response; the request path
        // itself is whatever ApiService.getKNXSignedStatus declares.
        new NetHelper().getService(ApiService.class).getKNXSignedStatus(gatewayId)
                .enqueue(new Callback<KNXSignedStatusResponse>("/v2/gateways/{gatewayId}/technical-support"));
    }

    /**
     * 授权维保公司
     */
    public void acceptKNXSigned(String familyId, String gatewayId) {
        new NetHelper().getService(ApiService.class).acceptKNXSigned(familyId, gatewayId)
                .enqueue(new Callback<KNXOperationMessageResponse>("/v2/accept/families/{familyId}/gateways/{gatewayId}/technical-support"));
    }

    /**
     * 撤销授权
     */
    public void revokeKNXSigned(String uuid) {
        new NetHelper().getService(ApiService.class).revokeKNXSigned(uuid)
                .enqueue(new Callback<KNXOperationMessageResponse>("/v2/revoke/technical-support/{uuid}"));
    }

    /**
     * An inner (non-static) class so it can call the presenter's onBaseSucc, onBaseFail and
     * onBaseDismissDialog.
     */
    private class Callback<R extends BaseResponse> extends AbstractResultCallback<R> {
        private final String requestUrl;

        Callback(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        @Override
        public void onSucc(R response) {
            // A null body is dropped: neither onBaseSucc nor onBaseFail is called for it.
            if (response == null) {
                return;
            }
            // Tagged before onBaseSucc so the view already sees which request answered.
            response.setRequestUrl(requestUrl);
            onBaseSucc(response);
        }

        @Override
        public void onFail(String error) {
            onBaseFail(error);
        }

        @Override
        public void disLoading() {
            onBaseDismissDialog();
        }
    }
}
