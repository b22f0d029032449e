/*
 * Plain holder for one cached category row: a Long key and its text, read and written by
 * CategoryResultDataDao.
 */
package com.zenrevo.daas.guard.database.entity;

/**
 * Cached first-level device categories, as JSON.
 */
public class CategoryResultData {

    private Long id;
    private String categoryResultBeanStr;

    /**
     * The argument order matches the DAO's columns, as readEntity passes id and text in that
     * order.
     */
    public CategoryResultData(Long id, String categoryResultBeanStr) {
        this.id = id;
        this.categoryResultBeanStr = categoryResultBeanStr;
    }

    public CategoryResultData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryResultBeanStr() {
        return categoryResultBeanStr;
    }

    public void setCategoryResultBeanStr(String categoryResultBeanStr) {
        this.categoryResultBeanStr = categoryResultBeanStr;
    }
}
