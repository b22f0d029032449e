/*
 * Makes the project-configuration network calls through NetHelper's ApiService and turns each
 * Retrofit outcome into an OnHttptListener call. Each public method first stores or captures its
 * listener and then enqueues the request with a callback. On success the callback stamps the
 * response with its endpoint path, so a view that receives every result in one onSucc can tell
 * them apart. verifyConstructionCode, tuyaFamilyId and consturctionState share the
 * consturctionStateListener field, the history call uses its own field, and completeConstruction
 * keeps its listener inside its own callback.
 */
package com.zenrevo.daas.guard.newMine;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.request.VerifyConstructionVO;
import com.zenrevo.daas.network.response.ConstructHistoryResponse;
import com.zenrevo.daas.network.response.ConsturctionStateResponse;

public class ProjectConfigModel implements ProjectConfigContract.M {

    /**
     * Written by verifyConstructionCode, tuyaFamilyId and consturctionState, so each of their
     * callbacks reports to whichever listener was stored last.
     */
    private OnHttptListener consturctionStateListener;
    /**
     * Created once and reused by every consturctionState request.
     */
    private AbstractResultCallback consturctionStateCallback = new AbstractResultCallback<ConsturctionStateResponse>() {
        @Override
        public void onSucc(ConsturctionStateResponse result) {
            if (consturctionStateListener != null) {
                // The stamped path is the only thing that distinguishes this result from the other
                // state-type responses sent to the same listener.
                result.setRequestUrl("/api-app-portal-construction/construction/api/v1/app/construction/constructor/consturctionState");
                consturctionStateListener.onSucc(result);
            }
        }

        @Override
        public void onFail(String error) {
            // the server's failures go on with their code in onFail(code, message)
        }

        @Override
        public void onFail(int code, String message) {
            // Only the server's message is passed on, and the code is not forwarded.
            if (consturctionStateListener != null) {
                consturctionStateListener.onFail(message);
            }
        }

        @Override
        public void disLoading() {
            // The network layer's disLoading is forwarded as dismissDialog.
            if (consturctionStateListener != null) {
                consturctionStateListener.dismissDialog();
            }
        }
    };
    private OnHttptListener constructHistoryListener;
    /**
     * The history call has its own listener field, so history requests do not overwrite the
     * listener used by the three state-type calls.
     */
    private AbstractResultCallback constructHistoryCallback = new AbstractResultCallback<ConstructHistoryResponse>() {
        @Override
        public void onSucc(ConstructHistoryResponse result) {
            if (constructHistoryListener != null) {
                // This string must equal the one ProjectConfigHistoryActivity.onSucc compares
                // against, or the records never reach its list.
                result.setRequestUrl("/api-app-portal-construction/construction/api/v1/app/construction/constructor/constructHistoryForApp");
                constructHistoryListener.onSucc(result);
            }
        }

        @Override
        public void onFail(String error) {
            // the server's failures go on with their code in onFail(code, message)
        }

        @Override
        public void onFail(int code, String message) {
            if (constructHistoryListener != null) {
                constructHistoryListener.onFail(message);
            }
        }

        @Override
        public void disLoading() {
            if (constructHistoryListener != null) {
                constructHistoryListener.dismissDialog();
            }
        }
    };
    /**
     * Handles verifyConstructionCode the same way as the state callback, differing only in the
     * path stamped on success.
     */
    private AbstractResultCallback consturctionCodeCallback = new AbstractResultCallback<ConsturctionStateResponse>() {
        @Override
        public void onSucc(ConsturctionStateResponse result) {
            if (consturctionStateListener != null) {
                result.setRequestUrl("/api-app-portal-construction/construction/api/v1/app/construction/constructor/verifyConstructionCode");
                consturctionStateListener.onSucc(result);
            }
        }

        @Override
        public void onFail(String error) {
            // the server's failures go on with their code in onFail(code, message)
        }

        @Override
        public void onFail(int code, String message) {
            if (consturctionStateListener != null) {
                consturctionStateListener.onFail(message);
            }
        }

        @Override
        public void disLoading() {
            if (consturctionStateListener != null) {
                consturctionStateListener.dismissDialog();
            }
        }
    };

