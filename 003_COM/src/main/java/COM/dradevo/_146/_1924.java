package COM.dradevo._146;

import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.util.Vector;

/**
 *  Read/write lock allows multiple readers but only one writer at a time.
 */
public class _1924 {
    Vector readers = new Vector();
    Vector writers = new Vector();
    Object writer;
     
    public synchronized void getReadLock(Object readerLocker)
                 throws _324 {
        while (!writers.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException ie) {
                _700.getFactory().getCurrentContextManager().handleInterrupt(ie);
            }
        }
        readers.addElement(readerLocker); // a reader
    } 

    public synchronized void getWriteLock(Object writerLocker)
                 throws _324 {
        writers.addElement(writerLocker); // writer not effective yet
        while (!readers.isEmpty() || writer != null) {
            try {
                wait();
            } catch (InterruptedException ie) {
                _700.getFactory().getCurrentContextManager().handleInterrupt(ie);
            }
        }
        // the writer locker now holds the write lock
        writer = writerLocker;
    } 

    public synchronized void releaseReadLock(Object readerLocker) {
        readers.removeElement(readerLocker); // done be a reader

        notifyAll();
    } 

    public synchronized void releaseWriteLock(Object writerLocker) {
        writer = null;

        writers.removeElement(writerLocker);

        notifyAll();
    } 
}
