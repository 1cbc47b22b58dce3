package COM.dradevo._157;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._1._230;
import COM.dradevo._1._7;
import COM.dradevo._10._905;
import COM.dradevo._39._143;
import COM.dradevo._39._148;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * Row of columns defined in call order: key columns first, then data columns and the row location.
 * The columns array is never grown, so defining more columns than it holds throws
 * ArrayIndexOutOfBoundsException.
 */
public class _1884 implements _143
{
	private final static int DEFAULT_COLUMNS = 4;

	int nCols;
	_148[] columns;
	int nKeys = -1;
	int rowLocIndex = -1;

	_1940 instant;
	_230 pubId;
	_230 oid;
	String savedPubId;
	String savedOid;
	boolean savedKeysAreNull = true;

	_150 rowLoc;

	/**
	 * Starts with room for four columns.
	 */
	public _1884(_1940 instant)
	{
		this.instant = instant;
		columns = new _148[DEFAULT_COLUMNS];
	}

	/**
	 * Leaves instant null, so setInstant would throw a NullPointerException.
	 */
	public _1884(int nCols)
	{
		columns = new _148[nCols];
	}

	public void definePublisher()
	{
		pubId = new _230();
		columns[nCols++] = pubId;
	}

	public void defineUUID()
	{
		oid = new _230();
		columns[nCols++] = oid;
	}

	public void defineInstant()
	{
		columns[nCols++] = instant;
	}

	public void defineRowLoc(_202 rll)
		throws _324
	{
		rowLoc = rll.newRowLocationTemplate();
		// Columns defined before the first data column or row location count as keys. nKeys is set
		// here only if no data column has set it yet.
		if (nKeys < 0) { nKeys = nCols; }
		rowLocIndex = nCols++;
		columns[rowLocIndex] = rowLoc;
	}

	public void setRowLoc(_150 rl)
	{
		rowLoc = rl;
		columns[rowLocIndex] = rowLoc;
	}

	public int defineKey()
		throws _324
	{	
		return addColumn();
	}

	public int defineData()
		throws _324
	{	
		if (nKeys < 0) { nKeys = nCols; }
		return addColumn();
	}

	private int addColumn()
		throws _324
	{
		int i = nCols++;
		columns[i] = newColumn();
		return i;
	}

	private _148 newColumn()
		throws _324
	{
		return new _7();
	}

	public void setUUID(UUID id)
		throws _324
	{
		// Does nothing unless defineUUID ran first.
		if (oid != null) { oid.setValue(id.toString()); }
	}

	public void setPublisher(UUID pub)
		throws _324
	{
		if (pubId != null) { pubId.setValue(pub.toString()); }
	}

	public void setInstant(DatabaseInstant t)
	{	
		instant.setInstant(t);
	}

	// shares this row's key columns with the given row
	public void copyKeys(_1884 lastUpdatePosition)
	{
		for (int i = 0; i < nKeys; i++)
		{
			lastUpdatePosition.columns[i] = columns[i];
		}
	}

	public void stashGroupKey()
		throws _324
	{
		if (pubId != null) { savedPubId = pubId.getString(); }
		if (oid != null) { savedOid = oid.getString(); }
		savedKeysAreNull = false;
	}

	public boolean isMatchingGroupKey()
		throws _324
	{
		// No row matches until stashGroupKey has run.
		if (savedKeysAreNull) { return false; }
		if (pubId != null)
		{
			if (!savedPubId.equals(pubId.getString())) { return false; }
		}
		if (oid != null)
		{
			if (!savedOid.equals(oid.getString())) { return false; }
		}
		return true;
	}

	public void clearStashedGroupKey()
	{
		savedKeysAreNull = true;
	}

	public _150 getRowLoc()
	{
		return rowLoc;
	}

	public _1940 getInstant()
	{
		return instant;
	}

	public _148 getColumn(int i)
	{
		return columns[i];
	}

	public _905 getStorableColumn(int i)
	{
		return getColumn(i);
	}

	public void setStorableColumn(int idx, _905 in)
	{}

	public int nColumns()
	{
		return nCols;
	}

//
// interface _143
//
	public Object[] getRowArray()
	{
		Object[] va = new Object[nColumns()];
		System.arraycopy(columns, 0, va, 0, va.length);
		return va;
	}

	public Properties getProps()
	{
		Properties p = new Properties();
		p.put("allowDuplicates", "false");
		// Every column counts as a key field, and the row location is taken as the last column.
		// With 4 columns: nKeyFields 4, nUniqueColumns 3, rowLocationColumn 3.
		p.put("nKeyFields", String.valueOf(nCols));
		p.put("nUniqueColumns", String.valueOf(nCols-1));
		p.put("rowLocationColumn", String.valueOf(nCols-1));
		return p;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		// Needs at least one defined column.
		sb.append(columns[0].toString());
		for (int i = 1; i < nCols; i++)
		{
			sb.append(new StringBuffer(", ")
			   .append(columns[i].toString())
			   .toString());
		}
		sb.append(")");
		return sb.toString();
	}
}
