/*
 * Holds one item waiting to be published, either a video or an article, as a Room row keyed by
 * filePath. It also tracks the item's publish state and upload percent. The tag, device and
 * article lists and the state are stored through the listed type converters. The same object can
 * be passed between Android components as a Parcelable, so writeToParcel and the Parcel
 * constructor must read and write the fields in one shared order. equals and hashCode both cover
 * all nineteen fields, so two copies match only if every field, progress included, is the same.
 */
package com.dorratec.community.data.database.model;

import app.database.EditDataConverter;
import app.database.PublishStateConverter;
import app.database.StringListConverter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.dorratec.community.data.PublishState;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 待发布的视频作品信息
 */
@Entity(primaryKeys = "filePath")
@TypeConverters({StringListConverter.class, PublishStateConverter.class, EditDataConverter.class})
public class PublishWorks implements Parcelable {

    //视频的绝对路径
    @NonNull
    private String filePath;
    //视频缩略图绝对路径
    private String coverPath;
    //视频时长字符
    private String fileDuration;
    //视频描述
    private String worksDes;
    //发布状态
    private PublishState state;
    //视频上传进度(0-100)
    private int percent;
    //发布标题
    private String title;
    //tags标签
    private List<String> tags;
    //使用的设备
    private List<String> devices;
    //发布地址绝对路径
    private String address;
    //活动id
    private int activeId;
    //话题id
    private int themeId;
    //作品id
    private int worksId;
    //外部发布地址
    private String postUrl;
    //缩略图访问url
    private String smallImgUrl = "";
    //视频访问url
    private String fileUrl = "";
    //圈子id
    private int circleId;
    // Set by every constructor and carried through equals, hashCode and the parcel like the other
    // ints.
    private int type;
    //文章内容
    private List<RichTextEditor.EditData> articleContent;

    // The only constructor Room can use, since the other two are marked @Ignore; its parameter
    // names must keep matching the field names for Room to map columns.
    public PublishWorks(@NonNull String filePath, String coverPath, String fileDuration, String worksDes, PublishState state, int percent, String title, List<String> tags, List<String> devices, String address, int activeId, int themeId, int worksId, String postUrl, String smallImgUrl, String fileUrl, int circleId, int type, List<RichTextEditor.EditData> articleContent) {
        this.filePath = filePath;
        this.coverPath = coverPath;
        this.fileDuration = fileDuration;
        this.worksDes = worksDes;
        this.state = state;
        this.percent = percent;
        this.title = title;
        this.tags = tags;
        this.devices = devices;
        this.address = address;
        this.activeId = activeId;
        this.themeId = themeId;
        this.worksId = worksId;
        this.postUrl = postUrl;
        this.smallImgUrl = smallImgUrl;
        this.fileUrl = fileUrl;
        this.circleId = circleId;
        this.type = type;
        this.articleContent = articleContent;
    }

    // Builds an article draft, with no video data. Fields not passed keep their defaults:
    // smallImgUrl and fileUrl stay "", the ints stay 0, and the other references such as
    // coverPath, tags and postUrl stay null.
    @Ignore
    public PublishWorks(@NonNull String filePath, String title, List<RichTextEditor.EditData> articleContent, PublishState state, int percent, int circleId, int type) {
        this.filePath = filePath;
        this.title = title;
        this.articleContent = articleContent;
        this.state = state;
        this.percent = percent;
        this.circleId = circleId;
        this.type = type;
    }

    // Builds a video entry without postUrl, smallImgUrl, fileUrl or articleContent. So postUrl and
    // articleContent are null, while the two URL fields keep their "" defaults until setters fill
    // them after upload.
    @Ignore
    public PublishWorks(int worksId, @NonNull String filePath, String coverPath, String fileDuration, String worksDes, PublishState state, int percent, String title, List<String> tags, List<String> devices, int activeId, int themeId, int circleId, String address, int type) {
        this.worksId = worksId;
        this.filePath = filePath;
        this.coverPath = coverPath;
        this.fileDuration = fileDuration;
        this.worksDes = worksDes;
        this.state = state;
        this.percent = percent;
        this.title = title;
        this.tags = tags;
        this.devices = devices;
        this.activeId = activeId;
        this.themeId = themeId;
        this.circleId = circleId;
        this.address = address;
        this.type = type;
    }

