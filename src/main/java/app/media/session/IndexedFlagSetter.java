/*
 * Passes a fixed index and flag to the C0 callback of each player listener given to accept.
 */
package app.media.session;

import t2.h;

public final class IndexedFlagSetter implements h {
   public final boolean flag;
   public final int index;

   @Override
   public final void accept(Object item) {
      ((PlayerListener)item).C0(this.index, this.flag);
   }

   public IndexedFlagSetter(int index, boolean flag) {
      this.flag = flag;
      this.index = index;
   }
}
