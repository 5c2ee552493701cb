/*
 * Stores site layout banners and hot search words in the community database and serves them back
 * as LiveData in their saved order. Each save method works inside one transaction. It writes the
 * banners of a page type plus a BannerResult row that maps that type string to the ordered banner
 * ids. Readers switch on that result row: a missing row yields NullLiveData. Otherwise the listed
 * banners are loaded and sorted to match the stored id order, either as Banner objects or, for hot
 * search, as their texts.
 */
package app.community4;

import app.community.dao.BannerDao;
import app.database.CommunityDatabase;
import app.database.NullLiveData;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.community.data.api.entity.SiteLayoutEntity;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.BannerResult;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerRepository {
    public static volatile BannerRepository instance;

    /**
     * Double-checked locking on the volatile field gives one shared repository.
     */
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

    // 社区数据库
    public AppDatabaseComm communityDatabase;
    // 轮播图
    public BannerDao bannerDao;

    public BannerRepository() {
        communityDatabase = CommunityDatabase.getInstance().getDatabase();
        bannerDao = communityDatabase.appealDao();
    }

    /**
     * The result row is written even for a null or empty list, which stores an empty id list for
     * that type; each banner id keeps its list position.
     */
    public final void saveBanners(String bannerType, ArrayList<Banner> banners) {
        ArrayList<Integer> bannerIds = new ArrayList();
        if (banners != null && !banners.isEmpty()) {
            for (Banner banner : banners) {
                bannerIds.add(banner.getId());
                this.bannerDao.insertBanners(banner);
            }
        }
        bannerDao.insertBannerResults(new BannerResult(bannerType, bannerIds));
    }

    public final LiveData<List<Banner>> getBannersByIds(List<Integer> ids) {
        // Maps each id to its index so the loaded rows can be reordered to match the stored list;
        // for example, [5, 2] gives 5→0 and 2→1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i = 0;
        for (Integer id : ids) {
            sparseIntArray.append(id, i);
            i++;
        }

        return Transformations.map(this.bannerDao.getBannersByIds(ids),
                new BannerOrderMapper(sparseIntArray));
    }

    public final LiveData<List<String>> getBannerTexts(List<Integer> ids) {
        SparseIntArray sparseIntArray = new SparseIntArray();
        int i = 0;
        for (Integer id : ids) {
            sparseIntArray.append(id, i);
            i++;
        }
        // Sorts the emitted list in place by stored position, then keeps only each banner's text.
        return Transformations.map(bannerDao.getBannersByIds(ids), list -> {
            Collections.sort(list,
                    (banner, banner2) ->
                            sparseIntArray.get(banner.getId()) - sparseIntArray.get(banner2.getId()));
            List<String> texts = new ArrayList<>();
            for (Banner banner : list) {
                texts.add(banner.getText());
            }
            return texts;
        });
    }

    public final LiveData<List<Banner>> getBannersByPageType(String type) {
        // switchMap drops the previous banner source whenever this type's result row changes, so a
        // new id list triggers a fresh id query.
        return Transformations.switchMap(bannerDao.getBannerResult(type), arrayList -> BannerRepository.bannerSource(BannerRepository.this, arrayList));
    }

    // 分享页底部广告
    public LiveData<List<Banner>> getSharePageBottomAd() {
        return getBannersByPageType("share_page_bottom_ad");
    }

    // 分享页轮播图
    public LiveData<List<Banner>> getShareBanners() {
        return getBannersByPageType("share_banner");
    }

    // 热门搜索词
    public LiveData<List<String>> getHotSearch() {
        return Transformations.switchMap(this.bannerDao.getBannerResult("app_hot_search"), arrayList -> BannerRepository.hotSearchSource(BannerRepository.this, arrayList));
    }

    // school 页轮播图
    public LiveData<List<Banner>> getSchoolBanners() {
        return getBannersByPageType("school_banner");
    }

    // 站点布局
    public void saveSiteLayout(SiteLayoutEntity tVar) {
        try {
            communityDatabase.beginTransaction();
            // On a null entity or an error code nothing is written, yet the transaction is still
            // marked successful and ended.
            if (tVar != null && tVar.errcode == BaseEntity.CODE_SUCCESS) {
                saveBanners("share_banner", tVar.share_banner);
                saveBanners("share_page_bottom_ad", tVar.share_page_bottom_ad);
            }
            communityDatabase.setTransactionSuccessful();
        } finally {
            communityDatabase.endTransaction();
        }
    }

    public void saveHotSearch(SiteLayoutEntity item) {
        try {
            communityDatabase.beginTransaction();
            if (item != null && item.errcode == BaseEntity.CODE_SUCCESS) {
                // Hot search words are stored as banners under their own type, and getHotSearch
                // reads back only their text.
                saveBanners("app_hot_search", item.app_hot_search);
            }
            communityDatabase.setTransactionSuccessful();
        } finally {
            communityDatabase.endTransaction();
        }
    }

    public void saveSchoolBanner(SiteLayoutEntity tVar) {
        try {
            communityDatabase.beginTransaction();
            if (tVar != null && tVar.errcode == BaseEntity.CODE_SUCCESS) {
                saveBanners("school_banner", tVar.school_banner);
            }
            communityDatabase.setTransactionSuccessful();
        } finally {
            communityDatabase.endTransaction();
        }
    }

    /**
     * Static helper used by the switchMap lambdas; a null result means there is no row for this
     * type yet.
     */
    public static LiveData bannerSource(BannerRepository this$0, BannerResult bannerResult) {
        return bannerResult == null ? new NullLiveData() : this$0.getBannersByIds(bannerResult.getBannerIdList());
    }

    public static LiveData hotSearchSource(BannerRepository this$0, BannerResult bannerResult) {
        return bannerResult == null ? new NullLiveData() : this$0.getBannerTexts(bannerResult.getBannerIdList());
    }

    /**
     * Sorts the caller's list in place and returns that same list; SparseIntArray.get gives 0 for
     * an id absent from the table, so such a banner sorts as position 0.
     */
    public static List sortByIds(SparseIntArray sparseIntArray, List<Banner> list) {
        Collections.sort(list, (banner, banner2) -> sparseIntArray.get(banner.getId()) - sparseIntArray.get(banner2.getId()));
        return list;
    }
}
