/*
 * Declares the Retrofit endpoints for the family feature: creating, renaming, transferring and
 * deleting families; inviting, editing and removing members; answering invitations; and fetching
 * join codes. Retrofit builds the implementation at runtime. Each method only returns a Call, and
 * no request is sent until that Call is executed or enqueued, once. Every path starts with a
 * slash, so Retrofit resolves it against the host root of the base URL and drops any path the base
 * URL has. Request bodies are the param classes in this package, written by whatever converter the
 * Retrofit instance holds.
 */
package com.zenrevo.daas.guard.apiTest;

import com.zenrevo.daas.guard.newHome.KeyLogBean;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.request.FamilyVO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApiTestService {


    /**
     * 创建家庭成员
     * @param familyId
     * @param invitateMembersParam
     */
    @POST("/api-app-portal-family/family/api/v1/familys/{familyId}/invitations")
    Call<String> invitateMembers(@Path("familyId") String familyId, @Body InvitationMemberParam invitateMembersParam);

    /**
     * 创建家庭
     * @param familysParam
     */
    @POST("/api-app-portal-family/family/api/v1/familys")
    Call<String> createFamilys(@Body FamilyParam familysParam);

    /**
     * 获取自己家庭列表
     */
    @GET("/api-app-portal-family/family/api/v1/familys")
    Call<List<FamilyBean>> getUserAllFamily();

    /**
     * 获取有关联的家庭成员列表
     */
    @GET("/api-app-portal-family/family/api/v1/familys/relation/members")
    Call<List<FamilyBean>> getUserAllFamilyMembers();

    /**
     * 获取家庭邀请信息
     */
    @GET("/api-app-portal-family/family/api/v1/invitations")
    Call<List<InvitationFamilysBean>> getWaitDealFamilys();


    /**
     * 获取某个邀请家庭信息
     */
    @GET("/api-app-portal-family/family/api/v1/familys/{familyId}")
    Call<List<FamilyBean>> getWaitDealFamilyDetails(@Path("familyId") String familyId);

    /**
     * 家庭成员管理
     */
    @PUT("/api-app-portal-family/family/api/v1/familys/{familyId}/members/{memberId}")
    Call<String> updateFamilyMembers(@Path("familyId") String familyId, @Path("memberId") String memberId, @Body FamilyMembersParam familyMembersParam);

    /**
     * 修改家庭信息
     */
    @PUT("/api-app-portal-family/family/api/v1/familys/{familyId}")
    Call<String> updateFamilyName(@Path("familyId") String familyId, @Body UpdateFamilyNameParam updateFamilyNameParam);

    /**
     * 删除邀请的家庭成员
     */
     @DELETE("/api-app-portal-family/family/api/v1/invitations/{invitationId}")
     Call<String> DeleteInvitateMembers(@Path("invitationId") String invitationId);

    /**
     * 获取邀请信息
     */
    @GET("/api-app-portal-family/family/api/v1/familys/{familyId}/invitations")
    Call<List<MemberBean>> getInvitateMembers(@Path("familyId") String familyId);

    /**
     * 修改邀请信息
     */
    @PUT("/api-app-portal-family/family/api/v1/familys/{familyId}/invitations/{invitationId}")
    Call<String> UpdateinvitateMembers(@Path("familyId") String familyId,@Path("invitationId") String invitationId, @Body InvitationMemberParam updateFamilyMembersParam);

    /**
     * 获取家庭邀请信息
     */
    @GET("/api-app-portal-family/family/api/v1/invitations")
    Call<List<FamilHomeBean>> getallFamilHome();

    /**
     * 邀請信息回執
     */
     @POST("/api-app-portal-family/family/api/v1/invitations/{invitationId}/accept")
     Call<String> putHandleInvitation(@Path("invitationId") String invitationId);

    /**
     * 邀請信息回執
     */
    @POST("/api-app-portal-family/family/api/v1/invitations/{invitationId}/decline")
    Call<String> putHandleDecline(@Path("invitationId") String invitationId);

    /**
     * 获取加入家庭码
     */
    @POST("/api-app-portal-family/family/api/v1/familys/code")
    Call<String> getFamilyMembersCode(@Body FamilyCodeParam code);

    /**
     * 家庭转让
     */
    @PUT("/api-app-portal-family/family/api/v1/familys/{familyId}/owner")
    Call<String> updateFamilyOwner(@Path("familyId") String familyId, @Body FamilyOwnerParam key);

    /**
     * 获取家庭成员
     * @param familyId
     */
    @GET("/api-app-portal-family/family/api/v1/familys/{familyId}/invitations")
    Call<List<InvitationBean>> getFamilyMembers(@Path("familyId") String familyId);

    /*
     * 家庭钥匙管理
     */
    @PUT("/api-app-portal/v1/ac/my-ac-card")
    Call<KeyLogBean> KeyLog(@Body KeyLogBean keyManage);

    /*
     * 客户接收家庭
     */
    @POST("/api-app-portal-construction/construction/api/v1/app/construction/constructor/customerReceptFamily")
    Call<Result<String>> customerReceptFamily(@Body FamilyVO home);

    /**
     * 家庭成员删除
     * @param familyId
     * @param memberId
     */
    @DELETE("/api-app-portal-family/family/api/v1/familys/{familyId}/members/{memberId}")
    Call<String> deleteFamilyMember(@Path("familyId") String familyId, @Path("memberId") String memberId);

    /**
     * 家庭注销
     * @param familyId
     */
    @DELETE("/api-app-portal-family/family/api/v1/familys/{familyId}")
    Call<String> deleteFamilys(@Path("familyId") String familyId);

    /**
     * 按手机号转让家庭
     */
    @POST("/api-app-portal-family/family/api/v1/familys/{familyId}/owner")
    Call<String> ownerTransfer(@Path("familyId") String familyId, @Body OwnerTransferParam phone);

}
