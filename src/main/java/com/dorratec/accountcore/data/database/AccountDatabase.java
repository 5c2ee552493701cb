package com.dorratec.accountcore.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorratec.accountcore.data.database.model.UserInfo;

import accountdao.UserDao;
import accountdao.UserInfoDao;

/**
 * The account database: the users the app has seen (the signed-in one, the ones of the community's
 * lists), keyed by id. The repositories change it in transactions ({@code runInTransaction}, or
 * {@code beginTransaction} / {@code setTransactionSuccessful} / {@code endTransaction}).
 */
@Database(entities = {UserInfo.class}, version = 1, exportSchema = false)
public abstract class AccountDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    /** The same DAO as {@link #userDao()}. */
    public UserDao getUserDao() {
        return userDao();
    }

    public abstract UserInfoDao getUserInfoDao();
}
