/*
 * Builds and parses the header of messages sent between JVMs: a 4-byte length, a 1-byte prtNum, a
 * 4-byte response id and a 1-byte command, then the source and destination JVMIDs and the payload.
 * The create methods write this header into an MBuf, writing zero where the length belongs.
 * setMessageLength and setResponseId later fill those fixed slots in place and then restore the
 * write position. readHeader reads the fields that follow the length back from a
 * ChunkedInputStream. Two pools recycle MBufs and JVMMessage objects.
 */
package weblogic.rjvm;

import com.sun.java.util.collections.ArrayList;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

import weblogic.socket.ChunkedInputStream;
import weblogic.socket.JVMSocketManager;
import weblogic.socket.MBuf;
import weblogic.utils.io.DataIO;

public class JVMMessage {
	public static final byte CMD_UNDEFINED = 0;
	public static final byte CMD_IDENTIFY_REQUEST = 1;
	public static final byte CMD_NO_ROUTE_IDENTIFY_REQUEST = 9;
	public static final byte CMD_IDENTIFY_RESPONSE = 2;
	public static final byte CMD_TRANSLATED_IDENTIFY_RESPONSE = 10;
	public static final byte CMD_REQUEST_CLOSE = 12;
	public static final byte CMD_PEER_GONE = 3;
	public static final byte CMD_ONE_WAY = 4;
	public static final byte CMD_REQUEST = 5;
	public static final byte CMD_RESPONSE = 6;
	public static final byte CMD_ERROR_RESPONSE = 7;
	public static final byte CMD_INTERNAL = 8;
	public static final byte CMD_ROUTING_ERROR = 11;

	public byte prtNum;
	public int responseId;
	public byte cmd;
	public JVMID src;
	public JVMID dest;
	public ChunkedInputStream payload;
	/**
	 * Byte offsets of the fixed header fields: length at 0 (4 bytes), prtNum at 4 (1 byte),
	 * responseId at 5 (4 bytes) and cmd at 9.
	 */
	private static final byte OFFSET_LENGTH = 0;
	private static final byte OFFSET_PRTNUM = 4;
	private static final byte OFFSET_RESPONSE_ID = 5;
	private static final byte OFFSET_CMD = 9;
	/**
	 * Indexed by command value, so the order follows the numeric codes and not the declaration
	 * order above; for example, CMD_NO_ROUTE_IDENTIFY_REQUEST is 9 and is entry 9.
	 */
	public static final String CMD_NAMES[] = {
			"CMD_UNDEFINED",
			"CMD_IDENTIFY_REQUEST",
			"CMD_IDENTIFY_RESPONSE",
			"CMD_PEER_GONE",
			"CMD_ONE_WAY",
			"CMD_REQUEST",
			"CMD_RESPONSE",
			"CMD_ERROR_RESPONSE",
			"CMD_INTERNAL",
			"CMD_NO_ROUTE_IDENTIFY_REQUEST",
			"CMD_TRANSLATED_IDENTIFY_RESPONSE",
			"CMD_ROUTING_ERROR",
			"CMD_REQUEST_CLOSE"
		};

	/**
	 * Unbounded stack of released MBufs shared by all callers and guarded by synchronizing on the
	 * list itself.
	 */
	private static ArrayList pool = new ArrayList();

	public static void releaseMsg(MBuf msg) {
		synchronized (pool) {
			pool.add(msg);
		}
	}

	/**
	 * Pops the most recently released buffer from the end of the list, or allocates one if the
	 * list is empty; reset runs outside the lock on the buffer already removed.
	 */
	private static MBuf getMBuf() {
		MBuf mbuf = null;
		synchronized (pool) {
			int size = pool.size();
			if (size > 0) {
				mbuf = (MBuf)pool.remove(size - 1);
			}
		}
		if (mbuf == null) {
			mbuf = new MBuf();
		}

		mbuf.reset();
		return mbuf;
	}
/**
 * Create an invocation message; minimal JVMID is used here.
 */
	public static MBuf createMsg(JVMID jvmid, byte prtNum, byte cmdStatus) throws IOException {
		// Only this create method draws from the pool, and it leaves the length and response id as
		// zero; callers must patch them with setMessageLength and setResponseId once the payload
		// is written.
		MBuf msg = getMBuf();
		DataOutputStream outs = msg.getDataOutput();

		// save room for length, which is "within" whole msg
		outs.writeInt(0);

		outs.writeByte(prtNum);

		// save room for response ID
		outs.writeInt(0);

		outs.writeByte(cmdStatus);
		JVMID.localID().writeAsDataMinimal(outs);
		jvmid.writeAsDataMinimal(outs);

		return msg;
	}

