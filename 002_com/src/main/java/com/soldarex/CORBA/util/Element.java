package com.soldarex.CORBA.util;

/**
 * This class represents a single entity in the POA data structure.
 */

final class Element
{
    Object servant;
    Object servantData;
    int index = -1;
    int counter;
    boolean valid = false;
    
    /**
     * The counter starts at 0 and the element starts invalid until getKey() is called.
     */
    Element(int p_index, Object p_servant)
    {
	servant = p_servant;
	index = p_index;
    }

    /**
     * Binds the servant and its data, marks the element valid and returns its current key.
     */
    byte[] getKey(Object p_servant, Object p_servantData)
    {
	servant = p_servant;
	servantData = p_servantData;
	valid = true;
	return toBytes();
    }

    /**
     * Returns a byte array representation of this POA element.
     * @return a byte array representing this POA element.
     */
    byte[] toBytes()
    {
	// Key layout: index in bytes 0-3, counter in bytes 4-7, always 8 bytes long.
	byte[] key = new byte[8];
	Utility.intToBytes(index, key, 0);
	Utility.intToBytes(counter, key, 4);
	return key;
    }

    /**
     * Returns the free list's new head: this element, or head when this element is not valid.
     */
    Element delete(Element head)
    {
	// Deleting an element that is not valid does nothing, so the counter rises once per deletion.
	if (!valid) return head;

	// increment the counter to keep a unique count
	counter++;
	servantData = null;
	valid = false;

	// link this unused element in front of the given head
	servant = head;
	return this;
    }
}
