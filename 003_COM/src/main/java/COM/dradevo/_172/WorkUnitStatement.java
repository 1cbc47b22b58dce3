/*
 * Statement for a method call that may name a work unit. Binding first permits work units, and if
 * the compiler context then records a work-unit name, the called alias's ID and name are kept so
 * the constant action becomes a replication work-unit call instead of the inherited one.
 */
package COM.dradevo._172;

import COM.telvarel.types.UUID;
import COM.dradevo._12._522;
import COM.dradevo._169._2430;
import COM.dradevo._27._1194;
import COM.dradevo._27._194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._1045;
import COM.dradevo._9._1104;
import COM.dradevo._9._842;
import COM.dradevo._99._634;

public class WorkUnitStatement extends _1045
{
	UUID				workUnitID;
	String				workUnitName;
	boolean				isCallWorkUnit = false;
    
	public WorkUnitStatement
        ( String sqlText, _842 qt, _701 cc )
            throws _324
    {
        super( sqlText, qt, cc );
    }
    
	public _1194	bind()
		throws _324
	{
		_194		compilerContext = getCompilerContext();
        // Must be enabled before super.bind() so binding accepts a work-unit reference; the
        // recorded name is checked afterwards.
        compilerContext.allowWorkUnit( true );

		super.bind();

		if ( compilerContext.getWorkUnitName() != null ) { resolveWorkUnit( compilerContext ); }
		return this;
	}
	private	void	resolveWorkUnit( _194 compilerContext )
		throws _324
	{
		_2292	mcsn = (_2292) getMethodCallNode();
		// A recorded work-unit name on a call that is not a work unit is rejected with an error
		// naming it.
		if ( !mcsn.isWorkUnit() ) { throw _634.illegalWorkUnitReference( compilerContext.getWorkUnitName() ); }
		
		isCallWorkUnit = true;

		_522 		mad = mcsn.getMethodAliasDescriptor();
		
		workUnitID = mad.getAliasID();
		workUnitName = mad.getAliasName();
	}
	public	_402	makeConstantAction() throws _324
	{
		// Relies on bind() having run resolveWorkUnit; otherwise the inherited constant action is
		// built.
		if ( isCallWorkUnit )
		{
			_1104				methodCall = (_2292) getMethodCallNode();
			return
				( (_2430) getGenericConstantActionFactory() ).getRepCallWorkConstantAction
				( workUnitID, methodCall.getSignature(), workUnitName );
		}

		else { return super.makeConstantAction(); }
	}
}
