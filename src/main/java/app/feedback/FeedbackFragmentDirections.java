/*
 * Builds navigation directions for leaving the feedback home screen. toFeedbackList returns an
 * argument-free ActionOnlyNavDirections. toFeedbackEdit returns an action object that callers fill
 * through setFeedback; its action id and the Bundle from getArguments are then read from it. The
 * optional Feedback stays in a map until the Bundle is built, and equals, hashCode and toString
 * read it back through getFeedback.
 */
package app.feedback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Feedback;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Feedback 首页的导航指令集合，供 Navigation 在跳转时拼装参数。
 */
public class FeedbackFragmentDirections {

    /**
     * 拿到跳转到反馈编辑页面的导航对象。
     */
    @NonNull
    public static ActionFeedbackFragmentToFeedbackEditFragment toFeedbackEdit() {
        return new ActionFeedbackFragmentToFeedbackEditFragment();
    }

    /**
     * 拿到跳转到反馈列表页面的导航对象，无需额外参数。
     */
    @NonNull
    public static NavDirections toFeedbackList() {
        return new ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackListFragment);
    }

    /**
     * 反馈首页 -> 反馈编辑页面的导航指令，可携带一个反馈对象。
     */
    public static class ActionFeedbackFragmentToFeedbackEditFragment implements NavDirections {
        /**
         * setFeedback writes the "feedback" entry here; key presence is part of equality, so
         * calling setFeedback(null) still changes how the action compares.
         */
        public final HashMap arguments = new HashMap();

        public ActionFeedbackFragmentToFeedbackEditFragment() {
        }

        /**
         * 指定编辑页需要展示/编辑的反馈对象，可为 null。
         */
        @NonNull
        public ActionFeedbackFragmentToFeedbackEditFragment setFeedback(@Nullable Feedback feedback) {
            this.arguments.put("feedback", feedback);
            // Returns this so the call can be chained onto toFeedbackEdit().
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_feedbackFragment_to_feedbackEditFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("feedback")) {
                Feedback feedback = (Feedback) arguments.get("feedback");
                // Parcelable is tried first; a null value also goes here because casting null
                // cannot fail and the Bundle stores it as a null entry.
                if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                    __result.putParcelable("feedback", (Parcelable) Parcelable.class.cast(feedback));
                } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                    // Fallback when Feedback is Serializable but not Parcelable.
                    __result.putSerializable("feedback", (Serializable) Serializable.class.cast(feedback));
                } else {
                    throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset argument is written as an explicit null, so getArguments always yields
                // a Bundle containing the "feedback" key.
                __result.putSerializable("feedback", null);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFeedbackFragmentToFeedbackEditFragment that = (ActionFeedbackFragmentToFeedbackEditFragment) object;
            if (arguments.containsKey("feedback") != that.arguments.containsKey("feedback")) {
                return false;
            }
            if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Null feedback contributes 0, so an unset action and a null-set action hash alike,
            // which equals permits even though they are unequal.
            result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFeedbackFragmentToFeedbackEditFragment(actionId=" + getActionId() + "){"
                    + "feedback=" + getFeedback()
                    + "}";
        }

        /**
         * Returns null both when no feedback was set and when null was set explicitly.
         */
        @Nullable
        public Feedback getFeedback() {
            return (Feedback) this.arguments.get("feedback");
        }
    }
}
