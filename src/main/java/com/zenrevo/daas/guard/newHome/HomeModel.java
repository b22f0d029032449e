/*
 * Carries the data for one home-screen card, identified by its UserType, with separate fields for
 * weather, notices, access control, collection data, family and scenes. Which fields are filled
 * depends on the card type, and the rest stay null. List getters create an empty list on first
 * read, so they never return null, while single-object getters can return null. The class is
 * Serializable, so every object it holds must also be serializable for serialization to succeed.
 */
package com.zenrevo.daas.guard.newHome;

import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.guard.apiTest.CollectBean;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.network.response.NoticeHomeResponse;
import com.calverex.smart.home.sdk.bean.DashBoardBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.WeatherBean;
import com.calverex.smart.scene.model.NormalScene;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable {

    public HomeModel(UserType userType){
        mUserType = userType;
    }

    public UserType getmUserType() {
        return mUserType;
    }

    public void setmUserType(UserType mUserType) {
        this.mUserType = mUserType;
    }

    public UserType  mUserType;

    /**
     * One constant per card kind. Renaming or reordering the constants can break saved serialized
     * data that refers to them.
     */
    public enum UserType {
        weather,
        notice,
        control,
        collection,
    }

    /**
     * Lazy creation means a caller can add to the returned list directly. Setting the list to null
     * through setResult makes the next read create a fresh empty list.
     */
    public List<DashBoardBean> getResult() {
        if (result == null){
            result = new ArrayList<>();
        }
        return result;
    }

    public void setResult(List<DashBoardBean> result) {
        this.result = result;
    }

    private List<DashBoardBean> result;


    /******************  access control *******************/

    public List<MyAccessCardResponse> getMyAccessCardResponseList() {
        // Same lazy pattern: a null or unset list becomes an empty list that is stored and then
        // returned.
        if (myAccessCardResponseList == null){
            myAccessCardResponseList = new ArrayList<>();
        }
        return myAccessCardResponseList;
    }

    public void setMyAccessCardResponseList(List<MyAccessCardResponse> myAccessCardResponseList) {
        this.myAccessCardResponseList = myAccessCardResponseList;
    }

    /**
     * No lazy default here, so callers must check for null before using the community data.
     */
    public MyCommunityResponse getAccessRoomsResponse() {
        return accessRoomsResponse;
    }

    public void setAccessRoomsResponse(MyCommunityResponse accessRoomsResponse) {
        this.accessRoomsResponse = accessRoomsResponse;
    }

    //门禁 钥匙卡
    private List<MyAccessCardResponse> myAccessCardResponseList;

    //门禁 我的门禁数据
    private MyCommunityResponse accessRoomsResponse;

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    private HomeBean homeBean;

    public WeatherBean getWeatherBean() {
        return weatherBean;
    }

    public void setWeatherBean(WeatherBean weatherBean) {
        this.weatherBean = weatherBean;
    }

    //天气的bean
    private WeatherBean weatherBean;

    public NoticeHomeResponse getNoticeHomeResponse() {
        return noticeHomeResponse;
    }

    public void setNoticeHomeResponse(NoticeHomeResponse noticeHomeResponse) {
        this.noticeHomeResponse = noticeHomeResponse;
    }

    //通告
    private NoticeHomeResponse noticeHomeResponse;

    /**
     * Returns the stored list itself, so changes callers make to it change this model.
     */
    public List<CollectBean> getCollectBeanList() {
        if (collectBeanList == null){
            collectBeanList = new ArrayList<>();
        }
        return collectBeanList;
    }

    //收款数据
    public void setCollectBeanList(List<CollectBean> collectBeanList) {
        this.collectBeanList = collectBeanList;
    }

    private List<CollectBean> collectBeanList;

    public FamilyBean getFamilyBean() {
        return familyBean;
    }

    public void setFamilyBean(FamilyBean familyBean) {
        this.familyBean = familyBean;
    }

    //family
    private FamilyBean familyBean;

    /**
     * Scene list for the card, empty rather than null until it is set.
     */
    public List<NormalScene> getNormalSceneList() {
        if (normalSceneList == null){
            normalSceneList = new ArrayList<>();
        }
        return normalSceneList;
    }

    public void setNormalSceneList(List<NormalScene> normalSceneList) {
        this.normalSceneList = normalSceneList;
    }

    private List<NormalScene> normalSceneList;


}
