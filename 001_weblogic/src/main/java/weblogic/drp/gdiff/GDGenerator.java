package weblogic.drp.gdiff;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Slides a window over the new file and looks its rolling checksum up among the old file's chunk
 * hashes. Candidates are confirmed byte by byte, and the result is written as gdiff data and copy
 * opcodes.
 */
public class GDGenerator implements GDConstants, Runnable {
   private Hashtable hashTable;
   private DataInputStream in;
   /**
    * lowSum and highSum are the two halves of the checksum of data[offset, offset+blockLen), and
    * sum packs them the way GDUtils.fullSum does.
    */
   private int lowSum;
   private int highSum;
   private int sum;
   private int blockLen;
   private int offset;
   private int goodTo; // == offset of data we know the exact contents of on a
                       // match.  After setting goodTo above, whenever we hit a
                       // match, where we want to read the old data from == goodTo

   private int newLen;
   private int oldLen;
   /**
    * copyLen is the total len of the entries waiting in copyList.
    */
   private int copyLen;
   private int chunk;

   // vars used by this class' consumer
   private Vector results;
   /**
    * Each entry here is the old chunk right after the previous entry, not yet written, and they go
    * out together as one copy.
    */
   private Vector copyList;
   private boolean finished = false;

   // I/O
   private RandomAccessFile oldFile;
   private RandomAccessFile newFile;
   private GdiffOutputStream diff;
   private OutputStream out;
   private byte[] oldBuf;
   private byte[] newBuf;
   private boolean verbose;


   private final static int UINT(int b) {
      return b & 0xFF;
   }

   private void print(String s) {
      System.out.println(s);
   }

   /**
    * This returns null until run has ended, even when it ended by an exception.
    */
   public Vector getResults() {
      if (!finished) {
         return null;
      }
      return results;
   }


   public GDGenerator(RandomAccessFile oldFile,
                      RandomAccessFile newFile,
                      Hashtable h, int chunk, OutputStream out, boolean v)
            throws IOException {
      this.verbose = v;
      this.oldFile = oldFile;
      this.newFile = newFile;
      this.hashTable = h;
      this.oldBuf = new byte[chunk];
      this.newBuf = new byte[chunk];
      this.chunk = chunk;
      blockLen = chunk;
      this.newLen = (int) newFile.length();
      this.oldLen = (int) oldFile.length();
      results = new Vector();
      copyList = new Vector();
      this.out = out;
      diff = new GdiffOutputStream(out);
   }

   /**
    * Any failure is only printed, and finished is still set, so getResults then returns whatever
    * was gathered.
    */
   public void run() {
      try {
         run0();
      }
      catch (Throwable e) {
        e.printStackTrace();
      }
      finally {
         finished = true;
      }
   }

   private static String hex(int i) {
      return "0x" + Integer.toHexString(i);
   }