	/**
	 * Writes getMaxPos, the furthest byte written, so the length counts its own four bytes;
	 * restoring the saved position lets appending continue afterwards.
	 */
	public static void setMessageLength(MBuf mbuf) throws IOException {
		DataOutput outs = mbuf.getDataOutput();

		int saveRegion = mbuf.getPosition();

		mbuf.setPosition(OFFSET_LENGTH);
		outs.writeInt(mbuf.getMaxPos());

		mbuf.setPosition(saveRegion);
	}

	/**
	 * Reads one byte at a fixed offset and puts the caller's position back, as getCommand and
	 * setCommand also do.
	 */
	public static byte getPrtNum(MBuf msg) {
		int saveRegion = msg.getPosition();
		msg.setPosition(OFFSET_PRTNUM);
		byte prtNum = (byte)msg.read();
		msg.setPosition(saveRegion);
		return prtNum;
	}

	public static byte getCommand(MBuf msg) {
		int saveRegion = msg.getPosition();
		msg.setPosition(OFFSET_CMD);
		byte cmd = (byte)msg.read();
		msg.setPosition(saveRegion);
		return cmd;
	}

	public static void setCommand(MBuf msg, byte cmd) {
		int saveRegion = msg.getPosition();
		msg.setPosition(OFFSET_CMD);
		msg.write(cmd);
		msg.setPosition(saveRegion);
	}

	public static void setResponseId(MBuf msg, int responseId) throws IOException {
		DataOutput outs = msg.getDataOutput();

		int saveRegion = msg.getPosition();

		msg.setPosition(OFFSET_RESPONSE_ID);
		outs.writeInt(responseId);

		msg.setPosition(saveRegion);
	}


/**
 * Create an identify request msg; the full JVMID is used here.
 */
	public static MBuf createIdentifyMsg(JVMID jvmid, byte prtNum, byte cmdStatus) throws IOException {
		// Uses a fresh MBuf and the full JVMID form, then appends the heartbeat period and the
		// length-prefixed local public key before patching the length.
		MBuf msg = new MBuf();
		DataOutputStream outs = msg.getDataOutput();

		// save room for length, which is "here"
		outs.writeInt(0);

		outs.writeByte(prtNum);

		// response ID, -1 for identify
		outs.writeInt(-1);

		outs.writeByte(cmdStatus);
		JVMID.localID().write(outs);
		jvmid.write(outs);

		// heartbeat interval
		DataIO.writeInt(msg, HeartbeatMonitor.periodLengthMillis());

		// write the local public key, preceded by its length
		byte[] localPublicKey = LocalRJVM.getLocalRJVM().getPublicKey();

		DataIO.writeLength(msg, localPublicKey.length);
		msg.write(localPublicKey);

		setMessageLength(msg);

		return msg;
	}

	public static MBuf createPeerGoneMsg(JVMID src, JVMID dest, byte prtNum) throws IOException {
		MBuf msg = new MBuf();
		DataOutputStream outs = msg.getDataOutput();

		// save room for length
		outs.writeInt(0);

		outs.writeByte(prtNum);

		// response ID, -1
		outs.writeInt(-1);

		outs.writeByte(CMD_PEER_GONE);
		src.writeAsDataMinimal(outs);
		dest.writeAsDataMinimal(outs);

		setMessageLength(msg);

		return msg;
	}

