/*
 * Rebuilds a new file from an old file and a diff. run takes the diff, old and output paths from
 * the arguments, and merge checks the header and then replays each opcode until it reaches EOF.
 * Data directives move literal bytes from the diff stream into the output. Copy directives seek in
 * the old file and move a range from there. The output is therefore written strictly in opcode
 * order. All three files are closed in nested finally blocks, even when a step fails.
 */
package weblogic.drp.gdiff;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.ProtocolException;

public class GDMerge implements GDConstants, Runnable {

   /**
    * SZ sizes the shared buffer, so both literal and copied bytes move in pieces of at most 255
    * bytes.
    */
   static final int SZ = 255; // ubyte max

   String[] args;
   String diffFile;
   String oldFile;
   String outfile;

   RandomAccessFile oldRaf;
   DataOutputStream out;
   DataInputStream in;

   void print(String msg) {
      System.out.println(msg);
   }

   public void usage() {
      print("usage GDMerge: <diff-file> <old-file> <new-file>");
   }

   byte[] buffer = new byte[SZ];

   public GDMerge(String[] args) {
      this.args = args;
   }

   public static void main(String[] args) throws Exception {
      GDMerge mr = new GDMerge(args);
      mr.run();
   }

   boolean parseArgs() {
      if (args.length < 3) return false;
      diffFile = args[0];
      oldFile = args[1];
      outfile = args[2];
      return true;
   }


   public void run() {

      // With fewer than three arguments only the usage line is printed and no file is opened.
      if (!parseArgs()) {
         usage();
      }
      else {
         try {
            merge();
         }
         catch (IOException ex) {
            ex.printStackTrace();
         }
      }

   }

   private void merge() throws IOException {
      in = null;
      out = null;
      oldRaf = null;
      try {
         in = new DataInputStream(new FileInputStream(diffFile));
         out = new DataOutputStream(new FileOutputStream(outfile));
         oldRaf = new RandomAccessFile(oldFile, "r");

         int m = in.readInt();
         if (m != GD_MAGIC) {
            throw new ProtocolException("Bad magic: " + m);
         }
         byte v = in.readByte();
         if (v != GD_VERSION) {
            throw new ProtocolException("Bad version: " + v);
         }
         int op = 0;
         // read() yields 0 to 255 for an opcode, or -1 when the diff ends before an EOF opcode;
         // that case is raised as EOFException after the loop.
         while ( (op = in.read()) != -1) {
            switch (op) {
               case EOF:
                  break;
               default:
                  if (op <= DMAX) { // it's an append directive
                     append(op);
                  }
                  else {
                     copy(op);
                  }
            }
            if (op == EOF) break;
         }
         if (op == -1) throw new EOFException();
      }
      finally {
         // The nested finally blocks make each later close run even if an earlier close throws.
         try {
            if (in != null) in.close();
         }
         finally {
            try {
               if (out != null) out.close();
            }
            finally {
               if (oldRaf != null) oldRaf.close();
            }
         }
      }
   }

   private void append(int DATA) throws IOException {
      // An opcode below DS is the length itself; DS is followed by an unsigned 16-bit length and
      // DMAX by a signed 32-bit one.
      int len = DATA;
      if (DATA == DS) {
         len = in.readChar(); // ushort data
      }
      else if (DATA == DMAX) { // int data
         len = in.readInt();
      }
      print("append len " + len + ", avail=" + in.available());
      int nread = 0;
      while (nread < len) {
         int r = in.read(buffer, 0, Math.min(buffer.length, len - nread));
         // A diff that ends inside a data run raises EOFException instead of finishing quietly.
         if (r == -1 || r == 0) {
            throw new EOFException("r=" + r + ", nread=" + nread + ", len=" + len);
         }
         out.write(buffer, 0, r);
         nread += r;
      }

   }

   private void copy(int CP) throws IOException {
      long pos = -1;
      int len = -1;

      // Field widths follow the opcode; for example, CP_IS reads a 4-byte position and then a
      // 2-byte unsigned length.
      switch (CP) {
         case CP_SB:
            pos = in.readChar(); // pos is 0-63K
            len = in.read(); // ubyte
            break;
         case CP_SS:
            pos = in.readChar(); // pos is 0-63k
            len = in.readChar(); // ushort
            break;
         case CP_SI:
            pos = in.readChar(); // pos is 0-63k
            len = in.readInt();
            break;
         case CP_IB:
            pos = in.readInt();
            len = in.read(); // ubyte
            break;
         case CP_IS:
            pos = in.readInt();
            len = in.readChar(); // ushort
            break;
         case CP_II:
            pos = in.readInt();
            len = in.readInt();
            break;
         case CP_LI:
            pos = in.readLong();
            len = in.readInt();
            break;
         default:
            throw new Error();
      }

      print("copy pos,len " + pos + "," + len);
      // pos is an offset into the old file, so copies can repeat old ranges or take them out of
      // order.
      oldRaf.seek(pos);
      int r;
      int nread = 0;
      while (nread < len) {
         // For example, a length of 600 moves as 255, 255, then 90 bytes when each read fills its
         // request.
         int toRead = (len - nread < SZ ? len - nread : SZ);
         if ( (r = oldRaf.read(buffer, 0, toRead)) < 0) {
            throw new EOFException();
         }
         out.write(buffer, 0, r);
         nread += r;
      }

   }

}
