package COM.dradevo._53;

import COM.dradevo._73._324;
import COM.dradevo._7._123;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _736
{
	public _123 getBitFactory();

	public _1020 getCompilationTypeIdFactory();

	public _708 getDataTypeServicesFactory() throws _324;
}
