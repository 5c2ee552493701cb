/*
 * Shows a wrap-content popup card with a pitch angle, a yaw angle and a delete button. The
 * constructor inflates the card and binds its views, then writes each angle followed by a degree
 * sign. Pressing the delete button dismisses the popup first and then passes the click to the
 * listener set through setClickListener, if there is one.
 */
package app.camera.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorratec.zyplay.R;

import app.databinding.ConnectedSubscriber;

public class CameraPointPopup extends PopupWindow {

    public TextView pitchText, yawText;
    public View.OnClickListener clickListener;

    public CameraPointPopup(Context context, String itemName, int pitchDegree, int yawDegree) {
        super(context);
        // initView must run before fillValues: bindViews, called from initView, sets the text
        // fields that fillValues writes to, and before that they are null.
        initView(context);
        fillValues(itemName, pitchDegree, yawDegree);
    }

    public final void bindViews(ConnectedSubscriber view) {
        // The fields are crossed over: pitchText holds the binding's yawValue view and yawText
        // holds its pitchValue view.
        pitchText = view.yawValue;
        yawText = view.pitchValue;
        view.deleteButton.setOnClickListener(this::onConfirmClick);
    }

    public int getLayoutId() {
        return R.layout.black_card_pop_cam_point;
    }

    public final void fillValues(String itemName, int pitchDegree, int yawDegree) {
        String pitchDegreeText = pitchDegree + "°";
        // Because bindViews crossed the fields, pitchDegree ends up in the binding's pitchValue
        // view. For example, pitch 30 and yaw -15 show 30° in pitchValue and -15° in yawValue.
        yawText.setText(pitchDegreeText);
        String yawDegreeText = yawDegree + "°";
        pitchText.setText(yawDegreeText);
    }

    public final void initView(Context context) {
        View view = View.inflate(context, R.layout.black_card_pop_cam_point, null);
        ConnectedSubscriber binding = ConnectedSubscriber.bind(view);
        setContentView(view);
        bindViews(binding);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void onConfirmClick(View view) {
        dismiss();
        // The null check lets the popup work with no listener set, and then the button only
        // dismisses it.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
