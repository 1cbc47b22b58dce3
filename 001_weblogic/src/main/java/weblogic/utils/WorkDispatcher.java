package weblogic.utils;

import java.lang.reflect.Method;
import java.util.Vector;

import weblogic.utils.model.OrderedListDef;

/**
 * Pool of WorkerThreads that take WorkEntry items from an ordered queue. All queue access and all
 * waits happen under this object's monitor.
 */
public class WorkDispatcher {
    private OrderedListDef myDispatchList;
    private int myNumWorkThreads;
    private ThreadGroup myGroup;
    private Vector myWorkerThreads;
    /**
     * Cleared by stopDispatching. After that, submitWork queues nothing and returns null.
     */
    private boolean myIsDispatching;

    private final static int DEF_NUM_WORK_THREADS = 3;

    private final static boolean debug = false;


    /** next available thread number, to be returned by getThreadNum(). Only
     * set within synchronized method.
     * */
    private static int myNextAvailableThreadNum;

    /**
     * next available group number, to be returned by getGroupNum(). Only
     * modified within synchronized method.
     * */
    private static int myNextAvailableGroupNum;


    private static WorkDispatcher myDefWorkDispatcher;


    /**
     * Starts numThreads workers at once. Zero gives a pool with no workers. A negative value makes
     * the Vector constructor throw IllegalArgumentException.
     */
    public WorkDispatcher(int numThreads) {

        myDispatchList = new OrderedList();

        myNumWorkThreads = numThreads;

        myWorkerThreads = new Vector(myNumWorkThreads);

        // Group numbers are shared by all dispatchers, giving names like WorkDispatcher1, then
        // WorkDispatcher2.
        myGroup = new ThreadGroup(new StringBuffer("WorkDispatcher").append(getGroupNum()).toString());

        WorkerThread wt;

        for (int i=0; i<myNumWorkThreads; i++) {
            // Thread numbers are process-wide. If nothing else has taken a number, a second
            // dispatcher of size 3 names its workers WorkerThread4 to WorkerThread6.
            wt = new WorkerThread(myGroup, new StringBuffer("WorkerThread").
                                  append(getThreadNum()).toString(), this);
            wt.start();
            myWorkerThreads.addElement(wt);
        }

        myIsDispatching = true;

    }


    /**
     * allocates the next available worker thread number.
     * synchronized, since it modifies a single shared numerical instance  and
     * multiple instantiations could be running.
     */
    private synchronized static int getThreadNum() {
        // Pre-increment, so the first number handed out is 1.
        return ++myNextAvailableThreadNum;
    }


    /**
     * allocates the next available group # for a WorkDispatcher ThreadGroup.
     * synchronized, since it modifies a single shared numerical instance and
     * multiple instantiations could be running.
     */
    private synchronized static int getGroupNum() {
        return ++myNextAvailableGroupNum;
    }


