/*
 * Declares Room queries and writes for two cached tables: CircleResult rows found by exact
 * longitude, latitude and radius or by a param string, and Circle rows found by id. Most lookups
 * come both as a blocking call and as LiveData that Room refreshes when that table changes.
 * Inserts replace a row whose key already exists.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;

import java.util.List;

@Dao
public interface CircleDao {

  /**
   * Matching uses SQL equality on the stored doubles, so only the exact coordinates written
   * earlier are found, and a null argument matches no row.
   */
  @Query("SELECT * FROM CircleResult WHERE longitude = :longitude AND latitude = :latitude AND radius = :radius")
  LiveData<CircleResult> observeCircleResultByLocation(Double longitude, Double latitude, Double radius);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertCircleResults(CircleResult... circleResult);

  @Query("SELECT * FROM CircleResult WHERE longitude = :longitude AND latitude = :latitude AND radius = :radius")
  CircleResult getCircleResultByLocation(Double longitude, Double latitude, Double radius);

  @Query("SELECT * FROM CircleResult WHERE param = :param")
  LiveData<CircleResult> observeCircleResult(String param);

  @Query("SELECT * FROM CircleResult WHERE param = :param")
  CircleResult getCircleResult(String param);

  @Query("SELECT * FROM CircleResult")
  List<CircleResult> getAllCircleResults();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertCircles(Circle... circles);

  @Query("SELECT * FROM Circle WHERE id = :circleId")
  Circle getCircleById(int circleId);

  @Query("SELECT * FROM Circle")
  List<Circle> getAllCircles();

  @Query("SELECT * FROM Circle")
  LiveData<List<Circle>> observeAllCircles();

  @Delete
  void deleteCircles(Circle... circles);

  @Query("SELECT * FROM Circle WHERE id = :circleId")
  LiveData<Circle> observeCircleById(int circleId);

}
