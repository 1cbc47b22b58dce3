/*
 * Wraps one window in a hierarchy node and can block user input to it by showing its glass pane
 * with a wait cursor. Calls to suspend and resume nest through a counter, so input returns only
 * after as many resumes as suspends. Both methods act only on the Swing event dispatch thread;
 * called from another thread, each queues a call of itself onto that thread through a cached
 * reflective Method.
 */
package weblogic.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Method;

import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import weblogic.utils.OrderedList;
import weblogic.utils.RunnableMethod;

public class ActiveHierarchyNode  extends OrderedList implements MouseListener {

   private static final boolean  debug = false;

   // constructor
   ActiveHierarchyNode(Window cmp) {

      // Only set the suspend methods once
      if (mySuspendMethod == null) {
         // The Method objects are static and shared by all nodes, so the reflective lookup runs
         // only while mySuspendMethod is still null, normally at the first construction.
         try {
            mySuspendMethod = ((activeHierarchyNodeClass!=null)?activeHierarchyNodeClass:(activeHierarchyNodeClass=loadClass("weblogic.ui.ActiveHierarchyNode"))).getMethod("suspend", new Class[0]);
            myResumeMethod = ((activeHierarchyNodeClass!=null)?activeHierarchyNodeClass:(activeHierarchyNodeClass=loadClass("weblogic.ui.ActiveHierarchyNode"))).getMethod("resume", new Class[0]);
         }
         catch(NoSuchMethodException nsme) {
            nsme.printStackTrace();
         }
         catch(SecurityException se) {
            se.printStackTrace();
         }
      }

      myCmp = cmp;
      mySuspendDepth = 0;
   }

   Window getComponent() {
      return myCmp;
   }


   public void suspend() {

      // disable component interaction
      if (SwingUtilities.isEventDispatchThread()) {
         synchronized (this) {
            // Only the first suspend of a nesting changes the glass pane; later ones just raise
            // the count, so three suspends leave depth 3 and one shown pane.
            if (mySuspendDepth == 0) {

               // if component is not already suspended
               // then disable it

               // block mouse events
               if (myCmp instanceof RootPaneContainer) {
                  RootPaneContainer   cmpRoot= (RootPaneContainer)myCmp;
                  Component           glassPane= cmpRoot.getGlassPane();
                  // A glass pane that is already visible is left alone and myShownGlassPane stays
                  // false, so resume will not hide a pane this node did not show.
                  if (!glassPane.isVisible()) {
                     glassPane.addMouseListener(this);
                     glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                     glassPane.setVisible(true);
                     myShownGlassPane = true;
                  }
               }
            }
            // The count rises even when the window has no root pane, which keeps suspend and
            // resume balanced for every window.
            mySuspendDepth++;
         }
      } else {
         // Off the dispatch thread the same method is run later on it, so all counting and glass
         // pane changes happen there.
         SwingUtilities.invokeLater(new RunnableMethod(this, mySuspendMethod, null));
      }
   }

   public void resume() {

      // enable component interaction
      if (SwingUtilities.isEventDispatchThread()) {
         synchronized (this) {
            // A resume with the depth already at zero does nothing, so the count never goes
            // negative.
            if (mySuspendDepth > 0) {
               mySuspendDepth--;
               if (mySuspendDepth == 0) {

                  // Remove the mouse listener, set the cursor to the default value
                  // and make the glass pane invisible

                  // allow mouse events to be received by the component
                  if (myCmp instanceof RootPaneContainer && myShownGlassPane) {
                     RootPaneContainer   cmpRoot= (RootPaneContainer)myCmp;
                     Component           glassPane= cmpRoot.getGlassPane();
                     glassPane.removeMouseListener(this);
                     glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                     glassPane.setVisible(false);
                     myShownGlassPane = false;
                  }
               }
            }
         }
      } else {
         SwingUtilities.invokeLater(new RunnableMethod(this, myResumeMethod, null));
      }
   }

   private int                   mySuspendDepth;
   /**
    * True only between the suspend that showed the glass pane and the resume that hides it again.
    */
   private boolean               myShownGlassPane;
   private Window                myCmp;
   private static Method         mySuspendMethod= null;
   private static Method         myResumeMethod= null;

   /**
    * The empty handlers make this node the glass pane's mouse listener while suspended, so mouse
    * events that reach the pane are dropped.
    */
   public synchronized void mousePressed(MouseEvent event) {
   }

   public synchronized void mouseReleased(MouseEvent event) {
   }

   public synchronized void mouseClicked(MouseEvent event) {
   }

   public synchronized void mouseEntered(MouseEvent event) {
   }

   public synchronized void mouseExited(MouseEvent event) {
   }

   /**
    * Cached Class object of this class.
    */
   static Class activeHierarchyNodeClass;

   /**
    * Loads the named class, turning a missing class into a NoClassDefFoundError.
    */
   static Class loadClass(String className) {
     try {
       return Class.forName(className);
     } catch (ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
}
