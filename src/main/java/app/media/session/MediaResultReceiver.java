/*
 * Handles results sent to a ResultReceiver in one of two ways, chosen by the constructor. Variant
 * 0 passes the code and data to a D_2 callback, substituting an empty Bundle for null data.
 * Variant 1 pulls a media-session binder out of the data and installs it on a weakly held
 * controller while holding the controller's lock.
 */
package app.media.session;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

public final class MediaResultReceiver extends ResultReceiver {
   public final int variant;
   public final Object target;

   @Override
   public final void onReceiveResult(int resultCode, Bundle resultData) {
      switch(this.variant) {
         case 0:
            ((app.util.D_2)this.target).k(new ReceiverResult(resultCode, resultData != null ? resultData : Bundle.EMPTY));
            return;
         default:
            F3.H_2 controller = (F3.H_2)((WeakReference)this.target).get();
            // The weak reference keeps this receiver from holding the controller alive. A
            // collected controller or null data makes the result a no-op.
            if (controller != null && resultData != null) {
               // Holding controller.b keeps the session, the extras-derived value and the a() call
               // together as one update for other code that locks the same object.
               synchronized(controller.b) {
                  F3.a0 state = controller.e;
                  IBinder binder = resultData.getBinder("android.support.v4.media.session.EXTRA_BINDER");
                  int stubValue = F3.T_2.f;
                  F3.h session;
                  if (binder == null) {
                     session = null;
                  } else {
                     IInterface local = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                     // A binder in the same process yields its local IMediaSession object
                     // directly. Otherwise a proxy wraps the raw binder.
                     if (local != null && local instanceof F3.h) {
                        session = (F3.h)local;
                     } else {
                        // Wrap a remote binder in a proxy
                        F3.g_2 proxy = new F3.g_2();
                        proxy.e = binder;
                        session = proxy;
                     }
                  }

                  state.b(session);
                  controller.e.c(j4.a_2.H(resultData));
                  controller.a();
               }
            }
            return;
      }
   }

   public MediaResultReceiver(F3.H_2 controller) {
      // With a null handler, results are delivered without being posted to a Handler.
      super((Handler)null);
      this.variant = 1;
      this.target = new WeakReference<>(controller);
   }

   public MediaResultReceiver(Handler handler, app.util.D_2 result) {
      super(handler);
      this.variant = 0;
      this.target = result;
   }
}
