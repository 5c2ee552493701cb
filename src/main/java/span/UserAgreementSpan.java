package span;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorratec.community.dialog.ServiceTermsChangedDialog;

import android.text.style.ClickableSpan;

/**
 * The user agreement link in the service terms notice: a tap opens the page at url under title.
 */
public class UserAgreementSpan extends ClickableSpan {
    public final Activity activity;
    public final String title;
    public final String url;

    public UserAgreementSpan(Activity activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ServiceTermsChangedDialog.openUserAgreementLink(activity, title, url, widget);
    }
}
