/*
 * Implements UserInfoDao2 against a RoomDatabase. getAllUserInfos runs a fixed-order SELECT, maps
 * all 29 columns into UserInfo objects through the constructor, setters and public fields, and
 * returns them in one list. deleteAllUserInfos executes a reusable DELETE statement inside its own
 * transaction. The prepared statement is shared, so every acquire must be matched by a release.
 */
package app.community.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorratec.community.data.database.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl3 implements UserInfoDao2 {
    public final RoomDatabase __db;

    // Holds one compiled DELETE that is reused across calls instead of being compiled each time.
    // Callers borrow it with acquire and hand it back with release.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllUserInfos;

    public UserInfoDaoImpl3(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteAllUserInfos = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserInfo WHERE id > -1";
                return _query;
            }
        };
    }

    @Override
    public List<UserInfo> getAllUserInfos() {
        // Aliases pin the column order, so the mapping reads by position from 0 (memberId) to 28
        // (errmsg). Reordering this list without changing every index below would mix up fields.
        final String _sql = "SELECT `UserInfo`.`memberId` AS `memberId`, `UserInfo`.`applicantId` AS `applicantId`, `UserInfo`.`isAgree` AS `isAgree`, `UserInfo`.`activity` AS `activity`, `UserInfo`.`rank` AS `rank`, `UserInfo`.`longitude` AS `longitude`, `UserInfo`.`latitude` AS `latitude`, `UserInfo`.`blocked` AS `blocked`, `UserInfo`.`id` AS `id`, `UserInfo`.`avatar` AS `avatar`, `UserInfo`.`nickname` AS `nickname`, `UserInfo`.`birthday` AS `birthday`, `UserInfo`.`country` AS `country`, `UserInfo`.`city` AS `city`, `UserInfo`.`introduction` AS `introduction`, `UserInfo`.`hobby` AS `hobby`, `UserInfo`.`sex` AS `sex`, `UserInfo`.`worksCnt` AS `worksCnt`, `UserInfo`.`followCnt` AS `followCnt`, `UserInfo`.`followersCnt` AS `followersCnt`, `UserInfo`.`token` AS `token`, `UserInfo`.`followed` AS `followed`, `UserInfo`.`isVerified` AS `isVerified`, `UserInfo`.`mobile` AS `mobile`, `UserInfo`.`mail` AS `mail`, `UserInfo`.`adnotification` AS `adnotification`, `UserInfo`.`status` AS `status`, `UserInfo`.`errcode` AS `errcode`, `UserInfo`.`errmsg` AS `errmsg` FROM UserInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Refuses to run this blocking read inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized from the row count. With an empty table, the method returns an
            // empty list, not null.
            final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserInfo _item;
                final int _tmpMemberId;
                _tmpMemberId = _cursor.getInt(0);
                final int _tmpApplicantId;
                _tmpApplicantId = _cursor.getInt(1);
                final boolean _tmpIsAgree;
                final int _tmp;
                _tmp = _cursor.getInt(2);
                // Stored integers become booleans: any non-zero value is true, so 1 reads as
                // isAgree true and 0 as false.
                _tmpIsAgree = _tmp != 0;
                final int _tmpActivity;
                _tmpActivity = _cursor.getInt(3);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(4);
                final double _tmpLongitude;
                // Coordinates are read as doubles. A NULL column reads as 0.0, because getDouble
                // is called without a null check.
                _tmpLongitude = _cursor.getDouble(5);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(6);
                final int _tmpBlocked;
                _tmpBlocked = _cursor.getInt(7);
                final int _tmpId;
                _tmpId = _cursor.getInt(8);
                final String _tmpAvatar;
                if (_cursor.isNull(9)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(9);
                }
                final String _tmpNickname;
                if (_cursor.isNull(10)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(10);
                }
                final String _tmpBirthday;
                if (_cursor.isNull(11)) {
                    _tmpBirthday = null;
                } else {
                    _tmpBirthday = _cursor.getString(11);
                }
                final String _tmpCountry;
                if (_cursor.isNull(12)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(12);
                }
                final String _tmpCity;
                if (_cursor.isNull(13)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(13);
                }
                final String _tmpIntroduction;
                if (_cursor.isNull(14)) {
                    _tmpIntroduction = null;
                } else {
                    _tmpIntroduction = _cursor.getString(14);
                }
                final String _tmpHobby;
                if (_cursor.isNull(15)) {
                    _tmpHobby = null;
                } else {
                    _tmpHobby = _cursor.getString(15);
                }
                final int _tmpSex;
                _tmpSex = _cursor.getInt(16);
                final int _tmpWorksCnt;
                _tmpWorksCnt = _cursor.getInt(17);
                final int _tmpFollowCnt;
                _tmpFollowCnt = _cursor.getInt(18);
                final int _tmpFollowersCnt;
                _tmpFollowersCnt = _cursor.getInt(19);
                final String _tmpToken;
                if (_cursor.isNull(20)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(20);
                }
                final int _tmpFollowed;
                _tmpFollowed = _cursor.getInt(21);
                final boolean _tmpIsVerified;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(22);
                _tmpIsVerified = _tmp_1 != 0;
                // The constructor's argument order differs from column order. It starts with id
                // from column 8, then avatar from 9, isVerified from 22, and later memberId from 0
                // through blocked from 7.
                _item = new UserInfo(_tmpId,_tmpAvatar,_tmpIsVerified,_tmpNickname,_tmpBirthday,_tmpCountry,_tmpCity,_tmpIntroduction,_tmpHobby,_tmpSex,_tmpWorksCnt,_tmpFollowCnt,_tmpFollowersCnt,_tmpToken,_tmpFollowed,_tmpMemberId,_tmpApplicantId,_tmpIsAgree,_tmpActivity,_tmpRank,_tmpLongitude,_tmpLatitude,_tmpBlocked);
                // Columns 23 to 26 are not constructor parameters, so they are applied through
                // setters after the object exists.
                final String _tmpMobile;
                if (_cursor.isNull(23)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(23);
                }
                _item.setMobile(_tmpMobile);
                final String _tmpMail;
                if (_cursor.isNull(24)) {
                    _tmpMail = null;
                } else {
                    _tmpMail = _cursor.getString(24);
                }
                _item.setMail(_tmpMail);
                final int _tmpAdnotification;
                _tmpAdnotification = _cursor.getInt(25);
                _item.setAdnotification(_tmpAdnotification);
                final String _tmpStatus;
                if (_cursor.isNull(26)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(26);
                }
                _item.setStatus(_tmpStatus);
                // errcode and errmsg are plain fields and are assigned directly as the last two
                // columns.
                _item.errcode = _cursor.getInt(27);
                if (_cursor.isNull(28)) {
                    _item.errmsg = null;
                } else {
                    _item.errmsg = _cursor.getString(28);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether mapping succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAllUserInfos() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in the finally
        // block after it ends. This returns it to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserInfos.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded. If anything before setTransactionSuccessful
            // throws, endTransaction rolls the delete back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllUserInfos.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
