package app.analytics;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps an upload result to the list of events that were uploaded.
 */
public final class ReturnListFunction implements Function {
   public final List events;

   public ReturnListFunction(List events) {
      this.events = events;
   }

   @Override
   public final Object apply(Object success) {
      // Ignores the upload result and emits the events captured at construction.
      return events;
   }
}
