package COM.dradevo._140;

import COM.telvarel.types.UUID;
import COM.dradevo._73._324;

public	interface _2034 extends _2030
{
	public	UUID	getUUID() throws _324;
	/**
	 * Unlike DML statements, DDL statements also report the publication they belong to.
	 */
	public	UUID	getPublicationID() throws _324;
	}
