/*
 * A Runnable with two jobs chosen by the constructor. Variant 0 runs a supplier and attaches a
 * callback to its result, carrying the request, two flags and a StateHolder. Variant 1 measures
 * text inside a nested mutable snapshot within a trace section. The fields are reused with
 * different types per variant, so each branch casts them back to what its constructor stored.
 */
package app.media.session;

import android.os.Trace;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TracedSnapshotTask implements Runnable {
   public final int variant;
   public final Object target;
   public final Object source;
   /**
    * Holds an AtomicBoolean in variant 0 and a String in variant 1. Both types are Serializable.
    */
   public final Serializable serialValue;
   public final Object holder;
   public final Object extra;

   @Override
   public final void run() {
      switch(this.variant) {
         case 0: {
            A4.w_2 request = (A4.w_2)this.target;
            TaskSupplier supplier = (TaskSupplier)this.source;
            AtomicBoolean firstFlag = (AtomicBoolean)this.serialValue;
            StateHolder stateHolder = (StateHolder)this.holder;
            AtomicBoolean secondFlag = (AtomicBoolean)this.extra;
            i5.x_2 future = supplier.run();
            // Registers an A2.B_2 callback, built from the request, both flags and the holder, on
            // the supplied result, passing i5.q_2.INSTANCE alongside it.
            future.a(new A2.B_2(request, firstFlag, stateHolder, secondFlag, 1), i5.q_2.INSTANCE);
            return;
         }
         default: {
            app.geometry.M_2 style = (app.geometry.M_2)this.target;
            o1.n_2 resolver = (o1.n_2)this.source;
            String text = (String)this.serialValue;
            o1.c_2 settings = (o1.c_2)this.extra;
            g1.h callback = (g1.h)this.holder;
            Trace.beginSection("BackgroundTextMeasurement");
            try {
               // Measure inside a nested mutable snapshot that is applied afterwards
               p0.f_2 current = p0.k_2.k();
               p0.b_2 mutable = current instanceof p0.b_2 ? (p0.b_2)current : null;
               // Only a mutable current snapshot can be nested. A read-only one gives null here
               // and is rejected below.
               p0.b_2 snapshot = mutable != null ? mutable.D(null, null) : null;
               if (snapshot == null) {
                  throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
               }

               try {
                  // The value returned by j() is handed back to p0.f_2.q in the finally block, so
                  // it is restored even when measurement throws.
                  p0.f_2 previous = snapshot.j();
                  try {
                     app.geometry.M_2 resolved = app.geometry.D_2.h(style, resolver);
                     H7.r_2 empty = H7.r_2.p;
                     (new k1.c_2(text, resolved, empty, empty, callback, settings)).e();
                  } finally {
                     p0.f_2.q(previous);
                  }
               } catch (Throwable e) {
                  // On failure the snapshot is released through c() before the exception is
                  // rethrown, and w() is never reached.
                  snapshot.c();
                  throw e;
               }

               // On success w().d() runs before c() releases the snapshot.
               snapshot.w().d();
               snapshot.c();
            } finally {
               // Ends the section on every path, including the exception thrown for a read-only
               // snapshot.
               Trace.endSection();
            }
         }
      }
   }

   public TracedSnapshotTask(A4.w_2 request, TaskSupplier supplier, AtomicBoolean firstFlag, StateHolder stateHolder, AtomicBoolean secondFlag) {
      this.variant = 0;
      this.target = request;
      this.source = supplier;
      this.serialValue = firstFlag;
      this.holder = stateHolder;
      this.extra = secondFlag;
   }

   public TracedSnapshotTask(app.geometry.M_2 style, o1.n_2 resolver, String text, o1.c_2 settings, g1.h callback) {
      this.variant = 1;
      this.target = style;
      this.source = resolver;
      this.serialValue = text;
      // Unlike variant 0, the settings go into extra and the callback into holder, matching the
      // casts in the default branch.
      this.extra = settings;
      this.holder = callback;
   }
}
