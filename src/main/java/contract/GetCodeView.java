package contract;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;

/**
 * A code-check screen of the account settings: which check it runs, and where it goes once the
 * check passes.
 */
public interface GetCodeView {

    PrivateGetCodeStatus getCodeStatus();

    void navigateNext(View v);
}
