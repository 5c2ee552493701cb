// Stand-in for the maker's share and sign-in library (com.dorratec.zyshare; not on Maven Central), written from
// the app's callers: the reasons a sign-in fails. The app tells 2 (the platform's app is not installed) apart.
package com.dorratec.zyshare.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ErrorCode.FAILED, ErrorCode.CANCELLED, ErrorCode.NOT_INSTALLED})
@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
    int FAILED = 0;
    int CANCELLED = 1;
    int NOT_INSTALLED = 2;
}
