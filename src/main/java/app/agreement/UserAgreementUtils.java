/*
 * Builds the consent sentence with two tappable links and opens the linked documents.
 * buildSpannableAgreement turns a sentence into a SpannableString with two theme-coloured
 * clickable phrases. Each phrase opens SimpleWebViewActivity with a URL from resolveAgreementUrl,
 * which prefers a downloaded copy in the agreement directory over the bundled asset. Two static
 * fields are shared by every caller: provider, which replaces the whole text in
 * buildAgreementTextWithProvider, and timeoutMillis, which is read on every open, so the setters
 * affect only later calls.
 */
package app.agreement;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.SpanUtil;

import java.io.File;

import com.dorratec.common.util.ResourceUtils;

public class UserAgreementUtils {


    public interface AgreementProvider {
        SpannableString provideAgreement(Context context);
    }

    /**
     * Static and shared; when non-null it fully replaces the default text in
     * buildAgreementTextWithProvider, so none of the span building below runs.
     */
    public static AgreementProvider provider;

    /**
     * Always uses the me_agree_dorratec_request sentence; any provider set here is not consulted.
     */
    public static SpannableString buildAgreementText(Context context) {
        String greetText = ResourceUtils.getString(context, R.string.me_agree_dorratec_request);
        return buildSpannableAgreement(context, greetText);
    }

    public static SpannableString buildAgreementTextWithProvider(Context context) {
        if (provider != null) {
            return provider.provideAgreement(context);
        }
        String greetText = ResourceUtils.getString(context, R.string.me_agree_dorratec);
        return buildSpannableAgreement(context, greetText);
    }

    /**
     * The first appendClickableSpan call starts from null and the second receives its result, so
     * both the user agreement and privacy policy spans end up on one SpannableString. Each lambda
     * captures its own title and URL.
     */
    public static SpannableString buildSpannableAgreement(Context context, String greetText) {
        String userProtocolTag = ResourceUtils.getString(context, R.string.user_agreement);
        String protocolUrl = ResourceUtils.getString(context, R.string.user_agreement_uri);
        SpannableString spannableString = SpanUtil.appendClickableSpan(
                null,
                greetText,
                userProtocolTag,
                ResourceUtils.resolveColor(context, R.color.com_color_theme_to),
                false,
                view -> openUserAgreement(context, userProtocolTag, protocolUrl, view));
        String privacyProtocolTag = ResourceUtils.getString(context, R.string.privacy_policy);
        String privacyProtocolUrl = ResourceUtils.getString(context, R.string.privacy_policy_uri);
        spannableString = SpanUtil.appendClickableSpan(
                spannableString,
                greetText,
                privacyProtocolTag,
                ResourceUtils.resolveColor(context, R.color.com_color_theme_to),
                false,
                view -> openPrivacyPolicy(context, privacyProtocolTag, privacyProtocolUrl, view));
        return spannableString;
    }

    public static final String HTML_SUFFIX = ".html";

    public static final String ASSET_PREFIX = "file:///android_asset/";

    public static final String FILE_PREFIX = "file://";

    // Local file name: the URL part after "com/", with slashes replaced by underscores.
    public static String buildLocalFileName(String agreementUrl) {
        // For a URL containing com/docs/terms, indexOf points at the c and adding 4 lands on the
        // d, giving docs_terms.html; only the first com/ counts, and if it is absent indexOf
        // returns -1, so the name starts at index 3.
        int index = agreementUrl.indexOf("com/") + 4;
        return agreementUrl.substring(index).replace("/", "_") + (agreementUrl.endsWith(HTML_SUFFIX) ? "" : HTML_SUFFIX);
    }

    // Prefers a locally stored copy and falls back to the bundled asset.
    public static String resolveAgreementUrl(String agreementUrl) {
        String localFileName = buildLocalFileName(agreementUrl);
        File localFile = new File(AppDirs.getAgreementDir().getAbsolutePath(), localFileName);
        if (FileUtils2.exists(localFile.getPath())) {
            return FILE_PREFIX + localFile;
        } else {
            return ASSET_PREFIX + localFileName;
        }
    }

    public static void openUserAgreement(Context context, String title, String agreementUrl, View view) {
        String url = resolveAgreementUrl(agreementUrl);
        // Passes both the original URL and the resolved local or asset URL, plus the static
        // timeout as it stands at click time.
        SimpleWebViewActivity.startWithTimeout(context, title, agreementUrl, url, timeoutMillis);
    }

    public static void openPrivacyPolicy(Context context, String title, String agreementUrl, View view) {
        String url = resolveAgreementUrl(agreementUrl);
        SimpleWebViewActivity.startWithTimeout(context, title, agreementUrl, url, timeoutMillis);
    }

    public static final int DEFAULT_TIMEOUT = 3000;

    public static int timeoutMillis = DEFAULT_TIMEOUT;

    public static void setTimeoutMillis(int timeoutMillis) {
        UserAgreementUtils.timeoutMillis = timeoutMillis;
    }

    public static void setProvider(AgreementProvider provider) {
        UserAgreementUtils.provider = provider;
    }


}
