/*
 * Declares the factory that the replication code asks for its messages and containers. It builds
 * the copy preamble and postamble, the refresh reply preamble and postamble, and write containers
 * on an ObjectOutput. It also declares session locking by session UUID, a peer version check,
 * pushing of a message context, and the lookup of the super transaction, target loader and refresh
 * service address. The constants give a listen name and two refresh modes, wait and nowait.
 */
package COM.dradevo._142;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._111._1171;
import COM.dradevo._12._537;
import COM.dradevo._140._1832;
import COM.dradevo._140._2030;
import COM.dradevo._154._1997;
import COM.dradevo._24._639;
import COM.dradevo._73._324;
import COM.dradevo._82._411;
import COM.dradevo._91._519;

import java.io.ObjectOutput;

/**
    This interface represents factory for all messages/containers.
 */
public interface _2048
    	extends _411 {

    //
    // CONSTANTS
    //

    public static final String LISTEN_NAME = "synchronization";

    public static final String WAIT_REFRESH = "wait";
    public static final String NOWAIT_REFRESH = "nowait";

    /**
     * lockRepSession and unlockRepSession both take the same session UUID, and either may throw
     * _324.
     */
    void lockRepSession( UUID sessionID ) throws _324;

    void unlockRepSession( UUID sessionID ) throws _324;

    _1939 getCopyPreamble(
    	String publicationName,
    	UUID publicationID,
	_537[] parameterValues,
	String sourceServerAddress,
	String sourceDatabaseName,
	UUID sourceDatabaseID,
	_639 preBootProperties) throws _324;

    CopyPostamble getCopyPostamble(
	DatabaseInstant sourceCopyInstant) throws _324;

    /**
     * Unlike getCopyPostamble, this declares no checked _324, so callers need no handler for it.
     */
    _1982 getRefreshReplyPostamble(
	DatabaseInstant sourceCopyInstant,
	_1832[] obsoleteObjectSignatures);

    String getRefreshServiceAddress() throws _324;

    _1776 getRepWriteContainer( ObjectOutput out )
    	throws _324;

    _519 getMessageServiceFactory() throws _324;

    _1997 getRefreshReplyPreamble(
		String databaseName, 
		String serverSubName );

    void checkPeerVersion( String ver ) throws _324;
    _2190 pushRepMessageContext();
    /**
     * The second overload takes an already pushed _2190 context. The first takes no argument.
     */
    _2190 pushRepMessageContext(_2190 pushedContext);
    _2030 getSuperTxn();
    _2323 getTargetLoader();
    void boot2() throws _1171;

    void refresh(String a) throws _324;
}
