/*
 * Maps one lens record to a Room table row. The record has an integer primary key, 21 numeric
 * columns and 24 text columns, and each column is read and written through a plain getter and
 * setter. equals and hashCode give value semantics over all 45 fields, so two instances loaded
 * separately from the same row compare equal. Since the object is mutable and every field feeds
 * the hash, an instance used as a HashMap key or HashSet member must not be changed while it is
 * stored there.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room names the table after the class and each column after its field unless ColumnInfo says
 * otherwise, so renaming a field here renames its column. The fields are private, so Room builds
 * rows with the implicit no-argument constructor and fills them through the matching setters,
 * which must keep their current names.
 */
@Entity
public class CameraLense {
    /**
     * autoGenerate is left at its default of false, so the id a caller sets is stored as given. An
     * instance whose setId was never called carries id 0, and any two such instances share that
     * key.
     */
    @PrimaryKey
    private int id;
    /**
     * Room stores primitive int and double fields as NOT NULL columns, so a missing value can only
     * ever read back as 0 or 0.0 and never as null.
     */
    private double ac;
    private int ac_ranking;
    /**
     * The String fields map to nullable columns, and equals and hashCode both treat null as an
     * ordinary value rather than failing on it.
     */
    private String autofocus;
    private String brand;
    private String brandSensor;
    private String chapo;
    private double distorsion;
    private int distorsion_ranking;
    private double effmpix;
    private int effmpix_ranking;
    private double global;
    private int global_ranking;
    private String lenseId;
    private String idCamera;
    private int idLen;
    private String image;
    private String launchDate;
    private String launchDateGraph;
    private String lens_type;
    private String lens_zoom;
    private String lensrange;
    private String link;
    private String linkReview;
    private String macro;
    private double maxApertureAtMinFocal;
    private String mountType;
    private String mountedOn;
    private String mountedOnLink;
    private String name;
    private double pixelDepth;
    private int price;
    private int priceSensor;
    private String sensorformat;
    private double sensorraw;
    private String status;
    private double tstop;
    private int tstop_ranking;
    private String type;
    private double vignetting;
    private int vignetting_ranking;
    private int weight;
    private String year;
    private String zoomfactor;
    private int isDel;

