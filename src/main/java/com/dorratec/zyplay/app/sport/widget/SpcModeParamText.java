/*
 * Shows a one-line summary of the current capture mode's visible parameter values, followed by a
 * remaining figure from the device. When GoproViewModel emits a mode, the view rebuilds params
 * from that mode's non-hidden parameters. It then queries the device for all values and stores
 * each formatted value in paramValues, keyed by the parameter's query code. refreshText joins
 * those values into titlePrefix and asks the device for the remaining figure, choosing query 162
 * or 163 by mode index. showValue and showRawValue write the prefix plus a figure into the text.
 * Per-parameter change notifications update one entry and repeat that refresh, while command and
 * Wi-Fi events only toggle visibility.
 */
package com.dorratec.zyplay.app.sport.widget;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.calibration.CalibrationData;
import app.callback2.ValueCallback2;
import app.control.CommandViewModel;
import app.muxer.Logger;
import app.sport.listeners.ModeParamAConsumer;
import app.sport.listeners.ModeParamBConsumer;
import app.viewmodel2.GoproViewModel;
import app.viewmodel2.WifiViewModel;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;
import com.dorratec.zyplay.app.sport.param.SpcParam;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import params.ParamManager;
import app.capture.mode.SpcMode;

import appcontext.AppContextHolder;

public class SpcModeParamText extends AppCompatTextView {
    /**
     * Last mode seen from the view model, null until one is emitted; formatParamValue and
     * getRemaining read its index, so it must be non-null when they run.
     */
    public SpcMode spcMode;
    public GoproViewModel spcModeViewModel;
    /**
     * Slash-joined parameter values built by refreshText, shown before the remaining figure.
     */
    public StringBuilder titlePrefix = new StringBuilder();

    /**
     * Visible parameters of the current mode in the mode's order; the change handler indexes this
     * list by an entry's position in paramValues.
     */
    public List<SpcParam> params = new ArrayList<>();
    /**
     * Formatted value per parameter query code. Insertion order follows params because getAllInfo
     * fills it by walking params, and that order gives both the display order and the index into
     * params.
     */
    public Map<Integer, String> paramValues = new LinkedHashMap<>();
    /**
     * Hidden parameter of type 3, if the mode has one; it is formatted only for the side effects
     * of formatParamValue, and with several the last one wins.
     */
    public SpcParam selectedParam;
    /**
     * Remaining figure last shown after the prefix.
     */
    public String valueText;

