/*
 * Confirmation callback that calls MeFragment.onConfirmAction with the stored fragment when
 * confirmed; cancelling does nothing.
 */
package me.ui;

import com.dorratec.zyplay.app.me.MeFragment;

import action.ActionCallback;

public final class MeFragmentAction implements ActionCallback {
   public final MeFragment fragment;

   public MeFragmentAction(MeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCancel() {
   }

   @Override
   public final void onConfirm() {
      MeFragment.onConfirmAction(this.fragment);
   }
}
