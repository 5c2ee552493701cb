/*
 * A popup menu, inflated from fragment_more_dialog, with instructions, school and support entries.
 * The constructor builds and binds the views first, then stores the device id and name, sets which
 * entries are visible and wires the clicks. Every entry dismisses the popup before acting.
 * Instructions forwards to an optional external listener, school opens SchoolActivity, and support
 * opens SupportCameraActivity with the stored device id and name. Both activity launches cast the
 * context to Activity.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorratec.community.school.SchoolActivity;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.support.SupportCameraActivity;

import databinding.FragmentMoreDialogBinding;

public class MorePopupWindow extends PopupWindow {
    private TextView instructionsView;
    private TextView schoolButton;
    private TextView supportButton;

    public View.OnClickListener clickListener;
    private Context context;
    private int deviceId;
    private String deviceName;

    /**
     * hasInstructions and support set the visibility of those two entries. The school entry keeps
     * whatever visibility the layout gives it.
     */
    public MorePopupWindow(Context context, boolean hasInstructions, boolean support, int deviceId,
                           String deviceName) {
        super(context);
        this.context = context;
        // Must run first, because bindViews assigns the three TextView fields that
        // updateVisibility and bindClicks dereference. Either of those would throw
        // NullPointerException before it.
        setupPopup(context);
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        updateVisibility(hasInstructions, support);
        bindClicks();
    }

    public final void bindViews(FragmentMoreDialogBinding binding) {
        this.instructionsView = binding.tvInstructions;
        this.schoolButton = binding.tvSchool;
        this.supportButton = binding.tvSupport;
    }

    public final void bindClicks() {
        instructionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // clickListener is read at click time, so a listener set through setClickListener
                // after construction still receives the tap. With none set, the tap only dismisses
                // the popup.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });

        schoolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The context must be an Activity, or this cast throws ClassCastException when the
                // entry is tapped.
                SchoolActivity.start((Activity) context);
            }
        });

        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // deviceId and deviceName are the values stored by the constructor, and nothing
                // shown reassigns them afterwards.
                SupportCameraActivity.start((Activity) context, deviceId, deviceName);
            }
        });
    }

    public final void updateVisibility(boolean hasInstructions, boolean support) {
        if (hasInstructions) {
            instructionsView.setVisibility(View.VISIBLE);
        } else {
            instructionsView.setVisibility(View.GONE);
        }

        if (support) {
            supportButton.setVisibility(View.VISIBLE);
        } else {
            supportButton.setVisibility(View.GONE);
        }
    }

    public final void setupPopup(Context context) {
        // Inflating with no parent drops the layout root's own size params, so width and height
        // are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_more_dialog, null);
        setContentView(view);
        bindViews(FragmentMoreDialogBinding.bind(view));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with the focusable and outside-touchable settings below,
        // lets a tap outside the popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.pop_add);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
