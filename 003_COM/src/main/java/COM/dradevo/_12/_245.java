package COM.dradevo._12;

import COM.dradevo._68._458;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _245
{
	public void addDependencies(_458 dependent, _701 contextManager) throws _324;

	public void addDependencies(_701 contextManager) throws _324;

	public long[] getIndexConglomerateNumbers() throws _324;

	public _478[] getIndexRowGenerators() throws _324;
}
