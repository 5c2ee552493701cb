/*
 * Holds one server answer's products and lets each ProductInfo, with its nested Awards and
 * Instructions, travel between screens as a Parcelable. Each Parcelable writes its fields in a
 * fixed order in writeToParcel and reads them back in that same order in its Parcel constructor,
 * reached through its CREATOR. ProductInfo's models cross the parcel as their int codes: getCode
 * on the way out, Model.from on the way back. Null model arrays and null award or instruction
 * lists come back as null.
 */
package com.dorratec.zyplay.app.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorratec.net.BaseEntity;
import com.dorratec.protocol.constants.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of app/production: the products the app presents, each with its video, awards and
 * instruction manuals. The local product table (Product) builds the same ProductInfo for the
 * products the server has not sent yet.
 */
public class ProductInfoEntity extends BaseEntity {

    /**
     * Null when the answer carried no list; getList hides that from callers.
     */
    private List<ProductInfo> list;

    /** Never null: an answer without a list is an empty one. */
    public List<ProductInfo> getList() {
        // The empty list is new on every call and is not stored, so adding to it leaves the entity
        // unchanged.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ProductInfo> list) {
        this.list = list;
    }

    /** One product: its model id (refId), its type (Product.ProductType's value) and its pages. */
    public static class ProductInfo implements Parcelable {
        private int refId;
        private int type;
        /** A drawable of the app for the product's picture. */
        private int productImg;
        private int productThumbnail;
        private int alias;
        private boolean oem;
        /**
         * May be null, for example after the no-argument constructor; writeToParcel then writes a
         * null array and the parcel constructor leaves the field null.
         */
        private Model[] model;
        private String video;
        private List<Awards> awards;
        private List<Instructions> instructions;

        public ProductInfo() {
        }

        /**
         * Video, awards and instructions stay null here until their setters are called.
         */
        public ProductInfo(int refId, int type, int productImg, int productThumbnail, int alias, boolean oem,
                           Model[] model) {
            this.refId = refId;
            this.type = type;
            this.productImg = productImg;
            this.productThumbnail = productThumbnail;
            this.alias = alias;
            this.oem = oem;
            this.model = model;
        }

        public int getRefId() {
            return refId;
        }

        public int getType() {
            return type;
        }

        public int getProductImg() {
            return productImg;
        }

        public int getProductThumbnail() {
            return productThumbnail;
        }

        public int getAlias() {
            return alias;
        }

        public boolean isOEM() {
            return oem;
        }

        public boolean isOem() {
            return oem;
        }

        /** As a screen's argument: the fields, the models by their codes, the pages' lists. */
        protected ProductInfo(Parcel in) {
            // These reads must match writeToParcel's writes one for one and in the same order; a
            // field added, dropped or moved on one side only shifts every later read onto the
            // wrong bytes.
            refId = in.readInt();
            type = in.readInt();
            productImg = in.readInt();
            productThumbnail = in.readInt();
            alias = in.readInt();
            // Written as 1 or 0; any non-zero value reads back as true.
            oem = in.readInt() != 0;
            // Parcel returns null here when a null array was written, so a null model array
            // survives the trip and an empty one comes back empty.
            int[] codes = in.createIntArray();
            if (codes != null) {
                model = new Model[codes.length];
                for (int i = 0; i < codes.length; i++) {
                    model[i] = Model.from(codes[i]);
                }
            }
            video = in.readString();
            // Each list is rebuilt through its element type's CREATOR; a list written as null
            // reads back as null, not as an empty list.
            awards = in.createTypedArrayList(Awards.CREATOR);
            instructions = in.createTypedArrayList(Instructions.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(refId);
            dest.writeInt(type);
            dest.writeInt(productImg);
            dest.writeInt(productThumbnail);
            dest.writeInt(alias);
            dest.writeInt(oem ? 1 : 0);
            int[] codes = null;
            if (model != null) {
                codes = new int[model.length];
                for (int i = 0; i < model.length; i++) {
                    // Every entry of the model array must be non-null at this point, since each
                    // one is asked for its code.
                    codes[i] = model[i].getCode();
                }
            }
            // Writing the codes rather than the Model objects is what lets the constructor rebuild
            // them with Model.from.
            dest.writeIntArray(codes);
            dest.writeString(video);
            // Each award and instruction writes itself through its own writeToParcel, in list
            // order.
            dest.writeTypedList(awards);
            dest.writeTypedList(instructions);
        }

        @Override
        public int describeContents() {
            // Zero means none of the written values are file descriptors.
            return 0;
        }

        /**
         * Android's Parcel and Bundle code finds this rebuilder by its name, so it must stay
         * public, static and named CREATOR.
         */
        public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
            @Override
            public ProductInfo createFromParcel(Parcel in) {
                return new ProductInfo(in);
            }

            @Override
            public ProductInfo[] newArray(int size) {
                return new ProductInfo[size];
            }
        };

        public Model[] getModel() {
            return model;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * May be null, for example on a product built by the seven-argument constructor that was
         * never given any awards.
         */
        public List<Awards> getAwards() {
            return awards;
        }

        public void setAwards(List<Awards> awards) {
            this.awards = awards;
        }

        public List<Instructions> getInstructions() {
            return instructions;
        }

        public void setInstructions(List<Instructions> instructions) {
            this.instructions = instructions;
        }
    }

    /** An award of a product: its picture and the page it links to. */
    public static class Awards implements Parcelable {
        private String image;
        private String url;

        public Awards() {
        }

        /**
         * Reads image, then url, the same order that writeToParcel writes them in.
         */
        protected Awards(Parcel in) {
            image = in.readString();
            url = in.readString();
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Awards> CREATOR = new Creator<Awards>() {
            @Override
            public Awards createFromParcel(Parcel in) {
                return new Awards(in);
            }

            @Override
            public Awards[] newArray(int size) {
                return new Awards[size];
            }
        };
    }

    /** A product's instruction manual: a PDF file, its version and its language. */
    public static class Instructions implements Parcelable {
        private String fileURL;
        private String version;
        private String lang;

        public Instructions() {
        }

        /**
         * Reads fileURL, version, then lang, matching writeToParcel's order.
         */
        protected Instructions(Parcel in) {
            fileURL = in.readString();
            version = in.readString();
            lang = in.readString();
        }

        public String getFileURL() {
            return fileURL;
        }

        public String getVersion() {
            return version;
        }

        public String getLang() {
            return lang;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileURL);
            dest.writeString(version);
            dest.writeString(lang);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Instructions> CREATOR = new Creator<Instructions>() {
            @Override
            public Instructions createFromParcel(Parcel in) {
                return new Instructions(in);
            }

            @Override
            public Instructions[] newArray(int size) {
                return new Instructions[size];
            }
        };
    }
}
