/*
 * Reads replication messages one at a time through the subclass's nextMessage and checks that each
 * has the type the caller expects, throwing a protocol violation otherwise. Fetching an empty row
 * first applies, in order, every statement message that comes ahead of it.
 */
package COM.dradevo._127;

import COM.dradevo._10._903;
import COM.dradevo._140._1820;
import COM.dradevo._140._1866;
import COM.dradevo._140._1891;
import COM.dradevo._140._1892;
import COM.dradevo._140._1903;
import COM.dradevo._140._2030;
import COM.dradevo._140._2059;
import COM.dradevo._142._1938;
import COM.dradevo._73._324;

public abstract class AbstractRepReader extends _1848
	implements _1938
{
	public _1903 getEmptyRepRow()
		throws _324
	{
		_903 m;

		// Apply any statements that precede the next row.
		while ( ((m = nextMessage( 1))
			   instanceof _2030))
		{
			// Each statement gets a new applier that reads from this reader, so statement data is
			// drawn from the same message stream.
			StatementApplier sa = new StatementApplier();
			_2030 s = (_2030) m;
			sa.setReadContainer( this);
			sa.apply( s);
		}

		if ( m instanceof _1903)
		{
			return (_1903) m;
		}

		if ( m instanceof _1892)
		{
			// This message type yields null in place of a row.
			return null;
		}

		throw _2059.protocolViolation();
	}

	/**
	 * @see COM.dradevo._142._1938#getRowData
	 */
	public abstract void getRowData( _1903 row)
		throws _324;

	/**
	 * @see _1862
	 */
	public _1866 getTransaction()
		throws _324
	{
		_903 m = nextMessage( 1);

		if ( m instanceof _1866)
		{
			return (_1866) m;
		}
		else
		{
			throw _2059.protocolViolation();
		}
	}

	/**
	 * @see _1862
	 */
	public _2030 getStatement()
		throws _324
	{
		_903 m = nextMessage( 1);

		if ( m instanceof _2030)
		{
			return (_2030) m;
		}
		else
			if ( m instanceof _1820)
			{
				// This type and the next one both yield null in place of a statement.
				return null;
			}
			else
				if ( m instanceof _1891)
				{
					return null;
				}
				else
				{
					throw _2059.protocolViolation();
				}
	}

	/**
	 * @see _1862
	 */
	public _1820 getStatementContextEnd()
		throws _324
	{
		_903 m = nextMessage( 1);

		if ( m instanceof _1820)
		{
			return (_1820) m;
		}
		else
		{
			throw _2059.protocolViolation();
		}
	}

	abstract _903 nextMessage( int depth)
		throws _324;
}
