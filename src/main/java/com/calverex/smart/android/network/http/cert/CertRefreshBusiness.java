/*
 * Requests a client certificate by sending a public signing key to the thing.m.client.sec.cert.get
 * API, retries failed requests, and asks for a new login when every attempt fails. A single shared
 * instance runs at most one refresh at a time. refreshCert sets the static hasRefreshing flag and
 * resets the retry count, and requestCSRRetry clears the flag when the chain ends in success or in
 * final failure.
 */
package com.calverex.smart.android.network.http.cert;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.SignKeyPair;
import com.calverex.smart.sdk.api.IResultCallback;

public class CertRefreshBusiness extends Business {

    private static final String TUYA_CSR_FETCH_API = "thing.m.client.sec.cert.get";
    private static volatile CertRefreshBusiness S_INSTANCE;
    private static volatile boolean hasRefreshing;
    /**
     * Counts retries after the first failure, so with MAX_COUNT 3 one refresh makes at most four
     * requests.
     */
    private final static int MAX_COUNT = 3;
    private static int mRetryCount = 0;
    private static final String TAG = "CertRefreshBusiness";

    private CertRefreshBusiness() {
    }

    public static CertRefreshBusiness getInstance() {
        if (S_INSTANCE == null) {
            synchronized (CertRefreshBusiness.class) {
                if (S_INSTANCE == null) {
                    S_INSTANCE = new CertRefreshBusiness();
                }
            }
        }
        return S_INSTANCE;
    }

    private void requestCSRRetry(final SignKeyPair keyPair, final IResultCallback callback) {
        L.i(TAG, "requestCSRRetry: ");
        CertApiParams signParams = new CertApiParams(TUYA_CSR_FETCH_API, "1.0");
        signParams.putPostData("csr", keyPair.getPublicSignKey());
        signParams.putPostData("source", "abb");
        signParams.setSessionRequire(true);
        asyncRequest(signParams, CsrBean.class, new ResultListener<CsrBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CsrBean csrBean, String s) {
                // Trace: the first failure sees a count of 0 and retries with 1, then 2 and 3. The
                // fourth failure sees 3, so the error goes to the callback, needLogin is raised
                // and the flag is cleared.
                if (mRetryCount < MAX_COUNT) {
                    mRetryCount++;
                    requestCSRRetry(keyPair, callback);
                } else {
                    if (callback != null) {
                        callback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                    }
                    ThingSmartNetWork.needLogin("request_failure");
                    hasRefreshing = false;
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CsrBean csrBean, String s) {
                // The callback's onSuccess fires only for a non-null body, but the flag is cleared
                // either way so that a later refresh can start.
                if (null != csrBean) {
                    L.d(TAG, "set client");
                    if (null != callback) {
                        callback.onSuccess();
                    }
                }
                hasRefreshing = false;
            }
        });
    }

    /**
     * Returns without calling the callback when the key pair is null, when a refresh is already
     * running, or when isUseAbbCloud is true.
     */
    public void refreshCert(final SignKeyPair keyPair, final IResultCallback callback) {
        if (keyPair == null) {
            return;
        }

        if (hasRefreshing) {
            L.e(TAG, " refreshCerts refreshed Certs");
            return;
        }

        if (ThingSmartNetWork.isUseAbbCloud()) {
            L.e(TAG, " cert has reset ");
            return;
        }

        hasRefreshing = true;
        // each refresh gets its own retry budget
        mRetryCount = 0;
        requestCSRRetry(keyPair, callback);
    }

}
