/*
 * Stores banner lists from site layout responses under page-type keys and serves them back as
 * LiveData in saved order. Each save method opens a transaction, checks the response succeeded and
 * calls saveBanners, which inserts the banners and a BannerResult holding the type and its ids.
 * Reads use switchMap from the BannerResult of a type to a query for those ids, sorted to match
 * the saved id order; hot search yields only the banner texts.
 */
package app.community.message;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.AbsentLiveData;
import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.BannerDao;

import com.dorratec.community.data.api.entity.SiteLayoutEntity;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.BannerResult;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerRepository {
    /**
     * Lazily created shared instance, published through double-checked locking in getInstance.
     */
    public static volatile BannerRepository instance;
    public AppDatabaseComm database;
    public BannerDao bannerDao;

    public BannerRepository() {
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        bannerDao = database.getAppealDao();
    }

    public static BannerRepository getInstance() {
        if (instance == null) {
            synchronized (BannerRepository.class) {
                if (instance == null) {
                    instance = new BannerRepository();
                }
            }
        }
        return instance;
    }

    /**
     * A missing BannerResult, as before anything is saved for a type, maps to AbsentLiveData so
     * the switchMap still has a source.
     */
    private LiveData loadBanners(BannerResult input) {
        if (input == null) {
            return AbsentLiveData.absent();
        }
        return getBannersByIds(input.getBannerIdList());
    }

    private LiveData loadBannerTexts(BannerResult input) {
        if (input == null) {
            return AbsentLiveData.absent();
        }
        return getBannerTextsByIds(input.getBannerIdList());
    }

    /**
     * A null or empty list still writes a BannerResult with no ids, which replaces the previous
     * list for that type. Callers wrap this in a transaction.
     */
    public final void saveBanners(String type, ArrayList<Banner> banners) {
        ArrayList<Integer> idList = new ArrayList<>();
        if (banners != null && !banners.isEmpty()) {
            for (Banner banner : banners) {
                idList.add(banner.getId());
                bannerDao.insertBanners(banner);
            }
        }
        bannerDao.insertBannerResults(new BannerResult(type, idList));
    }

    /**
     * Builds an id-to-position map, for ids [12, 5] giving 12→0 and 5→1, so banners loaded as [5,
     * 12] are sorted back to [12, 5]. Only ids the DAO actually returns appear in the result.
     */
    public final LiveData<List<Banner>> getBannersByIds(List<Integer> idList) {
        SparseIntArray orderMap = new SparseIntArray();
        int k = 0;
        for (Integer i : idList) {
            orderMap.append(i, k++);
        }

        // Keep banners in the order of the requested id list
        return Transformations.map(bannerDao.getBannersByIds(idList), bannerList -> {
            // Sorts the list emitted by the DAO in place.
            Collections.sort(bannerList, (o1, o2) -> {
                int oid1 = orderMap.get(o1.getId());
                int oid2 = orderMap.get(o2.getId());
                return oid1 - oid2;
            });
            return bannerList;
        });
    }

    public final LiveData<List<String>> getBannerTextsByIds(List<Integer> idList) {
        SparseIntArray orderMap = new SparseIntArray();
        int k = 0;
        for (Integer i : idList) {
            orderMap.append(i, k++);
        }

        // Orders banners the same way as getBannersByIds, then keeps only each banner's text.
        return Transformations.map(bannerDao.getBannersByIds(idList), bannerList -> {
            Collections.sort(bannerList, (o1, o2) -> {
                int oid1 = orderMap.get(o1.getId());
                int oid2 = orderMap.get(o2.getId());
                return oid1 - oid2;
            });
            List<String> texts = new ArrayList<>();
            for (Banner banner : bannerList) {
                texts.add(banner.getText());
            }
            return texts;
        });
    }

    /**
     * Each time the stored BannerResult for the type changes, the output switches to a fresh query
     * for its id list.
     */
    public final LiveData<List<Banner>> getBannersByPageType(final String type) {
        return Transformations.switchMap(bannerDao.getBannerResult(type),
                input -> loadBanners(input));
    }

    public LiveData<List<Banner>> getSharePageBottomAds() {
        return getBannersByPageType("share_page_bottom_ad");
    }

    public LiveData<List<Banner>> getShareBanners() {
        return getBannersByPageType("share_banner");
    }

    public LiveData<List<String>> getHotSearchTexts() {
        return Transformations.switchMap(bannerDao.getBannerResult("app_hot_search"),
                input -> loadBannerTexts(input));
    }

    public LiveData<List<Banner>> getSchoolBanners() {
        return getBannersByPageType("school_banner");
    }

    /**
     * When the layout is null or its errcode is not success nothing is written, so the banners
     * already stored stay; otherwise both banner types are replaced in one transaction.
     */
    public void saveSiteLayout(SiteLayoutEntity siteLayout) {
        try {
            database.beginTransaction();

            if (siteLayout != null && siteLayout.errcode == BaseEntity.CODE_SUCCESS) {
                saveBanners("share_banner", siteLayout.share_banner);
                saveBanners("share_page_bottom_ad", siteLayout.share_page_bottom_ad);
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same success check as saveSiteLayout; only the hot search list is replaced.
     */
    public void saveHotSearch(SiteLayoutEntity siteLayout) {
        try {
            database.beginTransaction();

            if (siteLayout != null && siteLayout.errcode == BaseEntity.CODE_SUCCESS) {
                saveBanners("app_hot_search", siteLayout.app_hot_search);
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same success check as saveSiteLayout; only the school banner list is replaced.
     */
    public void saveSchoolBanner(SiteLayoutEntity siteLayout) {
        try {
            database.beginTransaction();

            if (siteLayout != null && siteLayout.errcode == BaseEntity.CODE_SUCCESS) {
                saveBanners("school_banner", siteLayout.school_banner);
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
