package com.calverex.smart.familylist.ui.view;

import com.calverex.smart.familylist.ui.bean.FamilyItem;

import java.util.List;

/**
 * What HomeFuncPresenter reports to the family switcher.
 */
public interface IHomeFuncView {
    void updateList(List<FamilyItem> familyItems);

    void showDialog();

    void getListFailed(String errorCode, String errorMsg);
}