	/**
	 * Rebuilds a received message for forwarding, mapping prtNum through actualToQOS and draining
	 * the unread payload in after the header.
	 */
	public static MBuf createRoutedMsg(JVMMessage routedMsg) throws IOException {
		MBuf msg = new MBuf();
		DataOutputStream outs = msg.getDataOutput();

		// save room for length
		outs.writeInt(0);

		outs.writeByte(JVMSocketManager.actualToQOS(routedMsg.prtNum));
		outs.writeInt(routedMsg.responseId);
		outs.writeByte(routedMsg.cmd);
		routedMsg.src.write(outs);
		routedMsg.dest.write(outs);

		// drain the payload into the msg
		msg.drain(routedMsg.payload);

		setMessageLength(msg);

		return msg;
	}

	/**
	 * Like the method above, but an abbreviation-list offset and the abbreviation dictionary go
	 * between the JVMIDs and the payload.
	 */
	public static MBuf createRoutedMsg(
		JVMMessage routedMsg,
		int msgAbbrevListOffset,
		MsgAbbrevOutputStream msgCache)
		throws IOException {
		MBuf msg = new MBuf();
		DataOutputStream outs = msg.getDataOutput();

		// save room for length
		outs.writeInt(0);

		outs.writeByte(JVMSocketManager.actualToQOS(routedMsg.prtNum));
		outs.writeInt(routedMsg.responseId);
		outs.writeByte(routedMsg.cmd);
		routedMsg.src.write(outs);
		routedMsg.dest.write(outs);
		DataIO.writeInt(msg, msgAbbrevListOffset);
		// write the coding dictionary
		msgCache.getAbbrevSocket().writeMsgAbbrevs(msg, msgCache);

		// drain the payload into the msg
		msg.drain(routedMsg.payload);

		setMessageLength(msg);

		return msg;
	}


	/**
	 * Fixed stack of at most five JVMMessage objects; JVMMessagePoolSP counts the entries and is
	 * also the next free slot.
	 */
	private static final JVMMessage[] JVMMessagePool = new JVMMessage[5];
	private static int JVMMessagePoolSP = 0;

	public static JVMMessage newJVMMessage() {
		synchronized (JVMMessagePool) {
			if (JVMMessagePoolSP > 0) {
				return JVMMessagePool[--JVMMessagePoolSP];
			}
		}
		return new JVMMessage();
	}

	public static void releaseJVMMessage(JVMMessage jvmMessage) {
		// This unlocked check skips locking when the pool is full; the check inside the lock
		// catches another thread filling it meanwhile, and a message that finds no room is not
		// kept.
		if (JVMMessagePoolSP == 5) {
			return;
		}
		synchronized (JVMMessagePool) {
			if (JVMMessagePoolSP != 5) {
				JVMMessagePool[JVMMessagePoolSP++] = jvmMessage;
			}
		}
	}

	private JVMMessage() {
	}

	/**
	 * Pooled objects keep their old fields, so readHeader calls this before filling them.
	 */
	public JVMMessage init() {
		prtNum = JVMSocketManager.PRT_UNKNOWN;
		responseId = -1;
		cmd = CMD_UNDEFINED;
		src = null;
		dest = null;
		payload = null;
		return this;
	}

	/**
	 * Reads the fields in the order the create methods write them after the length; the stream
	 * itself becomes the payload, positioned just after dest.
	 */
	public static JVMMessage readHeader(ChunkedInputStream ins) throws IOException {
		JVMMessage jvmMessage = newJVMMessage().init();

		jvmMessage.prtNum = DataIO.readByte(ins);

		jvmMessage.responseId = DataIO.readInt(ins);

		jvmMessage.cmd = DataIO.readByte(ins);

		jvmMessage.src = JVMID.readJVMID(ins);
		jvmMessage.dest = JVMID.readJVMID(ins);

		jvmMessage.payload = ins;

		return jvmMessage;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer("JVMMessage from ");
		buf.append(src);
		buf.append(" to ");
		buf.append(dest);
		buf.append(" with ");
		// The range check keeps the index inside CMD_NAMES, whose highest code is
		// CMD_REQUEST_CLOSE (12); a cmd of 20 or -1 prints ILLEGAL.
		buf.append((cmd >= 0 && cmd <= CMD_REQUEST_CLOSE) ? CMD_NAMES[cmd] : "ILLEGAL"); 
		buf.append(", prtNum=");
		buf.append(prtNum);
		buf.append(", responseId=");
		buf.append(responseId);
		return buf.toString();
	}

}
