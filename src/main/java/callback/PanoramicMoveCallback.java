package callback;

import app.callback2.ConnectionListener;

/**
 * Hears a move of the gimbal through planned points (DeviceManager.move) under the names of a
 * point-by-point run: the move starts, each point is reached, the run is stopped by the user,
 * completes, or fails.
 */
public abstract class PanoramicMoveCallback implements ConnectionListener {

    public abstract void onMoveStart();

    public abstract void onPointReached();

    public abstract void onMoveStop();

    public abstract void onMoveComplete();

    public abstract void onMoveError(Throwable t);

    @Override
    public final void onStart() {
        onMoveStart();
    }

    /** The move reports each point reached as a success. */
    @Override
    public final void onSuccess() {
        onPointReached();
    }

    /** The move ended on its own: all points were reached. */
    @Override
    public final void onStop() {
        onMoveComplete();
    }

    /** The move was cancelled (cancelMove). */
    @Override
    public final void onCancelled() {
        onMoveStop();
    }

    @Override
    public final void onError2(Throwable error) {
        onMoveError(error);
    }
}
