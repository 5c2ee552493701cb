/*
 * Contract for a view that handles clicks and reports its GetCodeStatus.
 */
package app.login.ui;

import android.view.View;

import com.dorratec.accountcore.data.GetCodeStatus;

public interface VerifyCodeView{
    void onViewClick(View v);
    GetCodeStatus getCodeStatus();

}
