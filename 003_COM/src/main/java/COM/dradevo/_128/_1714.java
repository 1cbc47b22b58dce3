package COM.dradevo._128;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.UUID;
import COM.dradevo._10._278;
import COM.dradevo._167._2046;
import COM.dradevo._24._1725;
import COM.dradevo._24._1735;
import COM.dradevo._24._1858;
import COM.dradevo._24._312;
import COM.dradevo._24._993;
import COM.dradevo._26._1073;
import COM.dradevo._73._324;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Side log file layout: a header, a start tag of MIN_TAG, then records. Each record has the same
 * int byte length at its front and its back, so the file can be scanned forward and walked
 * backward. Positions handed out are log instants built from slSeq and a byte position.
 */
class _1714
{

    public static final String READ_MODE = "r";
    public static final String WRITE_MODE = "rw";
    public static final int FORMAT_NUMBER = 16556;
    /**
     * The start tag is negative, so it cannot be mistaken for a record length.
     */
    static final int MIN_TAG = 0x80000000;
    UUID generationName;
    int generationNumber;
    boolean firstInGeneration;
    int slSeq; // side log sequence number
    long prevEndHint;
    String mode;
    File logDir;
    private RandomAccessFile file;
    long startLogTagPos;
    long firstRecPos;
    long lastRecordBeginLc;
    long lastFlushedRecordBeginLc;
    UUIDFactory uuidf;
    RRRLogFactory logFactory;

    long slEnd = -1L;
    private static int bufferSize = 128;
    private static final int INT_SIZE = 4;
    private _993 logBuffer;
    private _278 bufferOut;
    private _1735 sideOut;
    private _312 recordIn;
    private _1858 rawIn;
    private DataInputStream dataIn;
    private _1725 bufferedIn;
    boolean scanDone;
    int prevRecByteLen;
    long prevRecStartPos;
    long thisRecStartPos;
    private static final int MASK_BYTE3 = 0xff000000;
    private static final int MASK_BYTE2 = 0x00ff0000;
    private static final int MASK_BYTE1 = 0x0000ff00;
    private static final int MASK_BYTE0 = 0x000000ff;

    /**
     * Creates a new file for slSeq, replacing any existing one. prev, when given, supplies the end
     * hint stored in the header.
     */
    _1714(UUID generationName, int generationNumber, boolean firstInGeneration, int slSeq, UUIDFactory uuidf, File logDir, RRRLogFactory logFactory, _1714 prev)
        throws IOException, _324
    {
        this.prevEndHint = 0L;
        this.scanDone = false;
        this.prevRecByteLen = -1;
        this.prevRecStartPos = -1L;
        this.thisRecStartPos = -1L;
        this.generationName = generationName;
        this.generationNumber = generationNumber;
        this.firstInGeneration = firstInGeneration;
        this.slSeq = slSeq;
        this.uuidf = uuidf;
        this.logDir = logDir;
        mode = "rw";
        this.logFactory = logFactory;
        createNew(prev);
    }

    /**
     * Opens an existing file. The position in endHint is where the scan for the true end begins.
     */
    _1714(int slSeq, String mode, UUIDFactory uuidf, File logDir, RRRLogFactory logFactory, long endHint)
        throws IOException, _324
    {
        prevEndHint = 0L;
        scanDone = false;
        prevRecByteLen = -1;
        prevRecStartPos = -1L;
        thisRecStartPos = -1L;
        this.slSeq = slSeq;
        this.mode = mode;
        this.logDir = logDir;
        this.uuidf = uuidf;
        this.logFactory = logFactory;
        openExisting(slSeq, mode, endHint);
    }

