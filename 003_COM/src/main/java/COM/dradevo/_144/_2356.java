package COM.dradevo._144;

import COM.telvarel.types.UUID;
import COM.dradevo._109._1014;
import COM.dradevo._12._1106;
import COM.dradevo._12._534;
import COM.dradevo._73._324;

/**
 * A published table descriptor is a table descriptor used in the context
 * of the publication on which it is published.
 *
 */ 
  public interface _2356 extends _2286{

    /**
     * returns the optional restriction clause
     */
    public String getRestriction();

    /**
     * returns the flags values
     */
    public int getFlags();
    
    /**
     * sets the columns on which this conglomerate is published
     */
    public void  setPublishedColumns( int[] publishedColumns );

    /**
     * returns the columns on which this conglomerate is in a publication
     */
    public int[] getPublishedColumns();
  

    /**
     * returns the mapping between source column positions and target column positions. 
     */
    public int[] getSourceToTargetMap(_534 pd) throws _324;
    
    /**
     * returns the positions of the columns which are used by the filtering constraint, if any
     */
    public int[] getWhereClauseColumns();

    /**
     * sets the positions of the columns which are used by the filtering constraint
     */
    public void setWhereClauseColumns( int[] columnPositions);

    /**
     * returns the UUID of the Constraint that filters this conglomerate, if any.
     */
    public UUID getWhereClauseConstraintID();

    /**
     * sets the UUID of the Constraint that filters this conglomerate
     */
    public void setWhereClauseConstraintID( UUID constraintID);

    /**
     * returns the text of the constraint that filters this conglomerate, if any.
     */
    public String getWhereClauseConstraintText();

    /**
     * Builds the constraint descriptor corresponding to the
     * restriction or where clause constraint.
     *
     * @param tableDescriptor The source table's descriptor.
     *
     */
    public _1014 buildFilteringConstraint
    (
     _1106 tableDescriptor
    )   throws _324;
}
