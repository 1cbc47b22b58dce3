package weblogic.ejb.utils;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

import java.util.NoSuchElementException;

/**
 * Iterates over the elements of several iterators, one after another, in
 * the order they were added.
 */
public class MultiIterator implements Iterator {

  private List iterators = new ArrayList();
  private int current;
  private int last;

  public void addIterator(Iterator i) {
    iterators.add(i);
  }

  public boolean hasNext() {
    while (current < iterators.size()) {
      if (((Iterator) iterators.get(current)).hasNext()) return true;
      current++;
    }
    return false;
  }

  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    last = current;
    return ((Iterator) iterators.get(current)).next();
  }

  public void remove() {
    ((Iterator) iterators.get(last)).remove();
  }
}
