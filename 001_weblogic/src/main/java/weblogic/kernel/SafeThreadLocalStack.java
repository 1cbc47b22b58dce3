package weblogic.kernel;

import java.util.EmptyStackException;

import weblogic.utils.collections.Stack;

/**
 * A thread-local stack. It can be used to keep stacks of objects on a
 * per-thread basis, built on SafeThreadLocal.
 * <P>
 * get() returns the top of the current thread's stack, set() replaces the
 * whole stack with a single value, and push()/pop() work on the top.
 * The stack is cleared when the thread is reset.
 *
 */
public class SafeThreadLocalStack extends SafeThreadLocal {
    /**
     * Returns the top of the current thread's stack, or null if it is empty.
     *
     * @see #peek()
     */

    public final Object get() {
        return peek();
    }

    /**
     * Replaces the contents of the current thread's stack with
     * the specified value.
     *
     * @param o the value to be stored in the current threads' copy of 
     * this thread-local
     * @return the previous top of the stack, or null if it was empty
     * @see #get()
     * @see #push(Object)
     * @see #pop()
     */

    public Object set(Object o) {
        // Leaves exactly one element, o, on the stack and returns the former top.
        Stack s = (Stack)super.get();
        Object po = s.isEmpty() ? null : s.peek();

        s.clear();
        s.push(o);

        return po;
    }

    public Object peek() {
        Stack s = (Stack)super.get();

        return s.isEmpty() ? null : s.peek();
    }

    public void push(Object o) {
        ((Stack)super.get()).push(o);
    }

    /**
     * Popping an empty stack is raised as an AssertionError.
     */
    public Object pop() {
        try {
            return ((Stack)super.get()).pop();
        } catch (EmptyStackException ese) {
            throw new weblogic.utils.AssertionError(
                "attempt to pop from an empty stack", ese);
        }
    }

    /**
     * Each thread gets its own new Stack on first access.
     */
    protected Object initialValue() {
        return new Stack();
    }

    /**
     * Keeps the same Stack in the slot, emptied, so initialValue() is not called again after a
     * reset.
     */
    protected Object resetValue(Object value) {
        Stack vs = (Stack)value;

        vs.clear();

        return value;
    }
}
