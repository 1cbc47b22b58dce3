package bea.jolt.pool;

/**
 * Makes the data objects of requests and results, and says whether failures are thrown as
 * exceptions (the default) or answered with null.
 */
public abstract class Factory {
    protected boolean exceptions = true;

    protected boolean useException() {
        return exceptions;
    }

    protected abstract DataSet newDataSet(int size, boolean bPreAlloc);

    protected abstract Result newResult(int size);

    protected abstract void log(String msg);
}
