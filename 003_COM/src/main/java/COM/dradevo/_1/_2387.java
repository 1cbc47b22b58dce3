/*
 * Holds a StringBuffer with the given starting capacity and a char array of that many spaces; the
 * getters return these same objects, not copies.
 */
package COM.dradevo._1;

class _2387
{

    StringBuffer buf;
    char[] padding;

        _2387(int length)
        {
         buf = new StringBuffer(length);
         padding = new char[length];
         for (int i = 0; i < length; i++)
		 {
		  padding[i] = ' ';
		 }
        }



	//Return the contained stringbuffer
        StringBuffer getStringBuffer()
        {
                return buf;
        }

		//Return the contained padding
        char[] getBlankPadding()
        {
                return padding;
        }

}
