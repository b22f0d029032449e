/*
 * Wraps the cloud calls behind the home screen's favorites, Zigbee remote-control binding, device
 * sharing and gateway transfer features. Most methods build an ApiParams with an API name and
 * version 1.0, mark it as needing a logged-in session, and call the inherited asyncRequest inside
 * the Runnable given to a new FusionRegionGwRequester, so the request starts only when that
 * requester runs it. The reply is parsed into the class passed in and delivered to the
 * ResultListener. The two Zigbee group methods instead delegate to ThingGroupCoreKit, and the two
 * bind-save methods call asyncRequest directly.
 */
package com.zenrevo.daas.guard.home;

import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.device.ReplacegwBean;
import com.zenrevo.daas.guard.device.ReptransfergwBean;
import com.zenrevo.daas.guard.device.SharerResownerBean;
import com.zenrevo.daas.guard.device.Zigbee;
import com.calverex.group_usecase_api.relation.ThingGroupCoreKit;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.fusion.gateway.region.FusionRegionGwRequester;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 *描述：首页绑定设备接口
 */
public class HomeBusiness extends Business {

    //查询收藏夹
    private final String queryCollectUrl = "tuya.m.solution.user.folder.collect.query";
    //保存收藏
    private final String saveCollectUrl = "tuya.m.solution.user.resource.collect";
    //查询资源是否收藏
    private final String saveCollectQueryUrl = "tuya.m.solution.user.resource.collect.query";
    //取消收藏
    private final String saveCollectCancelUrl = "tuya.m.solution.user.resource.collect.cancel";
    //获取zigbee绑定设备列表
    private final String saveCollectZigbeeListUrl = "tuya.m.remote.control.bind.dev.list";



    //查询分享设备的成员
    private final String querySharingListUrl = "tuya.m.soultion.sharing.device.member.list";

    //查询是否有分享成员和原始管理员
    private final String querySharerResownerListUrl = "tuya.m.soultion.sharing.sharer.resowner.find";


    /**
     * 查询网关可迁移状态
     */
    private final String replaceygwstatusUrl = "tuya.m.transfer.gw.status";


    /**
     * 网关可迁移
     */
    private final String reptransfergwUrl = "tuya.m.transfer.gw";

    /**
     * 获取设备可以移交的设备的列表
     */
    private final String enabletransferdevUrl = "tuya.m.transfer.gw.enable.list";




