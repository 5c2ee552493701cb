package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.List;

/**
 * Room DAO for accessing [PhoneInfo] rows in the phone_info table.
 */
@Dao
public interface PhoneInfoDao {

  /**
   * Inserts list of [PhoneInfo] items, replacing on conflict.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<PhoneInfo> phones);

  /**
   * Returns all phone rows.
   */
  @Query("SELECT * FROM phone_info")
  List<PhoneInfo> getAll();

  /**
   * Deletes all rows from phone_info.
   */
  @Query("DELETE FROM phone_info")
  void clear();

  /**
   * Returns row count for marketingName.
   */
  @Query("SELECT count(marketingName) FROM phone_info")
  int getCount();

  /**
   * Observes all rows from phone_info via LiveData.
   */
  @Query("SELECT * FROM phone_info")
  LiveData<List<PhoneInfo>> getAllLive();

  /**
   * Finds rows for brand via exact case-insensitive match.
   */
  @Query("SELECT * FROM phone_info WHERE brand = :brand COLLATE NOCASE")
  LiveData<List<PhoneInfo>> findLiveByBrand(String brand);

  /**
   * Finds row for exact case-insensitive brand + model match.
   */
  @Query("SELECT * FROM phone_info WHERE brand = :brand COLLATE NOCASE AND model = :model COLLATE NOCASE")
  PhoneInfo findByBrandAndModel(String brand, String model);

  /**
   * Finds rows for exact brand name.
   */
  @Query("SELECT * FROM phone_info WHERE brand = :brand")
  List<PhoneInfo> findByBrand(String brand);

  /**
   * Observes row count for marketingName as LiveData.
   */
  @Query("SELECT count(marketingName) FROM phone_info")
  LiveData<Integer> getSize();
}
