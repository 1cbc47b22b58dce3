package COM.dradevo._128;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.UUID;
import COM.dradevo._106._757;
import COM.dradevo._167._2046;
import COM.dradevo._73._324;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Holds the current generation name, generation number, side log seq and end hint in sidelog.ctrl
 * under directory. It owns the current side log handle.
 */
class _1898 {

    public static final int FORMAT_NUMBER = 0x8000_0008;

    // Control file layout
    //
    // offset - length   desc
    // ----------------------
    //      0 - 4        formatId
    //      4 - 16       current generation name (UUID)
    //     20 - 4        current generation
    //     24 - 4        side log seq
    //     28 - 8        endhint of side log

    UUID currentGenerationName;
    int currentGeneration;
    int slSeq; // current side log seq

    /**
     * Set from checkpoint and passed to the handle on open, as the end hint for slSeq's log.
     */
    long slEndHint = 0; // the end hint corresponding to slSeq;

    transient File directory;
    transient UUIDFactory uuidFactory;
    transient _1718 context;
    transient _1714 currentSlh;

    _1898(UUIDFactory uuidFactory, File directory, _1718 context) {
        this.uuidFactory = uuidFactory;
        this.directory = directory;
        this.context = context;

    }

    void open() throws _324, IOException {

        // With no control file, currentSlh stays null. Then sync returns 0 and checkpoint writes
        // nothing.
        if (readControlFile()) {
            openCurrentSlh();
        }
    }


    private void writeControlFile() throws _324, IOException {
        File ctrlFile = getControlFile();

        RandomAccessFile file = null;

        file = new RandomAccessFile(ctrlFile, "rw");
        try {

            // The record is built in memory and then written at offset 0 in one write. The read
            // side expects 4 + 16 + 4 + 4 + 8 = 36 bytes.
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final DataOutputStream dos = new DataOutputStream(baos);

            dos.writeInt(FORMAT_NUMBER);
            dos.write(currentGenerationName.toByteArray());
            dos.writeInt(currentGeneration);
            dos.writeInt(slSeq);
            dos.writeLong(slEndHint);

            dos.flush();
            file.seek(0);
            file.write(baos.toByteArray());

            // Sync before close so the new control record is on disk before this returns.
            file.getFD().sync();
        } finally {
            if (file != null) {
                file.close();
                file = null;
            }
        }
    }

    /*
        Called when no control file is found; nothing to do.
    */
    private void onNoControlFile() {}

    private boolean readControlFile() throws _324, IOException {
        File ctrlFile = getControlFile();

        if (!ctrlFile.exists()) {
            onNoControlFile();
            return false;
        }

        RandomAccessFile file = null;
        file = new RandomAccessFile(ctrlFile, "r");

        try {
            file.seek(0);

            int formatId = file.readInt();

            // Any other leading int is rejected before the other fields are read.
            if (formatId != FORMAT_NUMBER) {
                throw SideLogException.unsupportedSideLogFormat(formatId);
            }

            // The UUID is read as exactly 16 bytes. A short file makes readFully throw
            // EOFException.
            byte[] uuidB = new byte[16];
            file.readFully(uuidB);

            currentGenerationName = uuidFactory.recreateUUID(uuidB);
            currentGeneration = file.readInt();
            slSeq = file.readInt();
            slEndHint = file.readLong();

            return true;

        } finally {
            if (file != null) {
                file.close();
                file = null;
            }

        }

    }

    File getControlFile() throws _324 {
        return new File(directory, "sidelog.ctrl");
    }


    UUID getCurrentGenerationName() {return currentGenerationName; }
    int  getCurrentGeneration() { return currentGeneration; }
    int  getSlSeq() { return slSeq; }

    void startNextGeneration (UUID prevGenerationName, UUID newGenerationName)
            throws _324
    {

        // only try to create a new generation if there is no SL section, or newGeneration is not
        // the one we are in

        if (!newGenerationName.equals(currentGenerationName))
        {
            startNewGeneration(newGenerationName);
        }

    }

    // remove the last generation from the sidelog
    // If the generation is the current one, every side log handle of that generation is closed
    // and the control file steps back to the previous generation.

    void removeLastGeneration (UUID prevGenerationName, UUID generationName)
            throws _324 {

        try {

            // Only removing the current generation changes state; any other name is a no-op.
            if (generationName.equals(currentGenerationName)) {
                // Walks back through the handle chain, closing every handle of the current
                // generation, until a handle of an earlier generation is reached.
                while (currentSlh.generationName().equals(currentGenerationName)) {
                    _1714 oldSlh = currentSlh;
                    currentSlh = currentSlh.getPrevSlh();
                    oldSlh.close();
                }

                currentGenerationName = prevGenerationName;
                slSeq = currentSlh.slSeq();

                // The handle reached must belong to prevGenerationName and be exactly one
                // generation older. Otherwise the header is reported bad.
                if (!currentSlh.generationName.equals(prevGenerationName)) {
                    throw SideLogException.badSideLogHeader(currentSlh.getSideLogFile(slSeq).getName());
                }
                if (currentSlh.generationNumber() != currentGeneration-1) {
                    throw SideLogException.badSideLogHeader(currentSlh.getSideLogFile(slSeq).getName());
                }

                currentGeneration--;
                // The end hint steps back to the last flushed record of the earlier log and is
                // persisted along with the rest.
                slEndHint = currentSlh.getLastFlushedRecordBegin();

                writeControlFile();
            }

        }
        catch (_324 e) {
            // Severity below 50000 is wrapped as initSideLogError. Severity of 50000 or more is
            // rethrown unchanged.
            if (e.getSeverity() < 50000) {
                throw SideLogException.initSideLogError(e);
            }
            else {
                throw e;
            }
        }
        catch (IOException ioe) {
            throw SideLogException.initSideLogError(ioe);
        }

    }

