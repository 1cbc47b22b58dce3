/*
 * Pairs a value with an int index in package-visible fields.
 */
package weblogic.utils;

class BubblingAbbreverEntry
{
    Object value;
    int index;

    BubblingAbbreverEntry( Object value, int index )
    {
	this.value = value;
	this.index = index;
    }
}
