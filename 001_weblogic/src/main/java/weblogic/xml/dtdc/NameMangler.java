package weblogic.xml.dtdc;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Turns XML names into Java names.
 */
public class NameMangler {

    /** "tag" gives "Tag", "body-content" gives "BodyContent". */
    public static String upcase(String name) {
        StringBuffer sb = new StringBuffer();
        boolean up = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isJavaIdentifierPart(c)) {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    /** The class name without its package. */
    public static String depackage(String className) {
        return className.substring(className.lastIndexOf('.') + 1);
    }

    public static URL file2URL(String fileName) throws MalformedURLException {
        return new File(fileName).getAbsoluteFile().toURL();
    }
}
