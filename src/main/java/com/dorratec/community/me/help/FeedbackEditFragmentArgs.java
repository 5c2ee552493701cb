/*
 * Holds the optional "feedback" navigation argument for the edit form in a map and converts it to
 * and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle always put the
 * key, with null when it is missing, and the Builder creates or copies instances.
 * FeedbackEditFragment reads it with fromBundle(getArguments()).getFeedback().
 */
package com.dorratec.community.me.help;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dorratec.community.data.database.model.Feedback;

import java.io.Serializable;
import java.util.HashMap;

public class FeedbackEditFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name; "feedback" is the only key any method here reads or writes.
     */
    public final HashMap arguments = new HashMap<>();

    public FeedbackEditFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to argumentsMap do not reach this instance.
     */
    public FeedbackEditFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FeedbackEditFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        FeedbackEditFragmentArgs __result = new FeedbackEditFragmentArgs();
        if (savedStateHandle.contains("feedback")) {
            Feedback feedback;
            feedback = savedStateHandle.get("feedback");
            __result.arguments.put("feedback", feedback);
        } else {
            // A missing key still stores null, so containsKey("feedback") is true and getFeedback
            // returns null.
            __result.arguments.put("feedback", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static FeedbackEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FeedbackEditFragmentArgs __result = new FeedbackEditFragmentArgs();
        // Sets the class loader so the bundle can rebuild the Feedback object.
        bundle.setClassLoader(FeedbackEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("feedback")) {
            Feedback feedback;
            // The test is on the class, not the value, so for Feedback the same branch is always
            // taken; if it implements neither interface, every call with the key throws.
            if (Parcelable.class.isAssignableFrom(Feedback.class) || Serializable.class.isAssignableFrom(Feedback.class)) {
                feedback = (Feedback) bundle.get("feedback");
            } else {
                throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("feedback", feedback);
        } else {
            __result.arguments.put("feedback", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Feedback getFeedback() {
        // Returns null both when the key is absent and when it maps to null.
        return (Feedback) arguments.get("feedback");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("feedback")) {
            Feedback feedback = (Feedback) arguments.get("feedback");
            // A null value takes the Parcelable branch whatever the class implements.
            if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                __result.putParcelable("feedback", Parcelable.class.cast(feedback));
            } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                __result.putSerializable("feedback", Serializable.class.cast(feedback));
            } else {
                throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Without the key a null entry is still written, so fromBundle on the result finds the
            // key and stores null.
            __result.putSerializable("feedback", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("feedback")) {
            Feedback feedback = (Feedback) arguments.get("feedback");
            if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                __result.set("feedback", Parcelable.class.cast(feedback));
            } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                __result.set("feedback", Serializable.class.cast(feedback));
            } else {
                throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // As in toBundle, a missing key still becomes a null entry in the handle.
            __result.set("feedback", null);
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
        FeedbackEditFragmentArgs that = (FeedbackEditFragmentArgs) object;
        // Key presence counts: new FeedbackEditFragmentArgs() has no key, while fromBundle(new
        // Bundle()) maps it to null, so the two are not equal.
        if (arguments.containsKey("feedback") != that.arguments.containsKey("feedback")) {
            return false;
        }
        if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Key presence is not hashed, so with no feedback both cases give 31 * 1 + 0 = 31.
        result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedbackEditFragmentArgs{"
                + "feedback=" + getFeedback()
                + "}";
    }

    public static final class Builder {

        public final HashMap arguments = new HashMap<>();

        public Builder() {
        }

        public Builder(@NonNull FeedbackEditFragmentArgs original) {
            // Copies the entries, so setFeedback on this Builder leaves the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FeedbackEditFragmentArgs build() {
            // The constructor copies the map, so changing this Builder after build does not alter
            // the result.
            FeedbackEditFragmentArgs result = new FeedbackEditFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFeedback(@Nullable Feedback feedback) {
            this.arguments.put("feedback", feedback);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Feedback getFeedback() {
            return (Feedback) arguments.get("feedback");
        }
    }
}
