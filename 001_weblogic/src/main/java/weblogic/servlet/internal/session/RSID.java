/*
 * Parses a replication session key of "|"-separated tokens into a session id, a primary id, a
 * secondary id and a numeric ROID, and formats them for display.
 */
package weblogic.servlet.internal.session;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import weblogic.cluster.replication.ROID;

/**
 * Replication Session ID
 *
 */
public class RSID {

    public String   id;
    public String   primaryID;
    public String   secondaryID;
    public ROID     roid;

    public RSID(String key) {
	// For example, "a|b|c|42" fills every field, with the ROID built from 42; a key with fewer
	// tokens leaves the later fields null, and a non-numeric fourth token throws
	// NumberFormatException to the caller.
	try {
	    StringTokenizer st = new StringTokenizer(key,"|");
	    id            = st.nextToken();
	    primaryID     = st.nextToken();
	    secondaryID   = st.nextToken();
	    roid          = new ROID(Long.parseLong(st.nextToken()));
	} catch (NoSuchElementException e) {
	}
    }

    public String toString() {
	return new StringBuffer("[")
	    .append("ID: ")
	    .append(id)
	    .append(" PrimaryID: ")
	    .append(primaryID)
	    .append(" SecondaryID: ")
	    .append(secondaryID)
	    .append(" ROID: ")
	    .append(roid)
	    .append("]")
	    .toString();
    }

}
