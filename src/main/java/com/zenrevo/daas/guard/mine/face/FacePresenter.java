/*
 * Sends each face-service request through FaceModel, passing it a listener that forwards success,
 * failure and dialog dismissal unchanged to the BasePresenter hooks onBaseSucc, onBaseFail and
 * onBaseDismissDialog. Every request method has this same shape, so a view sees all replies
 * through the same callbacks. It must therefore tell them apart itself, as FaceOrderActivity and
 * FacePayActivity do by checking the response's request URL. The presenter owns one model for its
 * lifetime and releases it in ondestroy.
 */
package com.zenrevo.daas.guard.mine.face;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.SubmitFaceOrderParam;

import java.io.File;

/**
 * The type parameter T is not used by any code in this class; callers create it with the diamond
 * and use it through the raw type.
 */
public class FacePresenter<T extends FaceContract.V> extends BasePresenter {
    /**
     * Created with the presenter and shared by every request method; ondestroy releases it.
     */
    private FaceContract.M model = new FaceModel();

    // 上传照片
    public void uploadUserFacePic(Long appUserId, File file) {
        model.uploadUserFacePic(appUserId, file, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                // The response object is passed on unchanged; nothing here inspects or filters it.
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    // 查询可用设备列表
    public void getAvailableDevices(long communityId) {
        model.getAvailableDevices(communityId, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    // 获取订单列表
    public void getOrderList(int goods) {
        // FaceOrderActivity passes goods 1; the value goes to the model unchanged.
        model.getOrderList(goods, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getFpPage() {
        // Takes no arguments and forwards its reply like the others.
        model.getFpPage(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    // 获取小区住户列表
    public void getAcResidents(long communityId) {
        model.getAcResidents(communityId, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    // 提交订单
    public void submitFbOrder(SubmitFaceOrderParam param) {
        // The param arrives from FacePayActivity already filled with user, community, SKU and
        // pay-type code; the reply carries the Alipay or WeChat payload.
        model.submitFbOrder(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    // 查询商品列表
    public void getSkuList(long communityId, int type) {
        // FacePayActivity calls this with type 1 and the community from its intent.
        model.getSkuList(communityId, type, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    // 删除照片
    public void delUserFacePic(Long appUserId) {
        // The boxed id is handed to the model as given, with no null check here.
        model.delUserFacePic(appUserId, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    // 获取用户身份类型
    public void getUserIdentity() {
        model.getUserIdentity(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    @Override
    protected void ondestroy() {
        // Base teardown runs first, then the model's own teardown.
        super.ondestroy();
        model.ondestroy();
    }
}
