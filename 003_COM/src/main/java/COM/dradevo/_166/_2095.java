package COM.dradevo._166;

import COM.dradevo._28._91;

/**
 * Service module providing the repDb context. Its MODULE name is used to
 * look the module up.
 */
public interface _2095
{

    public static final String MODULE = "COM.dradevo._166._2095";

    /**
     * ReplicationService pushes this context on every connection it opens.
     */
    public abstract _2021    getRepDbContext();
    
	/**
	 * Called last in ReplicationService.boot.
	 */
	public abstract void start( _91 monitor );

}
