/*
 * Routes several unrelated callbacks through one class, choosing the behaviour by the integer
 * variant fixed at construction. Each interface method switches on that variant. accept calls a
 * player-listener callback, releases a resource, or shuts down an executor. apply reads a field or
 * builds a Bundle. createExtractorConstructor looks up extension extractor classes by reflection
 * and returns one of their constructors.
 */
package app.media.session;

import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class DispatchAdapter implements t2.h, ExtractorFactory, d5.d_2, a5.x_2 {
   /**
    * Only the branches that match this value run in each method, so an instance built for one
    * variant hits the default branch in the other methods.
    */
   public final int variant;

   // Loads optional decoder extension extractors by reflection
   public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Variant 21 checks the native FLAC library first and returns null when it is unavailable.
      // Every other variant returns the no-argument MIDI extractor constructor.
      switch(this.variant) {
         case 21:
            Method isAvailable = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable");
            // isAvailable is static, so the receiver is null. Comparing with Boolean.TRUE also
            // treats a null result as unavailable.
            Object available = isAvailable.invoke((Object)null, (Object[])null);
            if (Boolean.TRUE.equals(available)) {
               // asSubclass throws ClassCastException if the loaded class is not a U2.o_2. This
               // constructor takes a single int argument.
               Constructor flacConstructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(U2.o_2.class).getConstructor(Integer.TYPE);
               return flacConstructor;
            }

            return null;
         default:
            Constructor midiConstructor = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(U2.o_2.class).getConstructor();
            return midiConstructor;
      }
   }

   @Override
   public void accept(Object item) {
      // Any variant not listed falls to the default branch, which casts the item to
      // ExecutorService, so another type there throws ClassCastException.
      switch(this.variant) {
         case 0:
            ((PlayerListener)item).G0();
            break;
         case 2:
            ((PlayerListener)item).a();
            break;
         case 3:
            ((PlayerListener)item).q();
            break;
         case 5:
            // Variant 5 calls H0 on the listener first, then e0 on its field a.
            PlayerListener listener = (PlayerListener)item;
            listener.H0();
            listener.a.e0();
            break;
         case 11:
            ((M2.Z_2)item).b.release();
            break;
         default:
            ((ExecutorService)item).shutdown();
      }

   }

   @Override
   public Object apply(Object item) {
      switch(this.variant) {
         case 9:
            return ((U2.o_2)item).c().getClass().getSimpleName();
         case 10:
            e5.e0_2 groups = ((M2.B_2)item).q().b;
            // Maps each group through a variant-12 adapter, which returns each element's field c.
            return e5.K_2.l(e5.r_2.w(new DispatchAdapter(12), groups));
         case 12:
            return ((q2.h0_2)item).c;
         case 15:
            return ((r3.a_2)item).b;
         case 16:
            return ((r3.a_2)item).c;
         default:
            M2.o0_2 state = (M2.o0_2)item;
            Bundle bundle = new Bundle();
            String key = M2.o0_2.e;
            e5.e0_2 entries = state.b;
            // The list is created with entries.s as its initial capacity. It is filled with each
            // element's d() result in iteration order and stored under key M2.o0_2.e.
            ArrayList list = new ArrayList<>(entries.s);
            e5.I_2 iterator = entries.listIterator(0);

            while(iterator.hasNext()) {
               list.add(((q2.h0_2)iterator.next()).d());
            }

            bundle.putParcelableArrayList(key, list);
            return bundle;
      }
   }

   @Override
   public Object d(TaskGraph graph, TaskContext context, int index) {
      switch(this.variant) {
         case 1:
            throw new ClassCastException();
         case 4:
            throw new ClassCastException();
         default:
            throw new ClassCastException();
      }
   }

   public DispatchAdapter(int variant) {
      this.variant = variant;
   }

   /**
    * options is not stored. This constructor only sets variant 20, which no switch here lists, so
    * every method takes its default branch.
    */
   public DispatchAdapter(S0.C0_2 options) {
      this.variant = 20;
   }
}
