package weblogic.common.managedobject;

/**
 * Interface to describe range value type information.
 */
interface RangeTypeInfoDef extends ValueTypeInfoDef {

	/**
	 * The interface is package-private, so code outside this package reaches these bounds through
	 * RangeTypeInfo.
	 */
	int getMaximum();
	int getMinimum();
}
