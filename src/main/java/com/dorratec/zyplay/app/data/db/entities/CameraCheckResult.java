/*
 * Room entity that keeps one row per param string, holding when a check finished and the list of
 * ids it matched; MessageTypeConverters maps the id list to and from a single column.
 */
package com.dorratec.zyplay.app.data.db.entities;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

@Entity
@TypeConverters({MessageTypeConverters.class})
public class CameraCheckResult {
    //参数集合
    @NonNull
    @PrimaryKey
    private String param;
    //体检完成时间
    private long createAt;
    //此参数匹配出来的id集合
    private List<Integer> idList;

    // Room can build rows through this constructor because its parameter names match the fields.
    public CameraCheckResult(@NonNull String param, long createAt, List<Integer> idList) {
        this.param = param;
        this.createAt = createAt;
        this.idList = idList;
    }

    public long getCreateAt() {
        return createAt;
    }

    public List<Integer> getIdList() {
        return idList;
    }

    @NonNull
    public String getParam() {
        return param;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }

    public void setParam(@NonNull String param) {
        this.param = param;
    }

    // param is the non-null primary key, so it is compared directly; idList is compared
    // null-safely and element by element in order, as List.equals does.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CameraCheckResult that = (CameraCheckResult) o;

        if (createAt != that.createAt) return false;
        if (!param.equals(that.param)) return false;
        return idList != null ? idList.equals(that.idList) : that.idList == null;
    }

    @Override
    public int hashCode() {
        int result = param.hashCode();
        // Folds the 64-bit createAt into 32 bits by XOR of its two halves, as Long.hashCode does;
        // for example, 4294967297 (2^32 + 1) gives high half 1 XOR low half 1 = 0.
        result = 31 * result + (int) (createAt ^ (createAt >>> 32));
        result = 31 * result + (idList != null ? idList.hashCode() : 0);
        return result;
    }
}