    /**
     * Header layout is the format number, the generation UUID (read back as 16 bytes), the
     * generation number, the first-in-generation flag, slSeq, prevEndHint and the start tag. It is
     * forced to disk before any record is appended.
     */
    private void writeHeader()
        throws IOException, _324
    {
        file.seek(0L);
        file.writeInt(16556);
        byte b[] = generationName.toByteArray();
        file.write(b);
        file.writeInt(generationNumber);
        file.writeBoolean(firstInGeneration);
        file.writeInt(slSeq);
        file.writeLong(prevEndHint);
        startLogTagPos = file.getFilePointer();
        file.writeInt(0x80000000);
        firstRecPos = startLogTagPos + INT_SIZE;
        file.getFD().sync();
        slEnd = firstRecPos;
        // With no records, the last record begin is the start tag, so a backward walk stops at
        // once.
        prevRecByteLen = 0x80000000;
        updateLastFlushed(updateLastRecordBegin(startLogTagPos));
    }

    /**
     * Fields are read in writeHeader order. A wrong format number, a different sequence number or
     * a missing start tag rejects the file.
     */
    private void readHeader(int seq)
        throws IOException, _324
    {
        file.seek(0L);
        if(file.readInt() != 16556)
            throw _2065.badSideLogHeader(getSideLogFile(seq).getName());
        byte b[] = new byte[16];
        file.readFully(b);
        generationName = uuidf.recreateUUID(b);
        generationNumber = file.readInt();
        firstInGeneration = file.readBoolean();
        if(file.readInt() != slSeq)
            throw _2065.badSideLogHeader(getSideLogFile(seq).getName());
        prevEndHint = file.readLong();
        startLogTagPos = file.getFilePointer();
        if(file.readInt() != 0x80000000)
            throw _2065.badSideLogHeader(getSideLogFile(seq).getName());
        firstRecPos = startLogTagPos + INT_SIZE;
    }

    protected synchronized long getLastFlushedRecordBegin()
    {
        return lastFlushedRecordBeginLc;
    }

    private long updateLastFlushed(long lsn)
    {
        if(lsn > lastFlushedRecordBeginLc)
            lastFlushedRecordBeginLc = lsn;
        return lastFlushedRecordBeginLc;
    }

    protected synchronized long getLastRecordBegin()
    {
        return lastRecordBeginLc;
    }

    private synchronized long updateLastRecordBegin(long p)
    {
        lastRecordBeginLc = _1073.makeLogInstantAsLong(slSeq, p);
        return lastRecordBeginLc;
    }

    /**
     * An lsn from a lower side log number is returned unchanged without a sync. If the flushed
     * mark already reaches lsn, nothing is synced. Otherwise the file is synced and the mark moves
     * to the last record begun, which may be past lsn.
     */
    long sync(long lsn)
        throws IOException
    {
        if(_1073.getLogFileNumber(lsn) < slSeq)
            return lsn;
        long l = getLastRecordBegin();
        long l1 = getLastFlushedRecordBegin();
        if(l1 >= lsn)
            return l1;
        file.getFD().sync();
        return updateLastFlushed(l);
    }

    long checkpoint()
        throws _324, IOException
    {
        return sync(getLastRecordBegin());
    }

    /**
     * An old file with the same number is deleted first. Creation fails if it cannot be deleted or
     * the opened file is not empty.
     */
    private void createNew(_1714 slh)
        throws _324, IOException
    {
        File file = getSideLogFile(slSeq);
        if(file.exists() && !file.delete())
            throw _2065.cannotInitializeSideLog(file);
        this.file = new RandomAccessFile(file, "rw");
        if(this.file.length() != 0L)
            throw _2065.cannotInitializeSideLog(file);
        // prevEndHint holds how far the previous side log was flushed. getPrevSlh later opens that
        // file with it as its end hint.
        if(slh != null)
            prevEndHint = slh.getLastFlushedRecordBegin();
        initWriters();
        writeHeader();
    }

    private void openExisting(int sln, String mode, long endHint)
        throws _324, IOException
    {
        File file = getSideLogFile(sln);
        if(!file.exists())
            throw _2065.badSideLogHeader(getSideLogFile(sln).getName());
        this.file = new RandomAccessFile(file, mode);
        boolean opened = false;
        try
        {
            readHeader(sln);
            // Only "rw" gets writers and only "r" gets readers, and seekPrevRecord needs the readers.
            if(mode.equals("rw"))
                initWriters();
            else
                if(mode.equals("r"))
                    initReaders();
            seekToEndHint(endHint);
            opened = true;
        }
        finally
        {
            if(!opened)
                close();
        }
    }

