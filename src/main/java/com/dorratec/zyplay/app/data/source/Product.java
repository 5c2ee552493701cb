/*
 * Builds a fixed catalog of gimbal products when the class loads. Each entry pairs a product type,
 * a full image and a thumbnail drawable, an optional alias string and an oem flag with one or more
 * protocol models. The lookups scan that shared list in order. getCameraUI reports the sport
 * screen when a model appears in any sports camera entry. getCameraUiIndicator handles a few named
 * models itself and hands every other model to getCameraUI. ProductType gives each type a numeric
 * code, and from turns that code into a label resource. The list is a public ArrayList, so any
 * change made to it is seen by every lookup.
 */
package com.dorratec.zyplay.app.data.source;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;

public class Product {
    /**
     * Filled once by the static block below, in the order shown. This same list instance is what
     * getProducts returns and what every lookup scans.
     */
    public static final List<Product> products = new ArrayList<>();

    static {
        products.add(new Product(ProductType.TYPE_MOBILE, R.drawable.product_smooth_q2,
                R.drawable.product_smooth_q2_s, Model.SMOOTHQ2));
        products.add(new Product(ProductType.TYPE_MOBILE, R.drawable.product_smooth_4,
                R.drawable.product_smooth_4_s, Model.SMOOTH4));
        products.add(new Product(ProductType.TYPE_MOBILE, R.drawable.product_smooth_3,
                R.drawable.product_smooth_3_s, Model.SMOOTH3));
        products.add(new Product(ProductType.TYPE_MOBILE, R.drawable.product_smooth_q,
                R.drawable.product_smooth_q_s, Model.SMOOTHQ));
        products.add(new Product(ProductType.TYPE_MOBILE, R.drawable.product_smooth_2,
                R.drawable.product_smooth_2_s, Model.SMOOTH2));
        // This entry uses the longer constructor with an alias label and oem set to true. It
        // covers both P1 and C11.
        products.add(new Product(ProductType.TYPE_MOBILE, R.drawable.product_p1,
                R.drawable.product_p1_s, R.string.ble_other_compat_stabilizer, true, Model.P1, Model.C11));

        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_4,
                R.drawable.product_crane_4_s, Model.CRANE4));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_m3s,
                R.drawable.product_crane_m3s_s, Model.CRANE_M3S));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_weebill_3s,
                R.drawable.product_weebill_3s_s, Model.WEEBILL3S));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_weebill_3,
                R.drawable.product_weebill_3_s, Model.WEEBILL3));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_m2s,
                R.drawable.product_crane_m2s_s, Model.CRANE_M2S));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_m3,
                R.drawable.product_crane_m3_s, Model.CRANE_M3));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_weebill_2,
                R.drawable.product_weebill_2_s, Model.WEEBILL2));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_2s,
                R.drawable.product_crane_2s_s, Model.CRANE2_S));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_3_s,
                R.drawable.product_crane_3_s_s, Model.CRANE3_S));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_weebill_s,
                R.drawable.product_weebill_s_s, Model.WEEBILL_S));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_m2,
                R.drawable.product_crane_m2_s, Model.CRANE_M2));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_3_lab,
                R.drawable.product_crane_3_lab_s, Model.CRANE3_LAB));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_weebill_lab,
                R.drawable.product_weebill_lab_s, Model.WEEBILL_LAB));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_2,
                R.drawable.product_crane_2_s, Model.CRANE2));
        // The Crane Plus, Crane M and Crane entries each list the other two models as well, so one
        // model belongs to several products. A first-match search by Model.CRANE, for example,
        // hits this Crane Plus entry before the Crane entry.
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_plus,
                R.drawable.product_crane_plus_s, Model.CRANE_PLUS, Model.CRANE_M, Model.CRANE));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane_m,
                R.drawable.product_crane_m_s, Model.CRANE_M, Model.CRANE, Model.CRANE_PLUS));
        products.add(new Product(ProductType.TYPE_CAMERA, R.drawable.product_crane,
                R.drawable.product_crane_s, Model.CRANE, Model.CRANE_M, Model.CRANE_PLUS));

        products.add(new Product(ProductType.TYPE_SPORTS_CAMERA, R.drawable.product_rider_m,
                R.drawable.product_rider_m_s, Model.RIDER_M));

        // These two image box entries share the same drawables. Only their alias strings and
        // models differ, and oem is false.
        products.add(new Product(ProductType.TYPE_ACCESSORY, R.drawable.product_cov_2,
                R.drawable.product_cov_2_s, R.string.product_image_box_4, false, Model.COV_03_AI));
        products.add(new Product(ProductType.TYPE_ACCESSORY, R.drawable.product_cov_2,
                R.drawable.product_cov_2_s, R.string.product_image_box_3, false, Model.COV_03));
        products.add(new Product(ProductType.TYPE_ACCESSORY, R.drawable.product_cov_1,
                R.drawable.product_cov_1_s, R.string.product_image_box, false, Model.COV_01));
    }


    public static List<Product> getProducts() {
        return products;
    }

    /** Every product of the catalog, in its order (a new array each call). */
    public static Product[] values() {
        // Passing a zero-length array makes toArray allocate one of the list's current size.
        return products.toArray(new Product[0]);
    }

    /**
     * What connecting a gimbal of a model leads to: the camera screen of its kind at once, a check
     * first of what the P1 or an image box (CR110 check) links to, the choice of the device type,
     * or the normal camera screen.
     */
    public enum CameraUiIndicator {
        NORMAL, CAMERA_ENTER_DIRECTLY, CONNECT_CR110, CONNECT_P1, DEVICE_ENTER_DIRECTLY
    }

    public static CameraUiIndicator getCameraUiIndicator(Model model) {
        // Null stops here, before the switch, which would throw on a null enum.
        if (model == null) {
            return CameraUiIndicator.NORMAL;
        }
        switch (model) {
            case P1:
            case C11:
                return CameraUiIndicator.CONNECT_P1;
            case COV_03:
            case COV_03_AI:
            // COV_05 and COV_01_R are handled here even though no catalog entry lists them.
            case COV_05:
                return CameraUiIndicator.CONNECT_CR110;
            case COV_01:
            case COV_01_R:
                return CameraUiIndicator.DEVICE_ENTER_DIRECTLY;
            // Any other model falls through to getCameraUI. RIDER_M, for example, is listed under
            // TYPE_SPORTS_CAMERA, so it gets SPORT and then CAMERA_ENTER_DIRECTLY. CRANE4 gets
            // NORMAL and so stays NORMAL.
            default:
                return getCameraUI(model) == com.dorratec.zyplay.app.device.CameraUI.NORMAL
                        ? CameraUiIndicator.NORMAL : CameraUiIndicator.CAMERA_ENTER_DIRECTLY;
        }
    }

    /** The camera screen of a model's kind: the sport screen for sports camera gimbals, else the normal one. */
    public static com.dorratec.zyplay.app.device.CameraUI getCameraUI(Model model) {
        // This is a linear scan of the whole catalog. contains compares enum constants with
        // equals, so a null model or an unlisted one matches nothing and falls through to NORMAL.
        for (Product product : products) {
            if (product.type == ProductType.TYPE_SPORTS_CAMERA && java.util.Arrays.asList(product.models).contains(model)) {
                return com.dorratec.zyplay.app.device.CameraUI.SPORT;
            }
        }
        return com.dorratec.zyplay.app.device.CameraUI.NORMAL;
    }

    /**
     * This stays 0 for products built with the four-argument constructor, because only the longer
     * constructor sets it.
     */
    @StringRes
    public int alias;

    public ProductType type;

    public int productImg;
    public int productThumbnail;
    /**
     * toString reads the first element, so each product is expected to have at least one model.
     * The getters and setModels hand over this array itself, so a change to its elements changes
     * the product.
     */
    public Model[] models;
    public boolean oem;


    public Product(ProductType type, int productImg, int productThumbnail, Model... models) {
        this.models = models;
        this.type = type;
        this.productImg = productImg;
        this.productThumbnail = productThumbnail;
    }

    public Product(ProductType type, int productImg, int productThumbnail, @StringRes int alias, boolean oem, Model... models) {
        this.models = models;
        this.type = type;
        this.productImg = productImg;
        this.productThumbnail = productThumbnail;
        this.alias = alias;
        this.oem = oem;
    }

    @StringRes
    public int getAlias() {
        return alias;
    }

    public Model[] getModels() {
        return models;
    }

    /**
     * Returns the same array as getModels.
     */
    public Model[] getModel() {
        return models;
    }

    public ProductType getType() {
        return type;
    }

    public int getProductImg() {
        return productImg;
    }

    public int getProductThumbnail() {
        return productThumbnail;
    }

    public boolean isOem() {
        return oem;
    }

    public void setAlias(@StringRes int alias) {
        this.alias = alias;
    }

    public void setModels(Model... models) {
        this.models = models;
    }

    public void setType(ProductType type) {
        this.type = type;
    }

    public void setProductImg(int productImg) {
        this.productImg = productImg;
    }

    public void setProductThumbnail(int productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the first model, then its code as hexadecimal padded to at least four digits. A
        // code of 26, for example, prints as 0x001a.
        return String.format("%s, 0x%04x", models[0], models[0].getCode());
    }

    public enum ProductType {
        /**
         * The codes run from 1 to 4 and are what from compares against. They differ from
         * ordinal(), which runs from 0 to 3.
         */
        TYPE_MOBILE(1), TYPE_CAMERA(2), TYPE_SPORTS_CAMERA(3), TYPE_ACCESSORY(4);
        private int value;

        ProductType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ProductType[] all() {
            // Builds a new array on each call, in declaration order.
            return new ProductType[]{TYPE_MOBILE, TYPE_CAMERA, TYPE_SPORTS_CAMERA, TYPE_ACCESSORY};
        }

        @StringRes
        public static int from(int type) {
            if (type == TYPE_MOBILE.getValue()) {
                return R.string.ble_phone_stabilizer;
            }
            if (type == TYPE_CAMERA.getValue()) {
                return R.string.ble_camera_stabilizer;
            }
            if (type == TYPE_SPORTS_CAMERA.getValue()) {
                return R.string.ble_sports_camera_stabilizer;
            }

            if (type == TYPE_ACCESSORY.getValue()) {
                return R.string.ble_accessory;
            }

            // Any code outside 1 to 4 gets 0, which is no valid resource id, so callers must check
            // for it before loading a string.
            return 0;
        }
    }
}
