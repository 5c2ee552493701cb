/*
 * Interface pairing a view click handler with a getter for the current PrivateGetCodeStatus.
 */
package app.accountcode;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;

public interface GetCodeContract {
    void onGetCodeClick(View v);

    PrivateGetCodeStatus getStatus();
}
