/*
 * Data model for service terms metadata, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The top level holds two documents, the privacy policy and the user
 * agreement, and each document holds three language variants (zh_cn, zh_tw, en). Each variant
 * holds a checksum and a view URL. Every class writes and reads its fields in one fixed order, and
 * nested objects are read with their own class loader.
 */
package com.dorratec.terms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

class ServiceTermsInfo implements Parcelable {

    @Override
    public String toString() {
        return "ServiceTermsEntity{" +
                "privacyPolicy=" + privacyPolicy +
                ", userAgreement=" + userAgreement +
                '}';
    }

    public static class TermsItem implements Parcelable {

        /**
         * Checksum text that TermsManager.checkItemChanged compares with the local copy's value;
         * any difference makes it re-download the document.
         */
        String md5;
        /**
         * Remote address of the document; TermsManager builds the local file name from its path
         * segments after the first.
         */
        String viewUrl;

        /**
         * Reads md5 and then viewUrl, the same order writeToParcel writes them; reordering only
         * one side would swap the two values.
         */
        public TermsItem(Parcel source) {
            md5 = source.readString();
            viewUrl = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "TermsItem{" +
                    "md5='" + md5 + '\'' +
                    ", viewUrl='" + viewUrl + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(md5);
            dest.writeString(viewUrl);
        }

        public static final Creator<TermsItem> CREATOR = new Creator<TermsItem>() {
            @Override
            public TermsItem createFromParcel(Parcel source) {
                return new TermsItem(source);
            }

            @Override
            public TermsItem[] newArray(int size) {
                return new TermsItem[size];
            }
        };
    }

    public static class ServiceTermsItem implements Parcelable {

        /**
         * Maps the JSON keys zh_cn and zh_tw onto these fields, while en has no annotation and so
         * uses its field name as the key.
         */
        @SerializedName("zh_cn")
        TermsItem zhCN;

        @SerializedName("zh_tw")
        TermsItem zhTW;

        TermsItem en;

        /**
         * Reads zhCN, zhTW and en in the order writeToParcel writes them, using TermsItem's class
         * loader so the parcel can locate its CREATOR.
         */
        public ServiceTermsItem(Parcel source) {
            zhCN = source.readParcelable(TermsItem.class.getClassLoader());
            zhTW = source.readParcelable(TermsItem.class.getClassLoader());
            en = source.readParcelable(TermsItem.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "ServiceTermsItem{" +
                    "zh_cn=" + zhCN +
                    ", zh_tw=" + zhTW +
                    ", en=" + en +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null variant is written as a null entry, and readParcelable then returns null for
            // it.
            dest.writeParcelable(zhCN, flags);
            dest.writeParcelable(zhTW, flags);
            dest.writeParcelable(en, flags);
        }

        public static final Creator<ServiceTermsItem> CREATOR = new Creator<ServiceTermsItem>() {
            @Override
            public ServiceTermsItem createFromParcel(Parcel source) {
                return new ServiceTermsItem(source);
            }

            @Override
            public ServiceTermsItem[] newArray(int size) {
                return new ServiceTermsItem[size];
            }
        };
    }

    /**
     * The alternate key lets JSON that names this field privacyPolicy_android fill it too;
     * userAgreement accepts only its field name.
     */
    @SerializedName(value = "privacyPolicy", alternate = "privacyPolicy_android")
    ServiceTermsItem privacyPolicy;

    ServiceTermsItem userAgreement;

    /**
     * Reads privacyPolicy before userAgreement, matching the write order in writeToParcel below.
     */
    public ServiceTermsInfo(Parcel source) {
        privacyPolicy = source.readParcelable(ServiceTermsItem.class.getClassLoader());
        userAgreement = source.readParcelable(ServiceTermsItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(privacyPolicy, flags);
        dest.writeParcelable(userAgreement, flags);
    }

    public static final Creator<ServiceTermsInfo> CREATOR = new Creator<ServiceTermsInfo>() {
        @Override
        public ServiceTermsInfo createFromParcel(Parcel source) {
            return new ServiceTermsInfo(source);
        }

        @Override
        public ServiceTermsInfo[] newArray(int size) {
            return new ServiceTermsInfo[size];
        }
    };
}
