/*
 * Builds navigation directions for leaving the feedback detail screen. Two factories return
 * argument-free ActionOnlyNavDirections that wrap fixed action ids. toFeedbackEdit instead returns
 * a mutable action object: setFeedback stores an optional Feedback in a map, and it becomes a
 * Bundle only when getArguments is called. Equality and hashing come from that map entry and the
 * action id.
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
 * 反馈详情页可用的导航动作集合。
 */
public class FeedbackDetailFragmentDirections {

    @NonNull
    public static NavDirections toFeedbackDetailAdd() {
        return new ActionOnlyNavDirections(R.id.action_feedbackDetailFragment_to_feedbackDetailAddFragment);
    }

    @NonNull
    public static NavDirections toFeedbackEditAdd() {
        return new ActionOnlyNavDirections(R.id.action_feedbackDetailFragment_to_feedbackEditAddFragment);
    }

    /**
     * 生成跳到反馈编辑页的动作对象。
     */
    @NonNull
    public static ActionFeedbackDetailFragmentToFeedbackEditFragment toFeedbackEdit() {
        return new ActionFeedbackDetailFragmentToFeedbackEditFragment();
    }

    /**
     * 描述“反馈详情页 -> 反馈编辑页”的导航指令。
     */
    public static class ActionFeedbackDetailFragmentToFeedbackEditFragment implements NavDirections {
        /**
         * Keyed by argument name; whether the "feedback" key exists, not just its value, tells an
         * explicitly set null apart from an unset argument in equals.
         */
        public final HashMap arguments = new HashMap();

        public ActionFeedbackDetailFragmentToFeedbackEditFragment() {
        }

        @NonNull
        public ActionFeedbackDetailFragmentToFeedbackEditFragment setFeedback(@Nullable Feedback feedback) {
            this.arguments.put("feedback", feedback);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_feedbackDetailFragment_to_feedbackEditFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("feedback")) {
                Feedback feedback = (Feedback) arguments.get("feedback");
                // A null feedback takes this branch even when Feedback is not Parcelable, since
                // casting null succeeds for any type and putParcelable accepts null.
                if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                    __result.putParcelable("feedback", (Parcelable) Parcelable.class.cast(feedback));
                } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                    __result.putSerializable("feedback", (Serializable) Serializable.class.cast(feedback));
                } else {
                    // Reached only for a non-null feedback whose class implements neither
                    // interface; the exception is thrown when the arguments are requested, not
                    // when setFeedback is called.
                    throw new UnsupportedOperationException(Feedback.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Without setFeedback the bundle still gets a "feedback" entry holding null, so
                // the returned Bundle always contains the key.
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
            ActionFeedbackDetailFragmentToFeedbackEditFragment that =
                    (ActionFeedbackDetailFragmentToFeedbackEditFragment) object;
            // An action never given setFeedback differs from one given setFeedback(null), even
            // though getFeedback returns null for both.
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
            // Example: with no feedback the result is 31 * (31 * 1 + 0) + actionId, that is 961 +
            // actionId.
            result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFeedbackDetailFragmentToFeedbackEditFragment(actionId="
                    + getActionId() + "){feedback=" + getFeedback() + "}";
        }

        @Nullable
        public Feedback getFeedback() {
            return (Feedback) this.arguments.get("feedback");
        }
    }
}