    // Compares every field, including percent and state. The same file at 40% and at 41% therefore
    // counts as two different objects, which matters to any list diffing or change detection built
    // on equals.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PublishWorks works = (PublishWorks) o;
        return percent == works.percent &&
                activeId == works.activeId &&
                themeId == works.themeId &&
                worksId == works.worksId &&
                circleId == works.circleId &&
                type == works.type &&
                Objects.equals(filePath, works.filePath) &&
                Objects.equals(coverPath, works.coverPath) &&
                Objects.equals(fileDuration, works.fileDuration) &&
                Objects.equals(worksDes, works.worksDes) &&
                state == works.state &&
                Objects.equals(title, works.title) &&
                Objects.equals(tags, works.tags) &&
                Objects.equals(devices, works.devices) &&
                Objects.equals(address, works.address) &&
                Objects.equals(postUrl, works.postUrl) &&
                Objects.equals(smallImgUrl, works.smallImgUrl) &&
                Objects.equals(fileUrl, works.fileUrl) &&
                Objects.equals(articleContent, works.articleContent);
    }

    public int getActiveId() {
        return activeId;
    }

    public String getAddress() {
        return address;
    }

    public List<RichTextEditor.EditData> getArticleContent() {
        return articleContent;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public List<String> getDevices() {
        return devices;
    }

    public String getFileDuration() {
        return fileDuration;
    }

    @NonNull
    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getPercent() {
        return percent;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public PublishState getState() {
        return state;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getWorksDes() {
        return worksDes;
    }

    public int getWorksId() {
        return worksId;
    }

    // Hashes the same nineteen fields equals compares, keeping the two consistent. Because all of
    // them have setters, changing one while the object sits in a HashSet or HashMap key leaves it
    // in the wrong bucket.
    @Override
    public int hashCode() {
        return Objects.hash(filePath, coverPath, fileDuration, worksDes, state, percent, title, tags, devices, address, activeId, themeId, worksId, postUrl, smallImgUrl, fileUrl, circleId, type, articleContent);
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArticleContent(List<RichTextEditor.EditData> articleContent) {
        this.articleContent = articleContent;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }

    // filePath is the Room primary key, so changing it makes a later update or delete address a
    // different row.
    public void setFilePath(@NonNull String filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    // The field is documented as 0-100, but the value is stored as given with no clamping.
    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public void setState(PublishState state) {
        this.state = state;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorksDes(String worksDes) {
        this.worksDes = worksDes;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    // Returns 0 because no file descriptors are written into the parcel.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes fields in a fixed order that the Parcel constructor reads back one for one; adding,
    // removing or reordering a write here without the matching read shifts every later value.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeString(this.coverPath);
        dest.writeString(this.fileDuration);
        dest.writeString(this.worksDes);
        // A null state is encoded as -1, and any other state as its ordinal. Reordering the
        // PublishState constants would make an ordinal read back as a different state.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeInt(this.percent);
        dest.writeString(this.title);
        dest.writeStringList(this.tags);
        dest.writeStringList(this.devices);
        dest.writeString(this.address);
        dest.writeInt(this.activeId);
        dest.writeInt(this.themeId);
        dest.writeInt(this.worksId);
        dest.writeString(this.postUrl);
        dest.writeString(this.smallImgUrl);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.circleId);
        dest.writeInt(this.type);
        // writeList writes each element with Parcel's generic value writer, so every EditData
        // element must be a type Parcel can write.
        dest.writeList(this.articleContent);
    }

    // Public so CREATOR can call it; reads in exactly the order writeToParcel wrote.
    public PublishWorks(Parcel in) {
        this.filePath = in.readString();
        this.coverPath = in.readString();
        this.fileDuration = in.readString();
        this.worksDes = in.readString();
        int tmpState = in.readInt();
        // -1 maps back to null; any other value indexes values(), so an ordinal beyond the enum's
        // size throws ArrayIndexOutOfBoundsException.
        this.state = tmpState == -1 ? null : PublishState.values()[tmpState];
        this.percent = in.readInt();
        this.title = in.readString();
        // createStringArrayList gives back null when a null list was written, so tags and devices
        // keep their null-ness across the parcel.
        this.tags = in.createStringArrayList();
        this.devices = in.createStringArrayList();
        this.address = in.readString();
        this.activeId = in.readInt();
        this.themeId = in.readInt();
        this.worksId = in.readInt();
        this.postUrl = in.readString();
        this.smallImgUrl = in.readString();
        this.fileUrl = in.readString();
        this.circleId = in.readInt();
        this.type = in.readInt();
        // articleContent is always non-null after unparceling. A list written as null arrives here
        // as an empty list, because readList only adds elements into the list passed in.
        this.articleContent = new ArrayList<>();
        // EditData's class loader is used to rebuild each element, which the generic list reader
        // needs for app-defined classes.
        in.readList(this.articleContent, RichTextEditor.EditData.class.getClassLoader());
    }

    // Parcelable requires a public static CREATOR field for the framework to rebuild instances
    // from a Parcel.
    public static final Creator<PublishWorks> CREATOR = new Creator<PublishWorks>() {
        @Override
        public PublishWorks createFromParcel(Parcel source) {
            return new PublishWorks(source);
        }

        @Override
        public PublishWorks[] newArray(int size) {
            return new PublishWorks[size];
        }
    };
}
