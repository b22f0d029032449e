// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.usecase.interf;

import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.callback.IFamilyDataCallback;

import java.util.List;

/** The members of a home. */
public interface IFamilyUseCase {
    void getFamilyMemberList(long homeId, IFamilyDataCallback<List<MemberBean>> callback);

    /** Makes the member the owner of the home; the user who was owner becomes an administrator. */
    void transferOwner(long homeId, long memberId, IFamilyDataCallback<Boolean> callback);
}
