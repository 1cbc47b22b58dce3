package weblogic.kernel;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

/**
 * A re-implementation of JDK1.2's java.lang.ThreadLocal class. It stores
 * and retrieves objects on a per-thread basis.
 * <p>
 * <ul>
 * <li><b>Storage</b> Each SafeThreadLocal is assigned a slot index in
 * ThreadStorage. Threads created as AuditableThread carry their
 * ThreadStorage themselves; for all other threads the ThreadStorage
 * is kept in a shared synchronized map weakly keyed by thread, so that
 * it goes when its thread has ended.
 * </ul>
 * 
 */
public class SafeThreadLocal {
    /**
     * Marks a slot that holds null, so it is told apart from a slot never set. initialValue() then
     * runs only once per thread, even when it returns null.
     */
    private static final Object NULL = new Object();
    private static Map threadMap = null;
    /**
     * The slot number is fixed at construction and never reused. Each instance takes one index in
     * every thread's storage.
     */
    private final int index = ThreadStorage.newSlot(this);

    /**
     * Returns the value in the current thread's copy of this thread-local
     * variable. The value is initialized by calling the {@link #initialValue()} method if
     * necessary. 
     *
     * @return the current thread's value of this thread-local
     * @see #set(Object)
     */

    public Object get() {
        ThreadStorage t = currentStorage();
        Object value = t.get(index);

        // A null slot means never set, or reset to null, so initialValue() runs again.
        if (value == null) {
            value = initialValue();

            if (value == null) {
                value = NULL;

                t.set(index, NULL);
            } else {
                t.set(index, value);
            }
        }

        return (value == NULL) ? null : value;
    }

    /**
     * Sets the current thread's copy of this thread-local variable
     * to the specified value.
     *
     * @param value the value to be stored in the current threads' copy of 
     * this thread-local
     * @return the previous value
     * @see #get()
     */

    public Object set(Object value) {
        // The returned previous value is null if never set, or if a null was stored.
        ThreadStorage t = currentStorage();
        Object rvalue;

        if (value == null) {
            // Store the NULL marker so that get() returns null
            // without calling initialValue().
            rvalue = t.set(index, NULL);
        } else {
            rvalue = t.set(index, value);
        }

        return (rvalue == NULL) ? null : rvalue;
    }

    /**
     * Returns the "initial value" for the thread-local variable. This
     * method will be invoked the first time a thread accesses the variable
     * with the get method. The default implementation returns null.
     *
     * @return the initial value of the variable
     */

    protected Object initialValue() {
        return null;
    }

    /**
     * Called on all objects thread resets.  Thread resets are performed
     * to assist the cleanup during thread recycling.
     */
    protected Object resetValue(Object value) {
        // Returning null makes the next get() call initialValue() again.
        return null;
    }

    // Return the associated per-thread storage for this thread
    private ThreadStorage currentStorage() {
        Thread t = Thread.currentThread();
        ThreadStorage storage = null;

        // Auditable threads need no map lookup and no lock.
        if (t instanceof AuditableThread) {
            // auditable threads will have the ThreadStorage
            // attached to them directly.
            storage = ((AuditableThread)t).getThreadStorage();
        } else {
            // The map is shared by all instances; the inner check stops it from being created
            // twice.
            if (threadMap == null) {
                synchronized (SafeThreadLocal.class) {
                    if (threadMap == null) {
                        threadMap = Collections
                            .synchronizedMap(new WeakHashMap(53));
                    }
                }
            }

            storage = (ThreadStorage)threadMap.get(t);

            if (storage == null) {
                storage = new ThreadStorage();

                // Only the current thread puts an entry under its own key.
                threadMap.put(t, storage);
            }
        }

        return storage;
    }

    // Loads a class, turning ClassNotFoundException into NoClassDefFoundError
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    static Class threadStorageClass;

    // Per-thread storage. The values in the list are indexed by the
    // slot numbers handed out by newSlot().

    final static class ThreadStorage {
        private static List variables = new ArrayList(5);
        private List values = new ArrayList();
    
        /**
         * Slots are numbered 0, 1, 2 and so on in creation order, each recording its variable for
         * reset, under a lock on the ThreadStorage class.
         */
        public static int newSlot(SafeThreadLocal variable) {
            synchronized ((threadStorageClass != null) ? threadStorageClass
                                                       : (threadStorageClass = classForName(
                    "weblogic.kernel.SafeThreadLocal$ThreadStorage"))) {
                variables.add(variable);
    
                return variables.size() - 1;
            }
        }
    
        /**
         * Writing past the end pads the list with nulls first; for example, size 2 and index 4
         * adds 3 nulls.
         */
        public final Object set(int index, Object value) {
            try {
                return values.set(index, value);
            } catch (IndexOutOfBoundsException ioobe) {
                // Grow the values list as needed
    
                ensureSize(index + 1);
    
                return values.set(index, value);
            }
        }
    
        /**
         * An out-of-range read pads the list and returns null, the same as an unset slot.
         */
        public final Object get(int index) {
            try {
                return values.get(index);
            } catch (java.lang.IndexOutOfBoundsException ioobe) {
                // Grow the values list as needed
    
                ensureSize(index + 1);
    
                return null;
            }
        }
    
        final void reset() {
            // We're going to loop over all the slots for all variables
            // up until the number requested
    
            int vsize = values.size();
            Iterator vl = variables.iterator();
    
            for (int i = 0; vl.hasNext() && (i < vsize); i++) {
                Object o = vl.next();
    
                if (o != null && values.get(i) != null) {
                    values.set(i,
                        ((SafeThreadLocal)o).resetValue(values.get(i)));
                }
            }
        }
    
        /**
         * Does nothing when the list already has at least size entries.
         */
        private final void ensureSize(int size) {
            int vsize = size - values.size();
    
            while (vsize > 0) {
                values.add(null);
    
                --vsize;
            }
        }
    }
}
