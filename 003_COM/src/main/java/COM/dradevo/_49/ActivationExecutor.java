/*
 * Interface whose init and execute each take a row holder and may throw _324.
 */
package COM.dradevo._49;

import COM.dradevo._7._1069;
import COM.dradevo._73._324;

public interface ActivationExecutor
{
	String CLASS_NAME = "COM.dradevo._49._2170";
	void init(_183 rowHolder) throws _324;
	_1069 execute(_183 rowHolder) throws _324;
}