    /**
     * Walks every field and returns false at the first one that differs, so the result is true
     * only when all 45 fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison, rather than instanceof, means an instance of a subclass never
        // equals a plain CameraLense, even when all fields match, which keeps the check symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        CameraLense that = (CameraLense) o;

        // The primitive fields come first because they are cheap to compare. The order only
        // affects how soon a mismatch returns, not the result.
        if (id != that.id) return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // matching the bit-based hashing below. With ==, a NaN field would make an instance
        // unequal to itself.
        if (Double.compare(that.ac, ac) != 0) return false;
        if (ac_ranking != that.ac_ranking) return false;
        if (Double.compare(that.distorsion, distorsion) != 0) return false;
        if (distorsion_ranking != that.distorsion_ranking) return false;
        if (Double.compare(that.effmpix, effmpix) != 0) return false;
        if (effmpix_ranking != that.effmpix_ranking) return false;
        if (Double.compare(that.global, global) != 0) return false;
        if (global_ranking != that.global_ranking) return false;
        if (idLen != that.idLen) return false;
        if (Double.compare(that.maxApertureAtMinFocal, maxApertureAtMinFocal) != 0) return false;
        if (Double.compare(that.pixelDepth, pixelDepth) != 0) return false;
        if (price != that.price) return false;
        if (priceSensor != that.priceSensor) return false;
        if (Double.compare(that.sensorraw, sensorraw) != 0) return false;
        if (Double.compare(that.tstop, tstop) != 0) return false;
        if (tstop_ranking != that.tstop_ranking) return false;
        if (Double.compare(that.vignetting, vignetting) != 0) return false;
        if (vignetting_ranking != that.vignetting_ranking) return false;
        if (weight != that.weight) return false;
        if (isDel != that.isDel) return false;
        // Null-safe pattern: if both values are null they count as equal, if only one is null they
        // differ, and otherwise String.equals decides. The match is exact and case-sensitive, so
        // "Yes" and "yes" differ.
        if (autofocus != null ? !autofocus.equals(that.autofocus) : that.autofocus != null)
            return false;
        if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
        if (brandSensor != null ? !brandSensor.equals(that.brandSensor) : that.brandSensor != null)
            return false;
        if (chapo != null ? !chapo.equals(that.chapo) : that.chapo != null) return false;
        if (lenseId != null ? !lenseId.equals(that.lenseId) : that.lenseId != null) return false;
        if (idCamera != null ? !idCamera.equals(that.idCamera) : that.idCamera != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (launchDate != null ? !launchDate.equals(that.launchDate) : that.launchDate != null)
            return false;
        if (launchDateGraph != null ? !launchDateGraph.equals(that.launchDateGraph) : that.launchDateGraph != null)
            return false;
        if (lens_type != null ? !lens_type.equals(that.lens_type) : that.lens_type != null)
            return false;
        if (lens_zoom != null ? !lens_zoom.equals(that.lens_zoom) : that.lens_zoom != null)
            return false;
        if (lensrange != null ? !lensrange.equals(that.lensrange) : that.lensrange != null)
            return false;
        if (link != null ? !link.equals(that.link) : that.link != null) return false;
        if (linkReview != null ? !linkReview.equals(that.linkReview) : that.linkReview != null)
            return false;
        if (macro != null ? !macro.equals(that.macro) : that.macro != null) return false;
        if (mountType != null ? !mountType.equals(that.mountType) : that.mountType != null)
            return false;
        if (mountedOn != null ? !mountedOn.equals(that.mountedOn) : that.mountedOn != null)
            return false;
        if (mountedOnLink != null ? !mountedOnLink.equals(that.mountedOnLink) : that.mountedOnLink != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (sensorformat != null ? !sensorformat.equals(that.sensorformat) : that.sensorformat != null)
            return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (year != null ? !year.equals(that.year) : that.year != null) return false;
        // The final field's comparison is returned directly instead of being followed by return
        // true.
        return zoomfactor != null ? zoomfactor.equals(that.zoomfactor) : that.zoomfactor == null;
    }

    /**
     * Mixes the same 45 fields that equals compares, so equal instances always get equal hashes.
     * Unequal instances may still collide, since the result is a 32-bit int.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        // The seed is the raw id, and each later step multiplies the running total by 31 and adds
        // the next field's hash. Any overflow wraps silently in int arithmetic, as Java defines
        // it.
        result = id;
        // A double is folded into an int the same way Double.hashCode does it. Example: ac = 1.0
        // has bits 0x3FF0000000000000, the shift gives 0x3FF00000, the XOR keeps
        // 0x3FF0000000000000 ^ 0x3FF00000, and the int cast keeps the low half, 1072693248. With
        // id 5, the total becomes 31 * 5 + 1072693248 = 1072693403.
        temp = Double.doubleToLongBits(ac);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + ac_ranking;
        // A null String contributes 0, matching equals, where two nulls count as equal.
        result = 31 * result + (autofocus != null ? autofocus.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (brandSensor != null ? brandSensor.hashCode() : 0);
        result = 31 * result + (chapo != null ? chapo.hashCode() : 0);
        temp = Double.doubleToLongBits(distorsion);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + distorsion_ranking;
        temp = Double.doubleToLongBits(effmpix);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + effmpix_ranking;
        temp = Double.doubleToLongBits(global);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + global_ranking;
        result = 31 * result + (lenseId != null ? lenseId.hashCode() : 0);
        result = 31 * result + (idCamera != null ? idCamera.hashCode() : 0);
        result = 31 * result + idLen;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (launchDate != null ? launchDate.hashCode() : 0);
        result = 31 * result + (launchDateGraph != null ? launchDateGraph.hashCode() : 0);
        result = 31 * result + (lens_type != null ? lens_type.hashCode() : 0);
        result = 31 * result + (lens_zoom != null ? lens_zoom.hashCode() : 0);
        result = 31 * result + (lensrange != null ? lensrange.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (linkReview != null ? linkReview.hashCode() : 0);
        result = 31 * result + (macro != null ? macro.hashCode() : 0);
        temp = Double.doubleToLongBits(maxApertureAtMinFocal);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mountType != null ? mountType.hashCode() : 0);
        result = 31 * result + (mountedOn != null ? mountedOn.hashCode() : 0);
        result = 31 * result + (mountedOnLink != null ? mountedOnLink.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        temp = Double.doubleToLongBits(pixelDepth);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + price;
        result = 31 * result + priceSensor;
        result = 31 * result + (sensorformat != null ? sensorformat.hashCode() : 0);
        temp = Double.doubleToLongBits(sensorraw);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (status != null ? status.hashCode() : 0);
        temp = Double.doubleToLongBits(tstop);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + tstop_ranking;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        temp = Double.doubleToLongBits(vignetting);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + vignetting_ranking;
        result = 31 * result + weight;
        result = 31 * result + (year != null ? year.hashCode() : 0);
        result = 31 * result + (zoomfactor != null ? zoomfactor.hashCode() : 0);
        // isDel is mixed in last. The sequence of these lines fixes the hash value, so reordering
        // them changes every hash without breaking agreement with equals.
        result = 31 * result + isDel;
        return result;
    }

    /**
     * The getters return the stored values unchanged. Room uses them to read each column when
     * writing a row, so each one must keep the name that matches its field.
     */
    public double getAc() {
        return ac;
    }

    public int getAc_ranking() {
        return ac_ranking;
    }

