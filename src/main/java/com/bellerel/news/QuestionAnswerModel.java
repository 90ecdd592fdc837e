/*
 * Gson fills question and answer from the JSON keys of those names; Serializable so it can travel
 * inside its story.
 */
package com.bellerel.news;

import java.io.Serializable;

/**
 * A question of a story with its answer.
 */
public class QuestionAnswerModel implements Serializable {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
