/*
 * Joins the _983 and _1181 interfaces, exposing its qualified name as CLASS_NAME.
 */
package COM.dradevo._7;

public interface _780 extends _983, _1181
{
	String CLASS_NAME = "COM.dradevo._7._780";
}
