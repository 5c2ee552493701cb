/*
 * Adds queries about dialog fragments and their dismissal to BaseActivity, and treats only
 * SpcBaseDialogFragment instances as dialogs. Each method scans the support FragmentManager's
 * current fragments, filters them with isDialogShowing and then checks the fragment's mode
 * (normal, type one or type two) or whether it cancels on an outside touch. Back presses use these
 * checks: a showing type-one or type-two dialog consumes the press, otherwise another dialog is
 * dismissed from the top, and only after that does the activity handle back normally.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;

import java.util.List;

/**
 * 支持SpcBaseDialogFragment对话框的Activity基类
 */
public class BaseDialogActivity extends BaseActivity {

    /**
     * Scans every fragment without stopping early; an empty fragment list gives false.
     */
    public boolean hasDialogFragments() {
        boolean exist = false;
        for (Fragment tempFragment : getSupportFragmentManager().getFragments()) {
            if (isDialogShowing(tempFragment)) {
                exist = true;
            }
        }
        return exist;
    }

    public boolean hasActiveDialogs() {
        boolean dialog = false;
        for (Fragment tempFragment : getSupportFragmentManager().getFragments()) {
            if (isDialogShowing(tempFragment)) {
                // The cast follows the instanceof test inside isDialogShowing, which returns false
                // for any other fragment type.
                SpcBaseDialogFragment spcBaseDialogFragment = (SpcBaseDialogFragment) tempFragment;
                if (spcBaseDialogFragment.isModeTypeOne() || spcBaseDialogFragment.isModeTypeTwo()) {
                    dialog = true;
                }
            }
        }
        return dialog;
    }

    public boolean hasPersistentDialog() {
        boolean dialog = false;
        for (Fragment tempFragment : getSupportFragmentManager().getFragments()) {
            if (isDialogShowing(tempFragment)) {
                SpcBaseDialogFragment spcBaseDialogFragment = (SpcBaseDialogFragment) tempFragment;
                if (spcBaseDialogFragment.isModeTypeTwo()) {
                    dialog = true;
                }
            }
        }
        return dialog;
    }

    /**
     * Matches any fragment with this tag, dialog or not, showing or hidden.
     */
    public boolean hasFragmentWithTag(@NonNull String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * 隐藏所有符合条件的对话框
     */
    public void dismissAllDialogs() {
        // Dialogs in none of the three modes stay open.
        for (Fragment activeFragment : getSupportFragmentManager().getFragments()) {
            if (isDialogShowing(activeFragment)) {
                SpcBaseDialogFragment fragment = (SpcBaseDialogFragment) activeFragment;
                if (fragment.isModeNormal() || fragment.isModeTypeOne() || fragment.isModeTypeTwo())
                    fragment.dismiss();
            }
        }
    }

    /**
     * Works by outside-touch cancelability, whatever the mode, and reports whether at least one
     * dialog was dismissed.
     */
    public boolean dismissCancelableDialogs() {
        boolean success = false;
        for (Fragment activeFragment : getSupportFragmentManager().getFragments()) {
            if (isDialogShowing(activeFragment)) {
                SpcBaseDialogFragment fragment = (SpcBaseDialogFragment) activeFragment;
                if (fragment.isCancelableOnTouchOutside()) {
                    fragment.dismiss();
                    success = true;
                }
            }
        }
        return success;
    }

    public void dismissDismissableDialogs() {
        for (Fragment activeFragment : getSupportFragmentManager().getFragments()) {
            if (isDialogShowing(activeFragment)) {
                SpcBaseDialogFragment fragment = (SpcBaseDialogFragment) activeFragment;
                if (fragment.isModeNormal())
                    fragment.dismiss();
            }
        }
    }

    /**
     * Type-two dialogs survive this call; normal and type-one dialogs are dismissed, and the
     * result tells whether any were.
     */
    public boolean dismissTransientDialogs() {
        boolean dialog = false;
        for (Fragment tempFragment : getSupportFragmentManager().getFragments()) {
            if (isDialogShowing(tempFragment)) {
                SpcBaseDialogFragment spcBaseDialogFragment = (SpcBaseDialogFragment) tempFragment;
                if (spcBaseDialogFragment.isModeNormal() ||
                        spcBaseDialogFragment.isModeTypeOne()) {
                    dialog = true;
                    spcBaseDialogFragment.dismiss();
                }
            }
        }
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Short-circuit order matters: dismissTopDialog runs only when no type-one or type-two
        // dialog is showing, and the framework's back handling runs only when it dismissed
        // nothing.
        if (hasPersistentDialog() || hasActiveDialogs() || dismissTopDialog()) {
        } else {
            callSuperOnBackPressed();
        }
    }

    public boolean dismissTopDialog() {
        boolean success = false;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Walks from the last fragment in the list to the first and treats later entries as on
        // top, e.g. with showing normal dialogs [A, B], B is dismissed and the loop stops, leaving
        // A.
        int i = fragments.size() - 1;
        while (true) {
            if ((i >= 0)) {
                Fragment activeFragment = fragments.get(i);
                if (isDialogShowing(activeFragment)) {
                    SpcBaseDialogFragment fragment = (SpcBaseDialogFragment) activeFragment;
                    // Type-one and type-two dialogs are skipped, so the search goes on beneath
                    // them.
                    if (fragment.isModeTypeTwo() || fragment.isModeTypeOne()) {

                    } else {
                        fragment.dismiss();
                        success = true;
                        break;
                    }
                }
                i--;
            } else {
                break;
            }
        }
        return success;
    }

    public boolean isDialogShowing(Fragment fragment) {
        // A fragment whose Dialog is not created yet counts as showing if it is not hidden; the &&
        // order keeps both casts behind the instanceof test.
        return isSpcDialog(fragment) && !fragment.isHidden() &&
                (((SpcBaseDialogFragment) fragment).getDialog() == null ||
                        ((SpcBaseDialogFragment) fragment).getDialog().isShowing());
    }

    public boolean isSpcDialog(Fragment fragment) {
        return fragment instanceof SpcBaseDialogFragment;
    }

    /**
     * Lets subclasses reach the framework's back handling without this class's dialog checks.
     */
    public void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
