package weblogic.drp.admin;

import java.io.File;
import java.util.Vector;

/**
 * Plain holder. The three vectors start empty, while classpath and mainclass start null.
 */
class AppInfo
{
    File[]    classpath;      // from pkg properties, publish dir relative
    Vector    params         = new Vector();
    Vector    sysPropNames   = new Vector();
    Vector    sysPropValues  = new Vector();
    String    mainclass;
}
