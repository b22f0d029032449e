/*
 * Middle level of the help tree, between HelpHAData and QuestionListDTO.
 */
package com.zenrevo.daas.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A help section: its questions, whose pages lie under urlBase.
 */
public class HelpHABean implements Serializable {
    private String name;
    private String urlBase;
    /**
     * The class and its elements are Serializable but the List interface is not, so serialization
     * succeeds only when the actual list is, as ArrayList is.
     */
    private List<QuestionListDTO> questionList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public void setUrlBase(String urlBase) {
        this.urlBase = urlBase;
    }

    public List<QuestionListDTO> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListDTO> questionList) {
        this.questionList = questionList;
    }
}
