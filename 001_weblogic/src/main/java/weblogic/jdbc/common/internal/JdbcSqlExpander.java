/*
 * Declares a stateless contract of String-to-String methods whose names follow the JDBC escape
 * syntax: call, date, time, timestamp, outer join and escape clauses, plus one method for each
 * scalar function. dbType gives a database type name. Any method may refuse its input by throwing
 * SQLException. The declaration fixes no call order and no shared state; both come from the
 * implementing class.
 */
package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/**
 * A class implementing this must define every method listed, so adding a method here stops each
 * existing implementation from compiling until it adds that method too.
 */
public interface JdbcSqlExpander
{
    /**
     * The declaration doesn't fix the exact form of in, for example whether braces or the keyword
     * are included. Callers and implementations must agree on it.
     */
    public String expandCallClause(String in) throws SQLException;

    /**
     * The call form with a return value has its own method, separate from the plain call form.
     */
    public String expandCallWithRetClause(String in) throws SQLException;

    /**
     * Date, time and timestamp clauses have separate methods even though the three share one
     * signature.
     */
    public String expandDateClause(String in) throws SQLException;
    public String expandTimeClause(String in) throws SQLException;
    public String expandTimestampClause(String in) throws SQLException;

    public String expandOuterJoinClause(String in) throws SQLException;

    public String expandEscapeClause(String in) throws SQLException;

    // numeric functions
    public String expandABS(String in) throws SQLException;
    /**
     * Every function method takes a single String. The arguments of a multi-argument function such
     * as ATAN2, MOD or LOCATE must therefore all be carried in that one string.
     */
    public String expandACOS(String in) throws SQLException;
    public String expandASIN(String in) throws SQLException;
    public String expandATAN(String in) throws SQLException;
    public String expandATAN2(String in) throws SQLException;
    public String expandCEILING(String in) throws SQLException;
    public String expandCOS(String in) throws SQLException;
    public String expandCOT(String in) throws SQLException;
    public String expandDEGREES(String in) throws SQLException;
    public String expandEXP(String in) throws SQLException;
    public String expandFLOOR(String in) throws SQLException;
    public String expandLOG(String in) throws SQLException;
    public String expandLOG10(String in) throws SQLException;
    public String expandMOD(String in) throws SQLException;
    /**
     * PI also takes a String even though it has no function arguments, so every function method
     * keeps the same signature.
     */
    public String expandPI(String in) throws SQLException;
    public String expandPOWER(String in) throws SQLException;
    public String expandRADIANS(String in) throws SQLException;
    public String expandRAND(String in) throws SQLException;
    public String expandROUND(String in) throws SQLException;
    public String expandSIGN(String in) throws SQLException;
    public String expandSIN(String in) throws SQLException;
    public String expandSQRT(String in) throws SQLException;
    public String expandTAN(String in) throws SQLException;
    public String expandTRUNCATE(String in) throws SQLException;

    // string functions
    public String expandASCII(String in) throws SQLException;
    public String expandCHAR(String in) throws SQLException;
    public String expandCONCAT(String in) throws SQLException;
    public String expandDIFFERENCE(String in) throws SQLException;
    public String expandINSERT(String in) throws SQLException;
    public String expandLCASE(String in) throws SQLException;
    public String expandLEFT(String in) throws SQLException;
    public String expandLENGTH(String in) throws SQLException;
    public String expandLOCATE(String in) throws SQLException;
    public String expandLTRIM(String in) throws SQLException;
    public String expandREPEAT(String in) throws SQLException;
    public String expandREPLACE(String in) throws SQLException;
    public String expandRIGHT(String in) throws SQLException;
    public String expandRTRIM(String in) throws SQLException;
    public String expandSOUNDEX(String in) throws SQLException;
    public String expandSPACE(String in) throws SQLException;
    public String expandSUBSTRING(String in) throws SQLException;
    public String expandUCASE(String in) throws SQLException;

    // date time functions
    public String expandCURDATE(String in) throws SQLException;
    /**
     * CURTIME, like CURDATE and NOW, still receives an input string under this contract.
     */
    public String expandCURTIME(String in) throws SQLException;
    public String expandDAYNAME(String in) throws SQLException;
    public String expandDAYOFMONTH(String in) throws SQLException;
    public String expandDAYOFWEEK(String in) throws SQLException;
    public String expandDAYOFYEAR(String in) throws SQLException;
    public String expandHOUR(String in) throws SQLException;
    public String expandMINUTE(String in) throws SQLException;
    public String expandMONTH(String in) throws SQLException;
    public String expandMONTHNAME(String in) throws SQLException;
    public String expandNOW(String in) throws SQLException;
    public String expandQUARTER(String in) throws SQLException;
    public String expandSECOND(String in) throws SQLException;
    /**
     * TIMESTAMPADD and TIMESTAMPDIFF have to receive their interval and both operands inside the
     * single in string.
     */
    public String expandTIMESTAMPADD(String in) throws SQLException;
    public String expandTIMESTAMPDIFF(String in) throws SQLException;
    public String expandWEEK(String in) throws SQLException;
    public String expandYEAR(String in) throws SQLException;

    // System
    public String expandDATABASE(String in) throws SQLException;
    public String expandIFNULL(String in) throws SQLException;
    public String expandUSER(String in) throws SQLException;

    // Conversion
    public String expandCONVERT(String in) throws SQLException;

    /**
     * Unlike every other method here, dbType takes no input, yet it may still throw SQLException.
     */
    public String dbType() throws SQLException;
}
