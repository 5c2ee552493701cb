/*
 * Activity base that inspects and dismisses the SpcBaseDialogFragment dialogs in its support
 * fragment manager by mode: normal, type one or type two. A fragment counts as showing when it is
 * such a dialog, is not hidden, and its Dialog is either not yet created or showing. On back, a
 * showing type-one or type-two dialog swallows the press. Otherwise the last showing dialog of
 * another mode is dismissed, and only when there is none does the activity handle back.
 */
package ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;

import java.util.List;

public class DialogActivity extends BaseActivity {

	public DialogActivity() {
	}

	/**
	 * Scans every fragment without stopping early; true if any dialog is showing.
	 */
	public boolean hasDialogs() {
		boolean result = false;
		final List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment f : fragments) {
			if (isShowingDialog(f)) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * True when a showing dialog is type one or type two, so it also covers every case
	 * hasActiveDialogs finds.
	 */
	public boolean hasPendingDialogs() {
		boolean result = false;
		final List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment f : fragments) {
			if (isShowingDialog(f)) {
				SpcBaseDialogFragment dialogFragment = (SpcBaseDialogFragment) f;
				if (dialogFragment.isModeTypeOne() || dialogFragment.isModeTypeTwo()) {
					result = true;
				}
			}
		}
		return result;
	}

	public boolean hasActiveDialogs() {
		boolean result = false;
		final List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment f : fragments) {
			if (isShowingDialog(f)) {
				SpcBaseDialogFragment dialogFragment = (SpcBaseDialogFragment) f;
				if (dialogFragment.isModeTypeTwo()) {
					result = true;
				}
			}
		}
		return result;
	}

	public boolean hasDialogWithTag(@NonNull String tag) {
		// Matches any fragment with the tag, whether shown or not and whether a dialog or not.
		return getSupportFragmentManager().findFragmentByTag(tag) != null;
	}

	public boolean isSpcDialog(Fragment fragment) {
		return fragment instanceof SpcBaseDialogFragment;
	}

	public boolean isShowingDialog(Fragment fragment) {
		if (isSpcDialog(fragment) && !fragment.isHidden()) {
			DialogFragment dialogFragment = (SpcBaseDialogFragment) fragment;
			// A dialog fragment whose Dialog is still null counts as showing, e.g. before its
			// Dialog is created.
			return dialogFragment.getDialog() == null || dialogFragment.getDialog().isShowing();
		} else {
			return false;
		}
	}

	/**
	 * Dismisses each showing normal or type-one dialog and reports whether any closed; type two
	 * stays open.
	 */
	public boolean dismissPendingDialogs() {
		boolean dismissed = false;
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (isShowingDialog(f)) {
				SpcBaseDialogFragment dialogFragment = (SpcBaseDialogFragment) f;
				if (dialogFragment.isModeNormal() || dialogFragment.isModeTypeOne()) {
					dialogFragment.dismiss();
					dismissed = true;
				}
			}
		}
		return dismissed;
	}

	/**
	 * Only normal-mode dialogs are dismissed.
	 */
	public void dismissAllDismissable() {
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (isShowingDialog(f)) {
				SpcBaseDialogFragment dialogFragment = (SpcBaseDialogFragment) f;
				if (dialogFragment.isModeNormal()) {
					dialogFragment.dismiss();
				}
			}
		}
	}

	/**
	 * Dismisses showing dialogs in any of the three modes.
	 */
	public void dismissCancellable() {
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (isShowingDialog(f)) {
				SpcBaseDialogFragment dialogFragment = (SpcBaseDialogFragment) f;
				if (dialogFragment.isModeNormal() || dialogFragment.isModeTypeOne() || dialogFragment.isModeTypeTwo()) {
					dialogFragment.dismiss();
				}
			}
		}
	}

	public boolean dismissTopDialog() {
		final List<Fragment> fragments = getSupportFragmentManager().getFragments();
		// Walks from the end of the fragment list and dismisses the first showing dialog that is
		// neither type one nor type two; returns false if there is none.
		for (int i = fragments.size() - 1; i >= 0; i--) {
			Fragment f = fragments.get(i);
			if (isShowingDialog(f)) {
				SpcBaseDialogFragment dialogFragment = (SpcBaseDialogFragment) f;
				if (!dialogFragment.isModeTypeTwo() && !dialogFragment.isModeTypeOne()) {
					dialogFragment.dismiss();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Closes every showing dialog that is cancelable on touch outside, regardless of mode.
	 */
	public boolean dismissByFlag() {
		boolean result = false;
		final List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment f : fragments) {
			if (isShowingDialog(f)) {
				SpcBaseDialogFragment dialogFragment = (SpcBaseDialogFragment) f;
				if (dialogFragment.isCancelableOnTouchOutside()) {
					dialogFragment.dismiss();
					result = true;
				}
			}

		}
		return result;
	}

	/**
	 * Calls the platform back handling directly, skipping the dialog checks in onBackPressed.
	 */
	public void handleBackPress() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {

		// Back only leaves the screen when no dialog consumed it
		if (!hasActiveDialogs() && !hasPendingDialogs()) {
			if (!dismissTopDialog()) {
				handleBackPress();
			}
		}
	}
}
