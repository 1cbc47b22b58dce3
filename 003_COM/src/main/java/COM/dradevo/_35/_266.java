package COM.dradevo._35;

/**
  *
  * The _266 services a queue of tasks.
  */

public interface _266 {

  /**
    * Default amount of time to sleep between checking the queue.
    */

  public static final int TIMER_DELAY = 10000;

  /**
   * This constant is null. Comparing against it is a null check, and using it as a Hashtable or
   * Properties key throws NullPointerException.
   */
  public static final String DaemonTrace = null;

  /**
   * Also null, so it is == to DaemonTrace and the two cannot be told apart.
   */
  public static final String DaemonOff = null;

  /**
    * Add a subscriber to this daemon's subscription list.
    *
    * @return the subscription id
    */

  public int subscribe(_119 subscriber,
          boolean timeBased);

  /**
    * Remove the entry with the given id from this daemon's subscription list.
    */

  public void unsubscribe(int id);

  /**
    * Run the associated queue subscriber as if its timer had been called.
    */

  public void serviceNow(int id);

  /**
    * Inserts the specified _119 into this daemon's queue.
    *
    * @param task Task to be enqueued.
    *
    * @param resumeNow true  -> resume processing of the queue immediately;
    *                  false -> the queue resumes after this daemon's timer expires
    */

  public void enqueue(_119 task, boolean resumeNow);

  /**
    * Pause this daemon until resume is issued to it.
    */

  public void pause();

  /**
    * Resume this daemon after a pause.
    */

  public void resume();

  /**
    * Stop this daemon.
    */

  public void stop();

  /**
    * Removes any uncompleted events from the pending queue.
    */

  public void clear();

}
