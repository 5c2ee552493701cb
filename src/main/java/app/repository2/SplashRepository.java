/*
 * Singleton that builds the Retrofit call fetching splash-screen contents for the current account;
 * the caller executes or enqueues it.
 */
package app.repository2;

import com.dorratec.zyplay.app.api.ZyPlayApi;
import com.dorratec.zyplay.app.api.entity.SplashEntity;

import retrofit2.Call;

import appdata.AccountInfoProvider;

public class SplashRepository {
    public SplashRepository() {
    }

    public static SplashRepository getInstance() {
        if (instance == null) {
            instance = new SplashRepository();
        }
        return instance;
    }

    public static volatile SplashRepository instance;


    /**
     * 获取开机图片列表
     */
    public Call<SplashEntity> getSplashContents() {
        // Account info is read at the moment the call is built.
        return ZyPlayApi.INSTANCE.getSplashContents(AccountInfoProvider.getAccountInfo());
    }
}
