/*
 * Runs a full-screen joystick screen that drives the gimbal through a RockerContract presenter.
 * The presenter is created when the fields are initialised. onInit inflates and binds the views,
 * sets the default selections, observes connection codes from CommandViewModel, applies insets and
 * installs a RockerListener. Joystick moves go through that listener into commandQueue, but only
 * while connected is true; a disconnect cancels the queue and clears the working-mode buttons.
 * onStartHook loads the presenter state and onDestroyHook releases the presenter.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.R;

import app.control.CommandViewModel;
import databinding.PtzRockerBinding;
import app.muxer.PollTimer;

import ui.BaseActivity;

import java.util.Objects;

public class PtzRockerActivity extends BaseActivity implements RockerContract.RockerView2 {

    public RockerContract.RockerPresenter presenter = new RockerPresenterImpl(this);
    public PollTimer commandQueue = new PollTimer();
    public boolean connected;
    public PtzRockerBinding binding;
    public Button connectionButton, powerButton, followButton, lockingButton;
    public ImageButton followModeButton, lockModeButton, fixModeButton;
    public RockerView rockerView;
    public LinearLayout bottomPanel;

    /**
     * These static accessors let RockerListener read the connection flag, queue and presenter
     * without reaching into the fields itself.
     */
    public static boolean isConnected(PtzRockerActivity activity) {
        return activity.connected;
    }

    public static PollTimer getCommandQueue(PtzRockerActivity activity) {
        return activity.commandQueue;
    }

    public static RockerContract.RockerPresenter getPresenter(PtzRockerActivity activity) {
        return activity.presenter;
    }

    private void observeConnection() {
        CommandViewModel model = new ViewModelProvider(this).get(CommandViewModel.class);
        model.getCommandValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                // Codes other than the two handled ones leave the connection state unchanged.
                switch (code) {
                    case 29://已连接
                        updateConnection(true);
                        break;
                    case 18://未连接
                        updateConnection(false);
                        break;
                }
            }
        });
    }

    private void bindViews() {
        connectionButton = binding.connectionButton;
        followButton = binding.followButton;
        lockingButton = binding.lockingButton;
        powerButton = binding.powerButton;

        followModeButton = binding.followModeButton;
        lockModeButton = binding.lockModeButton;
        fixModeButton = binding.fixModeButton;

        rockerView = binding.rockerView;
        bottomPanel = binding.bottomPanel;
        binding.backButton.setOnClickListener(v -> goBack());
        followButton.setOnClickListener(this::onModeClick);
        lockingButton.setOnClickListener(this::onModeClick);
        powerButton.setOnClickListener(this::onModeClick);
        followModeButton.setOnClickListener(this::onModeClick);
        lockModeButton.setOnClickListener(this::onModeClick);
        fixModeButton.setOnClickListener(this::onModeClick);
    }

    private void setupInsets() {
        // Only API level 35 and above pads for the system bars here: the root gets the bottom bar
        // inset and the bottom panel gets the top bar inset. The joystick listener below is
        // installed at every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                    // Insets can still arrive while the activity is finishing; in that case they
                    // pass through unchanged.
                    if (isFinishing()) return insets;
                    Insets barInsets = insets.getInsets(WindowInsets.Type.systemBars());
                    if (binding.root != null) {
                        binding.root.setPadding(0, 0, 0, barInsets.bottom);
                    }
                    if (bottomPanel != null) {
                        bottomPanel.setPadding(0, barInsets.top, 0, 0);
                    }
                    return insets;
                }
            });
        }
        rockerView.setListener(new RockerListener(this));
    }

    private void initDefaultState() {
        // Posting runs this after onInit returns. The screen starts as connected with follow and
        // locking selected until the observer reports a code.
        connectionButton.post(() -> {
            connectionButton.setSelected(true);
            followButton.setSelected(true);
            lockingButton.setSelected(true);
            updateConnection(true);
        });
    }

    @Override
    public void setPresenter(@NonNull RockerContract.RockerPresenter presenter) {
        this.presenter = Objects.requireNonNull(presenter, "presenter == null");
    }

    public final void updateConnection(boolean enabled) {
        // The connected flag gates every joystick command in RockerListener.
        connected = enabled;
        connectionButton.setSelected(connected);
        if (!connected) {
            // On disconnect, queued joystick commands are dropped and no working mode is shown as
            // active.
            commandQueue.cancel();
            showWorkingMode(null);
        }
    }

    @Override
    public void onDestroyHook() {
        presenter.release();
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void showPowerMode(PowerMode mode) {
        // A selected power button means the power is off, and onModeClick reads that selection.
        // For example, with PowerMode.OFF the button is selected, so the next click requests ON.
        powerButton.post(() -> powerButton.setSelected(mode == PowerMode.OFF));
    }

    @Override
    public void onStartHook() {
        presenter.loadState();
    }

    @Override
    public void showWorkingMode(WorkingMode mode) {
        // A null mode deselects all three buttons.
        followModeButton.setSelected(mode == WorkingMode.PF);
        lockModeButton.setSelected(mode == WorkingMode.L);
        fixModeButton.setSelected(mode == WorkingMode.F);
    }

    public void onModeClick(View view) {
        // For the three working-mode ids, all mode buttons are cleared and the clicked one is
        // selected before the presenter is told, so exactly one shows as active. Ids not listed
        // here are ignored.
        switch (view.getId()) {
            case R.id.rocker_following_button:
            case R.id.rocker_locking_button:
            case R.id.rocker_pan_following_button:
                showWorkingMode(null);
                view.setSelected(true);
                presenter.onButtonClicked(view.getId());
                break;
            case R.id.rocker_run_button://电源命令
                presenter.setPowerMode(view.isSelected() ? PowerMode.ON : PowerMode.OFF);
                break;
            case R.id.rocker_restore_button://复位
                presenter.resetPosition();
                break;
            case R.id.rocker_reverse_button:
                presenter.stopMotion();
                break;
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The binding must exist before bindViews, and the views must be bound before the default
        // state, the observer and the inset and joystick listeners are set up.
        binding = PtzRockerBinding.inflate(getLayoutInflater(), null, false);
        setContentViewWithStatusBar(binding.root, false, R.color.com_color_black);
        bindViews();
        initDefaultState();
        observeConnection();
        setupInsets();
    }

    public void goBack() {
        onBackPressed();
    }
}
