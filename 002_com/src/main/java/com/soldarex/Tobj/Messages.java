/*
 * Formats a numbered message from one of four catalogs, prefixing the catalog name and message
 * number before applying MessageFormat with params. The catalog table is built lazily on the first
 * call.
 */
package com.soldarex.Tobj;

import java.text.MessageFormat;

public class Messages {
    public static final int IJTPFW_CAT    = 0;
    public static final int IJORB_CAT     = 1;
    public static final int IJXML_CAT     = 2;
    public static final int IJTHREADS_CAT = 3;

    private static final int last_cat     = 3;

    private static final String[] catalog_names = {
        "IJTPFW_CAT", "IJORB_CAT", "IJXML_CAT", "IJTHREADS_CAT"
    };

    public static String format(	int cat_id, int msg_id, 
					String text, Object[] params ) {
	if (catalogs == null) {
	    // The array is filled before it is published through the volatile field, so readers see
	    // either null or a full table; concurrent first calls may each build one.
	    CatalogInfo[] built = new CatalogInfo[last_cat+1];
	    for (int i = 0; i <= last_cat; i++) {
                built[i] = new CatalogInfo(catalog_names[i]);
	    }
	    catalogs = built;
	}
	if (cat_id < 0 || cat_id > last_cat) {
	    return "IJNLS_CAT:1: ERROR: Invalid catalog number " + cat_id;
	}

	// For cat_id 1, msg_id 5 and text "Bad {0}" with params {"x"}, a missing catalog entry gives
	// "IJORB_CAT:5: Bad x".
	String result =             catalog_names[cat_id] 
				+ ":" + msg_id
			        + ": " + catalogs[cat_id].getMessage(msg_id, text);
	return MessageFormat.format(result, params);
    }

    static volatile CatalogInfo[] catalogs;
}
