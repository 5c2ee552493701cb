/*
 * Maps the dialog_comm_report layout, a RelativeLayout root, onto fields for a
 * RelativeLayoutRadioGroup, four radio buttons, an edit text, a title, a commit button and an exit
 * image button. inflate builds the tree and calls bind. bind performs nine lookups by id, in
 * alphabetical order of the id names, and builds the binding only when all nine succeed. An absent
 * id ends the search at once and becomes a NullPointerException carrying that id's resource name,
 * so no partly filled binding is returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.RelativeLayoutRadioGroup;

public final class DialogCommReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found on its own by id; the four radio buttons are also looked up from the root, and bind does
   * not check that they sit inside this group.
   */
  @NonNull
  public final RelativeLayoutRadioGroup reportChooseRg;

  @NonNull
  public final Button reportCommitBtn;

  @NonNull
  public final RadioButton reportCopyrightRb;

  @NonNull
  public final ImageButton reportExitBtn;

  @NonNull
  public final RadioButton reportLawbreakingRb;

  @NonNull
  public final EditText reportMoreEt;

  @NonNull
  public final RadioButton reportScandalRb;

  @NonNull
  public final TextView reportTitleTv;

  @NonNull
  public final RadioButton reportYellowRb;

  public DialogCommReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayoutRadioGroup reportChooseRg, @NonNull Button reportCommitBtn,
      @NonNull RadioButton reportCopyrightRb, @NonNull ImageButton reportExitBtn,
      @NonNull RadioButton reportLawbreakingRb, @NonNull EditText reportMoreEt,
      @NonNull RadioButton reportScandalRb, @NonNull TextView reportTitleTv,
      @NonNull RadioButton reportYellowRb) {
    this.rootView = rootView;
    this.reportChooseRg = reportChooseRg;
    this.reportCommitBtn = reportCommitBtn;
    this.reportCopyrightRb = reportCopyrightRb;
    this.reportExitBtn = reportExitBtn;
    this.reportLawbreakingRb = reportLawbreakingRb;
    this.reportMoreEt = reportMoreEt;
    this.reportScandalRb = reportScandalRb;
    this.reportTitleTv = reportTitleTv;
    this.reportYellowRb = reportYellowRb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params come from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately; passing true for attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_comm_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommReportBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Because lookups follow this order, if report_exit_btn and report_title_tv were both missing,
    // the exception would name report_exit_btn, which is checked fourth, not report_title_tv,
    // which is checked eighth.
    missingId: {
      id = R.id.report_choose_rg;
      RelativeLayoutRadioGroup reportChooseRg = ViewBindings.findChildViewById(rootView, id);
      if (reportChooseRg == null) {
        break missingId;
      }

      id = R.id.report_commit_btn;
      Button reportCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportCommitBtn == null) {
        break missingId;
      }

      id = R.id.report_copyright_rb;
      RadioButton reportCopyrightRb = ViewBindings.findChildViewById(rootView, id);
      if (reportCopyrightRb == null) {
        break missingId;
      }

      id = R.id.report_exit_btn;
      ImageButton reportExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportExitBtn == null) {
        break missingId;
      }

      id = R.id.report_lawbreaking_rb;
      RadioButton reportLawbreakingRb = ViewBindings.findChildViewById(rootView, id);
      if (reportLawbreakingRb == null) {
        break missingId;
      }

      id = R.id.report_more_et;
      EditText reportMoreEt = ViewBindings.findChildViewById(rootView, id);
      if (reportMoreEt == null) {
        break missingId;
      }

      id = R.id.report_scandal_rb;
      RadioButton reportScandalRb = ViewBindings.findChildViewById(rootView, id);
      if (reportScandalRb == null) {
        break missingId;
      }

      id = R.id.report_title_tv;
      TextView reportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleTv == null) {
        break missingId;
      }

      id = R.id.report_yellow_rb;
      RadioButton reportYellowRb = ViewBindings.findChildViewById(rootView, id);
      if (reportYellowRb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCommReportBinding((RelativeLayout) rootView, reportChooseRg,
          reportCommitBtn, reportCopyrightRb, reportExitBtn, reportLawbreakingRb, reportMoreEt,
          reportScandalRb, reportTitleTv, reportYellowRb);
    }
    // getResourceName yields the package:type/entry form, which the message appends to its fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
