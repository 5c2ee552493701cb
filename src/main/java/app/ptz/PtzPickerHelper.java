/*
 * Supports a three-column numeric picker for PTZ settings: getLabel names an option and axis,
 * fillPickerOptions loads the column ranges through the shared config store, and setPickerValue
 * turns a decimal string into one selected digit per column.
 */
package app.ptz;

import android.content.Context;

import androidx.annotation.NonNull;

import app.repository.DefaultCameraConfigStore;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;

public class PtzPickerHelper {

    public DefaultCameraConfigStore ptzConfig = DefaultCameraConfigStore.getInstance();

    /**
     * Builds the label as option(axis); for example follow and yaw give the follow-rate string
     * followed by the pan string in parentheses. Unknown options fall back to follow rate and
     * unknown axes to tilt, while a null option or axis makes the string switch throw
     * NullPointerException.
     */
    public String getLabel(@NonNull Context context, String option, String axis) {

        int resOption;
        switch (option) {
            case "follow":
                resOption = R.string.ptz_foll_rate;
                break;
            case "smoothness":
                resOption = R.string.ptz_smooth_deg;
                break;
            case "dead":
                resOption = R.string.ptz_dead_zone;
                break;
            case "control":
                resOption = R.string.ptz_control_rate;
                break;
            case "trimming":
                resOption = R.string.ptz_trimming;
                break;

            default:
                resOption = R.string.ptz_foll_rate;
        }

        int resAxis;
        switch (axis) {
            case "yaw":
                resAxis = R.string.ptz_pan;
                break;
            case "pitch":
                resAxis = R.string.ptz_tilt;
                break;
            case "roll":
                resAxis = R.string.ptz_roll;
                break;

            default:
                resAxis = R.string.ptz_tilt;
        }

        return ResourceUtils.getString(context, resOption) + "("
                + ResourceUtils.getResourceString(context.getResources(), resAxis) + ")";
    }

    public void fillPickerOptions(com.bigkoo.pickerview.OptionsPickerView pvOptions, String option) {
        ArrayList<Integer> opt1Items = new ArrayList<>();
        ArrayList<List<Integer>> opt2Items = new ArrayList<>();
        ArrayList<List<List<Integer>>> opt3Items = new ArrayList<>();

        // Each known option passes fillOptions its own bounds for the three columns; an unknown
        // option leaves all three lists empty before setPicker runs.
        switch (option) {
            case "follow":
                ptzConfig.fillOptions(opt1Items, 0, 1, opt2Items, 0, 9, 2, opt3Items, 0, 9, 0);
                break;
            case "smoothness":
                ptzConfig.fillOptions(opt1Items, 0, 2, opt2Items, 0, 9, 0, opt3Items, 0, 9, 0);
                break;
            case "dead":
                ptzConfig.fillOptions(opt1Items, 0, 3, opt2Items, 0, 9, 0, opt3Items, 0, 9, 0);
                break;
            case "control":
                ptzConfig.fillOptions(opt1Items, 0, 1, opt2Items, 0, 9, 0, opt3Items, 0, 9, 0);
                break;
            case "trimming":
                ptzConfig.fillOptions(opt1Items, 0, 0, opt2Items, 0, 0, 0, opt3Items, -5, 5, 5);
                break;
            default:
                break;
        }
        pvOptions.setPicker(opt1Items, opt2Items, opt3Items);
    }

    public void setPickerValue(com.bigkoo.pickerview.OptionsPickerView pvOptions, String value) {
        // Every dot is stripped, so the string becomes bare digits, one digit for each picker
        // column.
        if (value.contains(".")) {
            value = value.replace(".", "");
        }
        // Digits fill the columns from the right: 5 selects (0,0,5), 1.5 selects (0,1,5) and 2.35
        // selects (2,3,5). An empty string or more than three digits leaves the selection
        // unchanged. Any remaining non-digit, such as a minus sign, makes Integer.valueOf throw
        // NumberFormatException.
        if (value.length() == 1) {
            pvOptions.setSelectOptions(0, 0, Integer.valueOf(value.substring(0, 1)));
        } else if (value.length() == 2) {
            pvOptions.setSelectOptions(0, Integer.valueOf(value.substring(0, 1)), Integer.valueOf(value.substring(1, 2)));
        } else if (value.length() == 3) {
            pvOptions.setSelectOptions(Integer.valueOf(value.substring(0, 1)), Integer.valueOf(value.substring(1, 2)), Integer.valueOf(value.substring(2, 3)));
        }
    }
}