    private void assertCurrentSlh(_1714 existingSlh)
    {
        _757.ASSERT(existingSlh.generationName().equals(currentGenerationName),
                       "currentSlh -- wrong generationName. Expect: " +
                        currentGenerationName +
                        " have " + existingSlh);


        _757.ASSERT(existingSlh.generationNumber() == currentGeneration,
                       "currentSlh -- wrong generation. Expect: " +
                        currentGeneration +
                        " have " + existingSlh);


        _757.ASSERT(existingSlh.slSeq() == slSeq,
                       "currentSlh -- wrong generation. Expect: " +
                        currentGeneration +
                        " have " + existingSlh);
    }

    /**
     * Order matters. The old handle is checkpointed first, then generation and seq are bumped, for
     * example generation 3 seq 7 to generation 4 seq 8. The new handle is created linked to the
     * old one, and a second checkpoint makes the control file name it.
     */
    private void startNewGeneration(UUID newGenerationName) throws _324 {

        // create the new side log seq for the new generation
        _1714 otherHandle = currentSlh ;

        try {

            if (currentSlh != null) {
                checkpoint();
            }

            this.currentGenerationName = newGenerationName;
            currentGeneration++;

            slSeq++;
            currentSlh = new _1714 (
                currentGenerationName,
                currentGeneration,
                true, // create one
                slSeq,
                uuidFactory, directory,
                context, otherHandle);

            checkpoint();
        }

        catch (_324 e) {
            // close current side log
            close();

            if (e.getSeverity() < 50000) {
                throw SideLogException.initSideLogError(e);
            }
            else {
                throw e;
            }
        }
        catch (IOException ioe) {
            // close current side log
            close();

            throw SideLogException.initSideLogError(ioe);
        }
        finally {
            // The previous handle is closed on success as well as on failure.
            if (otherHandle != null)
                otherHandle.close();
        }



    }

    /**
     * Reopens seq slSeq read-write, using the end hint saved in the control file.
     */
    private void openCurrentSlh() throws IOException, _324 {

        try {
            currentSlh = new _1714(
                slSeq, "rw",
                uuidFactory, directory,
                context, slEndHint);
            return;
        }
        catch (_324 e) {
            close();

            if (e.getSeverity() < 50000) {
                throw SideLogException.initSideLogError(e);
            }
            else {
                throw e;
            }

        }
        catch (IOException ioe) {
            if (currentSlh != null)
                currentSlh.close();
            close();

            throw SideLogException.initSideLogError(ioe);
        }

    }

    long lastRecordBegin() { return currentSlh.getLastRecordBegin(); }

    long appendRecord( /* inout */_2046 logOperation)
            throws _324 {

        return currentSlh.appendRecord(logOperation);

    }

    // syncs the current side log; returns 0 when there is none
    long sync(long endRecordMarker)
            throws _324, IOException {

        // This is the case before open, or when no control file existed.
        if (currentSlh == null)
            return 0;
        else
            return currentSlh.sync ( endRecordMarker);
    }

    long checkpoint ()
            throws _324, IOException {

        if (currentSlh != null) {
            // The new end hint is persisted at once, so a reopen starts from it.
            slEndHint = currentSlh.checkpoint();
            writeControlFile();
        }

        // With no handle, the last known hint is returned unchanged.
        return slEndHint;

    }

    void deleteToGeneration( UUID generationName )
            throws _324 {
        currentSlh.deleteToGeneration(generationName);
    }

    /**
     * Needs a non-null currentSlh. It syncs first, then opens a separate read handle on the same
     * seq with the last flushed record as its end hint.
     */
    SideLogScan getSlScan( UUID scanToStartGen)
            throws _324, IOException
    {

        // it is the caller's responsibility to make sure that this is called only when there is
        // a current generation in the side log

        // sync up to the last record first
        sync (currentSlh.getLastRecordBegin());

        _1714 toScan = new _1714(
            slSeq, "r",
            uuidFactory, directory,
            context, currentSlh.getLastFlushedRecordBegin());

        SideLogScan scan = new SideLogScan(toScan, scanToStartGen, context);

        return scan;
    }


    File getCurrentSlFile() throws _324, IOException {
        // Returns null when no side log is open.
        if (currentSlh == null) return null;

        return currentSlh.getSideLogFile(currentSlh.slSeq())  ;
    }

    void close() {
        if (currentSlh != null) {
            currentSlh.close();
        }

    }


}
