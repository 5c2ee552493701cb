package agreement;

import com.dorratec.net.NetConfiguration;

/**
 * The addresses of the user agreement and the privacy policy, pages of the app's web service
 * (page/agreement, page/privacy under the app's host), opened in SimpleWebViewActivity.
 */
public final class AgreementUrls {

    private AgreementUrls() {
    }

    /** The privacy policy's page when {@code privacy}, else the user agreement's. */
    public static String getUrl(boolean privacy) {
        String host = NetConfiguration.getInstance().getHost();
        if (host == null) {
            host = "";
        }
        if (!host.isEmpty() && !host.endsWith("/")) {
            host += "/";
        }
        return host + (privacy ? "page/privacy" : "page/agreement");
    }

    /** The same as {@link #getUrl(boolean)}, under the name the Me tab uses. */
    public static String url(boolean privacy) {
        return getUrl(privacy);
    }
}
