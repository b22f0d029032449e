/*
 * Sets the gateway manager to single-region mode, with a host provider that depends on a login
 * flag. It then sends the same favourites query twice through `FusionRegionGwRequester`, once
 * logged out and once logged in. After each send, it reads the host stamped on the request's
 * `ApiParams`. The provider is called per request, so flipping the flag between the two sends
 * changes the host that the second request takes.
 */
package com.calverex.smart.fusion.gateway.region;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.smart.ModuleStart;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The gateway host as ABBAppliciation sets it up (single region, the app's own host provider),
 * taken by the requests the app's cloud calls send through FusionRegionGwRequester.
 */
@RunWith(AppTestRunner.class)
public class FusionRegionGwManagerTest {
    /**
     * The two hosts the provider returns, one for each login state; they are only compared, never
     * contacted for a real answer.
     */
    private static final String LOGGED_IN = "https://mtls-gateway.example/api.json";
    private static final String LOGGED_OUT = "https://smartsolution.example/api.json";

    /**
     * The provider lambda reads this field on each call, so changing it between queries changes
     * the host chosen.
     */
    private boolean isLogin;

    @Test
    public void requestsGoToTheHostTheAppProvidesForItsLoginState() {
        ModuleStart.start();
        FusionRegionGwManager.getInstance().setSingleRegion(true, (context, env) -> isLogin ? LOGGED_IN : LOGGED_OUT);
        // Custom env 1 is set after the provider; its value is only passed through here.
        FusionRegionGwManager.getInstance().setCustomEnv(1);

        List<Object> answers = new ArrayList<>();
        ApiParams before = query(answers);
        isLogin = true;
        ApiParams after = query(answers);

        assertEquals(LOGGED_OUT, before.getServerHostUrl());
        assertEquals(LOGGED_IN, after.getServerHostUrl());
        // Each query must reach a callback, success or failure, for two entries to be recorded.
        assertEquals(2, answers.size());
    }

    /** The favourites query, sent the way HomeBusiness sends it. */
    private ApiParams query(List<Object> answers) {
        // Builds the query with the same API name, version and `homeId` post field that
        // `HomeBusiness` sends.
        ApiParams apiParams = new ApiParams("tuya.m.solution.user.folder.collect.query", "1.0");
        apiParams.putPostData("homeId", 7L);
        Business business = new Business();
        // The requester wraps the business call, so the host is chosen and stamped on `apiParams`
        // before `asyncRequest` sends it.
        new FusionRegionGwRequester(apiParams).request(() -> business.asyncRequest(apiParams, List.class, new Business.ResultListener<List>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, List bizResult, String apiName) {
                answers.add(bizResponse.getErrorCode());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, List bizResult, String apiName) {
                answers.add(bizResult);
            }
        }));
        // The answer arrives on the main looper, so it is drained before the params are returned
        // for their host to be checked.
        shadowOf(Looper.getMainLooper()).idle();
        return apiParams;
    }
}
