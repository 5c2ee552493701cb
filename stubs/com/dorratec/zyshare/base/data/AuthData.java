// Stand-in for the maker's share and sign-in library (com.dorratec.zyshare; not on Maven Central), written from
// the app's callers: what a platform hands over after the user signed in there.
package com.dorratec.zyshare.base.data;

public class AuthData {
    public String openid;
    public String accessToken;
    public String nickname;
    public String avatar;
    public String sex;
}
