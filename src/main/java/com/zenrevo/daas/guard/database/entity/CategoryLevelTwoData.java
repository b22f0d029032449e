/*
 * Plain holder for one cached row: a Long key, a first-level code and the second-level list text,
 * with a full constructor and accessors.
 */
package com.zenrevo.daas.guard.database.entity;

/**
 * Cached second-level device categories under one first-level code, as JSON.
 */
public class CategoryLevelTwoData {

    /**
     * A Long rather than long, so that no key yet (null) is distinct from a key of 0.
     */
    private Long id;
    private String level1Code;
    public String categoryLevelTwoListStr;

    /**
     * Sets all three fields in the order id, level1Code, list text.
     */
    public CategoryLevelTwoData(Long id, String level1Code, String categoryLevelTwoListStr) {
        this.id = id;
        this.level1Code = level1Code;
        this.categoryLevelTwoListStr = categoryLevelTwoListStr;
    }

    public CategoryLevelTwoData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public void setLevel1Code(String level1Code) {
        this.level1Code = level1Code;
    }

    public String getCategoryLevelTwoListStr() {
        return categoryLevelTwoListStr;
    }

    public void setCategoryLevelTwoListStr(String categoryLevelTwoListStr) {
        this.categoryLevelTwoListStr = categoryLevelTwoListStr;
    }
}
