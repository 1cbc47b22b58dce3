/*
 * Shared opcode and header values for the diff writer, dumper and merger: a header of a magic int
 * and a version byte, then opcodes where 0 ends the stream, values up to DMAX introduce literal
 * data, and higher values are copies.
 */
package weblogic.drp.gdiff;

public interface GDConstants {
   public static final int GD_MAGIC =   0xd1ffd1ff;
   public static final int GD_VERSION =  0x04;

   public static final int EOF =   0;
   public static final int DBASE = 1;

   // data opcodes
   public static final int DS =  247;
   public static final int DMAX =  248;

   // copy op codes
   public static final int CP_SB = 249;
   public static final int CP_SS = 250;
   public static final int CP_SI = 251;
   public static final int CP_IB = 252;
   public static final int CP_IS = 253;
   public static final int CP_II = 254;
   public static final int CP_LI =  255; // 64bit pos, int len

   public static final int MOD =  65535;
}
