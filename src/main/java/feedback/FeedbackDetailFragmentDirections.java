/*
 * Builds navigation requests that leave the feedback detail screen. The two add destinations take
 * no arguments, so each returns an ActionOnlyNavDirections that holds only a resource id. The edit
 * destination returns a mutable builder. The builder records an optional Feedback in a map and
 * turns it into a Bundle when the navigation library asks for the arguments. Callers get the
 * builder from actionToFeedbackEdit, may call setFeedback, and then hand the builder to
 * navigation.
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

public class FeedbackDetailFragmentDirections {
  @NonNull
  public static NavDirections actionToFeedbackEditAdd() {
    return new ActionOnlyNavDirections(R.id.action_feedbackDetailFragment_to_feedbackEditAddFragment);
  }

  @NonNull
  public static ActionFeedbackDetailFragmentToFeedbackEditFragment actionToFeedbackEdit() {
    return new ActionFeedbackDetailFragmentToFeedbackEditFragment();
  }

  @NonNull
  public static NavDirections actionToFeedbackDetailAdd() {
    return new ActionOnlyNavDirections(R.id.action_feedbackDetailFragment_to_feedbackDetailAddFragment);
  }

  @SuppressWarnings("unused")
  public static class ActionFeedbackDetailFragmentToFeedbackEditFragment implements NavDirections {
    /**
     * Keyed by argument name, and only "feedback" is ever stored. Whether that key is present, not
     * its value, records whether setFeedback was called, so a stored null is not the same as no
     * call.
     */
    public final HashMap arguments = new HashMap();

    public ActionFeedbackDetailFragmentToFeedbackEditFragment() {
    }

    @NonNull
    public ActionFeedbackDetailFragmentToFeedbackEditFragment setFeedback(@Nullable Feedback feedback) {
      // Replaces any earlier value and returns this, so the call can be chained before navigating.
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
        // A null feedback always takes this branch, whatever type Feedback is, because Class.cast
        // passes null through. The bundle then holds null under the key.
        if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
          __outResult.putParcelable("feedback", (Parcelable) Parcelable.class.cast(feedback));
        } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
          __outResult.putSerializable("feedback", (Serializable) Serializable.class.cast(feedback));
        } else {
          throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // If setFeedback was never called, the key is still written with a null value, so the
        // receiving screen always finds it.
        __outResult.putSerializable("feedback", null);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_feedbackDetailFragment_to_feedbackEditFragment;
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
      ActionFeedbackDetailFragmentToFeedbackEditFragment that = (ActionFeedbackDetailFragmentToFeedbackEditFragment) object;
      // An explicitly stored null and a never-set feedback make two actions unequal here, although
      // their hash codes are the same.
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
      // With no feedback, result becomes 31 * 1 + 0 = 31, and the next line gives 961 + actionId.
      result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedbackDetailFragmentToFeedbackEditFragment(actionId=" + getActionId() + "){"
          + "feedback=" + getFeedback()
          + "}";
    }
  }
}