    /**
     * 查询收藏夹
     *
     * @param relationId
     * @param resultListener
     */
    public void queryCollect(Long relationId, ResultListener<List> resultListener) {
        // Sends only the home id, under the key homeId. The reply is parsed as a raw List, so
        // element typing is left to the caller.
        ApiParams apiParams = new ApiParams(queryCollectUrl, "1.0");
        apiParams.putPostData("homeId", relationId);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, List.class, resultListener);
            }
        });
    }

    /**
     * 保存收藏
     *
     * @param relationId
     * @param resultListener
     */
    public void saveCollect(Long relationId, String resIds, int resType, ResultListener<Boolean> resultListener) {
        // resIds is sent as one string exactly as given, alongside the home id and the numeric
        // resource type; the reply is a Boolean.
        ApiParams apiParams = new ApiParams(saveCollectUrl, "1.0");
        apiParams.putPostData("homeId", relationId);
        apiParams.putPostData("resIds", resIds);
        apiParams.putPostData("resType", resType);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, Boolean.class, resultListener);
            }
        });
    }


    /**
     * 取消收藏
     *
     * @param relationId
     * @param resultListener
     */
    public void saveCanceCollect(Long relationId, String resIds, int resType, ResultListener<Boolean> resultListener) {
        // Takes the same arguments and sends the same three fields as saveCollect; only the API
        // name differs.
        ApiParams apiParams = new ApiParams(saveCollectCancelUrl, "1.0");
        apiParams.putPostData("homeId", relationId);
        apiParams.putPostData("resIds", resIds);
        apiParams.putPostData("resType", resType);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, Boolean.class, resultListener);
            }
        });
    }


    /**
     * 查询收藏
     *
     * @param relationId
     * @param resultListener
     */
    public void queryCollect(Long relationId, String resIds, int resType, ResultListener<List> resultListener) {
        // Shares its name with the one-argument queryCollect but calls a different API and also
        // sends resIds and resType. Both overloads return a raw List.
        ApiParams apiParams = new ApiParams(saveCollectQueryUrl, "1.0");
        apiParams.putPostData("homeId", relationId);
        apiParams.putPostData("resIds", resIds);
        apiParams.putPostData("resType", resType);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, List.class, resultListener);
            }
        });
    }




    /**
     * 获取zigbee绑定设备列表
     */
    public void ZigbeeList(String devId, String productId, String did,String nodeId,long gid,String meshId, ResultListener<List> resultListener) {
        // The group id is set both on the request through setGid and as a gid body field, and type
        // is fixed at 0.
        ApiParams apiParams = new ApiParams(saveCollectZigbeeListUrl, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("type", 0);
        apiParams.putPostData("meshId", meshId);
        apiParams.setGid(gid);
        apiParams.putPostData("gid", gid);
                // The single nodeId is wrapped in a one-element list and serialized to JSON with
                // did for the condition field; for nodeId n1 the list is [n1].
                List<String> nodeIdList = new ArrayList<>();
                nodeIdList.add(nodeId);
                Zigbee zigbee = new Zigbee(nodeIdList, did);
                apiParams.putPostData("condition", JsonUtils.getJsonStr2(zigbee));
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, List.class, resultListener);
            }
        });
    }


    //---------------sig zigbeegroup-------------------
    public void addDeviceToGroup(String groupId, List<String> devIds, String categaodyId,
                                IThingResultCallback<ZigbeeGroupCreateResultBean> callback) {
        // A fresh Zigbee group instance is taken on every call and the outcome is reported to
        // callback; the group id, devIds and category are passed through unchanged.
        ThingGroupCoreKit.INSTANCE.newZigbeeGroupInstance().addDeviceToGroup(groupId,devIds,categaodyId,callback);
    }

    public void delDeviceToGroup(String groupId, List<String> devIds, String categaodyId,
                                 IThingResultCallback<ZigbeeGroupCreateResultBean> callback) {
        // Mirrors addDeviceToGroup, taking the same arguments and likewise creating a new group
        // instance per call.
        ThingGroupCoreKit.INSTANCE.newZigbeeGroupInstance().delDeviceToGroup(groupId,devIds,categaodyId,callback);
    }


    /// 绑订
    public void saveDevicesToGroup(String dgwDevId ,List<String> deviceIds,String categaodyId,long gid,
                               final Business.ResultListener<Boolean> listener) {
        // Unlike most requests here, this one is sent straight through asyncRequest without a
        // FusionRegionGwRequester. The gateway id, the full device list and the category code are
        // sent with action 0 and allUpdate true. gid is set on the request but not in the body.
        ApiParams apiParams2 = new ApiParams("tuya.m.remote.control.bind.save.relation", "1.0");
        apiParams2.setSessionRequire(true);
        apiParams2.putPostData("type", 0);//0 zigbee组
        apiParams2.putPostData("devId", dgwDevId); // zigbee网关ID
        apiParams2.putPostData("devIds", deviceIds);// 组内子设备 dev id
        apiParams2.putPostData("categoryCode", categaodyId);
        apiParams2.putPostData("action", 0);// 绑定
        apiParams2.putPostData("allUpdate",true);
        apiParams2.setGid(gid);
        this.asyncRequest(apiParams2, Boolean.class, listener);
    }

    //解除所有绑定
    public void savedleDevicesToGroup(String dgwDevId ,List<String> deviceIds,String categaodyId,long gid,
                                   final Business.ResultListener<Boolean> listener) {
        // Builds the same request as saveDevicesToGroup, also with action 0 and allUpdate true;
        // the only difference in what is sent is an empty devIds list.
        ApiParams apiParams2 = new ApiParams("tuya.m.remote.control.bind.save.relation", "1.0");
        apiParams2.setSessionRequire(true);
        apiParams2.putPostData("type", 0);//0 zigbee组
        apiParams2.putPostData("devId", dgwDevId); // zigbee网关ID
        apiParams2.putPostData("devIds", new ArrayList<String>());// 全解除 组内子设备 dev id
        apiParams2.putPostData("categoryCode", categaodyId);
        apiParams2.putPostData("action", 0);
        apiParams2.putPostData("allUpdate",true);
        apiParams2.setGid(gid);
        this.asyncRequest(apiParams2, Boolean.class, listener);
    }



    /**
     * 查询分享设备的成员
     *
     * @param devId
     * @param resultListener
     */
    public void querySharingListUrl(String devId, ResultListener<List> resultListener) {
        // Sends only devId and parses the member list as a raw List.
        ApiParams apiParams = new ApiParams(querySharingListUrl, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, List.class, resultListener);
            }
        });
    }

    /**
     * 查询是否有分享成员和原始管理员
     *
     * @param devId
     * @param resultListener
     */
    public void querySharerResownerListUrl(String devId, ResultListener<SharerResownerBean> resultListener) {
        // Sends the same devId-only body as querySharingListUrl but to a different API, with the
        // reply parsed into a SharerResownerBean.
        ApiParams apiParams = new ApiParams(querySharerResownerListUrl, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, SharerResownerBean.class, resultListener);
            }
        });
    }

    /**
     * 查询网关可迁移状态
     */
    public void replacegwStatus(String gwId, ResultListener<ReplacegwBean> resultListener) {
        // Keyed by gwId; the reply is parsed into a ReplacegwBean.
        ApiParams apiParams = new ApiParams(replaceygwstatusUrl, "1.0");
        apiParams.putPostData("gwId", gwId);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, ReplacegwBean.class, resultListener);
            }
        });
    }
    /**
     * 网关迁移
     */
    public void reptransfergwUrl(String sourcesGwId,String  snOrGwId, ResultListener<ReptransfergwBean> resultListener) {
        // Sends sourcesGwId and snOrGwId as two separate fields exactly as given; the reply is
        // parsed into a ReptransfergwBean.
        ApiParams apiParams = new ApiParams(reptransfergwUrl, "1.0");
        apiParams.putPostData("sourcesGwId", sourcesGwId);
        apiParams.putPostData("snOrGwId", snOrGwId);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, ReptransfergwBean.class, resultListener);
            }
        });
    }

    /**
     * 获取设备可以移交的设备的列表
     */
    public void  enabletransferdev(String gwId, ResultListener<List> resultListener) {
        // Sends the same gwId-only body as replacegwStatus but to a different API, returning a raw
        // List.
        ApiParams apiParams = new ApiParams(enabletransferdevUrl, "1.0");
        apiParams.putPostData("gwId", gwId);
        apiParams.setSessionRequire(true);
        FusionRegionGwRequester requester = new FusionRegionGwRequester(apiParams);
        requester.request(new Runnable() {
            @Override
            public void run() {
                asyncRequest(apiParams, List.class, resultListener);
            }
        });
    }


}
