package weblogic.utils;

import static org.junit.Assert.assertFalse;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Stopping a dispatcher ends the workers that wait for work. */
public class WorkDispatcherTest {

  private static final ArrayBlockingQueue<Thread> workers = new ArrayBlockingQueue<>(1);

  public static void record() {
    workers.add(Thread.currentThread());
  }

  @Test
  public void stopEndsWaitingWorkers() throws Exception {
    WorkDispatcher dispatcher = new WorkDispatcher(1);
    dispatcher.submitWork(null, WorkDispatcherTest.class.getMethod("record"), null);
    Thread worker = workers.poll(10, TimeUnit.SECONDS);
    while (worker.getState() != Thread.State.WAITING) Thread.sleep(10);
    dispatcher.stopDispatching();
    worker.join(5000);
    assertFalse(worker.isAlive());
  }
}