    public String getAutofocus() {
        return autofocus;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandSensor() {
        return brandSensor;
    }

    public String getChapo() {
        return chapo;
    }

    public double getDistorsion() {
        return distorsion;
    }

    public int getDistorsion_ranking() {
        return distorsion_ranking;
    }

    public double getEffmpix() {
        return effmpix;
    }

    public int getEffmpix_ranking() {
        return effmpix_ranking;
    }

    public double getGlobal() {
        return global;
    }

    public int getGlobal_ranking() {
        return global_ranking;
    }

    public int getId() {
        return id;
    }

    public String getIdCamera() {
        return idCamera;
    }

    public int getIdLen() {
        return idLen;
    }

    public String getImage() {
        return image;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public String getLaunchDateGraph() {
        return launchDateGraph;
    }

    public String getLens_type() {
        return lens_type;
    }

    public String getLens_zoom() {
        return lens_zoom;
    }

    public String getLenseId() {
        return lenseId;
    }

    public String getLensrange() {
        return lensrange;
    }

    public String getLink() {
        return link;
    }

    public String getLinkReview() {
        return linkReview;
    }

    public String getMacro() {
        return macro;
    }

    public double getMaxApertureAtMinFocal() {
        return maxApertureAtMinFocal;
    }

    public String getMountType() {
        return mountType;
    }

    public String getMountedOn() {
        return mountedOn;
    }

    public String getMountedOnLink() {
        return mountedOnLink;
    }

    public String getName() {
        return name;
    }

    public double getPixelDepth() {
        return pixelDepth;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceSensor() {
        return priceSensor;
    }

    public String getSensorformat() {
        return sensorformat;
    }

    public double getSensorraw() {
        return sensorraw;
    }

    public String getStatus() {
        return status;
    }

    public double getTstop() {
        return tstop;
    }

    public int getTstop_ranking() {
        return tstop_ranking;
    }

    public String getType() {
        return type;
    }

    public double getVignetting() {
        return vignetting;
    }

    public int getVignetting_ranking() {
        return vignetting_ranking;
    }

    public int getWeight() {
        return weight;
    }

    public String getYear() {
        return year;
    }

    public String getZoomfactor() {
        return zoomfactor;
    }

    /**
     * The setters take any value without checks, including negative numbers or null text. Room
     * also calls them when it turns a query result into an instance.
     */
    public void setAc(double ac) {
        this.ac = ac;
    }

    public void setAc_ranking(int ac_ranking) {
        this.ac_ranking = ac_ranking;
    }

    public void setAutofocus(String autofocus) {
        this.autofocus = autofocus;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandSensor(String brandSensor) {
        this.brandSensor = brandSensor;
    }

    public void setChapo(String chapo) {
        this.chapo = chapo;
    }

    public void setDistorsion(double distorsion) {
        this.distorsion = distorsion;
    }

    public void setDistorsion_ranking(int distorsion_ranking) {
        this.distorsion_ranking = distorsion_ranking;
    }

    public void setEffmpix(double effmpix) {
        this.effmpix = effmpix;
    }

    public void setEffmpix_ranking(int effmpix_ranking) {
        this.effmpix_ranking = effmpix_ranking;
    }

    public void setGlobal(double global) {
        this.global = global;
    }

    public void setGlobal_ranking(int global_ranking) {
        this.global_ranking = global_ranking;
    }

    /**
     * Changing id alters both the primary key used on the next write and the hash, so an instance
     * already stored in a hashed collection will no longer be found there afterward.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIdCamera(String idCamera) {
        this.idCamera = idCamera;
    }

    public void setIdLen(int idLen) {
        this.idLen = idLen;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public void setLaunchDateGraph(String launchDateGraph) {
        this.launchDateGraph = launchDateGraph;
    }

    public void setLens_type(String lens_type) {
        this.lens_type = lens_type;
    }

    public void setLens_zoom(String lens_zoom) {
        this.lens_zoom = lens_zoom;
    }

    public void setLenseId(String lenseId) {
        this.lenseId = lenseId;
    }

    public void setLensrange(String lensrange) {
        this.lensrange = lensrange;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkReview(String linkReview) {
        this.linkReview = linkReview;
    }

    public void setMacro(String macro) {
        this.macro = macro;
    }

    public void setMaxApertureAtMinFocal(double maxApertureAtMinFocal) {
        this.maxApertureAtMinFocal = maxApertureAtMinFocal;
    }

    public void setMountType(String mountType) {
        this.mountType = mountType;
    }

    public void setMountedOn(String mountedOn) {
        this.mountedOn = mountedOn;
    }

    public void setMountedOnLink(String mountedOnLink) {
        this.mountedOnLink = mountedOnLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPixelDepth(double pixelDepth) {
        this.pixelDepth = pixelDepth;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceSensor(int priceSensor) {
        this.priceSensor = priceSensor;
    }

    public void setSensorformat(String sensorformat) {
        this.sensorformat = sensorformat;
    }

    public void setSensorraw(double sensorraw) {
        this.sensorraw = sensorraw;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTstop(double tstop) {
        this.tstop = tstop;
    }

    public void setTstop_ranking(int tstop_ranking) {
        this.tstop_ranking = tstop_ranking;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVignetting(double vignetting) {
        this.vignetting = vignetting;
    }

    public void setVignetting_ranking(int vignetting_ranking) {
        this.vignetting_ranking = vignetting_ranking;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * zoomfactor is held as text rather than as a number, so equals and hashCode treat "3" and
     * "3.0" as different values.
     */
    public void setZoomfactor(String zoomfactor) {
        this.zoomfactor = zoomfactor;
    }
}
