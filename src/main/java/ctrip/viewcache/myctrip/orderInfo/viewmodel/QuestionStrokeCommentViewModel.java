/*
 * Holds a rating (grade) for one question. It converts to a QuestionModel for sending, and its
 * identity is keyed on questionID alone.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.QuestionModel;
import ctrip.business.util.LogUtil;

public class QuestionStrokeCommentViewModel extends ViewModel {
    public int grade;
    public int questionID;

    public QuestionStrokeCommentViewModel() {
        this.questionID = 0;
        this.grade = 0;
    }

    /**
     * A null argument still returns a new QuestionModel, just with none of its fields set here.
     */
    public static QuestionModel transViewModelToResponseModel(QuestionStrokeCommentViewModel questionStrokeCommentViewModel) {
        QuestionModel response = new QuestionModel();
        if (questionStrokeCommentViewModel != null) {
            response.grade = questionStrokeCommentViewModel.grade;
            response.questionID = questionStrokeCommentViewModel.questionID;
        }
        return response;
    }

    /**
     * Both fields are ints, so the shallow copy is complete; on failure it logs and returns null.
     */
    public QuestionStrokeCommentViewModel clone() {
        QuestionStrokeCommentViewModel clone = null;
        try {
            clone = (QuestionStrokeCommentViewModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return clone;
    }

    /**
     * Only questionID is compared and grade is ignored, so two ratings of the same question are
     * equal. A collection of these will therefore keep one entry per question.
     */
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (this.questionID != ((QuestionStrokeCommentViewModel) obj).questionID) {
            isEqual = false;
        }
        return isEqual;
    }

    /**
     * Matches equals by using questionID only; for example, questionID 5 hashes to 36.
     */
    public int hashCode() {
        return this.questionID + 31;
    }
}
