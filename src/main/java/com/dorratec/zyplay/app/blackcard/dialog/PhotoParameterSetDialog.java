/*
 * Shows a small dialog with a NumberPickerView for choosing either an integer from a range with a
 * unit suffix or one entry from a string array, then reports the choice to a listener. The two
 * factory methods store different argument sets. initData picks the list mode when a "data" array
 * is present and the range mode otherwise. Both setup paths use the titleView and numberPicker
 * that initView binds. On confirm the dialog closes and the listener gets the picker's value and
 * its real value as text.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

import app.databinding.PhotoParameterSetBinding;
import listeners.PhotoParameterCancelClickListener;
import listeners.PhotoParameterConfirmClickListener;

public class PhotoParameterSetDialog extends BaseDialogFragment {
   /**
    * These hold the same strings that the factory methods and initData use as literal argument
    * keys.
    */
   public static final String KEY_TITLE = "title";
   public static final String KEY_MIN = "min";
   public static final String KEY_MAX = "max";
   public static final String KEY_DEF = "def";
   public static final String KEY_UNIT = "unit";
   public static final String KEY_DATA = "data";
   public PhotoParameterSetBinding binding;
   public OnDialogSelectedListener dialogListener;
   public TextView titleView;
   public NumberPickerView numberPicker;

   private void adjustWindowSize() {
      this.getDialog().getWindow().setLayout(DensityUtil.dp2px(240.0F), DensityUtil.dp2px(160.0F));
   }

   /**
    * Builds one label per integer in [start, max): start 1, max 4 and unit "s" give "1s", "2s",
    * "3s". Equal bounds give an empty array, and max below start makes the array size negative,
    * which throws.
    */
   public final String[] buildDisplayValues(int start, int max, String unit) {
      String[] values = new String[max - start];
      int index = 0;

      while(start < max) {
         values[index] = (String.valueOf(start) + unit);
         ++start;
         ++index;
      }

      return values;
   }

   public final void configurePicker(int min, int max, int def, String unit) {
      this.numberPicker.updateDisplayedValues(this.buildDisplayValues(min, max, unit), false);
      this.numberPicker.setMinValue(min);
      // max is exclusive, so min 1 and max 4 allow values 1 to 3, matching the labels built above.
      this.numberPicker.setMaxValue(max - 1);
      this.numberPicker.setValue(def);
   }

   public static PhotoParameterSetDialog newInstance(String title, int min, int max, int def, String unit) {
      // Rejects def outside [min, max) with IllegalArgumentException, before any dialog is
      // created.
      if (def >= min && def < max) {
         // initData reads these values back; no "data" array is set, so it takes the range path.
         Bundle bundle = new Bundle();
         bundle.putString("title", title);
         bundle.putInt("min", min);
         bundle.putInt("max", max);
         bundle.putInt("def", def);
         bundle.putString("unit", unit);
         PhotoParameterSetDialog dialog = new PhotoParameterSetDialog();
         dialog.setArguments(bundle);
         return dialog;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Illegal argument, value is ");
         message.append(def);
         message.append(", min is ");
         message.append(min);
         message.append(", max is ");
         message.append(max);
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static PhotoParameterSetDialog newInstanceWithData(String title, String[] data, int def) {
      // Only title, data and def are stored; the presence of data makes initData use the list
      // path.
      Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>("title", title));
      bundle.putStringArray("data", data);
      bundle.putInt("def", def);
      PhotoParameterSetDialog dialog = new PhotoParameterSetDialog();
      dialog.setArguments(bundle);
      return dialog;
   }

   public final void setupDataPicker(String title, String[] data, int def) {
      this.adjustWindowSize();
      this.titleView.setText(title);
      this.numberPicker.setDisplayedValues(data);
      this.numberPicker.setMinValue(0);
      // Here def is an index into data, not a value.
      this.numberPicker.setMaxValue(data.length - 1);
      this.numberPicker.setValue(def);
   }

   public final void setupNumberPicker(String title, int min, int max, int def, String unit) {
      this.adjustWindowSize();
      this.titleView.setText(title);
      this.configurePicker(min, max, def, unit);
   }

   public static void onCancelClick(PhotoParameterSetDialog dialog, View view) {
      dialog.dismissDialog();
   }

   public static void onConfirmClick(PhotoParameterSetDialog dialog, View view) {
      dialog.confirmSelection();
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_photo_parameter_set;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 1 is DialogFragment.STYLE_NO_TITLE.
      this.setStyle(1, R.style.AlertDialog_Dark);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public void onResume() {
      super.onResume();
      // The same 240 by 160 dp size the setup methods apply, here set only when a window exists.
      this.adjustWindowSizeSafely();
   }

   private void adjustWindowSizeSafely() {
      if (this.getDialog().getWindow() != null) {
         this.getDialog().getWindow().setLayout(DensityUtil.dp2px(240.0F), DensityUtil.dp2px(160.0F));
      }

   }

   @Override
   public void initData() {
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // A "data" array selects the list picker; otherwise the range values are used, and getInt
         // returns 0 for absent keys.
         if (arguments.getStringArray("data") == null) {
            this.setupNumberPicker(arguments.getString("title"), arguments.getInt("min"), arguments.getInt("max"), arguments.getInt("def"), arguments.getString("unit"));
         } else {
            this.setupDataPicker(arguments.getString("title"), arguments.getStringArray("data"), arguments.getInt("def"));
         }
      }

   }

   @Override
   public void initView(View view) {
      PhotoParameterSetBinding viewBinding = PhotoParameterSetBinding.bind(view);
      this.binding = viewBinding;
      this.titleView = viewBinding.tvTitle;
      this.numberPicker = viewBinding.numberPicker;
      viewBinding.btnCancel.setOnClickListener(new PhotoParameterCancelClickListener(this));
      this.binding.btnConfirm.setOnClickListener(new PhotoParameterConfirmClickListener(this));
   }

   public void confirmSelection() {
      // Closes first, then reports the picker value and its real value as text.
      this.dismiss();
      OnDialogSelectedListener listener = this.dialogListener;
      if (listener != null) {
         listener.onDialogSelected(this.numberPicker.getValue(), String.valueOf(this.numberPicker.getRealValue()));
      }

   }

   public void dismissDialog() {
      this.dismiss();
   }

   public void setOnDialogSelectedListener(OnDialogSelectedListener onDialogSelectedListener) {
      this.dialogListener = onDialogSelectedListener;
   }

   public interface OnDialogSelectedListener {
      void onDialogSelected(int value, String realValue);
   }
}