    /**
     * gets and possibly creates the system default dispatcher, using
     * double-checked locking on the WorkDispatcher class object.
     */
    public static WorkDispatcher getDefaultWorkDispatcher() {
        // The unlocked check skips locking once the default exists. The second check under the
        // lock stops two callers from both creating one.
        if (myDefWorkDispatcher == null) {
            synchronized ((workDispatcherClass != null)
                          ? workDispatcherClass
                          : (workDispatcherClass = classForName("weblogic.utils.WorkDispatcher"))
                          ) {
                if (myDefWorkDispatcher == null) {
                    myDefWorkDispatcher = new WorkDispatcher(DEF_NUM_WORK_THREADS);
                }
            }
        }
        return myDefWorkDispatcher;
    }
    // cached class object used as the lock in getDefaultWorkDispatcher
    static Class workDispatcherClass;
    /**
     * Turns the checked ClassNotFoundException into an Error, so callers need no throws clause.
     */
    static Class classForName (String name) {

        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ncdfe) {
            throw new NoClassDefFoundError(ncdfe.getMessage());
        }
    }




    /**
     * place a piece of work on the dispatch queue.
     * synchronized since otherwise concurrent modification of the queue could
     * occur.
     */
    synchronized public RunnableMethod submitWork(Object workItem, Method doit, Object param) {

        WorkEntry entry = null;

        // When stopped, nothing is queued and null is returned.
        if (myIsDispatching) {

            // first, clear out any old entries before adding this


            int numWorkers = myWorkerThreads.size();
            for (int i=0; i<numWorkers; i++) {

                WorkerThread wThread = (WorkerThread)myWorkerThreads.elementAt(i);
                // A replacement keeps its index, so slots below myNumWorkThreads hold the pool's
                // workers.
                if (!wThread.isUsable()) {
                    // thread was marked unusable

                    wThread.stop();

                    // Slots at or past the pool size hold threads marked by a shrinking
                    // setPoolSize. They are dropped rather than replaced.
                    if (i < myNumWorkThreads) {

                        // if it is within the pool size, replace it
                        Thread newThread = new WorkerThread(myGroup, new StringBuffer("WorkerThread").
                                                            append(getThreadNum()).toString(), this);
                        myWorkerThreads.setElementAt(newThread, i);


                        newThread.start();

                    } else {

                        // otherwise the pool size was reduced, shorten the vector
                        myWorkerThreads.removeElementAt(i);
                        // Step back so the element shifted into slot i is checked next, and shrink
                        // the loop bound to match.
                        i--;
                        numWorkers--;

                    }

                }
            }


            // now try and add this entry
            try {
                entry = new WorkEntry(workItem, doit, param);
                myDispatchList.addChild(entry, null);
            } catch (ObjectNotFoundException onfe) { ; }

            // now wake the workers in case they're waiting, then return
            notify();
        }

        // The returned RunnableMethod is the object a worker will run, so the caller keeps a
        // handle on the task.
        return (entry != null) ? entry.getWork() : null;

    }


    /**
     * get the head of the work queue.
     * synchronized since dirty reads are possible otherwise.
     * note this method may return null
     */
    synchronized public RunnableMethod getWork() {

        WorkEntry entry = null;

        // Takes and removes the head entry, or waits while the queue is empty. After each wake-up
        // it retries only while dispatching, so a wake-up after stopDispatching returns null.
        do {

            try {
                // if no work available, wait for work or catch targeted
                // interrupt
                entry = null;
                entry = (WorkEntry)(myDispatchList.getFirstChild());

                if (entry != null) {
                    myDispatchList.removeChild(entry, false);

                    break;

                } else {

                    try {
                        // wait releases this monitor, even when the caller is WorkerThread.run's
                        // synchronized block. This lets submitWork enqueue while workers sleep.
                        wait();
                    } catch (InterruptedException ie) {
                        // An interrupt returns null, which ends the calling WorkerThread.
                        break;
                    }

                }

            } catch (ObjectNotFoundException onfe) { ; }

        } while (myIsDispatching);

        return (entry != null) ? entry.getWork() : null;

    }


    /**
     * stop the dispatcher from accepting further work.
     */
    synchronized public void stopDispatching() {
        // Waiting workers are woken, so each returns null from an empty queue and ends.
        myIsDispatching = false;
        notifyAll();
    }



    /**
     * change the size of the pool of worker threads. if increasing, adds
     * the difference. If decreasing, marks the surplus threads unusable;
     * they are stopped on a later submitWork.
     */
    synchronized public void setPoolSize(int final_num_workers) {

        // An equal size takes the else branch and marks nothing.
        if (myNumWorkThreads < final_num_workers) {

            // increasing: add the difference.
            Thread wt;
            for (int i=myNumWorkThreads; i<final_num_workers; i++) {
                wt = new WorkerThread(myGroup, new StringBuffer("WorkerThread").
                                      append(getThreadNum()).toString(), this);
                // Slots left by an earlier shrink stay in the vector until submitWork removes
                // them. Such a slot is overwritten rather than appended after.
                if (i < myWorkerThreads.size()) {
                    myWorkerThreads.setElementAt(wt, i);
                } else {
                    myWorkerThreads.addElement(wt);
                }
                wt.start();
            }

        } else {

            // signal threads past the end pt to die, as soon as they're
            // done with their present work
            WorkerThread wt;
            for (int i=final_num_workers; i<myNumWorkThreads; i++) {
                wt = (WorkerThread)myWorkerThreads.elementAt(i);
                // A marked thread finishes its current task and then leaves its loop. submitWork
                // later stops it and removes its slot.
                wt.setUseless();
            }
        }

        myNumWorkThreads = final_num_workers;

    }


}
