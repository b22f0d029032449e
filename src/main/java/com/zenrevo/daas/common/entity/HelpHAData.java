/*
 * Top of the help tree: its field questionList holds sections (HelpHABean), each with its own
 * questionList of QuestionListDTO questions; unlike them, this class is not Serializable.
 */
package com.zenrevo.daas.common.entity;

import java.util.List;

/**
 * The smart-home help: its title and its sections.
 */
public class HelpHAData {
    private String name;
    private List<HelpHABean> questionList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HelpHABean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<HelpHABean> questionList) {
        this.questionList = questionList;
    }
}