    /**
     * Errors are ignored, and file is cleared so a second close does nothing.
     */
    void close()
    {
        try
        {
            if(file != null)
            {
                file.close();
                file = null;
            }
        }
        catch(IOException ioe) { }
    }

    /**
     * Layout is the leading length, the serialized record, the optional data and the trailing
     * length, where both lengths equal the total bytes. E.g. head 60 with 13 encrypted optional
     * bytes padded to 16 gives tail = 60 + 16 + 4 = 80. Writing starts at the file pointer, which
     * must sit at slEnd.
     */
    long appendRecord(_2046 rrrLogRecord)
        throws _324
    {
        long l = slEnd;
        try
        {
            logBuffer.reset();
            // The first four bytes are reserved for the leading length, filled in once the size is
            // known.
            logBuffer.setPosition(INT_SIZE);
            bufferOut.writeObject(rrrLogRecord);
            int head = logBuffer.getUsed();
            int od = rrrLogRecord.optionalDataLength();
            if(od > 0 && logFactory.databaseEncrypted() && (od % 8) != 0)
                od += 8 - od % 8;
            int tail = head + od + INT_SIZE;
            logBuffer.setPosition(0);
            bufferOut.writeInt(tail);
            file.write(logBuffer.getByteArray(), 0, head);
            if(od > 0 && logFactory.databaseEncrypted())
            {
                logBuffer.reset();
                rrrLogRecord.writeRRROptionalData(logBuffer);
                if(logBuffer.getUsed() < od)
                    logBuffer.setPosition(od);
                byte buf[] = logBuffer.getByteArray();
                logFactory.encrypt(buf, 0, od, buf, 0);
                sideOut.write(buf, 0, od);
            } else
            {
                // The lengths assume writeRRROptionalData writes exactly optionalDataLength()
                // bytes. Otherwise the trailing length lands elsewhere and the scan truncates or
                // rejects the record.
                rrrLogRecord.writeRRROptionalData(sideOut);
            }
            file.writeInt(tail);
            // slEnd advances only after the whole record is written, so on an IOException it stays
            // at the record start.
            slEnd += tail;
        }
        catch(IOException ioe)
        {
            throw _2065.initSideLogError(ioe);
        }
        return updateLastRecordBegin(l);
    }

    File getSideLogFile(int slnum)
    {
        return new File(logDir, "sidelog" + slnum + ".dat");
    }

    /**
     * Files over Integer.MAX_VALUE bytes are refused. A hint at the start tag moves past it, and
     * the hint must lie between firstRecPos and the file length.
     */
    private void seekToEndHint(long pos)
        throws _324, IOException
    {
        slEnd = _1073.getLogFilePosition(pos);
        long slSize = file.length();
        if(slSize > 0x7fffffffL)
            throw _2065.sideLogTooLong(getSideLogFile(slSeq).getName());
        if(slEnd == startLogTagPos)
            slEnd += INT_SIZE;
        if(slEnd > slSize || slEnd < firstRecPos)
            throw _2065.badSideLogEndHint(getSideLogFile(slSeq + 1).getName());
        file.seek(slEnd);
        scanRecords();
        // This is the last record the scan accepted, or the start tag if none followed the hint.
        updateLastFlushed(updateLastRecordBegin(prevRecStartPos));
    }

    // Walks the records from slEnd onwards and truncates at the first incomplete one.
    private void scanRecords()
        throws IOException, _324
    {
        // A record counts as incomplete when fewer than 4 bytes remain, a length is zero, the
        // leading length runs past the end, or the trailing length looks partly written. Any other
        // mismatch of the two lengths throws.
        long slSize = file.length();
        // Starting from the start tag means a log with no accepted records walks back to nothing.
        prevRecStartPos = startLogTagPos;
        prevRecByteLen = 0x80000000;
        while(slEnd < slSize) 
        {
            thisRecStartPos = slEnd;
            if(slEnd + INT_SIZE > slSize)
            {
                truncateAt(slEnd);
                break;
            }
            int headRecLen = file.readInt();
            if(headRecLen == 0)
            {
                truncateAt(slEnd);
                break;
            }
            if(slEnd + headRecLen > slSize)
            {
                truncateAt(slEnd);
                break;
            }
            long l1 = slEnd + headRecLen - INT_SIZE;
            file.seek(l1);
            int l2 = file.readInt();
            if(l2 == 0)
            {
                truncateAt(slEnd);
                break;
            }
            if(headRecLen != l2)
            {
                if(matchesPartialTag(headRecLen, l2))
                {
                    truncateAt(slEnd);
                    break;
                }
                badRecord();
            }
            acceptRecord(thisRecStartPos, headRecLen);
        }
        return;
    }

