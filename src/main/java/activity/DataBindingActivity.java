/*
 * Activity that inflates its layout through data binding and then hands the binding to two
 * subclass hooks, in a fixed order, during onCreate.
 */
package activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingActivity extends BaseActivity {

    abstract public int getLayoutId();

    public void onBindingCreated(ViewDataBinding binding, Bundle savedInstanceState) {
    }

    public void onViewReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id must point to a data-binding layout.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData used in the layout's expressions update the views while this activity is
        // active.
        binding.setLifecycleOwner(this);
        onBindingCreated(binding, savedInstanceState);
        onViewReady();
    }
}
