package weblogic.utils.collections;

import java.util.ArrayList;
import java.util.EmptyStackException;

/**
 * A last-in first-out stack for use by one thread at a time.
 */
public class Stack {

    private ArrayList items = new ArrayList();

    public void push(Object o) {
	items.add(o);
    }

    public Object pop() {
	if (items.isEmpty()) throw new EmptyStackException();
	return items.remove(items.size() - 1);
    }

    public Object peek() {
	if (items.isEmpty()) throw new EmptyStackException();
	return items.get(items.size() - 1);
    }

    public boolean isEmpty() {
	return items.isEmpty();
    }

    public void clear() {
	items.clear();
    }
}