   public void run0() throws IOException {
      boolean done = false;
      try {
      // The whole new file is held in memory and indexed by int offsets.
      byte[] data = new byte[(int) newFile.length()];
      newFile.readFully(data);

      // A new file shorter than a chunk starts with a window of its whole length.
      blockLen = Math.min(blockLen, newLen);
      sum = GDUtils.fullSum(data, 0, blockLen);
      lowSum = sum & 0xFFFF;
      highSum = sum >> 16;

      offset = 0;
      HashEntry he = new HashEntry(sum, offset, blockLen);
      boolean moreData = true;
      int falseAlarms = 0;

      Object ole = null; // old list entry
      HashEntry[] a = new HashEntry[1]; // one entry buffer

      do {
         HashEntry e = null;
         he.hash = sum;
         he.offset = offset;
         he.len = blockLen;
         // he is reused as the lookup key for the current window. A value is either one HashEntry
         // or a packed array, as built by GDUtils.generateHashes.
         if ( (ole = hashTable.get(he)) != null) {
            HashEntry[] list;
            if (ole instanceof HashEntry[]) {
               list = (HashEntry[]) ole;
            }
            else {
               a[0] = (HashEntry) ole;
               list = a;
            }
            // now iterate through the list
            // Sometimes we get spurious matches b/c the hash is very
            // unspecific.  But to save ourselves work, try and find a
            // match that fits into previous copy list, not one that starts
            // a new copy all together.
            HashEntry lastMatchOnCopyList = null;
            e = null; // match
            if (copyList.size() > 0) {
               lastMatchOnCopyList = (HashEntry)copyList.lastElement();
            }
            // Arrays are packed, so the first null ends the live entries.
            for (int i=0; i < list.length && list[i] != null; i++) {
               // Checksums collide, so each candidate is confirmed by comparing bytes.
               if (hashesEqual(list[i], he)) {
                  // ah ha! a good find
                  if (lastMatchOnCopyList == null) {
                     e = list[i]; // add to copy list
                     break;
                  }
                  // we are checking an existing copy list
                  // delta b/t last match and this one same as chunk?
                  // most efficient, add to copy list
                  if (lastMatchOnCopyList.offset + chunk == list[i].offset) {
                     e = list[i]; // add to copy list
                     break;
                  }
                  // Otherwise keep the first confirmed match, but keep looking for one that
                  // continues the pending run.
                  if (e == null) {
                     e = list[i]; // go find an exact match if there is one
                  }
               }
               else {
                  if (verbose)
                     print("false alarm, flush copies");
                  falseAlarms++;
               }
            }
            // if there are any matches in the list, use the first hit
            if (e != null) {
               if (copyList.size() == 0) {
                  // first new element, we may need to dump some data here first if
                  // it doesn't already exist on the copy list
                  updateData();
               }
               writeCopy(e);

               copyList.addElement(e);
               this.copyLen += e.len;

               results.addElement(he);

               // This is one less than blockLen because update() in the loop test adds one. A
               // match at 0 with blockLen 1000 sets offset 999, and the next window then starts at
               // 1000.
               offset += blockLen - 1;
               // Near the end the window shrinks to the bytes left. It stays at least 1, since the
               // matched block ended inside the file.
               blockLen = Math.min(newLen - offset, blockLen);
               if (blockLen > 0) {
                  newFile.seek(offset);
                  newFile.readFully(data, offset, blockLen);
                  // The window jumped by more than one byte, so the checksum is recomputed rather
                  // than rolled.
                  sum = GDUtils.fullSum(data, offset, blockLen);
                  lowSum = sum & 0xffff;
                  highSum = sum >> 16;
                  he = new HashEntry(sum, offset, blockLen);
               }
            }
         }

      }
      while ( (moreData = update(data)) == true);

      print("DONE LOOP, WRAP UP copyList.size()=" + copyList.size());
      verbose = true;
      // Pending copies go out first so that goodTo covers them before the trailing data run is
      // measured. By now offset equals newLen.
      flushCopies();
      updateData(); // dump any extra data at end of new file not updated yet
      print("DONE " + falseAlarms + " false alarms.");
      done = true;
      } finally {
         // Only a finished diff gets the EOF opcode that closing the diff stream writes; a failed
         // one is closed without it, so readers reject it instead of taking it as complete.
         if (done) diff.close();
         else out.close();
      }
   }

   private boolean hashesEqual(HashEntry h1, HashEntry h2) throws IOException {
      oldFile.seek(h1.offset);
      newFile.seek(h2.offset);

      // tot is the window length, cut to what the new file still has. The comparison is refused
      // when either file lacks tot bytes at its offset.
      int tot = Math.min(blockLen, newLen - offset);
      if (h1.offset + tot <= oldLen && h2.offset + tot <= newLen) {
      try {
         oldFile.readFully(oldBuf, 0, tot);
         newFile.readFully(newBuf, 0, tot);
         for (int i = 0; i < blockLen; i++) {
            if (oldBuf[i] != newBuf[i]) {
               return false;
            }
         }
      }
      catch (IOException ex) {
         print("seeked to old off=" + h1.offset + ", new off=" + h2.offset +
               " lim=" + tot);
         ex.fillInStackTrace();
         throw ex;
      }
      return true;
      }
      return false;
   }

