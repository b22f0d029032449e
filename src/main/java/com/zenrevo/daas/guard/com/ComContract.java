/*
 * Declares the contract for city and community lookups: V is the view side with no extra methods,
 * and M issues asynchronous requests whose results arrive through an OnHttptListener.
 */
package com.zenrevo.daas.guard.com;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;

public interface ComContract {

    interface V extends IbaseView{

    }


    interface M{
        void getCities(OnHttptListener httptListener);
        void getCommunityList(Long cityId,String community,String lat,String lon,Integer limit,Integer offset,OnHttptListener httptListener);
        void getCity(String latitude,String longitude,OnHttptListener onHttptListener);
        void ondestroy();
    }
}
