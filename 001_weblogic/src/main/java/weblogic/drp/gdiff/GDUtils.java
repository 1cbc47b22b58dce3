package weblogic.drp.gdiff;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;

public class GDUtils implements GDConstants {

   public static Hashtable generateHashes(RandomAccessFile raf , int chunkSize)
         throws IOException {
      // The stream shares raf's file descriptor, so reading moves raf's position to the end.
      // Callers seek back before reusing raf.
      return generateHashes(new FileInputStream(raf.getFD()), chunkSize);
   }

   private final static int UINT(int b) {
      return b & 0xFF;
   }


   /**
    * Reads the stream in chunks of chunkSize bytes and computes the rolling
    * checksum of each chunk. Each HashEntry key maps to itself, or, when
    * several chunks share a checksum, to a HashEntry array holding all of them.
    *
    * @param fis - an input stream whose bytes to calculate the rollsum fingerprint
    * @param chunkSize - the number of bytes in a chunk
    * @return hashtable - a map between HashEntry and its matching entries.
    */
   public static Hashtable generateHashes(InputStream fis, int chunkSize)
         throws IOException {

      Hashtable ht = new Hashtable();
      byte[] data = new byte[chunkSize];
      int totLen = 0;
      int nread;
      do {
         nread = 0;
         int r;
         // A whole chunk is filled unless the stream ends, so only the last chunk can be short.
         while (nread < chunkSize &&
                ( (r = fis.read(data, nread, chunkSize - nread)) > 0)) {
            nread += r;
         }
         int sum = fullSum(data, 0, nread);
         // Entries are keyed by their start offset totLen. A stream whose length is zero or an
         // exact multiple of chunkSize gets a final entry of length 0.
         HashEntry he = new HashEntry(sum, totLen, nread);
         Object o = ht.get(he);
         if (o != null) {
            if (o instanceof HashEntry[]) {
               HashEntry[] list = (HashEntry[])o;
               if (list[list.length-1] == null) { // room left in the list
                  for (int i=0; i<list.length; i++) {
                     if (list[i] == null) {
                        list[i] = he;
                        break;
                     }
                  }
               }
               else {
                  HashEntry[] oldList = list;
                  // When the array is full it doubles, for example from 10 to 20, and the new
                  // entry goes right after the old ones.
                  list = new HashEntry[oldList.length << 1];
                  System.arraycopy(oldList, 0, list, 0, oldList.length);
                  list[oldList.length] = he;
               }
               // Lists must stay packed, since GDGenerator stops at the first null.
               verifyPacked(list);
               o = list;
            }
            else {
               // On the second entry for a key the value switches to an array of 10, filled front
               // to back.
               HashEntry[] list = new HashEntry[10];
               list[0] = (HashEntry)o;
               list[1] = he;
               o = list;
            }
         }

         // A key seen only once maps to itself.
         ht.put(he, o != null ? o : he);
         totLen += nread;
      }
      while (nread == chunkSize);

      return ht;
   }

   private static void verifyPacked(Object[] list) {
      int i =0;
      for (; i<list.length && list[i]!=null; i++);

      for (; i<list.length; i++)
         if (list[i] != null) { printArray(list); throw new Error("not packed"); }
   }

   private static void printArray(Object[] list) {
        for (int i=0; i<list.length; i++) {
           Object tmp = list[i] != null ? list[i] : "NULL";
           System.out.println("array["+i+"]: "+tmp);
        }
   }


   /**
    * Checksum of in[offset, offset+chunkSize). ai is the byte sum, and bi weights byte j by
    * chunkSize - j. For bytes 1,2,3: ai 6, bi 10, sum 655366.
    */
   public static int fullSum(byte[] in, int offset, int chunkSize) {

      int bi = 0;
      int ai = 0;
      int i = offset;
      // Four bytes are handled per step. The tail loop takes the last one to four bytes, or all of
      // them when chunkSize is at most 4.
      while (i < offset + chunkSize - 4) {
         bi += 4 * (ai + UINT(in[i])) + 3 * UINT(in[i + 1]) +
               2 * UINT(in[i + 2]) + UINT(in[i + 3]);
         ai += UINT(in[i]) + UINT(in[i + 1]) + UINT(in[i + 2]) + UINT(in[i + 3]);
         i += 4;
      }

      while (i < offset + chunkSize) {
         ai += UINT(in[i]);
         bi += ai;
         i++;
      }

      // Only the low 16 bits of each sum survive, so int overflow in bi does not change the
      // result. + equals | here because bi << 16 has clear low bits.
      int sum = (ai & 0xFFFF) + (bi << 16);
      return sum;
   }


   /*
    * Prints every key of the table.
    */
   public static void printHashes(Hashtable ht) {
      Enumeration e = ht.keys();
      while (e.hasMoreElements()) {
         System.out.println(e.nextElement().toString());
      }


   }

}
