/*
 * Room table of topics: one row per id, with a title, a background image, text, two counters and
 * the ids of the topic's works. IdListConverter turns that id list into a storable column. The
 * posts field holds Works objects supplied through setPosts and takes no part in storage or
 * equality. Room rebuilds rows through the seven-argument constructor, while the no-argument one
 * starts a blank topic.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import app.community.converter.IdListConverter;

import com.dorratec.net.BaseEntity;

import java.util.List;

@Entity(primaryKeys = "id")
@TypeConverters(IdListConverter.class)
public class Theme extends BaseEntity {

    private int id;

    private String title;
    private String bgimage;
    private String text;
    private int postsCnt;
    private int userCnt;
    /**
     * Stored through IdListConverter. equals compares it with List.equals, so the same ids in a
     * different order make two themes unequal.
     */
    private List<Integer> worksIdList;

    // 不由room存储
    @Ignore
    private List<Works> posts;

    /**
     * Starts the strings as empty rather than null, so callers reading them get no null. The
     * counters stay 0, and both lists stay null until set.
     */
    @Ignore
    public Theme() {
        title = "";
        bgimage = "";
        text = "";
    }

    /**
     * Room reads rows back through this constructor, whose parameters match the stored columns.
     * posts is left null.
     */
    public Theme(int id,String title, String bgimage,
                 String text,int postsCnt,int userCnt,  List<Integer> worksIdList
    ) {
        this.id=id;
        this.title = title;
        this.bgimage = bgimage;
        this.text = text;
        this.postsCnt=postsCnt;
        this.userCnt=userCnt;
        this.worksIdList=worksIdList;
    }

    /**
     * The getClass check means a subclass instance never equals a Theme. posts is not compared, so
     * themes with different loaded works can still be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Theme theme = (Theme) o;
        if (id!= theme.id) return false;
        if (postsCnt!= theme.postsCnt) return false;
        if (userCnt!= theme.userCnt) return false;
        if (title != null ? !title.equals(theme.title) : theme.title != null) return false;
        if (bgimage != null ? !bgimage.equals(theme.bgimage) : theme.bgimage != null) return false;
        if (text != null ? !text.equals(theme.text) : theme.text != null) return false;
        return worksIdList != null ? worksIdList.equals(theme.worksIdList) : theme.worksIdList == null;
    }

    @Override
    public int hashCode() {
        int result;
        result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (bgimage != null ? bgimage.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (postsCnt);
        result = 31 * result + (userCnt);
        result = 31 * result + (worksIdList != null ? worksIdList.hashCode() : 0);
        return result;
    }

    public String getBgimage() {
        return bgimage;
    }

    public int getId() {
        return id;
    }

    public List<Works> getPosts() {
        return posts;
    }

    public int getPostsCnt() {
        return postsCnt;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getUserCnt() {
        return userCnt;
    }

    public List<Integer> getWorksIdList() {
        return worksIdList;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosts(List<Works> posts) {
        this.posts = posts;
    }

    public void setPostsCnt(int postsCnt) {
        this.postsCnt = postsCnt;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }

    public void setWorksIdList(List<Integer> worksIdList) {
        this.worksIdList = worksIdList;
    }
}
