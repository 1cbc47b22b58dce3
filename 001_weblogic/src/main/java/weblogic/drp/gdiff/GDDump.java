/*
 * Command-line tool that reads the diff file named by its first argument, checks the magic int and
 * version byte, then walks the opcodes and prints one line for each data or copy directive.
 * Literal data bytes are skipped rather than shown. The lengths of all data and copy directives
 * are added into tot to report how long the merged file would be. Reaching end of input before the
 * EOF opcode raises EOFException.
 */
package weblogic.drp.gdiff;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;

/**
 * Prints a gdiff file's markup
 */
class GDDump implements GDConstants {

   static void print(String s) {
      System.out.println(s);
   }

   static byte[] buf = new byte[100000];
   static InputStream fileIn;
   static DataInputStream dis;

   public static void main(String[] args) throws Exception {
      fileIn = new FileInputStream(args[0]);
      print("total size=" + fileIn.available());

      dis = new DataInputStream(fileIn);
      int m = dis.readInt();
      if (m != GD_MAGIC) {
         throw new ProtocolException("Bad magic: " + m);
      }
      byte v = dis.readByte();
      if (v != GD_VERSION) {
         throw new ProtocolException("Bad version: " + v);
      }
      int op = 0;
      while ( (op = dis.read()) != -1) {
         switch (op) {
            case EOF:
               print("EOF");
               break;
            default:
               if (op <= DMAX) { // is an append directive
                  append(op);
               }
               else {
                  copy(op);
               }
         }
         if (op == EOF) break;
      }
      if (op == -1) throw new EOFException();
      print("DONE");
      print("resulting file length would be: "+tot);
   }

   static int tot = 0;

   static void append(int DATA) throws IOException {
      int szData = 0;
      String msg = "DATA ";
      // An opcode below DS is itself the length, so opcode 10 means 10 literal bytes follow; DS is
      // followed by an unsigned 2-byte length and DMAX by a 4-byte one.
      if (DATA < DS) {
         msg += "byte";
         szData = DATA;
      }
      else if (DATA == DS) {
         msg += "ushort";
         szData = dis.readChar();
      }
      else {
         msg += "int";
         szData = dis.readInt();
      }
      tot += szData;
      msg += " "+szData;
      print(msg);
      // Skipping the literal bytes leaves the stream on the next opcode.
      dis.skip(szData);
   }

   static void copy(int CP)  throws IOException {
      int len = 0;
      String msg = "COPY ";

      // Each copy opcode fixes the widths of its position and length fields; for example, CP_SB
      // reads a 2-byte unsigned position and then a 1-byte length.
      if (CP == CP_SB) {
         int pos = dis.readChar();
         msg += " short,byte pos="+pos+" len="+(len=dis.read());
      }
      else if (CP == CP_SS) {
         int pos = dis.readChar();
         msg += " short,short pos="+pos+" len="+(len=dis.readChar());
      }
      else if (CP == CP_SI) {
         int pos = dis.readChar();
         msg += " short,int pos="+pos+" len="+(len=dis.readInt());
      }
      else if (CP == CP_IB) {
         int pos = dis.readInt();
         msg += " int,byte pos="+pos+" len="+(len=dis.read());
      }
      else if (CP == CP_IS) {
         int pos = dis.readInt();
         msg += " int,short pos="+pos+" len="+(len=dis.readChar());
      }
      else if (CP == CP_II) {
         int pos = dis.readInt();
         msg += " int,int pos="+pos+" len="+(len=dis.readInt());
      }
      else if (CP == CP_LI) {
         long pos = dis.readLong();
         msg += " long,int pos="+pos+" len="+(len=dis.readInt());
      }
      else {
         throw new Error("FORMAT BAD");
      }

      // Only the length adds to the output size; pos just points into the old file.
      tot += len;

      print(msg);
   }


}