    // True if the trailing length j looks like a partially written copy of the leading length i.
    private boolean matchesPartialTag(int i, int j)
    {
        // k counts equal bytes from the most significant down. j is partial when every byte after
        // that equal prefix is zero, as when writeInt stopped after its high bytes. E.g. i =
        // 0x00000150 and j = 0x00000100 give k = 3 with a zero low byte, so the result is true.
        int k = 0;
        if((i & 0xff000000) == (j & 0xff000000))
        {
            k++;
            if((i & 0xff0000) == (j & 0xff0000))
            {
                k++;
                if((i & 65280) == (j & 65280))
                {
                    k++;
                    if((i & 255) == (j & 255))
                        k++;
                }
            }
        }
        if(k == 0 && (j & 0xff000000) != 0)
            return false;
        if(k <= 1 && (j & 0xff0000) != 0)
            return false;
        if(k <= 2 && (j & 65280) != 0)
            return false;
        if(k <= 3 && (j & 255) != 0)
            return false;
        else
            return true;
    }

    private void acceptRecord(long l, int i)
    {
        prevRecStartPos = l;
        prevRecByteLen = i;
        slEnd += i;
    }

    /**
     * In "rw" mode the tail from p is overwritten with zeros rather than cut off, so the file
     * keeps its length. scanRecords and isEmpty treat that zero tail as no data. In "r" mode only
     * slEnd moves.
     */
    private void truncateAt(long p)
        throws IOException, _324
    {
        if(mode.equals("rw"))
        {
            file.seek(p);
            long l;
            int chunkSize;
            for(l = file.length() - p; l > 0L; l -= chunkSize)
            {
                byte buffer[] = new byte[4096];
                if((long)(chunkSize = buffer.length) > l)
                    chunkSize = (int)l;
                file.write(buffer, 0, chunkSize);
            }

            file.seek(p);
        }
        slEnd = p;
        file.seek(slEnd);
    }

    private void initWriters()
    {
        logBuffer = new _993(bufferSize);
        bufferOut = new _278(logBuffer);
        sideOut = new _1735(file);
    }

    private void initReaders()
    {
        rawIn = new _1858(file);
        bufferedIn = new _1725(rawIn, bufferSize);
        dataIn = new DataInputStream(bufferedIn);
        recordIn = new _312(bufferedIn);
    }

    /**
     * Returns the record at the backward position, or null with scanDone set once the start tag is
     * reached. The int before the record is the previous record's trailing length or the start
     * tag. The int after it is this record's leading length, which must equal its trailing length.
     */
    InputStream seekPrevRecord()
        throws _324, IOException
    {
        int trailingLength = prevRecByteLen;
        thisRecStartPos = prevRecStartPos;
        if(trailingLength == 0x80000000)
        {
            scanDone = true;
            return null;
        }
        file.seek(thisRecStartPos - INT_SIZE);
        bufferedIn.empty();
        prevRecByteLen = dataIn.readInt();
        prevRecStartPos = thisRecStartPos - prevRecByteLen;
        validateEndTag(prevRecByteLen, thisRecStartPos);
        if(dataIn.readInt() != trailingLength)
            badRecord();
        recordIn.setLimit(trailingLength - 8);
        return recordIn;
    }

    void badRecord()
        throws _324
    {
        throw _2065.badSideLogRecord(getSideLogFile(slSeq).getName(), thisRecStartPos);
    }

