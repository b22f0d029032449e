/*
 * Runs three asynchronous requests through ApiService (city groups, a community page, the city for
 * a coordinate) and relays each outcome to a caller's listener. Each public method stores its
 * listener in a field, builds a service from a new NetHelper and enqueues the call with a callback
 * that the model creates once. The callbacks tag results with a request URL string so that a
 * single view can tell responses apart. They drop every event while the matching listener is null.
 */
package com.zenrevo.daas.guard.com;

import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.response.CitiesResponse;
import com.zenrevo.daas.network.response.CityResponse;
import com.zenrevo.daas.network.response.CommunityListResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class ComModel implements ComContract.M {

    /**
     * There is one listener slot per request kind, so a second call of the same kind made before
     * the first answers replaces the slot, and both responses then reach the newer listener.
     */
    private OnHttptListener citiesListener;
    private OnHttptListener comListener;
    private OnHttptListener cityListener;
    @Override
    public void getCities(OnHttptListener listener) {
        citiesListener = listener;
        Call<Result<ArrayList<CitiesResponse>>> call = new NetHelper().getService(
                ApiService.class).getCities();
        call.enqueue(citiesCallback);
    }

    /**
     * Wraps the city-group list in a ListResponse so it fits the listener's BaseResponse-typed
     * onSucc, and stamps it with the cities URL that SelectCityActivity.onSucc compares against.
     */
    private AbstractResultCallback<ArrayList<CitiesResponse>> citiesCallback =
            new AbstractResultCallback<ArrayList<CitiesResponse>>() {
                @Override
                public void onSucc(ArrayList<CitiesResponse> citiesResponses) {
                    if(citiesListener!=null){
                        ListResponse listResponse = new ListResponse();
                        listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/config/cities");
                        listResponse.setList(citiesResponses);
                        citiesListener.onSucc(listResponse);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if(citiesListener!=null){
                        citiesListener.onFail(msg);
                    }
                }

                @Override
                public void disLoading() {
                    if(citiesListener!=null){
                        citiesListener.dismissDialog();
                    }
                }
            };

    /**
     * Has the same shape as the cities callback but stamps the community-list URL instead; the
     * caller tells the two lists apart only by that string.
     */
    private AbstractResultCallback<ArrayList<CommunityListResponse>> comCallback =
            new AbstractResultCallback<ArrayList<CommunityListResponse>>() {
                @Override
                public void onSucc(ArrayList<CommunityListResponse> communityListResponses) {
                    if(comListener!=null){
                        ListResponse listResponse = new ListResponse();
                        listResponse.setList(communityListResponses);
                        listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/community/list");
                        comListener.onSucc(listResponse);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if(comListener!=null){
                        comListener.onFail(msg);
                    }
                }

                @Override
                public void disLoading() {
                    if(comListener!=null){
                        comListener.dismissDialog();
                    }
                }
            };

    /**
     * Needs no wrapper because the city payload itself is passed as the listener's BaseResponse;
     * the URL is set on that object before it is delivered.
     */
    private AbstractResultCallback<CityResponse> cityCallback = new AbstractResultCallback<CityResponse>() {
        @Override
        public void onSucc(CityResponse cityResponse) {
            if(cityListener!=null){
                cityResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/config/city");
                cityListener.onSucc(cityResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if(cityListener!=null){
                cityListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if(cityListener!=null){
                cityListener.dismissDialog();
            }
        }
    };

    @Override
    public void getCommunityList(Long cityId, String community, String lat,String lon,Integer limit, Integer offset, OnHttptListener httptListener) {
        // The listener must be stored before enqueue, because the shared comCallback reads
        // comListener when the answer arrives.
        comListener = httptListener;
        Call<Result<ArrayList<CommunityListResponse>>> call = new NetHelper().getService(
                ApiService.class).getCommunityList(cityId,community,lat,lon,limit,offset);
        call.enqueue(comCallback);
    }

    @Override
    public void getCity(String latitude, String longitude, OnHttptListener onHttptListener) {
        cityListener = onHttptListener;
        Call<Result<CityResponse>> call = new NetHelper().getService(
                ApiService.class).getCity(latitude,longitude);
        call.enqueue(cityCallback);
    }

    @Override
    public void ondestroy() {

    }
}
