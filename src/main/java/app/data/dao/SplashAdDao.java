/*
 * Declares Room queries for splash ads and their watch records, both inserted with replace on
 * conflict. Three LiveData queries pick ads of types 1, 2 and 3 that are live at curTime for a
 * language. They differ only in how past viewing filters ads out.
 */
package app.data.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.SplashAd;
import com.dorratec.zyplay.app.data.db.entities.SplashAdWatch;

import java.util.List;

@Dao
public interface SplashAdDao {

    @Insert(onConflict = REPLACE)
    void insert(SplashAd... splashAd);

    @Insert(onConflict = REPLACE)
    void insertWatch(SplashAdWatch splashAdWatch);

    @Query("SELECT * FROM SplashAdWatch WHERE watchId = :id")
    SplashAdWatch getWatchById(int id);

    @Query("SELECT * FROM SplashAd WHERE id = :id")
    LiveData<SplashAd> getLiveDataById(int id);


    /**
     * Both time bounds are strict, so an ad is excluded at exactly startUnix or endUnix. Type 1
     * ads also drop out once isWatched is non-zero.
     */
    @Query("SELECT * FROM SplashAd WHERE type = 1 AND " +
            "startUnix < :curTime AND endUnix > :curTime AND " +
            "lang = :lang AND isWatched = 0 ")
    LiveData<List<SplashAd>> getType1Ads(String lang,long curTime);

    /**
     * Type 2 ads stay eligible only while their watchTime is below the dayTime the caller passes.
     */
    @Query("SELECT * FROM SplashAd WHERE type = 2 AND " +
            "startUnix < :curTime AND endUnix > :curTime AND " +
            "lang = :lang AND watchTime < :dayTime ")
    LiveData<List<SplashAd>> getType2Ads(String lang,long curTime,long dayTime);

    @Query("SELECT * FROM SplashAd WHERE type = 3 AND " +
            "startUnix < :curTime AND endUnix > :curTime AND " +
            "lang = :lang")
    LiveData<List<SplashAd>> getType3Ads(String lang,long curTime);

    @Query("DELETE FROM SplashAd")
    void deleteAll();
}
