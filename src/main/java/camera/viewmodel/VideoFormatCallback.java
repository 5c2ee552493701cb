/*
 * Passes the Integer result of the parameter 57 query to onVideoFormat; errors are ignored.
 */
package camera.viewmodel;

import callback.ResultCallback;

public final class VideoFormatCallback implements ResultCallback {
   @Override
   public void onError(Throwable error) {
   }

   @Override
   public final void call(Object result) {
      GoproViewModel.onVideoFormat((Integer) result);
   }
}
