package span;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorratec.community.dialog.ServiceTermsChangedDialog;

import android.text.style.ClickableSpan;

/**
 * The privacy policy link in the service terms notice: a tap opens the page at url under title.
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public final Activity activity;
    public final String title;
    public final String url;

    public PrivacyPolicySpan(Activity activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ServiceTermsChangedDialog.openPrivacyPolicyLink(activity, title, url, widget);
    }
}
