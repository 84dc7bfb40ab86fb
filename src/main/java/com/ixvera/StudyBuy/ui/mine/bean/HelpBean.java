/*
 * Read-only question-and-answer pair shown in one help row.
 */
package com.ixvera.StudyBuy.ui.mine.bean;

/**
 * 帮助：问题和回答
 */
public class HelpBean {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
