/*
 * Abstract node type that forwards a descriptor, engine types and four settings to _509's
 * constructor, adding no state of its own.
 */
package COM.dradevo._9;

import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

public abstract class TypeDescriptorNode extends _509
{
	
	/** 
	 * Constructor passing all arguments on to the superclass.
	 */
	TypeDescriptorNode(
		_736 dtd,
		_907 engineTypes,
		int checkTimestamp,
		int returnValue,
		boolean argPos,
		int maxLengthLen
	) throws _324
	{
		// Arguments pass through unchanged and in order, so any _324 thrown here comes from _509's
		// constructor.
		super(dtd, engineTypes, checkTimestamp, returnValue, argPos, maxLengthLen);
	}
	
}
