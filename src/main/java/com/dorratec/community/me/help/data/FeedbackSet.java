package com.dorratec.community.me.help.data;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorratec.community.R;

/**
 * The choices of the feedback form and the states of a sent feedback, each with the value the
 * feedback service takes (its api name) and, where the form lists it, its label. from() maps a
 * value read back from the service to its choice.
 */
public final class FeedbackSet {
    private FeedbackSet() {
    }

    /** What the feedback is about. */
    public enum Type {
        ADVICE("advice"),
        SOFTWARE("software"),
        FIRMWARE("firmware"),
        OTHER("other");

        private final String apiName;

        Type(String apiName) {
            this.apiName = apiName;
        }

        public String getApiName() {
            return apiName;
        }

        /** The type of this api name; OTHER for an unknown or missing one. */
        public static Type from(@Nullable String apiName) {
            for (Type type : values()) {
                if (type.apiName.equals(apiName)) {
                    return type;
                }
            }
            return OTHER;
        }
    }

    /** How often the problem happens. */
    public enum Rate {
        ONCE("1", R.string.feedback_rate_once),
        SOMETIMES("2", R.string.feedback_rate_sometimes),
        OFTEN("3", R.string.feedback_rate_often),
        ALWAYS("4", R.string.feedback_rate_always);

        private final String apiName;
        @StringRes
        private final int stringRes;

        Rate(String apiName, @StringRes int stringRes) {
            this.apiName = apiName;
            this.stringRes = stringRes;
        }

        public String getApiName() {
            return apiName;
        }

        @StringRes
        public int getStringRes() {
            return stringRes;
        }

        /** The rate of this api name; ONCE for an unknown or missing one. */
        public static Rate from(@Nullable String apiName) {
            for (Rate rate : values()) {
                if (rate.apiName.equals(apiName)) {
                    return rate;
                }
            }
            return ONCE;
        }
    }

    /** What a suggestion concerns. */
    public enum AdviceType {
        APP("app", R.string.feedback_advice_app),
        DEVICE("device", R.string.feedback_advice_device),
        COMMUNITY("community", R.string.feedback_advice_community),
        OTHER("other", R.string.feedback_advice_other);

        private final String apiName;
        @StringRes
        private final int stringRes;

        AdviceType(String apiName, @StringRes int stringRes) {
            this.apiName = apiName;
            this.stringRes = stringRes;
        }

        public String getApiName() {
            return apiName;
        }

        @StringRes
        public int getStringRes() {
            return stringRes;
        }

        /** The advice type of this api name; OTHER for an unknown or missing one. */
        public static AdviceType from(@Nullable String apiName) {
            for (AdviceType type : values()) {
                if (type.apiName.equals(apiName)) {
                    return type;
                }
            }
            return OTHER;
        }
    }

    /** Where the service is with a sent feedback. */
    public enum DealStatus {
        TO_BE_CONFIRM("0", R.string.feedback_status_pending),
        ING("1", R.string.feedback_status_processing),
        DONE("2", R.string.feedback_status_done),
        CLOSE("3", R.string.feedback_status_closed);

        private final String apiName;
        @StringRes
        private final int stringRes;

        DealStatus(String apiName, @StringRes int stringRes) {
            this.apiName = apiName;
            this.stringRes = stringRes;
        }

        public String getApiName() {
            return apiName;
        }

        @StringRes
        public int getStringRes() {
            return stringRes;
        }

        /** The status of this api name; null for an unknown or missing one. */
        @Nullable
        public static DealStatus from(@Nullable String apiName) {
            for (DealStatus status : values()) {
                if (status.apiName.equals(apiName)) {
                    return status;
                }
            }
            return null;
        }
    }
}
