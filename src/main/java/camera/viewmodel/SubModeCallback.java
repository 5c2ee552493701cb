/*
 * First step of a mode read: forwards the Integer result to sendSubModeSet to start the second
 * query; errors are dropped, ending the chain.
 */
package camera.viewmodel;

import callback.ResultCallback;

public final class SubModeCallback implements ResultCallback {
   public final GoproViewModel viewModel;

   public SubModeCallback(GoproViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onError(Throwable error) {
   }

   @Override
   public final void call(Object result) {
      GoproViewModel.sendSubModeFrom(this.viewModel, (Integer) result);
   }
}
