package com.zenrevo.daas.android;

import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;

/**
 * The app's family service for the vendor's modules: which home is current. The tabs shift it
 * when the user chooses a home; panels, scenes and pairing read it.
 */
public class BizBundleFamilyServiceImpl extends AbsBizBundleFamilyService {

    private long mHomeId;
    private String mHomeName;

    @Override
    public long getCurrentHomeId() {
        return mHomeId;
    }

    @Override
    public void shiftCurrentFamily(long familyId, String curName) {
        super.shiftCurrentFamily(familyId, curName);
        mHomeId = familyId;
        mHomeName = curName;
    }

    public String getCurrentHomeName() {
        return mHomeName;
    }
}
