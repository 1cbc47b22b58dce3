/*
 * Keeps up to size idle objects in a bounded queue so callers reuse them instead of building new
 * ones through the Factory. getInstance hands out a queued object or asks the factory, and
 * returnInstance requeues or destroys it. With the no-argument constructor, setup must run before
 * any other call.
 */
package weblogic.utils.reuse;

import java.lang.reflect.InvocationTargetException;

import weblogic.common.internal.Queue;
import weblogic.common.internal.QueueDef;
import weblogic.common.internal.QueueFullException;

public class Pool {
  private Factory factory;
  private QueueDef queue;
  private int size;
  /**
   * Counts objects handed out and not yet returned or destroyed.
   */
  private int outstanding;
  private long lastUse;

  public int getSize() {
    return size;
  }

  public Pool() {
    // System.runFinalizersOnExit(true) left the JDK (Java 11): finalizers no longer run at exit.
  }

  public Pool(Factory factory, int size) {
    this();
    setup(factory, size);
  }

  public void setup(Factory factory, int size) {
    this.size = size;
    this.factory = factory;
    queue = new Queue(factory.getClass().getName()+" Pool", size);
  }

  public Object getInstance()
    throws InvocationTargetException {
    synchronized(this) {
      outstanding++;
      if (queue.count() != 0) {
	return queue.get();
      }
    }
    // The lock covers only the count and queue check; factory creation runs outside it, so
    // concurrent callers may create instances at the same time.
    return factory.newInstance();
  }

  public synchronized Object newInstance()
    throws InvocationTargetException {
    return factory.newInstance();
  }

  public synchronized void returnInstance(Object o) {
    outstanding--;
    // An object returned when size objects already wait is destroyed; after close sets size to 0,
    // an empty queue matches, so every later return is destroyed.
    if(queue.count() == size) {
      factory.destroyInstance(o);
      return;
    }
    try {
      queue.put(o);
    } catch (QueueFullException qfe) {
    }
  }

  public synchronized void destroyInstance(Object o) {
    outstanding--;
    factory.destroyInstance(o);
  }

  public synchronized boolean full() {
    if (queue.count() < size) return false;
    return true;
  }

  public synchronized void close() {
    while(queue.count() != 0) {
      factory.destroyInstance(queue.get());
    }
    size = 0;
  }

  protected void finalize() throws Throwable {
    close();
  }
}
