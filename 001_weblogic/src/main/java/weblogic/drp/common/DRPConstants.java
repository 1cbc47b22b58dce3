/*
 * Shared string keys, header names, result codes, servlet path prefixes and marker file names used
 * by the publishing and download code, plus one time window.
 */
package weblogic.drp.common;

/**
 * shared constants
 */
public interface DRPConstants {
    public static final String  OP="OP";
    public static final String  CREATE="CREATE";
    public static final String  UPDATE="UPDATE";
    public static final String  LOCK="LOCK";
    public static final String  DELETE="DELETE";
    /**
     * The constant name FILE maps to the value "FILENAME", so compare against the constant, not a
     * literal.
     */
    public static final String  FILE="FILENAME";
    public static final String  COMMIT="COMMIT";
    public static final String  CANCEL="CANCEL";
    public static final String  ADMIN_HEADER="drp-result";
    public static final String  TOKEN_HEADER="drp-token";
    
    // return values
    public static final String  OK="OK";
    public static final String  INVALID="invalid";
    public static final String  EXISTS="exists";
    public static final String  NOT_EXISTS="not-exists";
    public static final String  LOCKED="locked";
    public static final String  EXPIRED="token-expired";
    public static final String  INTERNAL_ERROR="internal-error";
    
    public static final String PUBLISH_SERVLET="drp-publish/";
    public static final String DRP_SERVLET="drp-exports/";
    public static final String PENDING_FILE=".drp_pending";
    public static final String DRP_DIRECTORY=".weblogic_drp";
    
    /**
     * Evaluates to 120000, which is two minutes when read as milliseconds.
     */
    public static final long PENDING_WINDOW=2*60*1000L;
}
