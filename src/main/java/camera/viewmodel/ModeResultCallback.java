/*
 * Second step of a mode read: holds the video sub-mode from the first query and, when this query
 * returns, passes both values to handleSubModeResult; errors are ignored.
 */
package camera.viewmodel;

import callback.ResultCallback;

public final class ModeResultCallback implements ResultCallback {
   public final GoproViewModel viewModel;
   public final Integer value;

   public ModeResultCallback(GoproViewModel viewModel, Integer value) {
      this.viewModel = viewModel;
      this.value = value;
   }

   @Override
   public void onError(Throwable error) {
   }

   @Override
   public final void call(Object result) {
      GoproViewModel.handleSubModeResultFrom(this.viewModel, this.value, (Integer) result);
   }
}
