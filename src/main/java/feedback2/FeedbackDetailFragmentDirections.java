/*
 * Builds the navigation directions that lead out of the feedback detail screen. The two add
 * targets need no arguments and come back as ActionOnlyNavDirections. The edit target returns a
 * FeedbackDetailToEditAction, which keeps an optional Feedback in a map under the key "feedback"
 * and turns it into a Bundle when the navigation component asks. Equality, hashing and the text
 * form all combine the action id with that stored feedback.
 */
package feedback2;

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

public class FeedbackDetailFragmentDirections {

    @NonNull
    public static NavDirections actionToFeedbackDetailAdd() {
        return new ActionOnlyNavDirections(R.id.action_feedbackDetailFragment_to_feedbackDetailAddFragment);
    }

    @NonNull
    public static NavDirections actionToFeedbackEditAdd() {
        return new ActionOnlyNavDirections(R.id.action_feedbackDetailFragment_to_feedbackEditAddFragment);
    }

    @NonNull
    public static FeedbackDetailToEditAction actionToFeedbackEdit() {
        return new FeedbackDetailToEditAction();
    }

    public static class FeedbackDetailToEditAction implements NavDirections {
        /**
         * Holds only keys that were set; whether "feedback" is present, even with a null value, is
         * what getArguments and equals check.
         */
        public final HashMap arguments;

        public FeedbackDetailToEditAction() {
            this.arguments = new HashMap();
        }

        @NonNull
        public FeedbackDetailToEditAction setFeedback(@Nullable Feedback feedback) {
            this.arguments.put("feedback", feedback);
            return this;
        }

        @Nullable
        public Feedback getFeedback() {
            return (Feedback) this.arguments.get("feedback");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_feedbackDetailFragment_to_feedbackEditFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // When the feedback was never set, a null "feedback" entry is still written, so the
            // Bundle holds the key in both branches.
            if (this.arguments.containsKey("feedback")) {
                Feedback feedback = (Feedback) this.arguments.get("feedback");
                // The checks pick the Bundle method by the declared type Feedback, not by the
                // runtime object. A null value goes through putParcelable because casting null
                // succeeds for either type.
                if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                    bundle.putParcelable("feedback", (Parcelable) Parcelable.class.cast(feedback));
                } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                    bundle.putSerializable("feedback", (Serializable) Serializable.class.cast(feedback));
                } else {
                    // Reached only when Feedback implements neither interface and the value is not
                    // null.
                    throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putSerializable("feedback", null);
            }
            return bundle;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            FeedbackDetailToEditAction feedbackDetailToEditAction = (FeedbackDetailToEditAction) obj;
            // An action with the key set to null and one without the key count as different, even
            // though getFeedback returns null for both.
            if (this.arguments.containsKey("feedback") != feedbackDetailToEditAction.arguments.containsKey("feedback")) {
                return false;
            }
            if (getFeedback() == null ? feedbackDetailToEditAction.getFeedback() != null : !getFeedback().equals(feedbackDetailToEditAction.getFeedback())) {
                return false;
            }
            if (getActionId() == feedbackDetailToEditAction.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Example: with no feedback the hash is (31 + 0) * 31 plus the action id, that is 961
            // plus the id.
            return (((1 * 31) + (getFeedback() != null ? getFeedback().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionFeedbackDetailFragmentToFeedbackEditFragment(actionId=" + getActionId() + "){feedback=" + getFeedback() + "}";
        }
    }
}
