/*
 * Shows a notice line with an appeal link under a piece of content, and stays hidden unless update
 * receives status 3, an approval and a recognized dialog id. The constructor reads the styled
 * attributes into the public fields, then initViews inflates the layout and applies them, so the
 * fields must be filled before initViews runs. update decides visibility and hands off to
 * bindText. bindText picks the message, link text, link color and click action from the dialog id
 * and the approval's punish flag. The close button only hides the view, and a later update call
 * can show it again.
 */
package com.dorratec.community.community.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.common.util.LinkTextUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.appeal.AppealActivity;
import com.dorratec.community.appeal.detail.AppealDetailActivity;
import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;

import binding.ViewAppealBinding;

/**
 * 申诉
 */
public class AppealView extends LinearLayout {

    public ImageButton closeButton;
    public TextView contentView;
    public LinearLayout container;

    public Drawable background;
    public Drawable closeIcon;
    public ColorStateList textColor;
    public int highLightColor;

    public AppealView(Context context) {
        this(context, null);
    }

    public AppealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppealView);
        background = typedArray.getDrawable(R.styleable.AppealView_a_background);
        closeIcon = typedArray.getDrawable(R.styleable.AppealView_a_close_drawable);
        textColor = typedArray.getColorStateList(R.styleable.AppealView_a_text_color);
        // Falls back to black when the attribute is not set in XML or style.
        highLightColor = typedArray.getColor(R.styleable.AppealView_a_high_light_color, Color.BLACK);
        // Releases the styled attributes once all four values are copied out; typedArray must not
        // be read after this.
        typedArray.recycle();

        initViews();
    }

    public final void initViews() {
        // Attaches the inflated layout as children of this LinearLayout before the bound views are
        // read out of it.
        ViewAppealBinding binding = ViewAppealBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_appeal, this, true));
        closeButton = binding.closeButton;
        contentView = binding.contentView;
        container = binding.container;

        closeButton.setOnClickListener(this::onCloseClick);

        container.setBackground(background);
        closeButton.setImageDrawable(closeIcon);
        contentView.setTextColor(textColor);
        // Lets link spans in the text that bindText sets receive taps; without a movement method
        // the link would draw but not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // Starts hidden, so nothing shows until update is called with status 3.
        setVisibility(GONE);
    }

    /**
     * Only status 3 shows the notice and any other value hides it; for example update(1, ...)
     * leaves the view GONE without touching the text. Visibility is set before bindText because
     * bindText may hide the view again but never shows it.
     */
    public void update(int status, String dialogId, Approval approval, Appeal appeal) {
        if (status == 3) {
            setVisibility(VISIBLE);
            bindText(dialogId, approval, appeal);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 设置提示文字内容
     */
    public final void bindText(String dialogId, Approval approval, Appeal appeal) {
        // With no approval there is nothing to describe, so the view is hidden and the previous
        // text is left as it was.
        if (approval == null) {
            setVisibility(GONE);
            return;
        }

        String message = "";
        // Local copy, so the punished-case color override below does not change the field used by
        // later calls.
        int highLightColor = this.highLightColor;
        String linkBtnText = ResourceUtil.getString(getContext(), R.string.a_appeal_click);
        // On tap, an appeal with a positive id opens that appeal's detail; otherwise a new appeal
        // is started from the approval. The context is cast to Activity at click time, so the view
        // must be hosted in one.
        View.OnClickListener listener = view -> {
            Activity activity = (Activity) getContext();
            if (appeal != null && appeal.getId() > 0) {
                AppealDetailActivity.launch(activity, dialogId, String.valueOf(appeal.getId()));
            } else {
                AppealActivity.startWithApproval(activity, dialogId, approval);
            }
        };

        // Two dialog ids are recognized, each with a punished and a non-punished message. Any
        // other id leaves message empty, and the view is hidden below. Punishment is matched only
        // on the string "1".
        if ("person_production_approval_notice".equals(dialogId)) {
            if ("1".equals(approval.getHas_punish())) {
                message = ResourceUtil.getString(getContext(), R.string.a_illegal_works);
                linkBtnText = ResourceUtil.getString(getContext(), R.string.a_appeal);
                highLightColor = Color.parseColor("#8C8C8C");
                // In the punished case the link gets different text, a fixed color and no
                // listener, so tapping it starts nothing.
                listener = null;
            } else {
                message = ResourceUtil.getString(getContext(), R.string.a_appeal_works);
            }
        } else if ("person_article_approval_notice".equals(dialogId)) {
            if ("1".equals(approval.getHas_punish())) {
                message = ResourceUtil.getString(getContext(), R.string.a_illegal_article);
                linkBtnText = ResourceUtil.getString(getContext(), R.string.a_appeal);
                highLightColor = Color.parseColor("#8C8C8C");
                listener = null;
            } else {
                message = ResourceUtil.getString(getContext(), R.string.a_appeal_article);
            }
        }

        if (TextUtils.isEmpty(message)) {
            setVisibility(GONE);
            return;
        }

        // The listener passed here is the action the link text triggers; null yields a link with
        // no click action.
        CharSequence charSequence = LinkTextUtil.buildClickableText(null, message, linkBtnText, highLightColor, false, false, listener);
        contentView.setText(charSequence);
    }

    /**
     * Hides only this view; the next update call decides visibility again.
     */
    public void onCloseClick(View view) {
        setVisibility(GONE);
    }
}
