/*
 * Holds one row of publication parameter values. The row is built at construction from the
 * signature's defaults, then overwritten by any publication-supplied parameters. Only getColumn
 * and nColumns return data; every other interface method does nothing or returns null.
 */
package COM.dradevo._173;

import COM.dradevo._10._905;
import COM.dradevo._12._537;
import COM.dradevo._140._1834;
import COM.dradevo._23._499;
import COM.dradevo._24._606;
import COM.dradevo._49._183;
import COM.dradevo._49._189;

import java.sql.ResultSet;

/**
 * Row of publication parameter values. Only getColumn() and nColumns()
 * do real work.
 */
class PublicationParameters implements _183
{
	_499[] parameterList;
	_537[] parms;

	PublicationParameters(_537[] publishParms, _1834 s)
	{
		parms = publishParms;
		setPublicationSignature(s);
	}

	/**
	 * Resizes parameterList to the signature's parameter count and discards earlier values. parms
	 * must already be assigned, as the constructor does, for overrides to apply.
	 */
	void setPublicationSignature(_1834 s)
	{
		// first,  set default values provided
		// upon registration of the signature
		int size = s.getParamCount();
		parameterList = new _499[size];
		for (int i = 0; i < size; i++)
		{
			// Descriptors are numbered from 1, so slot i holds parameter i+1; a missing descriptor
			// leaves the slot null.
			_537 p = s.getParamDescriptor(i + 1);
			if (p == null)
				parameterList[i] = null;
			else 
				parameterList[i] = (_499) (p.getDefaultValue());
		}

		if (parms != null)
		{
			// subsequently, allow overrides specified
			// upon publication construction.
			for (int i = 0; i < parms.length; i++)
			{
				// Parameter IDs are also 1-based, so an override with ID 3 replaces the default in
				// slot 2.
				parameterList[parms[i].getParameterID() - 1] =
						(_499) (parms[i].getDefaultValue());
			}
		}
	}

    public _499 getColumn(int param) {
	if (parameterList == null ||
		param > parameterList.length)
	    return null;

	// Positions are 1-based: getColumn(1) reads slot 0, and any position above the count returns
	// null.
	return parameterList[param - 1];
    }

    // -- the remaining interface methods are not really implemented;
    // they only satisfy the interface
    public void setColumn(int param, _499 newValue) {
    }

    public _183 getClone() {
	return null;
    }

    public _183 getClone(_606 dvdClient) {
	return null;
    }

    public _183 getNewNullRow() {
	return null;
    }

    public _189 cloneColumn(int col) {
    	return null;
    }

    public _905 getStorableColumn(int position) {
	return null;
    }

    public void setStorableColumn(int pos, _905 d) {
    }

    public Object[] getRowArray() {
	return null;
    }

    public void setRowArray(Object[] rowArray) {
	
    }

    public Object[] getRowArrayClone() {
	return null;
    }

    public Object[] getRowArrayStreamClone() {
	return null;
    }

    public int nColumns() {
	return parameterList.length;
    }

    public void getNewObjectArray() {
    }

    public void populateFromResultSet(String category, ResultSet rs, _606 reader) {
    }
}
