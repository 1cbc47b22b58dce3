/*
 * A growable int stack the parser uses to save and restore positions; push doubles the array when
 * full, and pop reports underflow as EmptyStackException.
 */
package weblogic.jndi.toolkit.rfc1960;

import java.util.EmptyStackException;

class IndexStack {
	private int[] stack;
	private int sp;

	IndexStack() {
		this(10);
	}

	IndexStack(int size) {
		stack = new int[size];
		for (int i=0; i < size; i++)
			stack[i] = -1;
	}

	public void push(int idx) {
		while(true) {
			try {
				stack[sp] = idx;
				sp++;
				return;
			}
			catch (ArrayIndexOutOfBoundsException oob) {
				int s = stack.length;
				// Doubles capacity and copies the old entries; the loop then retries the store.
				int[] stack2 = new int[s * 2];
				System.arraycopy(stack, 0, stack2, 0, s);
				stack = stack2;
			}
		}
	}

	public int pop() throws EmptyStackException {
		try {
			// Returns the top entry; on an empty stack the read at index -1 fails and is reported
			// as EmptyStackException.
			return stack[--sp];
		}
		catch (ArrayIndexOutOfBoundsException oob) {
			throw new EmptyStackException();
		}
	}
	
	public boolean isEmpty() {
		return sp == 0;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("[ ");

		// Lists all stack.length slots, not only those below sp.
		for (int i = 0; i < stack.length - 1; i++) {
			sb.append(stack[i]).append(", ");
		}

		sb.append(stack[ stack.length -1 ]).append(" ]");
		
		return sb.toString();
	}
}
