/*
 * Holds the privacy policy and the user agreement, each a ServiceTermsItem with one TermsItem per
 * language (zh_cn, zh_tw, en) that carries an md5 and a viewUrl. All three classes are Parcelable:
 * writeToParcel writes fields in a fixed order and the Parcel constructor reads them back in that
 * same order, so the two must always change together. Nested objects go through writeParcelable
 * and readParcelable with the nested class's loader, so each nested class needs its own CREATOR.
 */
package com.dorratec.community.data.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceTermsEntity implements Parcelable {

    /**
     * privacyPolicy is written to and read from the parcel before userAgreement.
     */
    private ServiceTermsItem privacyPolicy;

    public ServiceTermsItem getPrivacyPolicy() {
        return privacyPolicy;
    }

    public ServiceTermsItem getUserAgreement() {
        return userAgreement;
    }

    public void setPrivacyPolicy(ServiceTermsItem privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setUserAgreement(ServiceTermsItem userAgreement) {
        this.userAgreement = userAgreement;
    }

    /**
     * Declared after the accessors, but it is still the second entry in the parcel layout, after
     * privacyPolicy.
     */
    private ServiceTermsItem userAgreement;

    @Override
    public String toString() {
        return "ServiceTermsEntity{" +
                "privacyPolicy=" + privacyPolicy +
                ", userAgreement=" + userAgreement +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and records it, so an item that is not set reads back as
        // null.
        dest.writeParcelable(privacyPolicy, flags);
        dest.writeParcelable(userAgreement, flags);
    }

    /**
     * Reads in the same order writeToParcel wrote. Swapping these two lines would place the user
     * agreement into privacyPolicy.
     */
    public ServiceTermsEntity(Parcel parcel) {
        this.privacyPolicy = parcel.readParcelable(ServiceTermsItem.class.getClassLoader());
        this.userAgreement = parcel.readParcelable(ServiceTermsItem.class.getClassLoader());
    }

    /**
     * Android calls this CREATOR to rebuild the entity from a parcel and to allocate typed arrays
     * of it.
     */
    public static final Creator<ServiceTermsEntity> CREATOR = new Creator<ServiceTermsEntity>() {
        @Override
        public ServiceTermsEntity createFromParcel(Parcel in) {
            return new ServiceTermsEntity(in);
        }

        @Override
        public ServiceTermsEntity[] newArray(int size) {
            return new ServiceTermsEntity[size];
        }
    };

    /**
     * Groups one TermsItem per language; any of the three may be null and survives parceling as
     * null.
     */
    public static class ServiceTermsItem implements Parcelable {
        private TermsItem zh_cn;

        public TermsItem getZh_cn() {
            return zh_cn;
        }

        public TermsItem getZh_tw() {
            return zh_tw;
        }

        public TermsItem getEn() {
            return en;
        }

        public void setZh_cn(TermsItem zh_cn) {
            this.zh_cn = zh_cn;
        }

        public void setZh_tw(TermsItem zh_tw) {
            this.zh_tw = zh_tw;
        }

        public void setEn(TermsItem en) {
            this.en = en;
        }

        private TermsItem zh_tw;
        private TermsItem en;

        @Override
        public String toString() {
            return "ServiceTermsItem{" +
                    "zh_cn=" + zh_cn +
                    ", zh_tw=" + zh_tw +
                    ", en=" + en +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order zh_cn, zh_tw, en must match the reads in the Parcel constructor below, or
            // the languages would come back swapped.
            dest.writeParcelable(zh_cn, flags);
            dest.writeParcelable(zh_tw, flags);
            dest.writeParcelable(en, flags);
        }

        public ServiceTermsItem(Parcel parcel) {
            this.zh_cn = parcel.readParcelable(TermsItem.class.getClassLoader());
            this.zh_tw = parcel.readParcelable(TermsItem.class.getClassLoader());
            this.en = parcel.readParcelable(TermsItem.class.getClassLoader());
        }

        public static final Creator<ServiceTermsItem> CREATOR = new Creator<ServiceTermsItem>() {
            @Override
            public ServiceTermsItem createFromParcel(Parcel in) {
                return new ServiceTermsItem(in);
            }

            @Override
            public ServiceTermsItem[] newArray(int size) {
                return new ServiceTermsItem[size];
            }
        };
    }


    /**
     * One terms document: an md5 string and a view URL string, both of which may be null.
     */
    public static class TermsItem implements Parcelable {
        private String md5;

        public String getMd5() {
            return md5;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }

        private String viewUrl;


        @Override
        public String toString() {
            return "TermsItem{" +
                    "md5='" + md5 + '\'' +
                    ", viewUrl='" + viewUrl + '\'' +
                    '}';
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString handles null, so a null md5 or viewUrl comes back as null.
            dest.writeString(md5);
            dest.writeString(viewUrl);
        }

        /**
         * Reads md5 first and then viewUrl, matching the order used in writeToParcel.
         */
        public TermsItem(Parcel parcel) {
            this.md5 = parcel.readString();
            this.viewUrl = parcel.readString();
        }

        public static final Creator<TermsItem> CREATOR = new Creator<TermsItem>() {
            @Override
            public TermsItem createFromParcel(Parcel in) {
                return new TermsItem(in);
            }

            @Override
            public TermsItem[] newArray(int size) {
                return new TermsItem[size];
            }
        };

    }
}
