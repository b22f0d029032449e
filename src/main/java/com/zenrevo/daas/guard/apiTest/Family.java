package com.zenrevo.daas.guard.apiTest;

import java.util.List;

/**
 * The homes whose names start with one letter, for the A-Z home list.
 */
public class Family {
    private String letter;
    private List<FamilyBean> familyBeanlist;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<FamilyBean> getFamilyBeanlist() {
        return familyBeanlist;
    }

    public void setFamilyBeanlist(List<FamilyBean> familyBeanlist) {
        this.familyBeanlist = familyBeanlist;
    }
}
