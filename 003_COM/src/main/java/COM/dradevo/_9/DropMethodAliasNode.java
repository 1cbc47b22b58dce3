/*
 * Represents a DROP METHOD ALIAS statement: bind looks the alias up in the data dictionary and
 * rejects it when it is absent or its work-unit flag differs from the constructor's, and
 * makeConstantAction then builds the drop action for that alias name.
 */
package COM.dradevo._9;

import COM.dradevo._12._522;
import COM.dradevo._12._534;
import COM.dradevo._27._1194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._99._634;

public class DropMethodAliasNode extends _998 {

	boolean isWorkUnit;

	DropMethodAliasNode (String alias, boolean isWorkUnit, _701 cm) {
		super (new _841(alias), cm);
		this.isWorkUnit = isWorkUnit;
    }

    protected   String    statementToString()
    {
        return "DROP METHOD ALIAS";
    }

	public _1194 bind() throws _324 {
		return bind(getDataDictionary());
	}

	public _1194 bind(_534 dd) throws _324 {

		String alias = getRelativeName();
		_522 mad = dd.getMethodAliasDescriptorByAlias(alias);

		if (mad == null)
			throw _634.methodAliasNotFound(alias);

		// The check runs both ways, so a node built with false also fails against a stored true.
		if (isWorkUnit != mad.isWorkUnit())
			throw _634.dropAliasMismatch(alias);

		return this;
	}

	public _402 makeConstantAction() throws _324 {
		return getGenericConstantActionFactory().getDropMethodAliasConstantAction(getRelativeName());
	}
}
