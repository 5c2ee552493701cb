package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.list.StatusView;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;
import com.dorratec.zyplay.app.me.mydevice.DeviceListFragment;

/**
 * The device list screen's data binding (layout fragment_device_list, bound by the app's
 * DataBinderMapperImpl to MyDeviceBinding) under the names that DeviceListFragment uses: the list,
 * the status view, and the handler that the layout's taps call.
 */
public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  public final app.ui.binding.FragmentDeviceListBinding binding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView stateLayout;

  private FragmentDeviceListBinding(@NonNull app.ui.binding.FragmentDeviceListBinding binding) {
    this.binding = binding;
    this.recyclerView = binding.rcMyDeviceList;
    this.stateLayout = binding.statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return binding.getRoot();
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    binding.setLifecycleOwner(owner);
  }

  public void setViewModel(@Nullable DeviceBindViewModel viewModel) {
    binding.setViewModel(viewModel);
  }

  public void setHandler(@Nullable DeviceListFragment.DeviceListActions handler) {
    binding.setItem(handler);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    return new FragmentDeviceListBinding(app.ui.binding.FragmentDeviceListBinding.bind(rootView));
  }
}
