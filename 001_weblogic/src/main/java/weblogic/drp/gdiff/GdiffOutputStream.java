/*
 * Writes diff directives in the compact encoding that the merger and dumper read. The header is
 * written lazily, before the first directive. Data lengths, copy positions and copy lengths each
 * take the smallest field width that fits. close appends the EOF opcode before closing the
 * underlying stream. After data(), callers write the literal bytes themselves through the
 * inherited write methods.
 */
package weblogic.drp.gdiff;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GdiffOutputStream extends DataOutputStream implements GDConstants {

   private static final int MAX_UBYTE = 255;
   private static final int MAX_USHORT = 65535;
   private static final int MAX_INT = Integer.MAX_VALUE;

   public GdiffOutputStream(OutputStream out) {
      super(out);
   }

   /**
    * This flag makes every public method emit the header exactly once, including for an empty diff
    * that is only closed.
    */
   private boolean wroteMagic = false;

   public void magic() throws IOException {
      writeInt(GD_MAGIC);
      writeByte(GD_VERSION);
      wroteMagic = true;
   }

   public void data(int len) throws IOException {
      if (!wroteMagic) magic();
      // For example, len 100 is written as the single byte 100, len 1000 as DS plus a 2-byte
      // length, and len 70000 as DMAX plus a 4-byte int.
      if (len < DS) { // byte
         writeByte(len);
      }
      else if (len <= MAX_USHORT) {
         writeByte(DS);
         writeShort(len);
      }
      else {
         writeByte(DMAX);
         writeInt(len);
      }
   }

   public void copy(int pos, int len) throws IOException {
      if (!wroteMagic) magic();
      // For example, pos 40000 with len 300 fits a 2-byte position and a 2-byte length, so CP_SS
      // is chosen.
      if (pos <= MAX_USHORT) {
         if (len <= MAX_UBYTE) {
            writeByte(CP_SB);
            writeShort(pos);
            writeByte(len);
         }
         else if (len <= MAX_USHORT) {
            writeByte(CP_SS);
            writeShort(pos);
            writeShort(len);
         }
         else if (len <= MAX_INT) {
            writeByte(CP_SI);
            writeShort(pos);
            writeInt(len);
         }
         else {
            throw new Error("Outlying case. Should handle by chopping into "+
                            "smaller copies.");
         }
      }
      else if (pos <= MAX_INT) {
         if (len <= MAX_UBYTE) {
            writeByte(CP_IB);
            writeInt(pos);
            writeByte(len);
         }
         else if (len <= MAX_USHORT) {
            writeByte(CP_IS);
            writeInt(pos);
            writeShort(len);
         }
         else if (len <= MAX_INT) {
            writeByte(CP_II);
            writeInt(pos);
            writeInt(len);
         }
         else {
            throw new Error("Outlying case. Should handle by chopping into "+
                            "smaller copies.");
         }
      }
      else {
         throw new Error("Can't actually happen.");
      }
   }

   public void copy(long pos, int len) throws IOException {
      if (!wroteMagic) magic();
      // Positions that fit in an int reuse the narrower encodings; only larger positions take
      // CP_LI with an 8-byte position.
      if (pos <= MAX_INT) {
         copy((int)pos, len);
         return;
      }
      // else, 8-byte copy
      writeByte(CP_LI);
      writeLong(pos);
      writeInt(len);
   }

   public void eof() throws IOException {
      if (!wroteMagic) magic();
      writeByte(EOF);
   }

   public void close() throws IOException {
      // The EOF opcode before closing lets readers stop cleanly instead of hitting end of input.
      eof();
      super.close();
   }

}
