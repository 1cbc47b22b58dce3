/*
 * Prints the text ServerUtil.toDisplay returns; on any throwable it prints that instead, with a
 * stack trace when the verbose system property is set.
 */
package utils;

import weblogic.common.internal.ServerUtil;

public class showLicenses {
    public static void main( String[] args ) {

        String licenseInfo = null;
        try {
            ServerUtil s = new ServerUtil();
            // The flag is false only when the first argument is exactly -a.
            licenseInfo = s.toDisplay( args.length<=0 || !args[0].equals("-a"));
        } catch (Throwable t) {
            System.out.println(t);
			if (System.getProperty("verbose") != null) t.printStackTrace();
            return;
        }

        System.out.println(licenseInfo);
    }
}
