package weblogic.drp;

import java.util.Hashtable;

import weblogic.xml.om.Document;
import weblogic.xml.om.Element;

/**
 * Reads the file tags of a DRP index document (as IndexGenerator writes it).
 */
public class Tagger {

    public static class Driver {
        /**
         * Relative path of each FILE (under its DIR's PATH) -> its ID.
         */
        public static Hashtable getTable(Document doc) {
            Hashtable table = new Hashtable();
            put(table, doc.getRoot(), null);
            return table;
        }

        private static void put(Hashtable table, Element e, String dir) {
            for (int i = 0; e != null && i < e.numElements(); i++) {
                Element c = e.getChild(i);
                if (c.getTagName() == null) continue;
                String tag = c.getTagName().toString();
                String path = (String) c.getAttribute("PATH");
                if (tag.equals("DIR")) {
                    put(table, c, path);
                } else if (tag.equals("FILE") && path != null && c.getAttribute("ID") != null) {
                    table.put(dir == null ? path : dir + '/' + path, c.getAttribute("ID"));
                }
            }
        }
    }
}
