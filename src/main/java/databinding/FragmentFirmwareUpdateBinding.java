/*
 * Wraps the firmware-update layout: bind requires only the module count text, while the other
 * views are looked up by ID when a variable is set. setViewModel subscribes each of the model's
 * LiveData values to one view using the stored lifecycle owner, so setLifecycleOwner must be
 * called first or the model is stored but nothing is observed. setDeviceName writes the name into
 * its text, and setClickListener puts one listener on the bottom button and the no-remind text,
 * skipping any view the layout lacks. The click handler is only stored and returned by getClick.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.firmware.FirmwareUpdateFragment;

import app.firmware.UpgradeViewModel;

/**
 * Binds the views of R.layout.fragment_firmware_update that FirmwareUpdateFragment uses.
 */
public final class FragmentFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModuleCount;

  private FragmentFirmwareUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvModuleCount) {
    this.rootView = rootView;
    this.tvModuleCount = tvModuleCount;
  }

  /** The layout's variables, as FirmwareUpdateFragment sets them. */
  @Nullable
  public LifecycleOwner lifecycleOwner;

  @Nullable
  public FirmwareUpdateFragment.ClickHandler click;

  @Nullable
  public UpgradeViewModel viewModel;

  @Nullable
  public String deviceName;

  @Nullable
  public View.OnClickListener clickListener;

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  public void setClick(@Nullable FirmwareUpdateFragment.ClickHandler click) {
    this.click = click;
  }

  @Nullable
  public FirmwareUpdateFragment.ClickHandler getClick() {
    return click;
  }

  /**
   * Shows the model's values in the layout's views as they change, observed with the lifecycle
   * owner (set before), as FirmwareUpdateBinding2 shows them for the other version's model.
   */
  public void setViewModel(@Nullable UpgradeViewModel viewModel) {
    this.viewModel = viewModel;
    // With either value null the model is kept but no observer is added; calling setViewModel
    // again after setting the owner adds them.
    if (viewModel == null || lifecycleOwner == null) {
      return;
    }
    // The method references below need these views to be present, since a method reference on a
    // null receiver throws as soon as it is created at the observe call.
    ImageView stateImage = rootView.findViewById(R.id.state_image);
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    TextView bottomText = rootView.findViewById(R.id.bottom_text);
    TextView versionText = rootView.findViewById(R.id.version_text);
    TextView noRemindText = rootView.findViewById(R.id.no_remind_text);
    TextView progressText = rootView.findViewById(R.id.progress_text);
    TextView progressDescribeText = rootView.findViewById(R.id.progress_describe_text);
    TextView progressValueText = rootView.findViewById(R.id.progress_value_text);
    viewModel.icon.observe(lifecycleOwner, stateImage::setImageResource);
    viewModel.title.observe(lifecycleOwner, rootView.<TextView>findViewById(R.id.state_text)::setText);
    // Fills the pair's two values into the firmware_version_str format string each time
    // versionPair changes.
    viewModel.versionPair.observe(lifecycleOwner, pair -> versionText.setText(
        versionText.getResources().getString(R.string.firmware_version_str, pair.first, pair.second)));
    viewModel.buttonText.observe(lifecycleOwner, bottomText::setText);
    viewModel.upgradeEnabled.observe(lifecycleOwner, bottomText::setEnabled);
    // A false value uses GONE rather than INVISIBLE, so the bottom button also stops taking space
    // in the layout.
    viewModel.de.observe(lifecycleOwner, show -> bottomText.setVisibility(show ? View.VISIBLE : View.GONE));
    viewModel.warmTips.observe(lifecycleOwner, rootView.<TextView>findViewById(R.id.content_text)::setText);
    viewModel.bottomHint.observe(lifecycleOwner, progressDescribeText::setText);
    viewModel.progressDetail.observe(lifecycleOwner, progressText::setText);
    viewModel.rv.observe(lifecycleOwner, show -> noRemindText.setVisibility(show ? View.VISIBLE : View.GONE));
    // Each progress value both moves the bar and fills the firmware_progress_str text, so the two
    // always show the same number.
    viewModel.progress.observe(lifecycleOwner, progress -> {
      progressBar.setProgress(progress);
      progressValueText.setText(progressValueText.getResources().getString(R.string.firmware_progress_str, progress));
    });
    // the progress views show only while an upgrade step runs
    viewModel.inProgress.observe(lifecycleOwner, upgrading -> {
      // One inProgress value sets the same visibility on all four views in a single pass.
      for (View view : new View[]{progressBar, progressText, progressDescribeText, progressValueText}) {
        view.setVisibility(upgrading ? View.VISIBLE : View.GONE);
      }
    });
  }

  /** Shown in the layout's device name text. */
  public void setDeviceName(@Nullable String deviceName) {
    this.deviceName = deviceName;
    // Unlike setViewModel this needs no lifecycle owner; the text is set once, and a layout
    // without the view only keeps the field.
    TextView text = rootView.findViewById(R.id.device_name_text);
    if (text != null) {
      text.setText(deviceName);
    }
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    // the layout's clickable views: the bottom (primary) button and the "don't remind" text
    for (int id : new int[]{R.id.bottom_text, R.id.no_remind_text}) {
      View view = rootView.findViewById(id);
      if (view != null) {
        view.setOnClickListener(clickListener);
      }
    }
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false, which is the path the one-argument
    // overload takes.
    View root = inflater.inflate(R.layout.fragment_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.tv_module_count;
      // Only this view is checked here; the views used by the setters are looked up later and may
      // be absent without an exception at bind time.
      TextView tvModuleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleCount == null) {
        break missingId;
      }

      return new FragmentFirmwareUpdateBinding((LinearLayout) rootView, tvModuleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