    /**
     * MIN_TAG is accepted only at startLogTagPos. Any other length must exceed the 8 bytes of its
     * two length fields and give a start within startLogTagPos to slEnd.
     */
    private void validateEndTag(int len, long pos)
        throws _324
    {
        if(len == 0x80000000)
        {
            if(pos - INT_SIZE == startLogTagPos)
                return;
            throw _2065.badSideLogRecordEndTag(getSideLogFile(slSeq).getName(), len, pos);
        }
        if(len <= 8)
            throw _2065.badSideLogRecordEndTag(getSideLogFile(slSeq).getName(), len, pos);
        if(pos - len >= startLogTagPos && pos - len < slEnd)
        {
            return;
        } else
        {
            throw _2065.badSideLogRecordEndTag(getSideLogFile(slSeq).getName(), len, pos);
        }
    }

    UUID generationName()
    {
        return generationName;
    }

    int generationNumber()
    {
        return generationNumber;
    }

    int slSeq()
    {
        return slSeq;
    }

    boolean firstInGeneration()
    {
        return firstInGeneration;
    }

    /**
     * True when nothing follows firstRecPos or everything after it is zero, as truncateAt leaves
     * it.
     */
    boolean isEmpty()
        throws IOException, _324
    {
        if(file.length() == firstRecPos)
            return true;
        FileInputStream fileInputStream = new FileInputStream(getSideLogFile(slSeq));
        try
        {
            fileInputStream.skip(firstRecPos);
            byte buffer[] = new byte[4096];
            for(int numread = 0; (numread = fileInputStream.read(buffer)) > 0; )
            {
                for(int i = 0; i < numread; i++)
                    if(buffer[i] != 0)
                        return false;

            }

            return true;
        }
        finally
        {
            fileInputStream.close();
        }
    }

    /**
     * Opens slSeq - 1 in the same mode, using this header's prevEndHint as its end hint. Returns
     * null if that file is absent, and the caller must close the result.
     */
    _1714 getPrevSlh()
        throws _324
    {
        _1714 slh = null;
        try
        {
            int i = slSeq - 1;
            if(getSideLogFile(i).exists())
                slh = new _1714(i, mode, uuidf, logDir, logFactory, prevEndHint);
        }
        catch(IOException exception)
        {
            throw _2065.readSideLogError(exception);
        }
        return slh;
    }

    /**
     * Finds the side log that starts generation restorableInstant and deletes the lower-numbered
     * files. If no file starts it, nothing is deleted.
     */
    public void deleteToGeneration(UUID restorableInstant)
        throws _324
    {
        int sideBarrier = -1;
        int sideBarrierGeneration = -1;
        if(generationName.equals(restorableInstant) && firstInGeneration)
        {
            sideBarrier = slSeq;
        } else
        {
            _1714 slCurrent = null;
            boolean stop = false;
            try
            {
                slCurrent = getPrevSlh();
                while(!stop)
                {
                    if(slCurrent == null)
                        stop = true;
                    else
                    {
                        if(slCurrent.generationName().equals(restorableInstant) && slCurrent.firstInGeneration())
                        {
                            sideBarrier = slCurrent.slSeq();
                            stop = true;
                        }
                        _1714 slPrev = slCurrent;
                        slCurrent = slPrev.getPrevSlh();
                        // Each file is closed after its predecessor is opened, and the one still
                        // open when the loop stops is closed in the finally block.
                        slPrev.close();
                    }
                }
            }
            finally
            {
                if(slCurrent != null)
                    slCurrent.close();
            }
        }
        if(sideBarrier == -1)
            return;
        File lf = null;
        int i = sideBarrier;
        // find the oldest side log file still present below the barrier
        while(i-- > 0)
        {
            lf = getSideLogFile(i);
            if(lf == null || !lf.exists())
                break;
        }

        // Deletion runs from the oldest upward and stops at the first failure, so what remains is
        // a contiguous run below the barrier. E.g. with barrier 5, files 2 to 4 present and 1
        // missing, files 2, 3 and 4 are deleted.
        for(i++; i < sideBarrier; i++)
        {
            lf = getSideLogFile(i);
            if(!lf.delete())
                break;
        }

    }
}
