/*
 * Interface for setting, stuffing and reading a row's storable values by column number, plus
 * parameter association.
 */
package COM.dradevo._49;

import COM.dradevo._7._989;

public interface StorableRow
{
	String CLASS_NAME = "COM.dradevo._49._771";
	void setStorableDataValue(_989 dv, int colNbr);
	void stuffStorableDataValue(_989 dv, int colNbr);
	_989 getStorableDataValue(int colNbr);

	void associateParameter(int parameterPosition, _1221 key);
}
