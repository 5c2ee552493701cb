/*
 * Dialog fragment base that passes the attaching context through AccountInfoProvider.wrap and
 * gives the result to the superclass onAttach.
 */
package com.dorratec.playcommon.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import appdata.AccountInfoProvider;

public class BaseAppCompatDialogFragment extends AppCompatDialogFragment {
    @Override
    public void onAttach(@NonNull Context context) {
        context = AccountInfoProvider.wrap(context);
        super.onAttach(context);
    }
}
