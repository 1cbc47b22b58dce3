package weblogic.ui;

import java.awt.Window;

// Holds at most one window; appending a different window disposes
// the one held before.

public class DisposeQueue {

   private static final boolean  debug = false;

   public synchronized void append(Window disposeObj) {

      // if something else is queued, dispose it before queuing the new window
      if (myDisposeObj != null && myDisposeObj != disposeObj)
      {
         // Appending the held window again does not dispose it. Appending null disposes the held
         // window and leaves the queue empty.
         myDisposeObj.dispose();
         myDisposeObj = null;
      }

      // update queue
      myDisposeObj = disposeObj;
   }

   // member variables
   private Window   myDisposeObj= null;
}
