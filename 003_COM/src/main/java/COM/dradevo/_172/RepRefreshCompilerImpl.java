/*
 * Compiles the per-table actions used to refresh replicated rows: an insert action, a delete
 * action and a combined update action, plus an action that flushes deferred foreign keys across a
 * set of tables. Each compile method looks up the table descriptor and its indexes, builds and
 * binds a table node and its result column list, builds a row signature through the replication
 * container factory, binds constraints, and asks the constant action factory for the action.
 * Dependencies registered against this object while binding are then copied to the new action and
 * cleared from this object, and the action is made to depend on the table and its indexes. The
 * data dictionary, language connection context, constant action factory and dependency manager are
 * looked up lazily from the context manager and cached in fields.
 */
package COM.dradevo._172;

import COM.telvarel.types.DependableFinder;
import COM.telvarel.types.UUID;
import COM.dradevo._109._1014;
import COM.dradevo._109._848;
import COM.dradevo._12._1084;
import COM.dradevo._12._2160;
import COM.dradevo._12._2232;
import COM.dradevo._12._226;
import COM.dradevo._12._2291;
import COM.dradevo._12._245;
import COM.dradevo._12._260;
import COM.dradevo._12._478;
import COM.dradevo._12._534;
import COM.dradevo._12._566;
import COM.dradevo._140._1767;
import COM.dradevo._140._1836;
import COM.dradevo._140._2031;
import COM.dradevo._140._2033;
import COM.dradevo._145._1803;
import COM.dradevo._158._1904;
import COM.dradevo._166._2021;
import COM.dradevo._169._2181;
import COM.dradevo._169._2430;
import COM.dradevo._177._2218;
import COM.dradevo._21._400;
import COM.dradevo._23._501;
import COM.dradevo._23._543;
import COM.dradevo._27._194;
import COM.dradevo._34._108;
import COM.dradevo._34._1720;
import COM.dradevo._49._183;
import COM.dradevo._49._402;
import COM.dradevo._5._1136;
import COM.dradevo._5._614;
import COM.dradevo._65._709;
import COM.dradevo._68._349;
import COM.dradevo._68._457;
import COM.dradevo._68._458;
import COM.dradevo._68._976;
import COM.dradevo._68._984;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._1037;
import COM.dradevo._9._1153;
import COM.dradevo._9._1159;
import COM.dradevo._9._335;
import COM.dradevo._9._841;
import COM.dradevo._9._842;
import COM.dradevo._9._942;
import COM.dradevo._99._634;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class RepRefreshCompilerImpl
	    implements _1803, _458
{
	
    protected _1153 nodeFactory;
	
	    /**
	     * The context manager must be stored before the UUID is created, because getDataDictionary
	     * reaches the language connection context through cm; the UUID then identifies this object
	     * when dependencies are recorded against it during compilation.
	     */
	    public RepRefreshCompilerImpl(_1153 nodeFactory, 
	                                  _701 cm)
	        throws _324
	    {
        this.nodeFactory = nodeFactory;
        this.cm = cm;
		
		        this.objectId = getDataDictionary().getUUIDFactory().createUUID();
		
	    }
	
  
    public _1904  compileInsert( 
                                                  UUID      targetId, 
                                                  Properties targetProperties)
	        throws _324
	    {
		
		/*
		 * objective here is to get the information we need to do the
		 * work of doing the insert.

		*/
        _534 dd = getDataDictionary();
		
		        // The replication context supplies both the replication type and the container
		        // factory that builds the statement container and the row signatures.
		        _2021 repDbContext = (_2021)cm.getContext("RepDbContext");
		
        _194 compilerContext = (_194) 
			cm.getContext("CompilerContext");
		
		        // Bit 8 of the replication type turns on deferred referential checking; for
		        // example, type 9 gives 9 & 8 = 8, so true, while type 7 gives 0, so false. The
		        // same test appears in compileDelete and compileUpdate.
		        boolean doDeferredRI = 
			((repDbContext.getReplicationType() & 
			  8) != 0);
		
		/*
		 * Bind the constraints... We need to generate check constraints
		 * to verify the rows at the replcia.
		 * We also need to figure out all of the FKs present on the
		 * current table.
		*/

        _335 constraintConditions = 
			new _335
			(null, 1, cm);
		
		        // Passing true makes a missing table throw tableNotFound rather than return null.
		        _848 td = getTableDescriptor(targetId, dd, true);
		// Get a table descriptor
		
        _245 lister = dd.getIndexLister(td);
		
		        _1836 rcf = repDbContext.getRepContainerFactory();

		        _841   tableNameWrapper = nodeFactory.getTableName (
                td.getTableName(),
                td.getSchemaName(),
                cm);

        _1037     tableOP = 
            nodeFactory.getFromTable ( 
                    tableNameWrapper,
                    null,
                    null,
                    null,
                    cm);

		// The node has to be bound and given its result column list before bindConstraints, which
		// reads childRCL.
		tableOP.bindTableDescriptor ( dd );
		// Bind against the DLI
		
		       _942 childRCL = tableOP.genResultColList(dd);
		// Create RCL for the node.

		tableOP.setResultColumns ( childRCL );

        // The container is built with a null signature; the real insert signature is built on the
        // next step and handed to the factory separately.
        _2033  container = 	rcf.getRepInsertStatement(
                targetId, (_2031) null, 
                targetProperties, cm);

		// get the signature
        _2031 rowSig =  buildInsertRowSignature(rcf, td);

        constraintConditions.bindConstraints ( dd, nodeFactory, td, 
                                               this, (Vector) null, 
                                               childRCL, null,
                                               (Vector)null, doDeferredRI);

		
        _1136 basicACFactory = getConstantActionFactory();

        // The indexed-column flags come from getIndexedCols, using the same index row generators
        // that are passed just before them, and each action gets a freshly created UUID.
        _1904 cActivation = (_1904) 
            basicACFactory.getInsertConstantAction (
                    td.getHeapConglomerateId (dd),
					lister.getIndexRowGenerators (), 
					lister.getIndexConglomerateNumbers (),  
					constraintConditions.requiresDeferredRIProcessing(),
                    true,
                    targetId,
                    6,
                    container,
                    rowSig,
					td.getSchemaName(),
					td.getTableName(),
					targetProperties,
					constraintConditions.getFKInfo(),
                    getIndexedCols(td, lister.getIndexRowGenerators()),
                    dd.getUUIDFactory().createUUID());

		/*
		 * Move our dependencies over to the constant action, then make it
		 * depend on the table and its indexes.
		 */
        getDependencyManager().copyDependencies
			(this, cActivation, false, cm);

		        // Clearing must follow the copy: the dependencies gathered while binding move to
		        // the action, and this compiler object is left holding none.
		        getDependencyManager().clearDependencies(this);
		
        getDependencyManager().addDependency (cActivation, td, cm);
		// Add a dependency between us and the table.

		lister.addDependencies (cActivation, cm);
		// And add it on the index listing too.

		// We need to stuff the check constraints...
		
        _842 ch = (_842) constraintConditions.getCheckConstraints();
		
        _108 sGC;
		// With no check constraints, no class is generated and a null class is set on the action.
		if (ch == (_842) null)
			sGC = (_108) null;
		else
        {
			// The result-set counter is reset before the table node takes its number, so the
			// generated check class numbers its result sets starting from the beginning.
			compilerContext.resetNextResultSetNumber();
			tableOP.assignResultSetNumber();
			// Dump the expr tree.
			
            _2218      cc = 
                new _2218(
                    "COM.dradevo._169._2226", cm);
			// The bound check constraint tree is generated into the class builder, and the class
			// must be finished before getGeneratedClass is called.
			cc.stuffConstraintEvaluator(constraintConditions.generateCheckConstraints(
                ch, cc));
			cc.finishClass();
			// finish the class, we're done.

            sGC = cc.getGeneratedClass(null);

		}
		
		cActivation.setGeneratedClass (sGC);
		        return cActivation;
		
	    } // End of compileInsert.
	
    /**
     * Returns one flag per table column, true when some index includes that column. Base column
     * positions are 1-based, so position p sets slot p-1: for a five-column table with one index
     * on columns 2 and 4, the result is [false, true, false, true, false]. It reads the cached
     * dataDictionary field directly, so getDataDictionary must already have run, which the
     * constructor makes sure of.
     */
    public boolean[] getIndexedCols(_848 td, 
                                                        _478[] lister)
	        throws _324
	    {
        boolean[] bArray = 
			new boolean[td.getNumberOfColumns(dataDictionary)];
		// Get an entry for each column.

	/*
	 * Loop through the lister array and mark every base column
	 * that is part of some index.
	*/
		    	for (int i = 0; i < lister.length; i++)
          {
			int[] baseCols = lister[i].getIndexDescriptor().baseColumnPositions();
			for (int j = 0; j < baseCols.length; j++)
			{
				bArray[baseCols[j]-1] = true;
			}
		} // end of looping through each index returned.
		        return bArray;
		
	    } // end of getIndexedCols.
	
    /**
     * Follows the same steps as compileInsert, but the row signature covers only the primary key
     * columns, the action also receives the key column list, the primary key's index conglomerate
     * number and an empty row, and no check constraint class is generated.
     */
    public _1904 compileDelete( 
                                                UUID      targetId, 
                                                Properties targetProperties)
	        throws _324
	    {
		
            _534 dd = getDataDictionary();
		
		        _2021 repDbContext = (_2021)cm.getContext("RepDbContext");
		boolean doDeferredRI = 
			((repDbContext.getReplicationType() & 
			  8) != 0);
		
        _335 constraintConditions = 
			new _335
			(null, 3, cm);
		
		        _848 td = getTableDescriptor(targetId, dd, true);
		// Get a table descriptor
		
        _245 lister = dd.getIndexLister(td);
		
		        _1836 rcf = repDbContext.getRepContainerFactory();

		        _841   tableNameWrapper = nodeFactory.getTableName (
                td.getTableName(),
                td.getSchemaName(),
                cm);

        _1037     tableOP = 
            nodeFactory.getFromTable ( 
                    tableNameWrapper,
                    null,
                    null,
                    null,
                    cm);

		tableOP.bindTableDescriptor ( dd );
		// Bind against the DLI
		
        _942 childRCL = 
			tableOP.genResultColList(dd);

		tableOP.setResultColumns ( childRCL );

        _2033  container = 	rcf.getRepDeleteStatement(
                targetId, cm);
		//
		// Now we need to get the row signature...
		// Get the primary key descriptor and 
		// the list of keys.
		
        _226 pkd = td.getPrimaryKey();
        // The primary key's key columns are used twice: as the key list passed to the action and,
        // through buildDeleteRowSignature, as the columns of the delete signature.
        int[] diskBackedTableKeys = pkd.getKeyColumns();
		// Get the key info.
		
        _2031 rowSig = 
			buildDeleteRowSignature(rcf, td, pkd);

        long basicTableProvider = 
	    pkd.getIndexConglomerateDescriptor(dd).getConglomerateNumber();
		// get the number of the conglom.

        _183 emptyRow = td.getEmptyExecRow(dd, cm);
		// Get a sample row.

        constraintConditions.bindConstraints ( dd, nodeFactory, td, 
                                               this, (Vector) null, 
											   childRCL, null,
                                               (Vector)null, doDeferredRI);
		
        _1136 basicACFactory = getConstantActionFactory();


        _1904 cActivation = (_1904) 
            basicACFactory.getDeleteConstantAction (
                    td.getHeapConglomerateId (dd), 
					lister.getIndexRowGenerators (), 
					lister.getIndexConglomerateNumbers (), 
					emptyRow,
                    constraintConditions.requiresDeferredRIProcessing(),
                    true,
                    targetId,
                    6,
                    container,
					rowSig,
					diskBackedTableKeys,
					basicTableProvider,
					td.getSchemaName(),
					td.getTableName(),
					
					constraintConditions.getFKInfo(),
                    null,
                    dd.getUUIDFactory().createUUID());

		/*
		 * Move our dependencies over to the constant action, then make it
		 * depend on the table and its indexes.
		 */
        getDependencyManager().copyDependencies
			(this, cActivation, false, cm);

		getDependencyManager().clearDependencies(this);
		
        getDependencyManager().addDependency (cActivation, td, cm);
		// Add a dependency between us and the table.

		lister.addDependencies (cActivation, cm);
		// And add it on the index listing too.

		
		        return cActivation;
		
	    } // End of compileDelete.
	
    /**
     * Builds a single mixed action that carries both an insert signature over all columns and a
     * delete signature over the primary key columns, and it attaches a compiled check constraint
     * class when the table has check constraints.
     */
    public _1904 compileUpdate( 
                                                UUID      targetId,
                                                Properties targetProperties) 
	        throws _324
	    {
            _534 dd = getDataDictionary();
		
		        _2021 repDbContext = (_2021)cm.getContext("RepDbContext");
		boolean doDeferredRI = 
			((repDbContext.getReplicationType() & 
			  8) != 0);
		
        _335 constraintConditions = 
			new _335
			(null, 2, cm);
		
		        _848 td = getTableDescriptor(targetId, dd, true);
		// Get a table descriptor.

        _245 lister = dd.getIndexLister(td);
		
		        // The conglomerate number list is fetched once and used both to find the key's
		        // position and as the list given to the action, so the position found always
		        // indexes that same array.
		        _1836 rcf = repDbContext.getRepContainerFactory();

// #1 - here we're going to get the index conglomerate numbers.

        long[] cIDList = lister.getIndexConglomerateNumbers ();

		// #2 - and build a row signature for the insert.
        _2031 insertSignature =  buildInsertRowSignature(rcf, td);
		
		// Build a node for the table out of the class def.
        _841   tableNameWrapper = nodeFactory.getTableName (
                td.getTableName(),
                td.getSchemaName(),
                cm);

        _1037     tableOP = 
            nodeFactory.getFromTable ( 
                    tableNameWrapper,
                    null,
                    null,
                    null,
                    cm);

		tableOP.bindTableDescriptor ( dd );
		// Bind against the DLI
        _942 childRCL = 
			tableOP.genResultColList(dd);

		        tableOP.setResultColumns ( childRCL );
		
        _226 pkd = td.getPrimaryKey();
        int[] diskBackedTableKeys = pkd.getKeyColumns();
		// Get the key info.
		
        int whichConglomIsKey = 
			findConglomerateIndex(cIDList, td, pkd);
		// Find the conglom...
        _2031 deleteSig = 
			buildDeleteRowSignature(rcf, td, pkd);
		// build the delete row.
        long basicTableProvider = 
	    pkd.getIndexConglomerateDescriptor(dd).getConglomerateNumber();
		// get the number of the conglom.
        _183 emptyRow = td.getEmptyExecRow(dd, cm);

		// Bind the constraints...

        constraintConditions.bindConstraints ( dd, nodeFactory, td, 
                                               this, (Vector) null, 
											   childRCL, null,
                                               (Vector)null, doDeferredRI);

		
        // The factory is cast to reach getRepMixedConstantAction, which the insert and delete
        // paths do not use.
        _2430 basicACFactory = (_2430)getConstantActionFactory();

        _1904 cActivation = (_1904) 
            basicACFactory.getRepMixedConstantAction (
                                                      
                    td.getHeapConglomerateId (getDataDictionary()), 
					lister.getIndexRowGenerators (), 
					cIDList, 
					targetId,
                    insertSignature,
                    deleteSig,
					diskBackedTableKeys,
					whichConglomIsKey,
					constraintConditions.getFKInfo(),
                    dd.getUUIDFactory().createUUID());

		getDependencyManager().copyDependencies
			(this, cActivation, false, cm);
		// Now, put them into the registered class.

		getDependencyManager().clearDependencies(this);
		// Clear the dependencies from the refresh compiler
		
		// Add these dependencies before creating the class.
        getDependencyManager().addDependency 
			(cActivation, td, cm);
		// Add a dependency between us and the table.

		lister.addDependencies (cActivation, cm);
		// And add it on the index listing too.
	
		// do the check constraints
        _842 checkConditions = 
            (_842) constraintConditions.getCheckConstraints();
		if (checkConditions == (_842) null)
			checkConditions = (_842) null;
		else
        {
            // The check constraints are compiled again from the dictionary's descriptors rather
            // than from the bound tree; a null result means there were none, and the action is
            // then left without check columns or a generated class.
            _1720 sGC = 
                compileCheckConstraintsInfo(dd,td,cActivation);
			if (sGC != null)
			{
				// The constant action stores this...
				((_2181) cActivation).setCheckConstraintColumns(
                    sGC.intArrayArray);
				cActivation.setGeneratedClass(sGC.generatedClass);
			}
		}
		
		        return cActivation;
	    }

    public _501 compileSelectFilter (
                                                        UUID currentReplica, 
                                                        UUID masterDB, 
                                                        _183 repFilter)
	        throws _324
	    {
		
		        throw _1011.featureNotImplemented();
		
	    }
	


    /**
     * Walks the table IDs stored as values of tableIDList, gathers each enabled foreign key
     * reachable from those tables once, and returns null when none is found, otherwise an action
     * that processes the gathered list. Tables that no longer exist are skipped because the lookup
     * passes false for required.
     */
    public _402  compileDeferredForeignKeys(
                                                                        Hashtable   tableIDList)
	        throws _324
	    {

            _534 dd = getDataDictionary();

            _2291 flushQueue = 
            dd.getDataDescriptorGenerator().newConstraintDescriptorList();

            // cList maps each constraint UUID to itself and is used only to avoid adding a
            // constraint twice.
            Hashtable cList = new Hashtable();

        Enumeration tE = tableIDList.elements();

            while (tE.hasMoreElements())
        {
            _848 td = getTableDescriptor(
                    (UUID) tE.nextElement(),
                dd, 
                false);

			if (td == null) continue;

            collectDeferredForeignKeys(
              dd, td, flushQueue, cList);
		}

		if (cList.size() == 0)
			return (_402) null;

		/*
		 * Make a constant action to flush the RI from the
		 * queue.
		 */
        _402 node = 
            getConstantActionFactory().getSetConstraintsConstantAction (
                flushQueue, true, true, null);

		        return node;
		
	    } // End of compileDeferredForeignKeys.
	
    /**
     * Parses one check constraint's text, binds it against a freshly built and bound node for the
     * table, and generates its expression into the shared generator gen. The lcc parameter is the
     * compiler context, whose result-set counter is reset before the node takes its number.
     */
    private _400  compileCheckConstraint (
                                                           _534 dd, _194 lcc, _848 td, String constraint,
                                                           _2218 gen, int   conStatus)
	        throws _324
	    {
		
        _335 constraintConditions = 
			new _335
			(null, conStatus, cm);

        _842 ch = (_842) 
			constraintConditions.parseCheckConstraint(constraint, null, td);
		// parse the constraint text
		        _841   tableNameWrapper = nodeFactory.getTableName (
                td.getTableName(),
                td.getSchemaName(),
                cm);

        _1037     tableOP = 
            nodeFactory.getFromTable ( 
                    tableNameWrapper,
                    null,
                    null,
                    null,
                    cm);

		tableOP.bindTableDescriptor ( dd );
		// Bind against the DLI
        _942 childRCL = 
			tableOP.genResultColList(dd);

		        tableOP.setResultColumns ( childRCL );
		
		constraintConditions.bindCheckConstraint
			(dd, nodeFactory, td, childRCL, ch);
		// Bind the constraint over top of that table.
			lcc.resetNextResultSetNumber();
		tableOP.assignResultSetNumber();
		// Dump the expr tree.
		
        _400 expr = 
			constraintConditions.generateCheckConstraints(ch, gen);
		// Make the whole shebang into a GenericExpr.
		return expr;
	    } // end of compileCheckConstraint
	
	
    /**
     * Linear search for the primary key's index conglomerate in cIDList; for example, a list {17,
     * 42, 99} with a key conglomerate of 42 gives 1, and a key conglomerate found nowhere gives
     * -1.
     */
    private int  findConglomerateIndex(long[]     cIDList, 
                                                           _848   td, 
                                                           _226      pkd)
	        throws _324
	    {
		
	    	
        _534 dataDictionary = getDataDictionary();

        long primaryConglom = 
	    pkd.getIndexConglomerateDescriptor (dataDictionary).getConglomerateNumber();

		    	for (int i = 0;
			 i < cIDList.length;
			 i += 1)
          {
			if (primaryConglom == cIDList[i])
				return i;
		}
		// Look for the value & return the correct index.

		        return -1;
		
	    }
	
    /**
     * Returns null when the table has no constraints from the iterator opened with 4; otherwise it
     * returns the referenced columns of each constraint, paired with one generated class that
     * holds all of their expressions.
     */
    private _1720
	     compileCheckConstraintsInfo (_534            dd, 
                                                         _848  td,
                                                         _458 obj)
	        throws _324
	    {
        Vector constraints = new Vector();
        _566 consIter = 
			dd.getConstraintDescriptorIterator
				(td, 4);
		while (! consIter.atEnd())
      {
			constraints.addElement (consIter.get());
			consIter.advance();
		}
		
        int csC = constraints.size();
		if (csC == 0)
			return null;
		// Well, we don't have any.  That's it..

        int[][] intArrayArray = new int[csC][];
		// The referenced columns of each check constraint.
		
        _2218 cc = 
            new _2218("COM.dradevo._169._2225", cm);

		// The check array is sized before any reference is stuffed, and references are stuffed in
		// list order, so entry i of intArrayArray goes with the i-th expression.
		cc.allocateCheckArray(constraints.size());

        _194 lcc = 
            (_194)cm.getContext("CompilerContext");

        for (int i = 0; i < csC; i++)
        {
            _1014 cd = 
                (_1014) 
                constraints.elementAt(i);
			// Each constraint descriptor becomes a dependency of obj, which here is the update
			// action being built, so changing a constraint invalidates that action.
			lcc.createDependency(obj,cd);
			// mark us as dependent upon the information...
			
			// Add the column array.
            intArrayArray[i] = cd.getReferencedColumns();
			// copy the constraint expression tree.
			cc.stuffConstraintReference(
				compileCheckConstraint
				(dd, lcc,
                 td,
				 cd.getConstraintText(),
				 cc, // the generator.
                 2));
		}
		
		cc.finishClass(); // we're now done with the generation process.
        _108 sGC = cc.getGeneratedClass(null);
		
        return (new _1720(intArrayArray, sGC));
		
	    } // end of compileCheckConstraintsInfo.
	
	    /**
	     * For each constraint on the table, foreign keys are added directly, while descriptors of
	     * type _2160 contribute every foreign key listed by getForeignKeyConstraints(1). The outer
	     * iterator advances after either branch, including for other constraint kinds.
	     */
	    private 
	    void collectDeferredForeignKeys(
                                        _534 dd, 
                                        _848 td, 
                                        _2291 dList, Hashtable cList)
	        throws _324
	    {
		/* traverse each entry 
		*/
		
        _566 cDesc = dd.getConstraintDescriptors(td).getConstraintDescriptorIterator();
		
        _1014 cd;
		
		while (! cDesc.atEnd())
        {
			cd = cDesc.get();
			
            if (cd instanceof _2232)
			{
				addDeferrableForeignKey((_2232) cd,dList, cList);
			}
            else 
				if (cd instanceof _2160)
				{
                    _566 cdTraversal = 
						((_2160)cd).getForeignKeyConstraints(
                            1).getConstraintDescriptorIterator();
					while (! cdTraversal.atEnd())
					{
						addDeferrableForeignKey((_2232)cdTraversal.get(), dList, cList);
						cdTraversal.advance();
					}
					
				}
				
			cDesc.advance();
		}
		return;
		
	    }
	
	
    /**
     * Disabled constraints are ignored. The UUID is checked in candList before the constraint is
     * queued and recorded after it, so a key reached both directly and through another table's
     * constraint is queued only once.
     */
    private void addDeferrableForeignKey
    (_2232 cd, _2291 flushQueue, Hashtable candList)
	        throws _324
	    {
        UUID id = null;

		if (!cd.isEnabled())
			return;
		
        id = cd.getConstraintId();
		
		    if (candList.containsKey(id) == true)
			return;

		// Add on flush queue.
		
        _2232 foreignKey = 
            cd;

		flushQueue.add(foreignKey);

        candList.put (id, id);

	    } // end of addDeferrableForeignKey.
	
    /**
     * With required false a missing table gives null; with required true it raises tableNotFound
     * carrying the UUID text.
     */
    public _848   getTableDescriptor(UUID      tableID, 
                                                   _534 dd, boolean required)
	        throws _324
	    {
        _848 td = dd.getTableDescriptor(tableID);

		if (td == (_848) null &&
			required)
        {
			throw _634.tableNotFound(tableID.toString());
		}
		
		
		return td;
		
	    } // end of getTableDescriptor.
  
    protected _534   dataDictionary;
    public _534 getDataDictionary()
	        throws _324
	    {
			
        // The first call goes through the language connection context to its data dictionary
        // factory; later calls reuse the cached dictionary.
        if (dataDictionary == null)
			
            dataDictionary = 
			
                (getLanguageConnectionContext().
				   getLanguageConnectionFactory().getDataDictionaryFactory().
				   getDataDictionary());
		
		
		return dataDictionary;
		
	    }
		
    protected _709    lcc;
    public _709 getLanguageConnectionContext()
	        throws _324
	    {
        // Looked up once by name from the context manager and then cached.
        if (lcc == null)
			
            lcc = 
			
                (_709) cm.getContext("LanguageConnectionContext");
		
		
		return lcc;
       }

    protected _701         cm;
	
	  //----------------------------------------------------------------------------------------------------------------
	
	
    private _2031  buildInsertRowSignature
                                                        (_1836 rcf,
                                                         _848 desc)
	          throws _324
	    {
        _534 dd = getDataDictionary();
		
		        // One slot per table column, filled in the iterator's order; each entry records
		        // the column's type, name and position.
		        _1767[] rcArray = 
			new _1767[desc.getNumberOfColumns(dd)];
		
      	      
        _260 cd = null;
        String cName = null;
        _543 dvd = null;
        int cID = 0;
		
		        int count = 0;
        _1084 item = dd.getColumnDescriptorIterator(desc);
		while (! item.atEnd())
		{
			cd = item.get();
			
			cName = cd.getColumnName();
			dvd = cd.getType();
			cID = cd.getPosition();
			
			rcArray[count++] = rcf.getRepColumnDescriptor(dvd, cName, cID);
			
			item.advance();
		}
		
        return rcf.getRepInsertRowSignature(rcArray);
		
	    }
	
  
    private _1136   getConstantActionFactory()
	        throws _324
	    {
		
        // Obtained once through the execution factory of the language connection and then cached
        // for the remaining compile calls.
        if (constantActionFactory == null)
			
            constantActionFactory = 
				((_614)(getLanguageConnectionContext().
                        getLanguageConnectionFactory().getExecutionFactory())).
				getConstantActionFactory();
		
		
		return constantActionFactory;
		
	    }
	
    private _1136  constantActionFactory;
	
  
  
    private _984   getDependencyManager()
        throws _324
    {
        // The dependency manager comes from the context registered as "DependencyContext" and is
        // cached after the first lookup.
        if (dependencyManager == null)
        {
            _976 dmci = (_976) cm.getContext(
                "DependencyContext");
				
            dependencyManager = dmci.getDependencyManager();
        }
        return dependencyManager;
    }

    private _984   dependencyManager;
  

    private _2031  buildDeleteRowSignature
                                                        (_1836 rcf,
                                                         _848 desc, _226 pkd)
	          throws _324
	    {
        _534 dd = getDataDictionary();
		
        _260 cd = null;
		
        // One signature entry per primary key column, in key order; for key columns {3, 1}, entry
        // 0 describes column 3 and entry 1 describes column 1.
        int[] indexedColumnList = pkd.getKeyColumns();
		
        _1767[] rcArray = 
			new _1767
				[indexedColumnList.length];

        String cName = null;
        _543 dvd = null;
        int cID = 0;
        int cIDDisk = 0;
		
	    	for (int count = 0; count < indexedColumnList.length; count += 1)
		{
			cIDDisk = indexedColumnList[count];

			cd = dd.getColumnDescriptor(desc, cIDDisk);

			// pull some data.
			cName = cd.getColumnName();
			dvd = cd.getType();
			cID = cd.getPosition();

			rcArray[count] = 
                rcf.getRepColumnDescriptor(
                    dvd, cName, cID);
		}

        return rcf.getRepDeleteRowSignature(rcArray);
		
	    } // end of buildDeleteRowSignature


    private _1159
    getTargetParameters(_534 dd, _1153 nodeFactory) 
            throws _324
    {
        return 
            _2241.getTargetParameterList
            (dd, nodeFactory, cm);
    }

    public boolean isValid()
	    {
		        return true;
		
	    }
	
    /**
     * Nothing is done ahead of invalidation, and makeInvalid reports success without changing any
     * state.
     */
    public void prepareToInvalidate(_457 p, int action, _709 lcc)
	    {
    }
	
    public boolean makeInvalid(_709 lcc)
	    {
		        return true;
		
	    }
	
    public void makeInvalid(int action, _709 lcc)
	    {
	}

    /**
     * Once invalid, this object cannot be revalidated; every call throws.
     */
    public void makeValid(_709 lcc)
	        throws _324
	    {
        throw _349.unableToRevalidate("RepRefereshCompilerImpl");

    }
	
    /**
     * Being non-persistent, this object has a null dependable finder and is identified only by the
     * UUID created in the constructor.
     */
    public boolean isPersistent()
	    {
		// This is NOT a persistent class.

		        return false;
		
	    }
	
    public UUID getObjectID()
	    {
		        return this.objectId;
		
	    }
	
    public String getObjectName()
	    {
		        return "RefRefreshCompilerImpl";
		
	    }
	
	
	
	
    public String getClassType()
	    {
        return "INVALID";
	}

	/** 
	 * @see DependableFinder 
	 */
    public DependableFinder getDependableFinder() 
	{
		return null;
	}
	
    private UUID objectId;
	


	
  } // End of RepRefreshCompilerImpl.
