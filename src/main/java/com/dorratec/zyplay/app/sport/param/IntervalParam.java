/*
 * Supplies the interval choices for the capture modes. initItems fills items from one of two fixed
 * lists, picked by whether spcMode index is 8. When the index is 9, getItemNames rebuilds the
 * list, drops every interval not above the current one and then filters by supported modes. In all
 * other modes it returns the parent's view of items as they stand. onValueSet stores the choice,
 * except that in mode index 2 an interval beyond the reported free space is replaced by
 * INTERVAL_MAX.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import java.util.Iterator;
import java.util.List;

import params.ParamManager;
import annotation.KeepAnnotation;
import app.capture.mode.SpcMode;
import com.dorratec.common.util.ToastUtil;

public class IntervalParam extends SportParam {
    public IntervalParam(SpcMode spcMode) {
        super(spcMode);
    }

    public IntervalParam(SpcMode spcMode, int i) {
        super(spcMode);
    }

    @Override
    public int getType() {
        // Fixed type code for this parameter; FpsParam uses 1.
        return 2;
    }

    @Override
    public List<String> getItemNames() {
        // Only index 9 rebuilds here; other modes depend on items already being filled by an
        // earlier initItems call.
        if (spcMode.getIndex() == 9)  {
            initItems();
            final ParamSubItem currItem = ParamManager.AppSettings.getSettings().getInterval();
            for (Iterator<ParamSubItem> iterator = items.iterator(); iterator.hasNext(); ) {
                ParamSubItem t = iterator.next();
                // Worked example: with a current int value of 10, entries valued 5 and 10 are
                // removed and 30 is kept. An entry valued Integer.MAX_VALUE is never removed, and
                // when the current interval itself is Integer.MAX_VALUE nothing is removed.
                // Removal goes through the iterator so the loop does not hit
                // ConcurrentModificationException.
                if (t.getIntValue() <= currItem.getIntValue() && t.getIntValue() != Integer.MAX_VALUE
						&& currItem.getIntValue() != Integer.MAX_VALUE) {
                    iterator.remove();
                }
            }
            // Filtering runs after pruning, so it only sees the intervals above the current one.
            filterBySupportModes();
        }
        return super.getItemNames();
    }

    @Override
    public String getTitle(@KeepAnnotation Context context) {
        return ResourceUtil.getString(context, R.string.spc_param_interval);
    }

    @Override
    public void initItems() {
        items.clear();
        // The second list is not sorted by value, which is fine for the pruning, since that
        // compares int values rather than positions.
        if (spcMode.getIndex() == 8) {
            items.add(ParamSubItem.INTERVAL_0_5S_TLP);
            items.add(ParamSubItem.INTERVAL_1S_TLP);
            items.add(ParamSubItem.INTERVAL_2S_TLP);
            items.add(ParamSubItem.INTERVAL_5S_TLP);
            items.add(ParamSubItem.INTERVAL_10S_TLP);
            items.add(ParamSubItem.INTERVAL_30S_TLP);
            items.add(ParamSubItem.INTERVAL_60S_TLP);
        } else {
            items.add(ParamSubItem.INTERVAL_1_PIC_5S);
            items.add(ParamSubItem.INTERVAL_1_PIC_10S);
            items.add(ParamSubItem.INTERVAL_1_PIC_30S);
            items.add(ParamSubItem.INTERVAL_1_PIC_60S);
            items.add(ParamSubItem.INTERVAL_MAX);
            items.add(ParamSubItem.INTERVAL_5min);
            items.add(ParamSubItem.INTERVAL_20min);
            items.add(ParamSubItem.INTERVAL_60min);
            items.add(ParamSubItem.INTERVAL_120min);
            items.add(ParamSubItem.INTERVAL_0_5S);
            items.add(ParamSubItem.INTERVAL_1S);
            items.add(ParamSubItem.INTERVAL_2S);
            items.add(ParamSubItem.INTERVAL_5S);
            items.add(ParamSubItem.INTERVAL_10S);
            items.add(ParamSubItem.INTERVAL_30S);
            items.add(ParamSubItem.INTERVAL_60S);
            items.add(ParamSubItem.INTERVAL_AUTO_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_4S_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_5S_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_10S_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_15S_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_20S_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_30S_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_1MIN_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_2MIN_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_5MIN_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_30MIN_MULTISHOT);
            items.add(ParamSubItem.INTERVAL_60MIN_MULTISHOT);
        }
    }

    @Override
    public void onValueSet(@NonNull Context context, ParamSubItem paramSubItem) {
        if (spcMode.getIndex() == 2) {
            // The free-space figure is compared directly with the chosen item's int value.
            int resIndex = ParamManager.AppSettings.getSettings().getFreeSpace();
            // Not enough free space for this interval: warn and fall back to the maximum
            if (paramSubItem != ParamSubItem.INTERVAL_MAX && paramSubItem.getIntValue() > resIndex) {
                // Example: with free space 20, an item valued 30 shows the toast and falls back,
                // while one valued 10 is stored. INTERVAL_MAX is exempt from the check, so the
                // fallback value always passes it if it comes back through here.
                ToastUtil.show(context, R.string.spc_space_insufficient_tint);
                setValue(context, ParamSubItem.INTERVAL_MAX.getName());
                // Returning stops setInterval from storing the rejected item.
                return;
            }
        }
        // Every other mode, and any choice that passes the check, is stored here.
        ParamManager.AppSettings.getSettings().setInterval(paramSubItem);
    }
}
