/*
 * Runs a list of ProgressTask objects in order on one thread. Every task gets the same attribute
 * table and progress listener, so an earlier task can leave values for a later one. Tasks are
 * added with addTask. run then calls prepare, execute and finish on each, between the beginTasks
 * and endTasks hooks, which do nothing here. reset gives all tasks a fresh table. The progress
 * callbacks are empty.
 */
package weblogic.drp.common;

import java.util.Hashtable;

import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;

// A chain of ProgressTask's which can pass data from one another
public class ProgressTaskSequence implements ProgressListener, Runnable
{
    /**
     * Only the first taskCount slots are filled; the array doubles when full.
     */
    private ProgressTask[] tasks = new ProgressTask[5];
    private int taskCount;
    private Hashtable attributes = new Hashtable();
    private ProgressListener listener;

    public void addTask(ProgressTask task)
    {
        // The task joins the current shared table and listener; a listener set later reaches it
        // through setProgressListener.
        tasks[taskCount++] = task;
        task.setAttributes(attributes);
        task.setProgressListener(listener);
        // Growing after the store keeps a free slot for the next call, e.g. the fifth task fills
        // length 5 and the array becomes 10.
        if (taskCount >= tasks.length) // increase array size by factor of 2
        {
            ProgressTask[] newList = new ProgressTask[tasks.length * 2];
            System.arraycopy(tasks, 0, newList, 0, tasks.length);
            tasks = newList;
        }
    }

    public void setAttribute(Object key, Object value)
    {
        attributes.put(key, value);
    }

    public Object getAttribute(Object key)
    {
        return attributes.get(key);
    }

    public void setProgressListener(ProgressListener listener)
    {
        this.listener = listener;
        for (int i = 0; i < taskCount; i++)
            tasks[i].setProgressListener(this.listener);
    }

    public ProgressListener getProgressListener()
    {
        return listener;
    }

    // tasks cannot share information after reset is called
    public void reset()
    {
        // Each task is handed the new table, so values set before reset are not seen afterward.
        attributes = new Hashtable();
        for (int i = 0; i < taskCount; i++)
            tasks[i].setAttributes(attributes);
    }

    public void run()
    {
        try
        {
            beginTasks();
            for (int i = 0; i < taskCount; i++)
            {
                ProgressTask task = tasks[i];
                task.prepare();
                task.execute();
                // A false finish skips the remaining tasks and endTasks.
                if (!task.finish())
                    return;
            }
            endTasks();
        }
        catch (Exception e)
        {
            // Checked exceptions from task steps are wrapped because run cannot declare them.
            throw new RuntimeException(e);
        }
    }

    public void beginTasks()
    {
    }

    public void endTasks()
    {
    }

    public void progressStarting(ProgressEvent pe)
    {
    }

    public void progressChanged(ProgressEvent pe)
    {
    }

    public void progressDone(ProgressEvent pe)
    {
    }
}
