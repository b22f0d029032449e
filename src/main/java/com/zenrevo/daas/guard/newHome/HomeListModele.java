/*
 * Serializable entry for one card type, used as the element of the saved and reorderable card
 * list.
 */
package com.zenrevo.daas.guard.newHome;

import java.io.Serializable;

public class HomeListModele implements Serializable {
    public HomeModel.UserType getmUserType() {
        return mUserType;
    }

    public void setmUserType(HomeModel.UserType mUserType) {
        this.mUserType = mUserType;
    }

    public HomeModel.UserType  mUserType;

    /**
     * Leaves mUserType null; the adapter then labels such an item as collection.
     */
    public HomeListModele(){}
    public HomeListModele(HomeModel.UserType  usertype){
        mUserType = usertype;
    }
}
