/*
 * Builds navigation requests that leave the feedback screen. The list destination needs no
 * arguments, so it is returned as an ActionOnlyNavDirections that carries just its resource id.
 * The edit destination returns a builder that keeps an optional Feedback in a map until
 * getArguments packs it into a Bundle. Two builders are equal only when they agree on whether a
 * feedback was set, on the feedback itself, and on the action id.
 */
package feedback;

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

public class FeedbackFragmentDirections {
  @NonNull
  public static ActionFeedbackFragmentToFeedbackEditFragment actionToFeedbackEdit() {
    return new ActionFeedbackFragmentToFeedbackEditFragment();
  }

  @NonNull
  public static NavDirections actionToFeedbackList() {
    return new ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackListFragment);
  }

  @SuppressWarnings("unused")
  public static class ActionFeedbackFragmentToFeedbackEditFragment implements NavDirections {
    /**
     * Holds at most the single "feedback" entry. Whether the key is present tells a
     * setFeedback(null) call apart from no call at all.
     */
    public final HashMap arguments = new HashMap();

    public ActionFeedbackFragmentToFeedbackEditFragment() {
    }

    @NonNull
    public ActionFeedbackFragmentToFeedbackEditFragment setFeedback(@Nullable Feedback feedback) {
      // Overwrites any previous feedback. Returning this allows chaining.
      this.arguments.put("feedback", feedback);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("feedback")) {
        Feedback feedback = (Feedback) arguments.get("feedback");
        // Null skips the type checks and lands here, since casting null succeeds and stores null
        // in the bundle.
        if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
          __outResult.putParcelable("feedback", (Parcelable) Parcelable.class.cast(feedback));
        } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
          __outResult.putSerializable("feedback", (Serializable) Serializable.class.cast(feedback));
        } else {
          throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written with null even when no feedback was set, so the bundle shape does not
        // depend on setFeedback.
        __outResult.putSerializable("feedback", null);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_feedbackFragment_to_feedbackEditFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Feedback getFeedback() {
      return (Feedback) arguments.get("feedback");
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
      // Presence of the key counts for equality, so a stored null differs from an unset feedback
      // even though hashCode gives both the same value.
      if (arguments.containsKey("feedback") != that.arguments.containsKey("feedback")) {
        return false;
      }
      if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, with no feedback this yields 31, and after adding the action id the result is
      // 961 + actionId.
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
  }
}
