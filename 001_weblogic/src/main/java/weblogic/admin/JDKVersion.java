/*
 * Describes a required JDK by vendor, version and optional JIT compiler name and version, and
 * checks it against the running JVM's java.vendor, java.version and java.compiler system
 * properties. applies() says whether vendor and JIT match. isVersionOK() and isJITOK() return a
 * three-way code: 1 for a match, 3 for a running value that falls short or is wrong, and 2
 * otherwise. Because debug is true, every check also writes its inputs and result to standard
 * error.
 */
package weblogic.admin;

public class JDKVersion {
    private static final boolean debug = true;
    private String  myVendor;                    // Vendor String
    private String  myVersion;                   // JDK Version
    private String  myJIT;                       // JIT compiler
    private String  myJITVersion;                // JIT compiler version
    private int     myMajorVersion;
    private int     myMinorVersion;
    private int     myPatchLevel;


    public String getJDKVersion() {
        return myVersion;
    }
    public String getJITVersion() {
        return myJITVersion;
    }

    public JDKVersion(String vendor, String version) {
        this(vendor, version, null, null);
    }

    public JDKVersion(String vendor, String version, 
                      String jit, String jitVer) {
        myVendor  = vendor;
        myVersion = version;
        myJIT = jit;
        myJITVersion = jitVer;
    }

    public boolean applies() {
        if (debug) {
            System.err.println("JDKVersion.applies");
            System.err.println("  myVendor=\"" + myVendor + "\"");
            System.err.println("  myJIT=\"" + myJIT + "\"");
        }
        boolean match = false;
        final String vendorString = System.getProperty("java.vendor");
        if (debug) {
            System.err.println("  vendorString=\"" + vendorString + "\"");
        }
        // The vendor must match exactly, case included; the JIT test below runs only when it does.
        if (vendorString.equals(myVendor)) {
            final String jITString = System.getProperty("java.compiler");
            if (debug) {
                System.err.println("  jITString=\"" + jITString + "\"");
            }
            // No running JIT matches only a requirement of none (null or empty); a running JIT
            // needs an equal name.
            if (jITString == null || jITString.equals("")) {
                if ((myJIT == null) || myJIT.equals("")) {
                    match = true;
                }
            } else if (myJIT != null && myJIT.equals(jITString)) {
                match = true;
            }
        }
        if (debug) {
            System.err.println("  match=" + match);
        }
        return match;
    }

    public int isVersionOK() {
        if (debug) {
            System.err.println("JDKVersion.isVersionOK");
            System.err.println("  myVersion=\"" + myVersion + "\"");
        }

        int versionOK = 2;
        final String jdkVersion = System.getProperty("java.version");
        if (debug) {
            System.err.println("  jdkVersion=\"" + jdkVersion + "\"");
        }
        // The comparison is numeric per dotted part: required "1.9" against running "1.10"
        // gives r < 0, so the result is 2.
        final int r = compareVersions(myVersion, jdkVersion);
        if (r == 0) {
            versionOK = 1;
        } else if (r > 0) {
            // the running JDK version sorts before the required one
            versionOK = 3;
        }
        if (debug) {
            System.err.println("  versionOK=" + versionOK);
        }
        return versionOK;
    }

    /**
     * Splits both strings on '.', '_' and '-' and compares part by part, returning the first
     * nonzero result; a negative sign means a sorts before b.
     */
    private static int compareVersions(String a, String b) {
        final String[] pa = a.split("[._-]");
        final String[] pb = b.split("[._-]");
        for (int i = 0; i < pa.length && i < pb.length; i++) {
            int c = 0;
            // All-digit parts compare as numbers through BigInteger, so long runs of digits cannot
            // overflow.
            if (pa[i].matches("\\d+") && pb[i].matches("\\d+")) {
                c = new java.math.BigInteger(pa[i]).compareTo(new java.math.BigInteger(pb[i]));
            }
            if (c == 0) {
                // Equal or non-numeric parts fall back to string order: "8" and "08" tie
                // numerically, then '8' > '0' makes the result positive.
                c = pa[i].compareTo(pb[i]);
            }
            if (c != 0) {
                return c;
            }
        }
        // When one is a prefix of the other, the one with more parts sorts later: "1.8" against
        // "1.8.0" gives 2 - 3 = -1.
        return pa.length - pb.length;
    }

    public int isJITOK() {
        if (debug) {
            System.err.println("JDKVersion.isJITOK");
            System.err.println("  myJIT=\"" + myJIT + "\"");
        }
        int jITOK = 2;
        final String jITString = System.getProperty("java.compiler");
        if (debug) {
            System.err.println("  jITString=\"" + jITString + "\"");
        }
        if (jITString == null || jITString.equals("")) {
            if (myJIT == null || myJIT.equals("")) {
                // A set JIT version still leaves 2 here, even with no JIT required and none
                // running.
                if (myJITVersion == null) {
                    jITOK = 1;
                }
            } else {
                // a JIT compiler is required but there is none present
                jITOK = 3;
            }
        } else if (myJIT != null && myJIT.equals(jITString)) {
            // The JIT compiler is OK but the version may be suspect.
            jITOK = 2;
        } else {
            // the wrong JIT compiler is present
            jITOK = 3;
        }
        if (debug) {
            System.err.println("  jITOK=" + jITOK);
        }
        return jITOK;
    }

}
