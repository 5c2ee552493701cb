/*
 * Contract for handling a get-code click and reporting the current code status.
 */
package account.code;

import android.view.View;

import com.dorratec.accountcore.data.GetCodeStatus;

public interface GetCodeHandler {

    void onGetCodeClicked(View view);

    GetCodeStatus getCodeStatus();
}
