package dao;

import androidx.room.RoomDatabase;


import java.util.Collections;
import java.util.List;

/**
 * Room implementation of BehaviourDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BehaviourDaoImpl implements BehaviourDao {
  private final RoomDatabase __db;


  public BehaviourDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
