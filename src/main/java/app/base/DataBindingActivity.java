/*
 * Base activity that sets its content through data binding, with one hook before that step and one
 * after it.
 */
package app.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingActivity extends LoggingActivity {

    /**
     * 布局的资源ID。
     */
    public abstract int getLayoutId();

    /**
     * 绑定数据源完毕之前调用。用于主题、数据的准备。
     */
    public void onPreInit() {
    }

    /**
     * Activity的View已经初始化完成，此时可以做View的赋值操作(如{@link android.widget.ListView#setAdapter(Adapter)} )
     */
    public void onViewBound(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreInit();//配置
        // onPreInit runs before this so that a theme or data set there applies when the layout
        // inflates; onViewBound then gets the finished binding.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData bound in the layout update while this activity is active.
        viewDataBinding.setLifecycleOwner(this);
        onViewBound(viewDataBinding, savedInstanceState);//赋值
    }
}
