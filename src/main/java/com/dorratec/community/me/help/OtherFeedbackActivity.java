package com.dorratec.community.me.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.me.help.data.FeedbackSet;

import feedback2.FeedbackViewModel;

import ui.BaseActivity;

/**
 *     desc   : 其它反馈项
 */
public class OtherFeedbackActivity extends BaseActivity {

    public FeedbackViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, OtherFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // The shared lookup, the one the form (FeedbackEditFragment) reads. The type is set before setContentView, so anything inflated from
        // the layout that reads it already sees OTHER.
        viewModel = viewmodel.ViewModelLocator.get(this, FeedbackViewModel.class);
        viewModel.type.setValue(FeedbackSet.Type.OTHER);
        setContentView(R.layout.activity_other_feedback);
        StatusBarUtil.setLightMode(this, false);
    }

}
