/*
 * Joins the _16 and _414 interfaces and publishes its fully qualified name.
 */
package COM.dradevo._7;

public interface _2238 extends _16, _414
{
	String CLASS_NAME = "COM.dradevo._7._2238";

}