    public SpcModeParamText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // 初始化
        initStyleAndModel(context);
        observeViewModels(context);
    }

    /**
     * Applies white 12 sp text with a shadow and picks up the mode the view model already holds.
     * At construction paramValues is empty, so refreshText returns at once and text appears only
     * after a query completes.
     */
    private void initStyleAndModel(Context context) {
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setShadowLayer(1, 1, 1, ContextCompat.getColor(context, R.color.spc_pop_bg));
        // The context must be a FragmentActivity, otherwise the cast throws.
        spcModeViewModel = ViewModelLocator.get(((FragmentActivity) context), GoproViewModel.class);
        spcMode = spcModeViewModel.getModeLiveData().getValue();
        if (spcMode == null) return;
        refreshText();
    }

    /**
     * Registers four observers tied to the activity's lifecycle; the context must be both a
     * FragmentActivity and a LifecycleOwner.
     */
    public final void observeViewModels(Context context) {
        ViewModelProvider vmPrvFa = new ViewModelProvider(((FragmentActivity) context));

        vmPrvFa
                .get(CommandViewModel.class)
                .getCommandValue()
                .observe(((LifecycleOwner) context), command -> {
                    // Command 29 shows the view and 18 hides it; any other command leaves
                    // visibility as it is.
                    if (command == 29) {
                        setVisibility(VISIBLE);
                    } else if (command == 18) {
                        setVisibility(GONE);
                    }
                });

        vmPrvFa
                .get(WifiViewModel.class)
                .getWifiStatus()
                .observe(((LifecycleOwner) context), wifiStatus -> {
                    // Only CONNECTED and DISCONNECTED change visibility; other Wi-Fi states are
                    // ignored.
                    if (wifiStatus == WifiStatus.CONNECTED) {
                        setVisibility(VISIBLE);
                    } else if (wifiStatus == WifiStatus.DISCONNECTED) {
                        setVisibility(GONE);
                    }
                });

        spcModeViewModel
                .getModeLiveData()
                .observe(((LifecycleOwner) context), spc -> {
                    // Stored before the null check, so a null emission clears spcMode but keeps
                    // the old lists and text.
                    spcMode = spc;
                    if (spc == null) return;
                    // Rebuilt from scratch so a change notification cannot match a value left over
                    // from the previous mode.
                    params.clear();
                    paramValues.clear();
                    selectedParam = null;
                    for (SpcParam it : spc.getParams()) {
                        if (!it.isHidden()) {
                            Logger.info("List params = " + it.getTitle(context));
                            params.add(it);
                        } else if (it.getType() == 3) {
                            selectedParam = it;
                        }
                    }

                    // Fetches every value from the device; the callback fills paramValues and
                    // refreshes the prefix.
                    getAllInfo();
                });

        spcModeViewModel
                .getPairLiveData()
                .observe(((LifecycleOwner) context), integerIntegerPair -> {
                    int cmd = integerIntegerPair.first;
                    int id = integerIntegerPair.second;
                    // 模式参数改变的通知
                    if (cmd == 162) {
                        getRemaining();
                    } else if (cmd == 163) {
                        getRemaining();
                    } else {
                        // i tracks the entry's position so the matching SpcParam can be taken from
                        // params, which relies on one entry per param in the same order. Example:
                        // with entries for codes 10, 20 and 30, cmd 20 with id 5 updates the
                        // second entry using the item of params.get(1) for value code 5.
                        int i = 0;
                        for (Map.Entry<Integer, String> entry : paramValues.entrySet()) {
                            Integer key = entry.getKey();
                            if (key == cmd) {
                                SpcParam spcParam = params.get(i);
                                ParamSubItem item = spcParam.getItemByValueCode(id);
                                // An unknown value code ends the search and leaves the text
                                // unchanged.
                                if (item == null) break;
                                entry.setValue(item.getName());
                                Logger.debug(
                                        "name = "
                                                + spcParam.getTitle(context)
                                                + " => "
                                                + item.getName());

                                sendParamItem(spcParam, item);

                                refreshText();
                                break;
                            }
                            i++;
                        }
                    }
                });
    }

    private void getAllInfo() {
        DeviceManager.DeviceHolder
                .getInstance()
                .queryAllParams(
                        new ValueCallback2<CalibrationData>() {
                            @Override
                            public void onError2(Throwable throwable) {
                                // On failure, a fresh query is sent while the view stays attached;
                                // once it is detached, the retry chain ends.
                                if (!isAttachedToWindow()) return;

                                Logger.error("获取所有信息失败", throwable);
                                getAllInfo();
                            }

                            @Override
                            public void call(CalibrationData param) {
                                Logger.debug("value = " + param.toString());
                                // Values are keyed by getQueryCode2, the code that change
                                // notifications send as cmd; a code with no matching item stores
                                // an empty string.
                                for (SpcParam spcParam : params) {
                                    String valueStr = formatParamValue(spcParam, param);
                                    Logger.debug(
                                            "param = "
                                                    + spcParam.getTitle(AppContextHolder.getInstance().getContext())
                                                    + ("" + " valueStr = " + valueStr));

                                    paramValues.put(spcParam.getQueryCode2(), valueStr);
                                }

                                refreshText();

                                // The return value is discarded: the call is made for the
                                // AppSettings and view-model updates inside formatParamValue, and
                                // it runs after refreshText, so it does not change the prefix.
                                if (selectedParam != null) {
                                    formatParamValue(selectedParam, param);
                                }
                            }
                        });
    }

    /**
     * 格式化
     */
    public final String formatParamValue(SpcParam param, CalibrationData photoParams) {

        // Maps the parameter type to the matching raw code in the device data, choosing shutter
        // and ISO codes by mode index, then returns that code's item name. Types 0 to 3 also store
        // the looked-up item in AppSettings, and types 2 and 3 pass it to the view model, even
        // when it is null. Example: a type 2 param in mode index 1 reads getShutterMode0, while
        // mode index 5 falls back to getShutter.
        int modeId = spcMode.getIndex();
        int modeMethod = spcMode.getModeMethod();
        int id;
        switch (param.getType()) {
            case 0:
                id = photoParams.getWhiteBalance();
                ParamSubItem itemWb = param.getItemByValueCode(id);
                ParamManager.AppSettings.getInstance().setWhiteBalanceItem(itemWb);
                break;
            case 1:
                id = photoParams.getTexture();
                ParamSubItem itemTexture = param.getItemByValueCode(id);
                ParamManager.AppSettings.getInstance().setTextureItem(itemTexture);
                break;
            case 2:
                if (modeId == 0 || modeId == 1) {
                    id = photoParams.getShutterMode0();
                } else if (modeId == 2) {
                    id = photoParams.getShutterMode2();
                } else if (modeId == 7) {
                    id = photoParams.getShutterMode7();
                } else if (modeId == 8) {
                    id = photoParams.getShutterMode8();
                } else {
                    id = photoParams.getShutter();
                }

                ParamSubItem item = param.getItemByValueCode(id);
                ParamManager.AppSettings.getInstance().setShutterItem(item);
                spcModeViewModel.setParamItem(item);
                break;
            case 3:
                if (modeId == 0) {
                    id = photoParams.getIsoMode0();
                } else if (modeId == 4) {
                    id = photoParams.getIsoMode4();
                } else if (modeId == 6) {
                    id = photoParams.getIsoMode6();
                } else {
                    id = photoParams.getIso();
                }
                ParamSubItem itemISO = param.getItemByValueCode(id);
                ParamManager.AppSettings.getInstance().setIsoItem(itemISO);
                spcModeViewModel.setParamItem(itemISO);
                break;
            case 4:
                id = photoParams.getRatio();
                break;
            case 5:
                // Stabilization is chosen by modeMethod rather than by the mode index.
                if (modeMethod == 0) {
                    id = photoParams.getStabilizeMethod0();
                } else if (modeMethod == 1) {
                    id = photoParams.getStabilizeMethod1();
                } else {
                    id = photoParams.getStabilize();
                }
                break;
            default:
                // Unknown types look up value code 0.
                id = 0;
        }

        // No item for the code gives an empty string, which refreshText still joins; for example,
        // values A, empty and C give A//C.
        if (param.getItemByValueCode(id) == null) {
            return "";
        }
        return param.getItemByValueCode(id).getName();
    }

    /**
     * Only types 0, 1 and 2 are written to AppSettings; any other type, including 3, is ignored
     * here.
     */
    public final void sendParamItem(SpcParam spcParam, ParamSubItem item) {
        if (spcParam.getType() == 0) {
            ParamManager.AppSettings.getInstance().setWhiteBalanceItem(item);
        } else if (spcParam.getType() == 1) {
            ParamManager.AppSettings.getInstance().setTextureItem(item);
        } else if (spcParam.getType() == 2) {
            ParamManager.AppSettings.getInstance().setShutterItem(item);
        }
    }

    /**
     * Queries parameter 162 and hands the reply to a ModeParamBConsumer bound to this view.
     */
    public final void requestPrimary() {
        DeviceManager.DeviceHolder.getInstance().queryParam(162, new ModeParamBConsumer(this));
    }

    /**
     * Queries parameter 163 with a ModeParamAConsumer bound to this view.
     */
    public final void requestSecondary() {
        DeviceManager.DeviceHolder.getInstance().queryParam(163, new ModeParamAConsumer(this));
    }

    public final void refreshText() {
        // With no values yet, the prefix and text stay as they were and no remaining query is
        // sent.
        if (paramValues.isEmpty()) return;
        StringBuilder value = new StringBuilder();
        for (String it : paramValues.values()) {
            value.append(it).append("/");
        }
        // The map is non-empty here, so the string always ends with one separator, which is
        // dropped: A and B give A/B.
        if (value.toString().endsWith("/")) {
            value.replace(value.length() - 1, value.length(), "");
        }

        // Only the prefix changes here; the displayed text changes when showValue or showRawValue
        // runs.
        titlePrefix = value;
        getRemaining();
    }

    private void getRemaining() {
        // Mode indexes 4, 5, 6, 8 and 9 use query 162; every other index uses 163.
        switch (spcMode.getIndex()) {
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
                {
                    requestPrimary();
                    break;
                }
            default:
                requestSecondary();
        }
    }

    /**
     * Stores the figure in AppSettings and shows it, formatted by TimeUtil.formatRemaining, four
     * spaces after the current prefix.
     */
    public static void showValue(SpcModeParamText t, Integer sum) {
        ParamManager.AppSettings.getInstance().setRemaining(sum);
        t.valueText = TimeUtil.formatRemaining(sum);
        t.setText(t.titlePrefix.toString() + "    " + t.valueText);
    }

    public static void showRawValue(SpcModeParamText t, Integer sum) {
        // A zero figure also triggers query 162, while zero is still displayed; for example,
        // prefix A/B with 0 shows "A/B    0".
        if (sum == 0) {
            t.requestPrimary();
        }
        t.valueText = String.valueOf(sum);
        t.setText(t.titlePrefix.toString() + "    " + t.valueText);
    }
}
