package weblogic.socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Enumeration;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.Kernel;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.Triggerable;
import weblogic.utils.collections.NumericHashtable;

/**
 * SocketMuxer on NT using IO Completion Ports.
 */
public final class NTSocketMuxer extends SocketMuxer implements Triggerable {
    private final static boolean DEBUG = false;
    private LogOutputStream log = new LogOutputStream("NT Performance Pack");
    
    // The Native methods need to accessed via a static.
    // map between int fd -> MuxableSocket
    static private NumericHashtable fd2Socket = new NumericHashtable();    
    
    // map between int fd -> IORecord
    static private NumericHashtable fd2IORecord = new NumericHashtable();    

    static {
        String ver = System.getProperty("java.version");
        if (ver != null && ver.compareTo("1.1.6") < 0) {
            subtractOne = true;
        }
    }
    
    // set once the constructor has set up the native IO port
    static private boolean initialized = false;
    static private boolean subtractOne;
    static private boolean gotthreads = false;

    private static final Object initLock = new Object();

    //****************** Scheduled Triggering **********************
    // Closes sockets that have been idle longer than their idle timeout.
    public void trigger(Schedulable job) {
        // Doesn't matter if the hashtable changes while we do this.
        NumericHashtable tmp_fd2Socket = (NumericHashtable) fd2Socket.clone();

        NumericHashtable tmp_fd2IORecord = 
            (NumericHashtable) fd2IORecord.clone();

        Enumeration vals = tmp_fd2IORecord.elements();
        long now = System.currentTimeMillis();

        while (vals.hasMoreElements()) {
            IORecord record = (IORecord) vals.nextElement();
            if (record != null) {
                MuxableSocket socket = 
                    (MuxableSocket) tmp_fd2Socket.get(record.fd);
                if (socket != null) {
                    long idleTimeout = socket.getIdleTimeoutSecs();
                    if (idleTimeout != 0) {
                        // Don't schedule IO to see if the socket is
                        // closed.  Yes, we need to synchronize here
                        // because it is a completely disconnected
                        // part of the code that may access this, but
                        // this code should run very rarely.

                        // Right now it runs every 5 seconds.
                        synchronized (record) {
                            if (!record.ioPending)
                                continue;
                            if ((now - record.lastActive) / 1000 >
                                      idleTimeout) {
                                // may get another exception in
                                // processSockets() because the
                                // socket gets closed while completion
                                // pending.  Make sure we don't notify
                                // socket of exception
                                record.shouldBeDeleted = true;
                                try {
                                    socket.getSocket().close();
                                } catch (Exception e) {
                                    // probably worthwhile looking at,
                                    // but nothing we can do about it.
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public NTSocketMuxer() throws IOException {

        // Ensure that static objects are only initialized once.
        synchronized ((ntSocketMuxerClass != null) ? ntSocketMuxerClass :
                      (ntSocketMuxerClass = classForName("weblogic.socket.NTSocketMuxer"))){
            if (initialized)
                return;

            // load the native library
            System.loadLibrary("wlntio");

            // Native method, establishes the IoPort
            initializeIOPort(10000);

            // Schedule a job every 5 seconds to time out idle sockets.
            T3Srvr.getT3Srvr().getT3Services().time()
                  .getScheduledTrigger(new TimeRepeat(5000), this).schedule();
            
            initialized = true;
        }
    }

    private void init(){
        // if we're using the NT performance pack, then start
        // a couple of threads to process completion port packets
        synchronized (initLock){
            if (!gotthreads) {

                // turns on or off code which times exact address of Native
                // mallocs and frees
                setVerboseMallocs(weblogic.socket.SocketMuxer
                              .verboseMallocProp.getValue());
    
                int suggestedThreads = 2;
                try {
                    suggestedThreads = 2 * getCPUCount();
                } catch (UnsatisfiedLinkError e) {
                    log.error("cannot find getCPUCount() method", e);
                }
                
                // set the number of native Muxer reader threads
                // by default, its twice the number for CPUs
                int readerThreads = Integer.getInteger(
                        "weblogic.NTSocketReaders", 
                        suggestedThreads).intValue();
    
                // allocate less than 1/2 execute threads to Sock Readers
                int totalThreads = Kernel.getExecuteThreadManager().
                        getThreadCount();
                if (readerThreads >= totalThreads / 2) {
                    readerThreads = Math.max(totalThreads / 2, 1);
                }
    
                log.info("Allocating: '"+readerThreads+"' NT reader threads");
    
                // allocate new reader threads
                for (int i = 0; i < readerThreads; i++) {
                    Kernel.execute(new SocketReaderRequest());
                }
                gotthreads = true;
            }
        }
    }
    
    /**
     * Register a socket to be muxed
     */
    public synchronized void register(MuxableSocket socket) {
        if (!gotthreads) {
            init();
        }

        int fd = getFD(socket.getRawSocket(), subtractOne);
        if (fd == -1) {
            throw new RuntimeException("Socket: '"+socket+"' is invalid.");
        }
        
        // allocate the native record
        IORecord record = new IORecord();
        int ptr = 0;
        if ((ptr = allocNativeRecord(fd)) == 0) {
            throw new OutOfMemoryError("Native alloc returned null");
        }
        
        fd2Socket.put(fd, socket);

        record.fd = fd;
        record.ptr = ptr;

        try {
            // Associate the <Key, Value, AND overlapped structure> with
            // the CompletionPort.
            registerSockInIoPort(record.ptr);

            // Map between socket and the record, which
            // contains info on the live IoCompletion.
            fd2IORecord.put(fd, record);
        } catch (IOException e) {
            fd2Socket.remove(fd);
            fd2IORecord.remove(fd);
            deleteIoRecord(record);

            log.error("Problem on fd: '"+fd+"', socket: '"+socket+"'", e);
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Initiates a read from the open socket.
     * Indicate to the muxer that the given socket has more data
     * needing to be read.
     */
    public void read(MuxableSocket socket) {
        Socket localSock = socket.getRawSocket();

        if (localSock == null)
            return;

        int fd = getFD(localSock, subtractOne);
        if (fd == -1) {
            socket.hasException(new SocketException("Socket closed."));
            return;
        }

        IORecord record = (IORecord)fd2IORecord.get(fd);
        // If I find this record, we're basing the "isShutdown" [IORecord],
        // vs. the fd2socket map.
        if (record != null) {
            try {
                synchronized (record) {
                    record.lastActive = System.currentTimeMillis();
                    if (record.isShutdown) {
                        log.warning("Attempt to read from socket: '"+socket+"'," +
                                  " that has been shutdown.");
                    } else {
                        // record is in use now
                        record.ioPending = true;
                        initiateIO(record.ptr);
                    }
                }
            } catch (Exception e) {
                fd2IORecord.remove(record.fd);
                fd2Socket.remove(record.fd);
                // these are only to hint to the native code that these records
                // are no longer being used and IO should not be pending on
                // them.
                record.isShutdown = true;
                record.shouldBeDeleted = true;

                // Shouldn't do this outside of synchronized block.
                deleteIoRecord(record);
                socket.hasException(e);
            }
        } else {
            // We send this exception to the http socket, so that future
            // clients caught in the way of this race condition know enough
            // to close this connection and reconnect.
            socket.hasException(new SocketException("Socket closed."));
        }
    }

    /**
     * Indicate that a socket has been fully read and may now be closed.
     */
    public void cleanup(MuxableSocket socket) {
        int fd = -1;
        // This may be called while the socket gets cleaned up
        // asynchronously, thus a race condition where you get two
        // cleanups.  Always synchronize on a socket when cleaning up.
        synchronized (socket) {
            if (socket.isClosed()) {
                // someone must have already called cleanup().
                return;
            } else {
                // We have exclusive access to the MuxableSocket.
                Socket rawSocket = socket.getRawSocket();
                try {
                    fd = getFDWithInfo(rawSocket, subtractOne);
                } catch (NullPointerException e) {
                    // has been cleaned up, don't do it again.
                    log.warning("already cleaned up socket: "+rawSocket);
                    return;
                }
            }
        }

        fd2Socket.remove(fd);

        IORecord record = (IORecord)fd2IORecord.get(fd);

        // the record is flagged here; deletion only happens here
        // when no IO is pending on it.
        if (record != null) {
            synchronized (record) {
                record.isShutdown = true;
                record.shouldBeDeleted = true;

                if (!record.ioPending) {
                    fd2IORecord.remove(record.fd);
                    deleteIoRecord(record);
                }
            }
        }

        // This should completely destroy the socket. If
        // anything is pending, it will generate an exception
        // and we'll clean up all the structures after the fact
        try {
            socket.getSocket().close();
        } catch (IOException e) {}
        catch (NullPointerException e) {
            // the socket has already been closed by another thread.
        }
    }

    // Method called in the SocketReaderRequest
    public void processSockets() {
        GetData data = new GetData();

        for (;;) {
            data.clear();
            try {
                if (!getNextSocket(data)) {
                    IORecord rec = (IORecord) fd2IORecord.remove(data.fd);
                    // If this occurs, usually a client has gone away.
                    if (rec == null) {
                        log.warning("WARNING: no IORecord present for " +
                            "fd=" + data.fd);
                        continue;
                    }

                    // This logic is to notify the socket of the failure.
                    synchronized (rec) {
                        if (!rec.isShutdown) {
                            rec.isShutdown = true;
                            MuxableSocket socket = (MuxableSocket)
                                fd2Socket.remove(rec.fd);

                            if (socket != null) {
                                // this ensures we don't throw a spurious
                                // exception when the socket was closed
                                // on purpose.
                                if (!rec.shouldBeDeleted)
                                    socket.hasException(new SocketException
                                        ("Connection reset by peer"));
                            }
                        }

                        deleteIoRecord(rec);
                    }
                    continue;
                }

                IORecord rec = (IORecord) fd2IORecord.get(data.fd);
                if (rec == null) {
                    log.warning("no MuxableSocket on record for "+data);
                    continue;
                }

                MuxableSocket socket = null;
                byte[] socketBuf;
                int socketOff;

                // offset into the native data we copy out of
                int off = 0;
                boolean isComplete = false;
                synchronized (rec) {
                    // No IO is pending on this record any more.

                    rec.ioPending = false;
                    if (rec.shouldBeDeleted) {
                        fd2IORecord.remove(rec.fd);
                        fd2Socket.remove(rec.fd);
                        deleteIoRecord(rec);
                        continue;
                    }

                    socket = (MuxableSocket)fd2Socket.get(rec.fd);
    
                    if (socket == null) {
                        fd2IORecord.remove(rec.fd);

                        log.warning("WARNING: no muxableSocket for IORecord: "+rec);
                        deleteIoRecord(rec);
                        continue;
                    }

                    // update last activity time for the record
                    if (socket.getIdleTimeoutSecs() != 0)
                        rec.lastActive = System.currentTimeMillis();

                    if (data.numBytes <= 0) {
                        fd2Socket.remove(rec.fd);
                        fd2IORecord.remove(rec.fd);
                        deleteIoRecord(rec);
                        socket.endOfStream();
                        continue;
                    } else {
                        // Copy the native data into the socket's buffer,
                        // growing it as needed.
                        int numDataRemaining = data.numBytes;
                        while (numDataRemaining > 0) {
                            socketBuf = socket.getBuffer();                     
                            socketOff = socket.getBufferOffset();

                            if (socketOff >= socketBuf.length) {
                                throw new Error(
                                    "assertion failed off="+socketOff+
                                    ", len="+socketBuf.length);
                            }

                            int size = Math.min(
                                    socketBuf.length - socketOff, 
                                    numDataRemaining); 

                            memcpy(socketBuf, socketOff, size, rec.ptr, off);

                            socket.incrementBufferOffset(size);
                            numDataRemaining -= size;
                            off += size;
                        }

                        isComplete = socket.isMessageComplete();
                        if (!isComplete) {
                            // Need a read in the hope of
                            // getting the full header.  If this gets
                            // closed, we handle it
                            // in the IOReady section of the processSockets().
                            rec.ioPending = true;
                            initiateIO(rec.ptr);
                        } 
                    }
                }

                if (isComplete && socket != null) {
                    socket.dispatch();
                }

            } catch (Throwable e) {
                // loop until otherwise notified
                log.error("failure in processSockets() loop: "+data, e);
                e.printStackTrace();

                MuxableSocket socket = 
                    (MuxableSocket) fd2Socket.remove(data.fd);

                IORecord rec = (IORecord) fd2IORecord.remove(data.fd);
                if (rec != null) {
                    deleteIoRecord(rec);
                }
                if (socket != null) {
                    socket.hasException(e);
                }
            }
        }
    }

    private int getFDWithInfo(Socket socket, boolean getFDSub1)
    throws NullPointerException {
        int fd = getFD(socket, getFDSub1);

        if (fd != -1)
            return fd;
        else {
            String msg = 
                "Null FileDescriptor in Socket. nativeIO performance pack: "+
                 weblogic.socket.SocketMuxer.nativeMuxerProp.getValue() +
                 " socket="+socket+" type="+socket.getClass().getName();

            throw new NullPointerException(msg);
        }
    }

    // Release the native info of a record
    private void deleteIoRecord(IORecord rec) {
        if (rec != null) {
            rec.isShutdown = true;

            deleteIoStructure(rec.ptr);
            rec.ptr = 0;
        }
    }

    // This initializes the IoPort
    private static native void initializeIOPort(int fileDescriptorCount) 
        throws IOException;    

    // get the internal file descriptor of a socket
    private static native int getFD(Socket socket, boolean getFDSub1) 
        throws NullPointerException;    

    // Allocate an IODATA record
    private static native int allocNativeRecord(int fd);

    // Start an asynchronous read on the native record
    private static native void initiateIO(int fd) throws IOException;    

    // Associate the file descriptor into the CompletionPort
    private static native void registerSockInIoPort(int ptr) throws IOException;

    // Wait for the next completed IO
    private static native boolean getNextSocket(GetData data);

    // copy from a Native Address (ptr+off) into a Weblogic byte array
    private native static void memcpy(byte[] byteArray, int off, int len, 
                                      int ptr, int doff);

    // Frees the native IO structure
    private native synchronized static void deleteIoStructure(int ptr);

    public native static int getCPUCount();

    private native static void setVerboseMallocs(boolean withinWeblogic);

    static Class ntSocketMuxerClass;
    /**
     * Loads the named class, rethrowing a ClassNotFoundException
     * as a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
