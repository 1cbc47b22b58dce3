package COM.dradevo._145;

import COM.telvarel.types.UUID;
import COM.dradevo._158._1904;
import COM.dradevo._23._501;
import COM.dradevo._49._183;
import COM.dradevo._49._402;
import COM.dradevo._73._324;

import java.util.Hashtable;
import java.util.Properties;

public interface _1803 {
	_1904 compileInsert(UUID uuid,Properties connectionProperties) throws _324;

	_1904 compileDelete(UUID uuid,Properties connectionProperties) throws _324;

	_1904 compileUpdate(UUID uuid,Properties connectionProperties) throws _324;

	_501 compileSelectFilter(UUID baseUUID, UUID indexUUID, _183 filterFetcher) throws _324;
	
	_402 compileDeferredForeignKeys(Hashtable declaredInThisChunk) throws _324;
}
