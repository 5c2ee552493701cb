/*
 * A dialog that cannot be cancelled by the back key or an outside tap, and lets the user search
 * for and pick a camera lens. initListeners sizes the window, shows an unfiltered
 * CameraListFragment in R.id.camera_fl_all, then starts watching the search box. Every text change
 * builds a new list fragment filtered by the new text. Confirm pulls the choice out of the current
 * list fragment through notifySelected and closes the dialog only if a name results; otherwise a
 * toast asks for input.
 */
package com.dorratec.zyplay.app.support.camera;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.FragmentDevCameraBinding;
import app.muxer.FragmentNavigator;
import listener.OnLenseSelectedListener;

public class DevCameraFragment extends BaseDialogFragment {

    public static final String LENSE_ID = "lense_id";
    public static final String LENSE_NAME = "lense_name";

    public int lenseId = -1;
    public String lenseName = "";
    public String lenseBrand = "";

    public FragmentDevCameraBinding binding;

    /**
     * Replaced on every search change, so it always refers to the list currently shown.
     */
    public CameraListFragment listFragment;

    public EditText searchInput;
    public ImageView clearButton;

    private void addSearchWatcher() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change replaces the list fragment, which drops any tap made in the previous
                // list. The new fragment starts from this dialog's lenseId and lenseName, and
                // those change only on confirm.
                showCameraList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    public static DevCameraFragment newInstance(int lenseId, String lenseName) {
        DevCameraFragment fragment = new DevCameraFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LENSE_ID, lenseId);
        bundle.putString(LENSE_NAME, lenseName);
        fragment.setArguments(bundle);
        fragment.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        // With cancelling off, this class closes the dialog only from the cancel and confirm
        // handlers.
        fragment.setCancelable(false);
        return fragment;
    }

    public void onClearClick(View v) {
        // Emptying the box fires the watcher, which reloads the unfiltered list and hides this
        // button.
        searchInput.setText("");
    }

    public void onCancelClick(View v) {
        super.dismissAllowingStateLoss();
    }

    public void onConfirmClick(View v) {
        // notifySelected calls back synchronously, so these fields are already set when the check
        // below runs.
        listFragment.notifySelected(new OnLenseSelectedListener() {
            @Override
            public void onLenseSelected(int id, String name, String brand) {
                lenseName = name;
                lenseId = id;
                lenseBrand = brand;
            }
        });
        // Confirming without tapping a row keeps the name given in the arguments, so an earlier
        // pick still closes the dialog. The brand then comes back as the list fragment's default
        // empty string.
        if (!TextUtils.isEmpty(lenseName)) {
            super.dismissAllowingStateLoss();
        } else {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.dev_search_content));
        }
    }

    public final void showCameraList(String name) {
        listFragment = CameraListFragment.newInstance(lenseId, lenseName, name);
        // Only the constructor is called; the presenter instance is not stored in this dialog.
        new ListPresenterImpl<>(listFragment);
        // The child fragment manager places the list inside this dialog's own view container.
        FragmentNavigator.replaceFragment(getChildFragmentManager(), listFragment, R.id.camera_fl_all);
        FragmentNavigator.showFragment(getChildFragmentManager(), listFragment);

    }

    /**
     * Passes the values from the arguments or the last confirm; before any confirm, callers get
     * the starting values.
     */
    public void notifySelected(OnLenseSelectedListener callBack) {
        callBack.onLenseSelected(lenseId, lenseName, lenseBrand);
    }

    public void setWindowSize(Window window) {
        // 320 by 420 dp, converted to pixels by DensityUtil.dp2px.
        window.setLayout(DensityUtil.dp2px(320.0f), DensityUtil.dp2px(420.0f));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_camera;
    }

    @Override
    public void initView(View view) {
        binding = FragmentDevCameraBinding.bind(view);
        searchInput = binding.searchEdit;
        clearButton = binding.clearImage;

        clearButton.setOnClickListener(this::onClearClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt falls back to 0 if LENSE_ID is missing, so -1 remains only when there are no
            // arguments.
            lenseId = bundle.getInt(LENSE_ID);
            lenseName = bundle.getString(LENSE_NAME);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops this fragment from holding the destroyed views.
        binding = null;
    }

    @Override
    public void initListeners(View view) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                int padding = DensityUtil.dp2px(20.0f);
                // 20 dp of side padding on the decor view keeps the dialog away from the screen
                // edges.
                window.getDecorView().setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The keyboard starts hidden, and the window resizes when it appears.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                setWindowSize(window);
                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rectangle_white_16_corner, null));
                window.setAttributes(layoutParams);
            }
        }
        // The unfiltered list is shown directly. The watcher is attached afterwards, so it reacts
        // only to later edits.
        showCameraList("");
        addSearchWatcher();
    }
}