    /**
     * Handles tuyaFamilyId the same way, stamping the tuyaFamilyId path on success.
     */
    private AbstractResultCallback tuyaFamilyIdCallback = new AbstractResultCallback<ConsturctionStateResponse>() {
        @Override
        public void onSucc(ConsturctionStateResponse result) {
            if (consturctionStateListener != null) {
                result.setRequestUrl("/api-app-portal-construction/construction/api/v1/app/construction/constructor/tuyaFamilyId");
                consturctionStateListener.onSucc(result);
            }
        }

        @Override
        public void onFail(String error) {
            // the server's failures go on with their code in onFail(code, message)
        }

        @Override
        public void onFail(int code, String message) {
            if (consturctionStateListener != null) {
                consturctionStateListener.onFail(message);
            }
        }

        @Override
        public void disLoading() {
            if (consturctionStateListener != null) {
                consturctionStateListener.dismissDialog();
            }
        }
    };

    @Override
    public void verifyConstructionCode(VerifyConstructionVO vo, OnHttptListener consturctionStateListener) {
        // The listener is stored before enqueueing, so it is in place when the callback fires.
        this.consturctionStateListener = consturctionStateListener;
        new NetHelper().getService(ApiService.class).verifyConstructionCode(vo).enqueue(consturctionCodeCallback);
    }

    @Override
    public void tuyaFamilyId(VerifyConstructionVO vo, OnHttptListener consturctionStateListener) {
        this.consturctionStateListener = consturctionStateListener;
        new NetHelper().getService(ApiService.class).tuyaFamilyId(vo).enqueue(tuyaFamilyIdCallback);
    }

    @Override
    public void completeConstruction(VerifyConstructionVO vo, OnHttptListener onHttptListener) {
        // The listener is captured by this anonymous callback rather than stored in a field, so
        // each call reports to its own listener.
        new NetHelper().getService(ApiService.class).completeConstruction(vo).enqueue(new AbstractNotValueCallback() {
            @Override
            public void onSucc() {
                if (onHttptListener != null) {
                    // The endpoint returns no body, so a bare BaseResponse carrying only the path
                    // stands for success.
                    onHttptListener.onSucc(new BaseResponse("/api-app-portal-construction/construction/api/v1/app/construction/constructor/completeConstruction"));
                }
            }

            @Override
            public void onFail(String error) {
                // the server's failures go on with their code in onFail(code, message)
            }

            @Override
            public void onFail(int code, String message) {
                if (onHttptListener != null) {
                    // For code 11008 the failure text is the digits "11008" rather than the server
                    // message, and every other code passes the message through.
                    if (code == 11008) {
                        onHttptListener.onFail(String.valueOf(code));
                    } else {
                        onHttptListener.onFail(message);
                    }
                }
            }

            @Override
            public void disLoading() {
                if (onHttptListener != null) {
                    onHttptListener.dismissDialog();
                }
            }
        });
    }

    @Override
    public void consturctionState(OnHttptListener consturctionStateListener) {
        this.consturctionStateListener = consturctionStateListener;
        new NetHelper().getService(ApiService.class).consturctionState().enqueue(consturctionStateCallback);
    }

    @Override
    public void constructHistoryForApp(boolean isAsc,String keyword, String pageNumber, String pageSize, OnHttptListener constructHistoryListener) {
        this.constructHistoryListener = constructHistoryListener;
        // The sort flag, keyword and paging strings reach ApiService unchanged.
        new NetHelper().getService(ApiService.class).constructHistoryForApp(isAsc,keyword, pageNumber, pageSize).enqueue(constructHistoryCallback);
    }
}
