/*
 * Shared constants for bootstrap configuration. Each set of index numbers (CPU architectures,
 * operating systems, VM choices) pairs with a name array, and the number selects the array entry.
 * For example, SPARC = 1 picks "sparc" from arches, and LINUX = 5 picks "Linux" from OSnames.
 * BootStrapModifier checks and rewrites the trailer magic at the end of a bootstrap executable.
 */
package weblogic.drp.admin;

public interface BootConstants {

    // Some CPU choices

    public static final int X86     = 0;
    public static final int SPARC   = 1;
    public static final int PPC     = 2;
    public static final int ALPHA   = 3;
    public static final int PA_RISC = 4;
    public static final int MIPS = 5;

    public static final String[] arches = { "x86     ", "sparc", "ppc", "alpha", "parisc", "mips" };


    // Some Operating Systems, GUI choices

    public static final int WIN32   = 0;
    public static final int SOLARIS = 1;
    public static final int DEC     = 2;
    public static final int HPUX    = 3;
    public static final int AIX    = 4;
    public static final int LINUX   = 5;   
    public static final int IRIX    = 6;   

    public static final String[] OSnames = { "win32", "Solaris", "DECUnix", "HPUX", "AIX", "Linux", "IRIX" };

    /* Virtual machine selections, GUI choices */

    public static final char     SUN_VM_C        = 'S';
    public static final char     MS_VM_C         = 'M';
    public static final char     OWN_VM_C        = 'O';

    public static final int SUN_VM = 0;
    public static final int MS_VM  = 1;
    public static final int OWN_VM = 2;

    public static final String[]  vmOptions = { "Local JavaSoft VM", 
	"Local Microsoft VM",
	"Load own JRE" };

    public static final String[]  updateOptions = {"Always", "Daily", "Weekly", "Monthly", "Never"};

    public static final boolean[]  defaultvmselections =
	new boolean[] { true, true, true }; // SUN, MS, OWN

    /* Trailer magic of a zac bootstrap exe:
     *    "ZAC!" in ASCII
     */
    public static final int ZAC_MAGIC = 0x5A414321;
}
