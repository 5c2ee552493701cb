/*
 * Declares the data-binding base for the rocker control layout. It exposes eight view references,
 * which are fixed at construction, and six bindable variables: view models, plus a click handler
 * from the main fragment. Setters for the variables are abstract, and each getter reads its
 * matching public field. Every static inflate overload routes to ViewDataBinding.inflateInternal
 * with the same layout id. The two bind overloads attach to an existing view through
 * ViewDataBinding's bind. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.playcommon.widget.view.BendSeekBar;
import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.playcommon.widget.view.SeekBarView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainFragment;
import com.dorratec.zyplay.app.cam.viewmodel.DeviceStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiViewModel;
import com.dorratec.zyplay.app.cam.widget.WrapSeekBar;

public abstract class CamRockerBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout camContainerRocker;

	@NonNull
	public final Guideline guideline2;

	@NonNull
	public final Guideline guideline4;

	@NonNull
	public final RockerView rocker;

	@NonNull
	public final WrapSeekBar rollSeek;

	@NonNull
	public final SeekBarView seekBarView;

	@NonNull
	public final BendSeekBar seekFocus;

	@NonNull
	public final BendSeekBar seekZooming;

	@Bindable
	public DeviceStateViewModel rockerViewModel;

	@Bindable
	public WifiViewModel settingsViewModel;

	@Bindable
	public CamMainFragment.ClickHandler fragmentListener;

	@Bindable
	public SensorViewModel sensorViewModel;

	@Bindable
	public VideoViewModel controlViewModel;

	@Bindable
	public VideoTransmissionViewModel transmissionViewModel;

	/**
	 * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed fields
	 * from it; the view references are assigned after super returns.
	 */
	public CamRockerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout camContainerRocker, Guideline guideline2, Guideline guideline4, RockerView rocker,
			WrapSeekBar rollSeek, SeekBarView seekBarView, BendSeekBar seekFocus, BendSeekBar seekZooming) {
		super(_bindingComponent, _root, _localFieldCount);
		this.camContainerRocker = camContainerRocker;
		this.guideline2 = guideline2;
		this.guideline4 = guideline4;
		this.rocker = rocker;
		this.rollSeek = rollSeek;
		this.seekBarView = seekBarView;
		this.seekFocus = seekFocus;
		this.seekZooming = seekZooming;
	}

	/**
	 * Each setter is abstract, so storing a value and reacting to it are left to a concrete
	 * binding class.
	 */
	public abstract void setRockerViewModel(@Nullable DeviceStateViewModel deviceStateVM);

	@Nullable
	public DeviceStateViewModel getRockerViewModel() {
		return rockerViewModel;
	}

	public abstract void setSettingsViewModel(@Nullable WifiViewModel settingsVM);

	@Nullable
	public WifiViewModel getSettingsViewModel() {
		return settingsViewModel;
	}

	public abstract void setFragmentListener(@Nullable CamMainFragment.ClickHandler fragmentListener);

	@Nullable
	public CamMainFragment.ClickHandler getFragmentListener() {
		return fragmentListener;
	}

	public abstract void setSensorViewModel(@Nullable SensorViewModel sensorViewModel);

	@Nullable
	public SensorViewModel getSensorViewModel() {
		return sensorViewModel;
	}

	public abstract void setControlViewModel(@Nullable VideoViewModel videoViewModel);

	@Nullable
	public VideoViewModel getControlViewModel() {
		return controlViewModel;
	}

	public abstract void setTransmissionViewModel(@Nullable VideoTransmissionViewModel videoSettingsVM);

	@Nullable
	public VideoTransmissionViewModel getTransmissionViewModel() {
		return transmissionViewModel;
	}

	@NonNull
	public static CamRockerBinding inflate(@NonNull LayoutInflater inflater) {
		// This overload delegates to the one-argument deprecated inflate, so it inflates with no
		// parent and does not attach.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CamRockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// root may be null only when attachToRoot is false; otherwise the view cannot be attached.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CamRockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object bindingComponent) {
		// inflateInternal inflates R.layout.view_cam_rocker through DataBindingUtil and returns
		// the binding for it; the cast assumes that binding is a CamRockerBinding.
		return (CamRockerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cam_rocker, root, attachToRoot, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static CamRockerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// This is the same path as the overload above, with no parent and no attachment.
		return (CamRockerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cam_rocker, null, false, bindingComponent);
	}

	public static CamRockerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CamRockerBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// ViewDataBinding.bind builds or finds the binding for view under the given layout id, so
		// view must come from R.layout.view_cam_rocker for the cast to hold.
		return (CamRockerBinding)bind(bindingComponent, view, R.layout.view_cam_rocker);
	}
}
