/*
 * Carries one CLOB operation request from caller to server: an operation code, position and length
 * arguments, a connection context id, a CLOB id, a second id and an input object. writeObject and
 * readObject move these fields in one fixed order, and executeClassName names ClobProxy as the
 * class that runs the request. verb() chooses the operation and clears the per-call arguments but
 * keeps both ids, so one message can be reused for several calls on the same CLOB. initialize and
 * destroy return every field to -1 or null.
 */
package weblogic.jdbc20.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.jdbc.common.internal.Msg;

public class ClobMsg implements Msg, WLSerializable {
	/**
	 * -1 marks "no operation chosen"; getMethodVerb has no name for it, so toString then yields
	 * "ClobMsg -1".
	 */
	short method = -1 ;

	// method arguments
	public long start = -1;  // For substring and position ops
	public int length = -1; // For substring op
	
	public String conncontextid = null;
	public String clobid = null;
	public String streamid= null; // For POSITION(CLOB)
	public Object input = null;   // For POSITION(STR)
	
	/**
	 * Unknown codes fall through to their decimal text, so -1 gives "-1" and logging never fails
	 * on an unexpected code.
	 */
	static String getMethodVerb(short method) {
		switch(method) {
			case Msg.CLOB_LENGTH:
				return "CLOB_LENGTH";
			case Msg.CLOB_GETASCIISTREAM:
				return "CLOB_GETASCIISTREAM";
			case Msg.CLOB_GETCHARSTREAM:
				return "CLOB_GETCHARSTREAM";
			case Msg.CLOB_GETSUBSTRING:
				return "CLOB_GETSUBSTRING";
			case Msg.CLOB_POSITION_CLOB:
				return "CLOB_POSITION_CLOB";
			case Msg.CLOB_POSITION_STR:
				return "CLOB_POSITION_STR";
		}
		return Integer.toString((int)method);
	}

	public ClobMsg(String conncontextid, String clobid) {
		this.conncontextid = conncontextid;
		this.clobid = clobid;
	}

	public ClobMsg() { 
	}

	public void destroy() {
		this.method = -1;
		this.start = -1;
		this.length = -1;
		this.conncontextid = null;
		this.clobid = null;
		this.streamid= null;
		this.input = null;
	}

	public String executeClassName() {
		return "weblogic.jdbc20.common.internal.ClobProxy";
	}

	public void initialize() {
		this.method = -1;
		this.start = -1;
		this.length = -1;
		this.conncontextid = null;
		this.clobid = null;
		this.streamid= null;
		this.input = null;
	}

	/**
	 * Must read in exactly the order writeObject writes (short, long, int, three abbreviated
	 * strings, one object); changing either side alone misaligns every field after the change.
	 */
	public void readObject(WLObjectInput in)
			throws IOException, ClassNotFoundException {
		this.method = in.readShorter();
		this.start = in.readLonger();
		this.length = in.readInteger();
		this.conncontextid = in.readAbbrevString();
		this.clobid = in.readAbbrevString();
		this.streamid= in.readAbbrevString();
		this.input = in.readObjectWL();
	}

	public String toString() { 
		return "ClobMsg " + getMethodVerb(method);
	}

	/**
	 * Resets start, length, streamid and input to their empty values so arguments from an earlier
	 * call cannot leak into this one; conncontextid and clobid are deliberately kept.
	 */
	public void verb(short method) {
		this.method = method;
		this.start = -1;
		this.length = -1;
		this.streamid= null;
		this.input = null;
	}

	/**
	 * Order here is the wire format that readObject relies on.
	 */
	public void writeObject(WLObjectOutput out) throws IOException {
		out.writeShorter(this.method);
		out.writeLonger(this.start);
		out.writeInteger(this.length);
		out.writeAbbrevString(this.conncontextid);
		out.writeAbbrevString(this.clobid);
		out.writeAbbrevString(this.streamid);
		out.writeObjectWL(this.input);
	}
}
