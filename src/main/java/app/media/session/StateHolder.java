/*
 * Groups a model with its sink, listener, current state, a work queue and a pending flag. fallback
 * always starts at q2.T_2.b, whatever initial state is passed.
 */
package app.media.session;

import java.util.ArrayDeque;

public final class StateHolder {
   public final Object value;
   public final Sink config;
   public ChangeListener listener;
   public q2.T_2 current;
   public final ArrayDeque queue;
   public boolean pending;
   public q2.T_2 fallback;

   public StateHolder(Object model, Sink config, ChangeListener listener, q2.T_2 initial) {
      this.value = model;
      this.config = config;
      this.listener = listener;
      this.current = initial;
      this.queue = new ArrayDeque<>();
      this.fallback = q2.T_2.b;
   }
}
