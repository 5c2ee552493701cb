package com.dorratec.common.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/** Registers broadcast receivers the way each Android release wants. */
public final class ReceiverUtils {
    private ReceiverUtils() {
    }

    /**
     * {@code exported}: whether other apps may send to the receiver (Android 13 and later ask;
     * before, every registered receiver was open to them).
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter,
                    exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
