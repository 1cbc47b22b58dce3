/*
 * A mutable request record for one statement operation. It holds a short verb code, the connection
 * and statement context ids, and operands such as column position, scale, a value, SQL text,
 * streams and cached parameter arrays. The verb overloads set the code and clear the per-call SQL
 * text and value. initialize and destroy put all eighteen fields back to their declared defaults.
 * readObject and writeObject move the fields in one fixed order, which must stay the same on both
 * sides. executeClassName names the handling class, and toString turns the code into a readable
 * name.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

public class StatementMsg implements Msg, WLSerializable {
	/**
	 * -1 marks that no verb has been set yet, and getMethodVerb then renders it as "-1".
	 */
	public short method = -1; // a method to call

	public String conncontextid;
	public String stmtcontextid;

	public String sqlstring; // sql prepared stmt

	/**
	 * -1 marks an unset position; the verb overloads with a column argument overwrite it.
	 */
	public int colpos = -1; // column position for set/get or return column for

	// GETUPDATECOUNT
	public int scale = -1; // scale for getBigDecimal(cp, scale)

	public boolean boolval = true;

	/**
	 * Cleared by every verb call, so a value set before calling verb is lost.
	 */
	public Object setval;

	/**
	 * Serialized after cachedgets, in the same order on both the read and write side.
	 */
	public Object[] cachedsets;
	public Object[] cachedgets;

	// for binary reads
	public Object textptr;
	public Object input; // InputStream or java.io.Reader

	public String tablename;
	public String columnname;

	public Object timestamp;

	/**
	 * Together with numBytes and targetSqlType, -1 means unset, matching the reset done in
	 * initialize and destroy.
	 */
	public int bufNum = -1;
	public int numBytes = -1;
	public int targetSqlType = -1;

	/**
	 * Only the code, sqlstring and setval are touched. colpos, scale, boolval and the other
	 * operands keep whatever the previous call left, so a caller reusing a message must set each
	 * operand it relies on.
	 */
	public void verb(short method) {
		this.method = method;
		sqlstring = null;
		setval = null;
	}

	/**
	 * Example: verb((short) 633, 2) sets the GETINT code, clears sqlstring and setval, and sets
	 * colpos to 2.
	 */
	public void verb(short method, int colpos) {
		verb(method);
		this.colpos = colpos;
	}

	/**
	 * verb(method) runs first because it nulls setval; assigning setval before it would lose the
	 * value.
	 */
	public void verb(short method, int colpos, Object setval) {
		verb(method);
		this.colpos = colpos;
		this.setval = setval;
	}

	/**
	 * All other fields keep their declared defaults: -1 for the numbers, true for boolval, null
	 * elsewhere.
	 */
	public StatementMsg(String conncontextid, String stmtcontextid) {
		this.conncontextid = conncontextid;
		this.stmtcontextid = stmtcontextid;
	}

	public StatementMsg() {
	}

	/**
	 * Unlike verb, this also nulls both context ids and every operand, giving the same state as a
	 * newly constructed instance.
	 */
	public void initialize() {
		method = -1;// a method to call

		conncontextid = null;
		stmtcontextid = null;

		setval = null;
		sqlstring = null;

		colpos = -1; // column position for set/get or return column for

		// GETUPDATECOUNT
		scale = -1; // scale for getBigDecimal(cp, scale)

		boolval = true;

		cachedsets = null;
		cachedgets = null;

		textptr = null;
		input = null; // InputStream or java.io.Reader

		tablename = null;
		columnname = null;

		timestamp = null;

		bufNum = -1;
		numBytes = -1;
		targetSqlType = -1;
	}

	/**
	 * Sets exactly the same values as initialize.
	 */
	public void destroy() {
		method = -1;// a method to call

		conncontextid = null;
		stmtcontextid = null;

		setval = null;
		sqlstring = null;

		colpos = -1; // column position for set/get or return column for

		// GETUPDATECOUNT
		scale = -1; // scale for getBigDecimal(cp, scale)

		boolval = true;

		cachedsets = null;
		cachedgets = null;

		textptr = null;
		input = null; // InputStream or java.io.Reader

		tablename = null;
		columnname = null;

		timestamp = null;

		bufNum = -1;
		numBytes = -1;
		targetSqlType = -1;
	}

	/**
	 * Reads fields in exactly the order writeObject writes them; any change to one order must be
	 * made to the other, or every later field is misread.
	 */
	public void readObject(WLObjectInput input) throws IOException,
			ClassNotFoundException {
		method = input.readShort();
		conncontextid = input.readString();
		stmtcontextid = input.readString();
		sqlstring = input.readString();
		colpos = input.readInt();
		scale = input.readInt();
		boolval = input.readBoolean();
		textptr = input.readObjectWL();
		// The parameter named input shadows the field, so this.input is needed; without it the
		// value would go to the local parameter.
		this.input = input.readObjectWL();
		tablename = input.readString();
		columnname = input.readString();
		timestamp = input.readObjectWL();
		setval = input.readObjectWL();
		// cachedgets comes before cachedsets, matching the write order.
		cachedgets = input.readArrayOfObjects();
		cachedsets = input.readArrayOfObjects();
		bufNum = input.readInt();
		numBytes = input.readInt();
		targetSqlType = input.readInt();
	}

	/**
	 * Write order defines the wire layout that readObject expects; a new field must be added at
	 * the same position in both methods.
	 */
	public void writeObject(WLObjectOutput output) throws IOException {
		output.writeShort(method);
		output.writeString(conncontextid);
		output.writeString(stmtcontextid);
		output.writeString(sqlstring);
		output.writeInt(colpos);
		output.writeInt(scale);
		output.writeBoolean(boolval);
		output.writeObjectWL(textptr);
		// Here input refers to the field, since no parameter shadows it in this method.
		output.writeObjectWL(input);
		output.writeString(tablename);
		output.writeString(columnname);
		output.writeObjectWL(timestamp);
		output.writeObjectWL(setval);
		output.writeArrayOfObjects(cachedgets);
		output.writeArrayOfObjects(cachedsets);
		output.writeInt(bufNum);
		output.writeInt(numBytes);
		output.writeInt(targetSqlType);
	}

	public String executeClassName() {
		return "weblogic.jdbc.common.internal.StatementProxy";
	}

	/**
	 * Example: with method 633 and no SQL text, this yields "StatementMsg GETINT/null".
	 */
	public String toString() {
		return "StatementMsg " + getMethodVerb(method) + "/" + sqlstring;
	}

	/**
	 * Lookup is by value, so the case order doesn't matter; the short code widens to int on the
	 * call.
	 */
	private static String getMethodVerb(int method) {
		switch (method) {
		case 100:
			return "CLOSE";
		case 110:
			return "GETWARNINGS";
		case 111:
			return "CLEARWARNINGS";
		case 203:
			return "WASNULL";
		case 401:
			return "EXECUTE_STR";
		case 402:
			return "EXECUTEQUERY_STR";
		case 403:
			return "EXECUTEUPDATE_STR";
		case 404:
			return "EXECUTE";
		case 405:
			return "EXECUTEQUERY";
		case 406:
			return "EXECUTEUPDATE";
		case 408:
			return "GETUPDATECOUNT";
		case 409:
			return "CANCEL";
		case 410:
			return "SETQUERYTIMEOUT";
		case 413:
			return "GETQUERYTIMEOUT";
		case 414:
			return "SETMAXROWS";
		case 415:
			return "GETMAXROWS";
		case 416:
			return "GETMAXFIELDSIZE";
		case 417:
			return "SETMAXFIELDSIZE";
		case 418:
			return "SETCURSORNAME";
		case 419:
			return "SETESCAPEPROCESSING";
		case 420:
			return "SETNULL";
		case 422:
			return "CLEARPARAMETERS";
		case 423:
			return "REGOUTPARAM";
		case 424:
			return "GETRESULTSET";
		case 425:
			return "GETMORERESULTS";
		case 430:
			return "SETBOOLEAN";
		case 431:
			return "SETBYTE";
		case 432:
			return "SETSHORT";
		case 433:
			return "SETINT";
		case 434:
			return "SETLONG";
		case 435:
			return "SETFLOAT";
		case 436:
			return "SETDOUBLE";
		case 437:
			return "SETNUMERIC";
		case 438:
			return "SETBYTES";
		case 439:
			return "SETTIME";
		case 440:
			return "SETDATE";
		case 441:
			return "SETTIMESTAMP";
		case 442:
			return "SETSTRING";
		case 443:
			return "SETOBJECT";
		case 644:
			return "GETPARAMS";
		case 630:
			return "GETBOOLEAN";
		case 631:
			return "GETBYTE";
		case 632:
			return "GETSHORT";
		case 633:
			return "GETINT";
		case 634:
			return "GETLONG";
		case 635:
			return "GETFLOAT";
		case 636:
			return "GETDOUBLE";
		case 637:
			return "GETNUMERIC";
		case 638:
			return "GETBYTES";
		case 639:
			return "GETTIME";
		case 640:
			return "GETDATE";
		case 641:
			return "GETTIMESTAMP";
		case 642:
			return "GETSTRING";
		case 643:
			return "GETOBJECT";
		case 629:
			return "GETPROCRESULTSET";
		case 645:
			return "EXECUTEWRITETEXT";
		case 646:
			return "GETTEXTTIMESTAMP";
		case 647:
			return "SETPARAMNAME";
		case 651:
			return "SETBINARYSTREAM";
		case 654:
			return "SETASCIISTREAM";
		case 652:
			return "PUTBYTES";
		case 653:
			return "CLOSEBINARYSTREAM";
		case 656:
			return "BINDASCIISTREAM";
		case 657:
			return "BINDUNICODESTREAM";
		case 658:
			return "BINDBINARYSTREAM";
		case 655:
			return "SETUNICODESTREAM";
		case 650:
			return "FETCHSIZE";
		case 10000:
			return "GETBIGDECIMAL_NOSCALE";
		case 10001:
			return "GETOBJECT_TYPEMAP";
		case 10002:
			return "GETREF";
		case 10003:
			return "GETBLOB";
		case 10004:
			return "GETCLOB";
		case 10005:
			return "GETARRAY";
		case 10006:
			return "GETDATE_CALENDAR";
		case 10007:
			return "GETTIME_CALENDAR";
		case 10008:
			return "GETTIMESTAMP_CALENDAR";
		case 10009:
			return "REGISTEROUTPARAMETER_TYPENAME";
		case 10300:
			return "ADDBATCH_PS";
		case 10301:
			return "SETCHARACTERSTREAM";
		case 10302:
			return "SETREF";
		case 10303:
			return "SETBLOB";
		case 10304:
			return "SETCLOB";
		case 10305:
			return "SETARRAY";
		case 10306:
			return "PREPSTMT_GETMETADATA";
		case 10307:
			return "SETDATE_CALENDAR";
		case 10308:
			return "SETTIME_CALENDAR";
		case 10309:
			return "SETTIMESTAMP_CALENDAR";
		case 10310:
			return "SETNULL_TYPENAME";
		case 10600:
			return "SETFETCHDIRECTION_ST";
		case 10601:
			return "GETFETCHDIRECTION_ST";
		case 10602:
			return "SETFETCHSIZE_ST";
		case 10603:
			return "GETFETCHSIZE_ST";
		case 10604:
			return "GETRESULTSETCONCURRENCY";
		case 10605:
			return "GETRESULTSETTYPE";
		case 10606:
			return "ADDBATCH_ST";
		case 10607:
			return "CLEARBATCH";
		case 10608:
			return "EXECUTEBATCH;";
		case 10609:
			return "GETCONNECTION_ST";
		// Unknown codes fall back to their decimal text, for example -1 becomes "-1".
		default:
			return (Integer.toString(method));
		}
	}

}
