package media.codec2;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each lifecycle state is a distinct power of two, from INITIALIZED at 1 up to RELEASED at 32.
 */
public interface CodecState<T extends CodecState<T>> {

  /** Initialized state, no resources hold. */
  int STATE_INITIALIZED   = 1;

  /** Prepared state, resources are hold. */
  int STATE_PREPARED  = STATE_INITIALIZED << 1;

  /** Started state, codec is ready to process input. */
  int STATE_STARTED   = STATE_PREPARED << 1;

  /** Running state. */
  int STATE_RUNNING      = STATE_STARTED << 1;

  /** Paused state. */
  int STATE_PAUSED      = STATE_RUNNING << 1;

  /** Released state, no resources hold. */
  int STATE_RELEASED  = STATE_PAUSED << 1;

  @IntDef({STATE_INITIALIZED, STATE_PREPARED, STATE_STARTED, STATE_RUNNING, STATE_PAUSED, STATE_RELEASED})
  @Retention(RetentionPolicy.SOURCE)
  @interface StateDef {
  }

  /**
   * Create and configure the codec.
   */
  T prepare();

  /**
   * Release codec resources.
   */
  T stop();

  /**
   * Pause codec running.
   */
  T pause();


  /**
   * Resume codec running.
   */
  T resume();

  /**
   * Start codec, and in sync mode a background worker parsing input and output.
   */
  T start();


  @StateDef int getStatus();

  /**
   * Returns this as the concrete type so chained calls keep subclass methods.
   */
  T self();
}