   // Unchecked assumption: we are never more than a chunk size past the old file
   // length.  This basically means the last chunk can (and will always) be
   // dismantled into data
   private boolean update(byte[] data) throws IOException {
      // The scan ends once the window is empty or has reached the end of the new file.
      if (offset < newLen && blockLen > 0) {
         // can this be optimized?  It is easy in zsnc
         lowSum -= UINT(data[offset]);
         // This drops the leaving byte, whose weight is blockLen in highSum and 1 in lowSum.
         highSum -= blockLen * UINT(data[offset]);
         // near the end of the new file the block only shrinks
         if (blockLen < newLen - offset) {
            lowSum += UINT(data[offset + blockLen]);
            // Adding the new lowSum raises every remaining byte's weight by one and gives the
            // entering byte weight 1.
            highSum += lowSum;
         }
         else {
            // No byte enters, so the remaining weights blockLen-1 down to 1 already fit the
            // shorter window.
            blockLen--;
         }

         // Only the low 16 bits of each half survive, as in fullSum, so int overflow in the halves
         // does not change the key.
         sum = (lowSum & 0xFFFF) | (highSum << 16);
         offset++;
         return true;
      }
      return false;
   }

   private void updateData() throws IOException {
      // pretty easy too once copylist can get out to the file and counts are correct
      // off is here implicitly 'offset - 1'
      int dlen = offset - goodTo - copyLen;

      // dlen is the new-file span from goodTo, past the pending copies, up to offset. A zero or
      // negative span writes nothing, so data() never gets a zero length.
      if (dlen <= 0) return;

      if (verbose)
         print("DATA off,len " + goodTo + ", " + dlen);
      diff.data(dlen);

      int nread = 0;
      newFile.seek(goodTo);
      while (nread < dlen) {
         int r = newFile.read(oldBuf, 0, Math.min(dlen - nread, oldBuf.length));
         if (r == -1 || r == 0) {
            throw new EOFException("off=" + offset + " dlen=" + dlen + " goodTo=" +
                                   goodTo + " nread=" + nread + " fp=" +
                                   newFile.getFilePointer() + " r=" + r);
         }
         else {
            diff.write(oldBuf, 0, r);
            nread += r;

         }
      }
      // Everything before goodTo has now been written to the diff.
      goodTo += dlen;
   }

   // matchpoint == start of match
   // this is assuming that copy run starts at matchpoint, and data run ends before
   // it.
   private void writeCopy(HashEntry matchPoint) throws IOException {
      // Cases:
      //  1)  copy list empty
      //  2)  this entry does not follow last one in copy list
      //  3)  ok
      //
      if (copyList.size() == 0) {
         // nothing to do, but keep eye on copy list for coingiguity below
         return;
      }
      HashEntry last = (HashEntry) copyList.lastElement();
      // last's offset + chunk can be thought of as the end of the copy list's run
      // last.offset + chunk + dlen == newly updated data loc
      // could also check for dlen <= 0, but goodto check above should take care
      // of that
      if ( (last.offset + this.chunk) == matchPoint.offset && offset == goodTo + copyLen) {
         // The match continues the pending run in both files, so flushCopies writes it later as
         // part of a single copy.
         return;
      }

      // flush copies, then dump data
      flushCopies();

      // last's offset + chunk == first of copy list's offset (check before entering method)
      // off is still 'off-1'
      updateData();

   }

   private void flushCopies() throws IOException {
      if (copyList.size() == 0) {
         return;
      }
      HashEntry first = (HashEntry) copyList.firstElement();
      if (verbose)
         print("COPY off,len: " + first.offset + "," + copyLen);

      // One copy starting at the first pending old offset covers all pending chunks, because each
      // one starts where the previous one ends.
      diff.copy(first.offset, copyLen);
      copyList.removeAllElements();
      this.goodTo += copyLen;
      copyLen = 0;
   }

}
