package weblogic.rmi.internal;

import java.util.Stack;

import weblogic.rmi.extensions.Enrollable;
import weblogic.rmi.extensions.ServerObjectReference;

// The purpose of this 'helper' class is to decouple the DGC code from the
// ServerObjectReference object.  Enrolling increments the reference count;
// unenrolling links the helper into a chain, and mark() drains that chain,
// decrementing the reference count of each helper found there.

public class DGCServerHelper implements Enrollable {

    /**
     * Head of a singly linked list of unenrolled helpers, newest first. Only unenroll and dequeue
     * change it, and only under chainLock.
     */
    private static volatile DGCServerHelper chain=null;
    private static Object chainLock = new Object();

    private volatile DGCServerHelper next;
    private volatile boolean hasBeenStacked=false;
    private ServerObjectReference sor;

    public DGCServerHelper(ServerObjectReference ref) {
        this.sor = ref;
    }

    // decrement the reference count of every helper queued by unenroll()
    public static void mark() {
        for (DGCServerHelper sei = dequeue(); sei != null; sei = dequeue()) {
          sei.sor.decrementRefCount();
        }
    }

    private static Stack stack = new Stack();
    /**
     * Refills the stack from chain only when the stack is empty, skipping helpers already stacked,
     * so each helper is returned at most once. Unenrolling A then B gives chain B->A, so A is
     * popped before B. Returns null when nothing new remains. The stack is used without a lock.
     */
    public static DGCServerHelper dequeue() {
      if (stack.empty()) {
          DGCServerHelper head;
          synchronized (chainLock) {
            head = chain;
            chain = null;
          }
          for (DGCServerHelper sei = head; sei != null; sei=sei.next) {
            if (!sei.hasBeenStacked) {
                sei.hasBeenStacked = true;
                stack.push(sei);
            }
          }
          if (stack.empty()) {
              return null;
          }
      }
      DGCServerHelper ret = (DGCServerHelper) stack.pop();
      ret.next = null;
      return ret;
    }


    // the addition of a new tracked reference increments the reference count
    public void enroll() {
      sor.incrementRefCount();
    }

    // the removal of an existing tracked reference queues this helper for mark()
    public void unenroll() {
      synchronized (chainLock) {
        hasBeenStacked = false;
        next = chain;
        chain = this;
      }
    }

    // renew the dgc lease on that server
    public void renewLease() {
        sor.renewLease();
    }
}
