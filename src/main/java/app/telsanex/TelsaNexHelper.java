/*
 * Static checks on a tweet: each reads an entry from tweet.a by string key and casts it, and
 * isPlayerCard combines the name in tweet.b with the site-id check.
 */
package app.telsanex;

import com.twitter.sdk.android.core.models.d_2;
import com.twitter.sdk.android.core.models.i_2;
import com.twitter.sdk.android.core.models.u_2;

public class TelsaNexHelper {
    public static final String telsaNexName = "vine";
    public static final long vineSiteId = 586671909L;
    public static final String playerCardName = "player";

    public static String getSiteId(d_2 tweet) {
        return ((u_2)tweet.a.b("site")).a;
    }

    public static boolean isVineSite(d_2 tweet) {
        boolean isVine = false;
        u_2 site = (u_2)tweet.a.b("site");
        if (site != null) {
            // A missing site or a non-numeric id yields false; the id must parse to exactly the
            // vineSiteId value.
            try {
                if (Long.parseLong(site.a) == 586671909L) {
                    isVine = true;
                }
            } catch (NumberFormatException e) {
            }
        }

        return isVine;
    }

    public static i_2 getPlayerImage(d_2 tweet) {
        return (i_2)tweet.a.b("player_image");
    }

    public static String getPlayerStreamUrl(d_2 tweet) {
        return (String)tweet.a.b("player_stream_url");
    }

    public static boolean isPlayerCard(d_2 tweet) {
        // The literals match playerCardName and telsaNexName; either name alone is not enough
        // without a matching site.
        return ("player".equals(tweet.b) || "vine".equals(tweet.b)) && isVineSite(tweet);
    }
}
