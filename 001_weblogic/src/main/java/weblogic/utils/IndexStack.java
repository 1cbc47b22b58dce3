package weblogic.utils;

import java.util.EmptyStackException;

/** 
 * IndexStack is a LIFO stack class with methods push and pop plus
 * a depth indicator. Unlike java.util.Stack, this class stores
 * integers and <b>not</b> objects.
 */

class IndexStack {

    private int[] stack;
    private int sp;
    
    IndexStack() {
	this(10);
    }
    /**
     * The capacity must be at least 1, because push grows by doubling the current length.
     */
    IndexStack(int initialCapacity) {
	stack = new int[initialCapacity];
    }

    public void push(int value){
	try {
	    // On overflow the array doubles before the store, e.g. 10, 20, 40.
	    stack[sp] = value;
	} catch (ArrayIndexOutOfBoundsException aioob) {
	    int oldcap = stack.length;
	    int[] newstack = new int[oldcap*2];
	    System.arraycopy(stack, 0, newstack, 0, oldcap);
	    stack = newstack;
	    // now set it
	    stack[sp] = value;
	}
	sp++;
    }

    public int pop() throws EmptyStackException{
	try {
	    // An empty stack has sp 0, so index -1 throws.
	    return stack[--sp];
	} catch (ArrayIndexOutOfBoundsException aioob) {
	    // undo the decrement so the stack stays usable
	    sp++;
	    throw new EmptyStackException();
	}
    }

    public int depth() {
	return sp;
    }

    public String toString() {
	StringBuffer buf = new StringBuffer("stack: ");
	for (int i = 0; i < sp; i++) {
	    buf.append(stack[i]).append(",");
	}
	// Drops the trailing comma; an empty stack loses the space instead and gives "stack:".
	return buf.toString().substring(0,buf.length()-1);
    }
}
