package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._126._1804;
import COM.dradevo._126._2060;
import COM.dradevo._140._1767;
import COM.dradevo._140._1819;
import COM.dradevo._140._1832;
import COM.dradevo._140._1836;
import COM.dradevo._140._1865;
import COM.dradevo._140._2023;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Signature sets per table as of instant sci. currentSigSets holds the latest state.
 * originalSigSets, created on first change, holds each table's state before its first change.
 */
class _2187
{
	Hashtable currentSigSets;
	Hashtable originalSigSets;
	DatabaseInstant sci;

	_2060 tableInfo;
	_2060 publishedTableInfo;
	UUID myPubId;

	_1836 contFact;

	public _2187(_2260 ds, UUID publicationid, DatabaseInstant sci)
		throws _324
	{
		currentSigSets = new Hashtable();

		_1117 tc = ds.getTransactionController();
		this.sci = sci;

		_1804 vFact = ds.getConstants().getVFact();
		contFact = ds.getConstants().getContFact();

		tableInfo = vFact.getVersionedTableQuery( tc, 0 );
		publishedTableInfo =
			vFact.getVersionedTableQuery( tc, 1 );
		publishedTableInfo.setPublisher(publicationid);
		myPubId = publicationid;
		ds.setCache(this);
	}

	void close()
	{
		tableInfo.close();
		publishedTableInfo.close();
	}

	_2023 lookUp(UUID id)
		throws _324
	{
		_2023 ss = currentSet(id);

		return resolve(ss,id);
	}

	/**
	 * Missing parts are looked up lazily. Once the not-in-publication flag is set, this returns
	 * null without querying, until adjustMetadata clears the flag.
	 */
	private _2023 resolve(_2023 ss, UUID tableid)
		throws _324
	{
		if (ss.getNotInPubFlag())
			return null;

		if (ss.getPubInfo() == null)
		{
			publishedTableInfo.setUUID(tableid);
			_1819 tp = (_1819)publishedTableInfo.lookUp(sci);
			if (tp == null)
			{
				ss.setNotInPubFlag(true);
				return null;
			}
			else
				ss.setPubInfo(tp);
		}
		if (ss.getTableSig() == null)
		{
			tableInfo.setUUID(tableid);
			ss.setTableSig( (_1832)tableInfo.lookUp(sci) );
		}

		return ss;
	}

	// apply one metadata change record to the signature sets
	void adjustMetadata(_1865 s)
		throws _324
	{
		if (s instanceof _1819)
		{
			_1819 tp = (_1819)s;
			// Records for other publications leave the sets untouched.
			if (tp.getPublication().equals(myPubId))
			{
				UUID tid = tp.getTable();
				_2023 ss = currentSet(tid);

				// The original is recorded before ss changes, because recordOriginal copies ss's
				// current fields.
				recordOriginal(tid,ss);
			
				if (tp.isDrop())
				{
					ss.setNotInPubFlag(true);
					tp = null;
				}
				else
					ss.setNotInPubFlag(false);
					
				ss.setPubInfo(tp);
			}
		}
		else if (s instanceof _1832)
		{
			_1832 ds = (_1832)s;
			UUID tid = ds.getObjectId();
			_2023 ss = currentSet(tid);
			recordOriginal(tid,ss);
		
			if ( ds.isDrop() )
			{
				ss.setNotInPubFlag(true);
				ds = null;
			}
			else
				ss.setNotInPubFlag(false);

			ss.setTableSig(ds);
		}
	}

	_1832[] getObsoleteSignatures()
		throws _324
	{
		// no originals recorded means no signatures were changed
		if (originalSigSets == null)
			return null;

		Vector tmp = new Vector();
		originalSigSets.size();

		for (Enumeration e = originalSigSets.keys(); e.hasMoreElements();)
		{
			UUID tid = (UUID)e.nextElement();
			_2023 ss = (_2023)originalSigSets.get(tid);
			// Tables outside the publication contribute no obsolete signature.
			if (!ss.getNotInPubFlag())
			{
				_1832 tsig = ss.getTableSig();
				int[] tableProjection = ss.getPubInfo().getTableProjection();
				_1767[] tabSig = new _1767[ tableProjection.length ];

				// The projection picks and orders columns: {2, 0} yields the descriptors of column
				// 2 and then column 0.
				for ( int i = 0; i < tableProjection.length; i++ )
				{ tabSig[ i ] = tsig.getColumnDescriptor( tableProjection[ i ] ); }

				tmp.addElement(contFact.getRepAddStageTableSignature(tsig.getObjectId(),
														   tsig.getName(),
														   tabSig,
														   tsig.getKeyColumnIds()));
			}
		}

		_1832[] result = new _1832[ tmp.size() ];
		tmp.copyInto(result);
		return result;
	}

	// keep a copy of a table's signature set as it was before its first change
	private void recordOriginal(UUID objId, _2023 current)
		throws _324
	{
		if (originalSigSets == null)
			originalSigSets = new Hashtable();
		_2023 out = (_2023)originalSigSets.get(objId);
		if (out == null)
		{
			// resolve runs first so the copy holds looked-up values rather than empty fields. Only
			// a table's first change is recorded.
			resolve(current,objId);
			_2023 copy = contFact.getSignatureSet();
			copy.setTableSig(current.getTableSig());
			copy.setPubInfo(current.getPubInfo());
			copy.setNotInPubFlag(current.getNotInPubFlag());
			originalSigSets.put(objId,copy);
		}
	}

	private _2023 currentSet(UUID tid)
		throws _324
	{
		_2023 on = (_2023)currentSigSets.get(tid);
		if (on == null)
		{
			on = contFact.getSignatureSet();
			currentSigSets.put(tid,on);
		}
		return on;
	}
}
