/*
 * Shows the LUT list in a dialog by building a CamLutView inside the layout's container and
 * filling it from LutFileUtil.listLuts(). Row child clicks become rename, delete or send actions
 * on the shared VideoTransmissionViewModel. The item list returned by loadLuts is captured by the
 * click handler and edited in place, then pushed back to the view, so list and view stay in step.
 * The view model's LUT check events mark the applied LUT. onContentViewCreated must bind the title
 * bar, add button and container before initView uses them.
 */
package com.dorratec.zyplay.app.cam.dialog.lut;

import viewmodel.ViewModelLocator;

import predicate.NameMatchPredicate;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.playcommon.dialog.WhiteEditDialog;
import com.dorratec.videotransmission.param.DownloadRequest;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;
import com.dorratec.zyplay.app.cam.dialog.view.CamLutView;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;

import app.databinding.CamComButtonBinding;
import app.databinding.ContentBinding;


import java.util.ArrayList;
import java.util.List;

import app.viewmodel.util.LutFileUtil;

public class CamLutDialog extends BaseCamDialogFragment {

    public FrameLayout container;
    public Button addButton;

    public TextView titleText;
    public CamLutView lutView;
    /**
     * Set in observeViewModel at the end of initView; the row click handlers read it only when a
     * click arrives, which comes after that point.
     */
    public VideoTransmissionViewModel viewModel;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_com_button;
    }

    @Override
    public void initView() {
        addButton.setText(R.string.cam_add);
        // Hidden here; onClick still handles this button by closing this dialog and opening
        // CamLutAddDialog.
        addButton.setVisibility(View.GONE);
        titleText.setText(R.string.cam_lut);

        // Must be created before loadLuts, which writes straight into lutView; the CamLutView
        // constructor fills it with placeholder rows that loadLuts then replaces.
        lutView = new CamLutView(getActivity());
        container.addView(lutView);

        // Kept for the dialog's life by the click handler below; the adapter positions it receives
        // index into this same list.
        final List<CamLutView.LutItem> items = loadLuts();
        lutView.setOnItemChildClickListener((adapter, _view, position) -> {
            int id = _view.getId();
            if (id == R.id.ptz_edit) {
                WhiteEditDialog editDialog = WhiteEditDialog.createWithTitleAndHint(ResourceUtil.getString(requireContext(), R.string.edit_name),
                        ResourceUtil.getString(requireContext(), R.string.plz_input_new_name));
                editDialog.inputListener = name -> {
                    // A name already used by any row is ignored: the handler returns without
                    // requesting a rename.
                    if (hasName(items, name)) {
                        return;
                    }

                    // renameLut returns the updated request, or null when no rename happened; only
                    // a non-null result replaces the row's param, redraws that one row and resends
                    // the LUT.
                    final DownloadRequest downloadRequest = viewModel.renameLut(items.get(position).getLutParam(), name);
                    if (downloadRequest != null) {
                        items.get(position).setLutParam(downloadRequest);
                        lutView.refreshItem(position);
                        viewModel.resendLut();
                    }
                };
                editDialog.showDialog(getFragmentManager());
            } else if (id == R.id.ptz_delete) {
                WhiteDeleteDialog deleteDialog = WhiteDeleteDialog.createWithTitle(ResourceUtil.getString(requireContext(), R.string.delete) + " "
                        + items.get(position).getLutParam().getName() + " ?");
                deleteDialog.deleteListener = () -> {
                    // The row leaves the list only when removeLut reports success; setData then
                    // redraws the whole list because every later position shifts down by one.
                    final boolean removed = viewModel.removeLut(items.get(position).getLutParam());
                    if (removed) {
                        items.remove(position);
                        lutView.setData(items);
                    }
                };
                deleteDialog.showDialog(getFragmentManager());
            } else if (id == R.id.content_layout) {
                // Tapping the row body sends that LUT; the check mark changes later, from the
                // check event observed in observeViewModel, not here.
                viewModel.transmissionController.sendLut(items.get(position).getLutParam());
            }
        });

        View emptyView = getLayoutInflater().inflate(R.layout.dialog_cam_lut_empty_view, null);
        TextView textView = emptyView.findViewById(R.id.cam_dia_tip);
        // The four arguments wrap the tip text around two inline image tags whose src values are
        // the two keys the ImageGetter below resolves.
        String content = ResourceUtil.format(getResources(), R.string.cam_lut_empty_tip, "<font>",
                "</font><img src='ic_cam_menu_crane'><font>", "</font><img src='lut_menu'><font>", "</font>");
        textView.setText(Html.fromHtml(content, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // -1 marks an unknown source; any src other than the two keys gets no drawable and
                // null is returned.
                int drawable = -1;
                switch (source) {
                    case "lut_menu":
                        drawable = R.drawable.lut_menu;
                        break;
                    case "ic_cam_menu_crane":
                        drawable = R.drawable.ic_cam_menu_crane;
                        break;
                    default:
                }

                if (drawable != -1) {
                    Drawable face = getResources().getDrawable(drawable);
                    // An ImageGetter drawable needs bounds for its image span to take space; both
                    // icons get the same square size from DensityUtil.dp2px(16.0F).
                    face.setBounds(0, 0, DensityUtil.dp2px(16.0F), DensityUtil.dp2px(16.0F));
                    return face;
                }

                return null;
            }
        }, null));
        // Shown by the adapter when the list has no rows, for example after the last LUT is
        // deleted.
        lutView.setEmptyView(emptyView);

        observeViewModel();
    }

    /**
     * Uses TextUtils.equals, so two null names match and a null never matches a non-null name.
     */
    public static boolean matchesName(String name, CamLutView.LutItem item) {
        return TextUtils.equals(item.getLutParam().getName(), name);
    }

    public final boolean hasName(List<CamLutView.LutItem> luts, String name) {
        // True when any item passes NameMatchPredicate for this name; an empty list gives false.
        return luts.stream().anyMatch(new NameMatchPredicate(name));
    }

    /**
     * 加载LUT列表并设置到列表视图
     */
    public final List<CamLutView.LutItem> loadLuts() {
        final List<DownloadRequest> lutParams = LutFileUtil.listLuts();
        final List<CamLutView.LutItem> lutItems = new ArrayList<>();
        for (DownloadRequest item : lutParams) {
            // Loaded LUTs start unchecked and editable, so every row can be swiped open.
            lutItems.add(new CamLutView.LutItem(item, false, true));
        }
        // Replaces the placeholder rows the view was created with.
        lutView.setData(lutItems);

        return lutItems;
    }

    private void observeViewModel() {
        viewModel = ViewModelLocator.of(getActivity(), VideoTransmissionViewModel.class);
        // A success checks only the matching row and clears all others; a failure unchecks just
        // that row; events whose param is null are dropped.
        viewModel.transmissionController.getLutCheckEvent().observe(this, result -> {
            final DownloadRequest param = result.getParam();
            if (param != null) {
                final boolean success = result.isSuccess();
                if (success) {
                    lutView.checkOnly(param);
                } else {
                    lutView.uncheck(param);
                }
            }
        });
    }

    @Override
    public void onContentViewCreated(View view) {
        // The fields set from this binding are the ones initView relies on.
        CamComButtonBinding binding = CamComButtonBinding.bind(view);
        ContentBinding titleBar = binding.titleBar;
        titleText = titleBar.titleText;

        addButton = titleBar.titleRightBtn;
        container = binding.container;

        // Both buttons share onClick, which tells them apart by view id.
        binding.camClose.setOnClickListener(this::onClick);
        addButton.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cam_close) {
            dismiss();
        } else if (id == R.id.title_rightBtn) {
            // This dialog closes before the add dialog opens, so only the add dialog stays on
            // screen.
            dismiss();
            new CamLutAddDialog().showDialog(getFragmentManager());
        }
    }
}
