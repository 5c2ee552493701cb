/*
 * Static platform checks. initImageTool initialises the image tool Helper with the app context
 * only on Android M or newer, and returns false below M or when initialisation throws.
 * isApi24OrAbove tests for Android N or later.
 */
package com.dorratec.zyplay.app.camera;

import android.os.Build;

import com.zhishen.imagetool.Helper;

import appcontext.ContextProvider;

public class DeviceCapabilities {

    public static boolean initImageTool() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return false;
            }
            Helper.init(ContextProvider.getInstance().getContext());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isApi24OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }


}
