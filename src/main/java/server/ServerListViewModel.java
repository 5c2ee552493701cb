/*
 * Loads the available servers, makes sure each server's API and user addresses carry the version
 * prefix, and publishes the list, a loading flag and an error flag as events. Choosing a server
 * stores it in the app preferences, then requests the unread message count when an account is
 * signed in.
 */
package server;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.dorratec.community.data.api.entity.ServerEntity;
import com.dorratec.community.data.api.entity.UnReadMessageEntity;
import com.dorratec.editor.template.SingleLiveEvent;
import com.dorratec.net.DataListEntity;

import app.net.ApiCallback;

import app.repository.CommunityApiManager;

import account.AccountRepository;

import prefs.AppPreferences;

public class ServerListViewModel extends ViewModel {

  public static final String API_PREFIX = "v1/";
  public final SingleLiveEvent<DataListEntity<ServerEntity>> serverList = new SingleLiveEvent<>();
  public final SingleLiveEvent<Boolean> showError = new SingleLiveEvent<>();
  public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

  public void fetchServerList() {
    // Both callbacks clear the loading flag, so it returns to false whether the request succeeds
    // or fails.
    loading.setValue(true);
    AppPreferences.getInstance()
        .requestServerList(
            new ApiCallback<DataListEntity<ServerEntity>>() {
              @Override
              public void onSuccess(DataListEntity<ServerEntity> result) {
                loading.setValue(false);
                // A missing or empty list is reported as an error rather than published as an
                // empty list.
                if (result == null || result.list == null || result.list.isEmpty()) {
                  showError.setValue(true);
                  return;
                }

                for (ServerEntity server : result.list) {
                  // Servers without a config are published as received.
                  if (server.config != null) {
                    String defaultApi = "https://collector.example/";
                    server.config.api = appendVersion(server.config.api,defaultApi);
                    String defaultUser = "https://api.example/route/usercenter/v1/";
                    server.config.user = appendVersion(server.config.user,defaultUser);
                  }
                }
                serverList.setValue(result);
              }

              @Override
              public void onError(Throwable t, int code, String message) {
                loading.setValue(false);
                showError.setValue(true);
              }
            });
  }

  public final void fetchUnreadMessages() {
    // No request is made when the account is signed out.
    if (!AccountRepository.getInstance().isLoggedIn()) return;

    CommunityApiManager.getInstance()
        .getUnreadCount()
        .enqueue(
            new ApiCallback<UnReadMessageEntity>() {
              @Override
              public void onSuccess(UnReadMessageEntity result) {}

              @Override
              public void onError(Throwable t, int code, String message) {}
            });
  }

  public void selectServer(ServerEntity serverEntity) {
    AppPreferences.getInstance().saveSelectedServer(serverEntity);
    // The server is saved before the unread count is requested.
    fetchUnreadMessages();
  }

  public final String appendVersion(String server,String setServer){
        // Null or empty input takes the given default as is. Otherwise "v1/" is appended only when
        // it appears nowhere in the string, so "host/" becomes "host/v1/" while "host/v1/x" is
        // kept unchanged.
        if (TextUtils.isEmpty(server)) {
          server = setServer;

        } else if (!server.contains(API_PREFIX)) {
          //server 不带有 v1 协议，才拼接 v1 协议
          server = server + API_PREFIX;
        }
        return server;

  }

  public ServerEntity getSelectedServer() {
    return AppPreferences.getInstance().getSelectedServer();
  }
}
