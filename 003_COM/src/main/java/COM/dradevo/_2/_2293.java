package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._12._1084;
import COM.dradevo._12._2194;
import COM.dradevo._12._260;
import COM.dradevo._73._324;
import COM.objectspace.jgl.DList;
import COM.objectspace.jgl.DListIterator;

/**
 * A list of column descriptors.
 *
 */
public class _2293 extends DList implements _2194 {

    /**
     * The referencing UUID argument is not used. The descriptor is appended to the end as is, so
     * duplicates are kept and lookups return the first match.
     */
    public void add (UUID referencingUUID, _260 columnDescriptor) {
		super.add(columnDescriptor);
	}

	public _260 getColumnDescriptor(
											UUID 	uuid,
											String	columnName 	)
	{
    	_260 columnDescriptor = null;

		DListIterator di = this.begin();
		while ( ! di.atEnd())
		{
			columnDescriptor = (_260) di.get();

			// A match needs both the column name and the referencing UUID. columnName and uuid
			// must be non-null, since equals is called on them.
			if (columnName.equals(columnDescriptor.getColumnName()) &&
				uuid.equals(columnDescriptor.getReferencingUUID()))
			{
				break;
			}

			// Reset on every non-matching element so that running off the end returns null rather
			// than the last descriptor examined.
			columnDescriptor = null;
			di.advance();
		}
		return columnDescriptor;
	}

    public _260 getColumnDescriptor(
											UUID 	uuid,
											int		position			)
	{
    	_260 columnDescriptor = null;

		DListIterator di = this.begin();
		while ( ! di.atEnd())
		{
			columnDescriptor = (_260) di.get();
			// Matches on the descriptor's own position together with the referencing UUID.
			if (position == columnDescriptor.getPosition() &&
				uuid.equals(columnDescriptor.getReferencingUUID()))
			{
				break;
			}

			columnDescriptor = null;
			di.advance();
		}

		return columnDescriptor;
	}

    public void dropColumnDescriptor (UUID referencingUUID, String columnName) {
        DListIterator di = this.begin();
        while ( ! di.atEnd()) {
            _260 columnDescriptor = (_260) di.get();
            if (columnName.equals(columnDescriptor.getColumnName()) &&
				referencingUUID.equals(columnDescriptor.getReferencingUUID()))
            {
                // Only the first matching descriptor is removed. The loop ends straight after
                // removal, so di is not advanced.
                this.remove(di);
                break;
			}
            di.advance();
        }
    }

    public void dropAllColumnDescriptors (UUID referencingUUID) {
        DListIterator di = this.begin();
        while ( ! di.atEnd()) {
            _260 columnDescriptor = (_260) di.get();
            if (columnDescriptor.getReferencingUUID().equals(referencingUUID)) {
                this.remove(di);
			}
            di.advance();
        }
    }

    public _1084 getColumnIterator() throws _324 {
    	return new _144(this);
    }

    public String toString() {
        StringBuffer rbuf = new StringBuffer();
        rbuf.append ("ColumnDescriptorListImpl:").append("\n");
        DListIterator di = this.begin();
        int num = 0;
        while ( ! di.atEnd()) {
            _260 columnDescriptor = (_260) di.get();
            // Descriptors are numbered from 1.
            rbuf.append (new StringBuffer("DESCRIPTOR #:").append(++num).append("\n").append(columnDescriptor.toString()).toString());
            di.advance();
        }
        return new String(rbuf.toString());
    }
}
