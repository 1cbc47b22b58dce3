package weblogic.utils;

/**
 * Takes tasks from its dispatcher one at a time and runs each outside the dispatcher's lock.
 */
public class WorkerThread extends Thread {

    /** the thing we're gonna steal tasks from */
    private WorkDispatcher myWorkSource;

    /** uniform access to a "do not use me" flag. used to stop threads. */
    private boolean myIsUsable;

    private final static boolean debug = false;

    WorkerThread(ThreadGroup group, String name, WorkDispatcher workSource) {
        super(group, name);
        myWorkSource = workSource;
        myIsUsable = true;
    }


    /**
     * runs continuously. asks for work from the WorkDispatcher. request
     * for work is synchronized on the WorkDispatcher<p>
     * processes the returned work unless its null or this thread is no longer
     * to be used. terminates when the work is null.
     */
    public void run() {

        RunnableMethod workToDo = null;

        // The flag is read only between tasks, so setUseless never cuts a task short. The thread
        // also exits when getWork returns null.
        while (myIsUsable) {

            workToDo = null;

            // get a task, then let go of the monitor on workSource
            synchronized (myWorkSource) {
                workToDo = myWorkSource.getWork();

                if (workToDo == null) return;
            }

            // actually use the thread
            workToDo.run();
            workToDo = null;  // gc hint

        }

        return;

    }


    // uniform access to a "do not use me" flag. used to stop threads.
    boolean isUsable() {
        return myIsUsable;
    }

    public void setUseless() {
        myIsUsable = false;
        return;
    }


}
