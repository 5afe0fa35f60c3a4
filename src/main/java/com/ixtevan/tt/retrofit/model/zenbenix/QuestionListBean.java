/*
 * Response model listing questions, each with a name and an int question_id.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class QuestionListBean extends BaseBean {

    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * question_id is a primitive int, so a question without an id reads 0.
     */
    public static class QuestionsBean implements Serializable {

        private String name;
        private int question_id;

        public String getName() {
            return name;
        }

        public int getQuestion_id() {
            return question_id;
        }
    }
}
