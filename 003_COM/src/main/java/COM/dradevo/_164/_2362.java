package COM.dradevo._164;

/**
 * The class used by stage implementations to position stage readers.
 * <P>
 * They have a 2 dimensional interface: buffer and offset as the dimensions.
 * The buffer has buffer number as a way to distinguish sections of stage.
 * Offset describe position within the buffers as analogous to file offsets.
 */
public class _2362 {
    /**
     * init raises any smaller buffer number or offset to these values.
     */
    public static final int MINIMUM_BUFFER_NUMBER = 1,
                            	MINIMUM_OFFSET_NUMBER = 0;
    /**
     * A shared position at [ 1, 0 ]. Its fields are public, so assigning to them changes the value
     * for every holder of this constant.
     */
    public static final _2362 INITIAL_POSITION =
                                            new _2362();

    public static final int MAX_BUFFER_SIZE = 2000;

    /**
     * Buffer number and offset.
     */
    public int bufferNumber;
    public int offset;

    public _2362() {
        // The defaults equal the minimums, so a new _2362() equals INITIAL_POSITION.
        init( 1, 0);
    }

    public _2362( int bufferNumber, int offset) {
        init( bufferNumber, offset);
    }

    public int getBufferNumber() { return bufferNumber; }

    public int getOffset() { return offset; }

    public String toString() {
        return "[ "+bufferNumber+", "+offset+" ]";
    }

    /**
     * Equal only when both buffer number and offset match. Null or any other type is unequal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof _2362))
        {
            return false;
        }

        _2362 sp = (_2362) other;

    	if( bufferNumber == sp.bufferNumber && offset == sp.offset)
    	{
        	return true;
    	}
        else
        {
        	return false;
        }
    }

    // Values below the minimums are raised to the minimums.
    private void init( int bufferNumber, int offset) {
        // For example, new _2362(0, -5) becomes [ 1, 0 ].
        if ( bufferNumber < MINIMUM_BUFFER_NUMBER )
        	bufferNumber = MINIMUM_BUFFER_NUMBER;

        if ( offset < MINIMUM_OFFSET_NUMBER )
        	offset = MINIMUM_OFFSET_NUMBER;

        this.bufferNumber = bufferNumber;
        this.offset = offset;
    }
}
