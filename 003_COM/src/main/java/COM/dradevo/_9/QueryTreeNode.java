package COM.dradevo._9;

import COM.dradevo._21._744;
import COM.dradevo._23._543;
import COM.dradevo._24._568;
import COM.dradevo._27._1194;
import COM.dradevo._34._108;
import COM.dradevo._48._168;
import COM.dradevo._49._402;
import COM.dradevo._49._964;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.objectspace.jgl.BinaryPredicate;
import COM.objectspace.jgl.OrderedSet;

/**
 * Every query tree node is also an ordered set, so child nodes can be stored in it and kept in the
 * order the constructor's predicate defines.
 */
public abstract class QueryTreeNode extends OrderedSet implements _1194{
                                        
	/** Offsets of this node in the SQL string. */
	int beginOffset;
	/**
	 * Both offsets stay 0 until set. Nothing here checks that the begin offset is not past the end
	 * offset.
	 */
	int endOffset;

	private _701 contextManager;
	
	public QueryTreeNode(BinaryPredicate pred){
		// The predicate decides both the iteration order and when two elements count as
		// duplicates.
		super(pred);
	}	
	
	/**
	 * Return the SPS name of this node; none by default.
	 */
	public String getSPSName(){
		// Null means the node has no SPS name, so callers must test for null.
		return null;
	}

	/**
	 * Get the beginning offset of this node in the original SQL string
	 *
	 * @return Offset into the original SQL string marking the beginning
	 *  of the node.
	 */
	public int getBeginOffset() {
		return beginOffset;
	}

	/**
	 * Set the beginning offset of this node.
	 * (Here beginning is relative to the beginning of the 
	 * original SQL string.)
	 *
	 * @param beginOffset Offset in the original SQL string
	 *  marking the beginning of the node.
	 */
	public void setBeginOffset(int beginOffset) {
		this.beginOffset = beginOffset;
	}

	/**
	 * Get the ending offset of this node in the original SQL string
	 *
	 * @return Offset into the original SQL string marking the end
	 *  of the node.
	 */
	public int getEndOffset() {
		return endOffset;
	}

	/**
	 * Set the ending offset of this node.
	 * (Here end is relative to the beginning of the 
	 * original SQL string.)
	 *
	 * @param offset Offset in the original SQL string
	 *  marking the end of the node.
	 */
	public void setEndOffset(int offset) {
		this.endOffset = offset;
	}

	/**
	 * Return header information for the name of the node.
	 *
	 * @return String 	Node name.
	 */
	protected String nodeHeader() {
		// Uses the runtime class name, so error messages from the generate methods name the
		// concrete subclass.
		return getClass().getName();
	}

	/**
	 * This is useful for debugging.
	 *
	 * @return	This object as a String
	 */
	public String toString() {

		// Always empty, so printing a node shows nothing.
		return "";
	}

	/**
	 * Bind this QueryTreeNode.  This means looking up tables and columns and
	 * getting their types, and figuring out the result types of all
	 * expressions, etc.
	 *
	 * @return	The bound query tree
	 *
	 * @exception _324		Thrown on error
	 */
	public _1194 bind() throws _324 {
		/* It is okay for a node type to not override this method. */
		return this;
	}

	/**
	 * Generate an expression/code to evaluate this QueryTreeNode.
	 *
	 * @param acb	The ActivationClassBuilder for the class being built
	 *
	 * @exception _324		Thrown on error
	 */

	public _744 generate(_168 acb) throws _324 {
		/* A node type that does not override this method cannot be generated. */
		throw _357.unableToGenerate(nodeHeader());
	}
	
	public _108 generate(_568 ps) throws _324 { 
		// Like the other overload, this always throws unless a subclass overrides it.
		throw _357.unableToGenerate(nodeHeader());
	}

	/**
	 * Return an estimate of the number of rows of this subtree of the query tree.
	 *
	 * @return The estimate; we just return 0 here.
	 */
	public long getRowEstimate() {
		// A subclass that does not override this reports zero rows, which any cost estimate built
		// on it will take literally.
		return 0;
	}



	/**
	 * Optimize this QueryTree.  This means selecting access paths,
	 * doing cost estimation, etc.
	 *
	 * @return	The optimized query tree
	 */
	public _1194 optimize() {
		return this;
	}

	/**
	 * Prints the sub-nodes of this object.
	 *
	 * @param depth		The depth to indent the sub-nodes
	 */

	public void treePrint(int depth) {}

	/**
	 * Print a node
	 */
	public void treePrint() {}
	
	/**
	 * Whether or not we need to save the generated code
	 * in a static field.
	 *
	 * @return false
	 */
	public boolean needsSavepoint() {
		return false;
	}

    /**
     * Format a node-related string.
     *
     * @param aString A pre-formatted string, e.g. keywords.
     * @param depth The depth of the node.
     */
    public static String formatNodeString(String aString, int depth) {
        // Returns an empty string whatever the input and depth.
        return "";
    }

	/**
	 * Make and return an array of Descriptors for the parameters.
	 *
	 * @return	An array of Descriptors for the parameters.
	 */
	public _543[] getParameterTypes() {
		// Returns null rather than an empty array, so callers must handle null.
		return null;
	}



	public static void debugPrint(String s){}

	static protected void debugFlush(){}

	public void printSubNodes(int depth) {}
	
	/**
	 * Makes a ResultDescription on the result columns in this node.
	 *
	 * @return ResultDescription The number of columns, the types, etc. in
	 *							 this tree.
	 */
	public _964 makeResultDescription() {return null;}
	
	
	/**
	 * Construct a constant action for this node
	 */
	public _402 makeConstantAction() throws _324 {
		// Null means the node has no constant action.
		return null;
	}		
	
	
    /**
     * No constructor sets the context manager. Until this is called, getContextManager returns
     * null and anything that looks up a context through it fails.
     */
    public void setContextManager(_701 cm){
    	this.contextManager = cm;
    }
    
    public _701 getContextManager(){
    	return this.contextManager;
    }
	
	
}
