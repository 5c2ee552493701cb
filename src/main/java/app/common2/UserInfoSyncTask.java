/*
 * Copies each user row read from the community database into an account-core UserInfo object and
 * appends it to a list the caller supplies and keeps. Nothing happens at construction: the read,
 * the copy and the closing of the reader all take place inside run(), so the list is complete only
 * once run() returns.
 */
package app.common2;

import app.community.dao.UserInfoReader;

import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoSyncTask implements Runnable{
    public final AppDatabaseComm communityDb;
    /**
     * Raw list owned by the caller; run() only appends to it, so earlier entries stay and a second
     * run adds the same users again.
     */
    public final List list;

    public UserInfoSyncTask(AppDatabaseComm communityDb, List list){
        this.communityDb = communityDb;
        this.list = list;
    }

    @Override
    public void run() {
        UserInfoReader dao = communityDb.themeDao();
        // The cast requires getAll() to hand back an ArrayList; any other List type would throw
        // ClassCastException here.
        ArrayList<UserInfo> all = (ArrayList<UserInfo>) dao.getAll();
        for (UserInfo userInfo : all) {
            com.dorratec.accountcore.data.database.model.UserInfo u = new com.dorratec.accountcore.data.database.model.UserInfo();
            u.setId(userInfo.getId());
            u.setAvatar(userInfo.getAvatar());
            u.setNickname(userInfo.getNickname());
            u.setBirthday(userInfo.getBirthday());
            u.setCountry(userInfo.getCountry());
            u.setCity(userInfo.getCity());
            u.setIntroduction(userInfo.getIntroduction());
            u.setHobby(userInfo.getHobby());
            u.setSex(userInfo.getSex());
            u.setShare_post_count(userInfo.getWorksCnt());
            u.setFollows_count(userInfo.getFollowCnt());
            u.setFollowers_count(userInfo.getFollowersCnt());
            u.setToken(userInfo.getToken());
            // The boolean verified flag is stored as an int: true becomes 1, false becomes 0.
            u.setVerified(userInfo.isVerified() ? 1 : 0);
            u.setMobile(userInfo.getMobile());
            u.setMail(userInfo.getMail());
            u.setAdnotification(userInfo.getAdnotification());
            u.setStatus(userInfo.getStatus());
            u.setLongitude(userInfo.getLongitude());
            u.setLatitude(userInfo.getLatitude());
            u.setMemberId(userInfo.getMemberId());
            u.setApplicantId(userInfo.getApplicantId());
            u.setActivity(userInfo.getActivity());
            u.setRank(userInfo.getRank());
            u.setAgree(userInfo.isAgree());
            u.setBlocked(userInfo.getBlocked());
            list.add(u);
        }
        dao.close();
    }
}
