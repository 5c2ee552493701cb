/*
 * Loads the server list for selection, normalizes each server's config URLs, and publishes the
 * outcome through live events. loadServers raises loading. The callback, moved onto the main
 * thread when needed, then lowers loading and emits either the list or a failure. Selecting a
 * server stores it in the settings store and then requests the unread message count.
 */
package app.server;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.ServerEntity;
import com.dorratec.community.data.api.entity.UnReadMessageEntity;
import com.dorratec.editor.template.SingleLiveEvent;
import com.dorratec.net.DataListEntity;

import account.AccountRepository;

import app.community.request.CommunityRequests;

import app.errors.BaseNetCallback;

import settings.SettingsStoreImpl;

public class ServerViewModel extends ViewModel {

  /**
   * Static wrapper that calls ensureVersionedUrl on the given instance.
   */
  public static String resolveServerUrl(ServerViewModel serverViewModel, String format, String baseUrl) {
      return serverViewModel.ensureVersionedUrl(format, baseUrl);
  }


  /**
   * Emitted only for a non-null response with a non-empty list.
   */
  public final SingleLiveEvent<DataListEntity<ServerEntity>> serverList=new SingleLiveEvent<>();
  /**
   * Set true on an error, or on a null or empty response.
   */
  public final SingleLiveEvent<Boolean> loadFailed=new SingleLiveEvent<>();
  public final SingleLiveEvent<Boolean> loading=new SingleLiveEvent<>();
  public ServerViewModel(){
  }

  public ServerEntity getCurrentServer() {
    return SettingsStoreImpl.getInstance().getCurrentServer();
  }

  public void loadServers() {
    loading.setValue(true);
    SettingsStoreImpl.getInstance().fetchServers(new BaseNetCallback<DataListEntity<ServerEntity>>(0) {
      @Override
      public void onSuccess(DataListEntity<ServerEntity> response) {
        // Retrofit answers on the main thread on a phone, elsewhere on its own threads; the
        // LiveData calls below must run on the main thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
          // Re-runs this same callback on the main thread, where the check then passes.
          AppExecutors.getInstance().mainThread().execute(() -> onSuccess(response));
          return;
        }
        loading.setValue(false);
        if (response!=null && response.list!=null && !response.list.isEmpty()){
          for (ServerEntity item : response.list) {
            // Servers without a config are kept as they are; the others have both URLs normalized
            // in place before the list is emitted.
            if (item.config != null) {
                item.config.api = ensureVersionedUrl(item.config.api, "https://lightollector.vendor.example/");
                item.config.user = ensureVersionedUrl(item.config.user, "https://api.vendor.example/route/usercenter/v1/");
            }
          }
          serverList.setValue(response);
        }else{
          loadFailed.setValue(true);
        }
      }

      @Override
      public void onError(Throwable tr, int errorNo, String message) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
          AppExecutors.getInstance().mainThread().execute(() -> onError(tr, errorNo, message));
          return;
        }
        loading.setValue(false);
        loadFailed.setValue(true);
      }
    });
  }

  public final void loadUnreadMessages() {
    // The unread count is requested only when auto login is enabled.
    if (AccountRepository.getInstance().isAutoLoginEnabled()){
      CommunityRequests.getInstance().getUnreadCount().enqueue(new BaseNetCallback<UnReadMessageEntity>(0) {
        public void onUnreadMessage(UnReadMessageEntity entity) {

        }

        @Override
        public void onSuccess(UnReadMessageEntity response) {

        }

        @Override
        public void onError(Throwable tr, int errorNo, String message) {

        }
      });
    }
  }
  public void selectServer(ServerEntity serverEntity) {
    // The server is stored before the unread request is made.
    SettingsStoreImpl.getInstance().setServer(serverEntity);
    loadUnreadMessages();
  }
  public static final String API_PREFIX = "v1/";

  // Falls back to the default when empty and appends the API version prefix if it is missing.
  public final String ensureVersionedUrl(String url, String defaultValue) {
    if (TextUtils.isEmpty(url)) {
      return defaultValue;
    }
    // Any occurrence of API_PREFIX counts: "base/" becomes "base/v1/", while "base/v1/x" is
    // returned unchanged.
    if (!url.contains(API_PREFIX)) {
        url = url + API_PREFIX;
    }
    return url;
  }
}
