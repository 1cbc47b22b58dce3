/*
 * Describes a call that belongs to a named work unit: it holds the routine's id, the ordered
 * parameter modes and the work unit name, and executing it does nothing. A caller gets a row with
 * one empty column per parameter from makeVacuousRow, fills it, and passes it to logCall. logCall
 * checks that the statement context allows work units, then logs only when the connection's work
 * unit depth is exactly 2 and bit 4 of the replication type is clear. It converts each argument to
 * its declared SQL type, builds a call-work statement from the container factory, and writes it to
 * the stage writer as one token. Every context is looked up from the current context manager on
 * each call; none is cached.
 */
package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._1._10;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._124._1926;
import COM.dradevo._140._1836;
import COM.dradevo._140._2030;
import COM.dradevo._164._2360;
import COM.dradevo._166._2021;
import COM.dradevo._20._538;
import COM.dradevo._23._523;
import COM.dradevo._47._159;
import COM.dradevo._49._1096;
import COM.dradevo._49._173;
import COM.dradevo._49._183;
import COM.dradevo._49._386;
import COM.dradevo._49._402;
import COM.dradevo._65._270;
import COM.dradevo._65._709;
import COM.dradevo._7._2659;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * ConstantAction describing a WORK UNIT CALL.
 *
 */
public class	_2189 implements _402
{
    ///////////////////////////////////////////////////////////////////////////////////
    //
    // CONSTANTS
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Class name and format number of this constant action.
     */
    public  static  final   String  CLASS_NAME = "COM.dradevo._169._2189";
    /**
     * Must equal the number that _2200.registerFormatClasses registers for this class, or stored
     * instances cannot be mapped back to it.
     */
    public  static  final   int             FORMAT_NUMBER = 16578;

    ///////////////////////////////////////////////////////////////////////////////////
    //
    // STATE
    //
    ///////////////////////////////////////////////////////////////////////////////////

    UUID id;
    /**
     * May be null, which signatureLength treats as zero parameters; trace prints null elements as
     * "null".
     */
    _2659[]  signature; // ordered set of parameter modes.

    /**
     * Used here only in the illegal-run error and the trace line of writeLogRecord.
     */
    String	workUnitName;

    // format identifier
    private static  final   byte[]  formatId = _904.getFormatId( FORMAT_NUMBER );


    ///////////////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTOR
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Niladic constructor for Formatable
     */
    public _2189() {}

    /**
     * Make the constant action.
     *
     * @param id UUID of routine alias.
     * @param  signature  ordered set of parameter modes.
     * @param  workUnitName  named work unit we are part of
     */
    public _2189(
                                         UUID      id,
                                         _2659[]  signature,
                                         String               workUnitName                                 )
    {
        // Arrays are stored as given, so the caller and this object share the same signature
        // array.
        this.id = id;
        this.signature = signature;
        this.workUnitName = workUnitName;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    //
    // CLASS IMPLEMENTATION
    //
    ///////////////////////////////////////////////////////////////////////////////////

    public	UUID getID()
    {
        return id;
    }
    /** Return the signature */
    public _2659[]  getSignature()
    {
        return signature;
    }

    /** Return the workUnitName */
     public String               getWorkUnitName()
    {
        return workUnitName;
    }

    /**
     *  Does nothing.
     *
     * @param activation
     *
     * @exception _324 Thrown on failure
     */

    public void    executeConstantAction( _1096 activation )
        throws _324
    {}

    /**
     * Make a vacuous row with one hole per parameter of the signature.
     */

    public _183 makeVacuousRow()
        throws _324
    {
        // A null signature gives a zero-column row.
        int                         statParamCount = signatureLength();
        _173               rowFactory = rowFactory();
        // Columns are left empty; the caller fills column idx with the argument for signature[idx]
        // before calling logCall.
        _183 baseRow = rowFactory.getValueRow( statParamCount );

        return baseRow;
    }

    /**
     * Write a WORK UNIT CALL statement to the stage log.
     */
    public void	logCall( _183 baseRow )
        throws _324
    {
        // This check comes first, so a forbidden call raises an error even where logging would
        // have been skipped.
        if ( !statementContext().workUnitsAllowed() ) { throw _634.illegalWorkUnitRun( workUnitName ); }

        _709 lcc  = (_709) contextManager().getContext( "LanguageConnectionContext" );
        // Only depth 2 is logged; depth 1 or 3, for example, returns without writing anything.
        if ( lcc.getWorkUnitDepth() != 2 ) { return; }
        _2021 rdbc = (_2021) lcc.getContextManager().getContext( "RepDbContext" );
        // When bit 4 is set (the bit _2203 reads as atSource), nothing is logged.
        if ( (rdbc.getReplicationType() & 4) != 0 ) { return; }
        _1836 rfd = rdbc.getRepContainerFactory();

        // Arguments are normalized before the statement is built, so the logged values already
        // have their declared types.
        _989[] parameters = normalizeParameters( baseRow );
        _2030             lis = rfd.getRepCallWorkStatement( id, signature, parameters );

        // Protected, so a subclass can change how the record is written.
        writeLogRecord( rdbc, lcc, lis );
    }

    /**
     * Mark this operation as beginning a new named work unit.
     */
    public void markWorkUnit() throws _324
    {
        ((_709) contextManager().getContext( "LanguageConnectionContext" )).markWorkUnit();
    }

    ///////////////////////////////////////////////////////////////////////////////////
    //
    // Formatable BEHAVIOR
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Return my format identifier.
     */
    public  byte[]  getFormatId() { return formatId; }


    /**
     * @exception IOException on error
     */
    public void readExternal( ObjectInput in )
         throws IOException, ClassNotFoundException
    {
        try {

            // Fields are read in the order writeExternal writes them: id, array length, array
            // items, name.
            id = (UUID) in.readObject();
            // The array is sized from the stored length before its items are read into it.
            signature = new _2659[ _911.readArrayLength(in) ];
            _911.readArrayItems( in, signature );
            workUnitName = (String) in.readObject();

        } catch ( ClassCastException e )
            {
                // A wrong object type in the stream is reported as a StreamCorruptedException, so
                // callers only see an IOException.
                throw new StreamCorruptedException( e.getMessage() );
            }
    }

    /**
     * @exception IOException on error
     */
    public void writeExternal( ObjectOutput out )
         throws IOException
    {
        // The order must stay matched to readExternal.
        out.writeObject( id );
        _911.writeArrayLength( out, signature );
        _911.writeArrayItems( out, signature );
        out.writeObject( workUnitName );
    }

    ///////////////////////////////////////////////////////////////////////////////////
    //
    // INVARIANT BEHAVIOR
    //
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Print myself to the log
     */
    public void trace( _159 out, int detail )
    {
        // With detail below 2, only this header line is printed; with 2 or more, one line follows
        // per signature entry.
        out.println( "CALL_WORK_CONSTANT_ACTION FOR METHOD ALIAS: " + id + ". Signature follows." );
        if ( (detail >= 2) && (signature != null) )
            {
				for ( int idx = 0; idx < signature.length; idx++ )
                {
					if ( signature[ idx ] == null )  { out.println( "sig[" + idx + "]=null" ); }
					else
                    {
						out.println( "sig[" + idx + "]= " + signature[ idx ] );
                    }
                }
            }
    }

    ///////////////////////////////////////////////////////////////////////////////////
    //
    // MINIONS
    //
    ///////////////////////////////////////////////////////////////////////////////////

    private _173 rowFactory()
    {
        // The execution context is looked up again on every call.
        return (( (_386) contextManager().getContext( "ExecutionContext" ) ).getRowFactory() );
    }
    
    private int signatureLength()
    {
        if ( signature == null ) { return 0; }
        else { return signature.length; }
    }
    private _989[] normalizeParameters( _183 baseRow )
        throws _324
    {
        // baseRow must have at least signatureLength columns, in signature order.
        int                             count = signatureLength();
        _989[]  result = new _989[ count ];

        _701 cm = contextManager();

        for ( int idx = 0; idx < count; idx++ )
            {
                // Each parameter's declared SQL type is resolved through the current context
                // manager.
                _55 declaredType = signature[ idx ].getSQLType( cm );

                result[ idx ] = normalizeParameter( declaredType, (_989) baseRow.getStorableColumn( idx ) );
            }

        return result;
    }
    
    private _989 normalizeParameter( _55 declaredType, _989 argument )
        throws _324
    {
        // If the type id is a _538 and the argument is a _10, the argument is returned unchanged;
        // a _538 with any other argument is still normalized.
        _523 typeID = declaredType.getTypeId();

        // Value objects are passed along without normalization.
        if ( typeID instanceof _538 )
            {
                if ( argument instanceof _10 ) { return argument; }
            }

        Object normalizationObject = typeID.getNormalizationObject( declaredType );

        // Normalizes the argument against its own declared type, using the normalization object
        // that the type id supplies for that type.
        return declaredType.normalize( declaredType, argument, null, normalizationObject );
    }

    protected void writeLogRecord( _2021 rdbc, _709 lcc, _2030 lis )
        throws _324
    {
        if ( _2296.traceState )
            {
                // The parameter text is built only when tracing is on.
                System.out.println( "Rep-logging WORK UNIT CALL: " + workUnitName + traceParameters( lis ) );
            }

        ((_2360) lcc.getRepTransactionController()).writeToken( lis );
    }

    protected String  traceParameters( _2030 lis )
    {
        // This cast requires lis to be a _1926.
        _989[] parameters = ((_1926) lis).getParameters();
        int                     count = parameters.length;
        StringBuffer    buffer = new StringBuffer();
        
        buffer.append( "( " );
        for ( int idx = 0; idx < count; idx++ )
            {
                // A separator goes before every item except the first, so two values give "( a, b
                // )" and zero values give "(  )".
                if ( idx > 0 ) { buffer.append( ", " ); }
                
                buffer.append( parameters[ idx ] );
            }

        buffer.append( " )" );

        return buffer.toString();
    }

    private _270 statementContext()
    {
        // Looked up on each call, so logCall sees whichever statement context is current.
        return (_270) contextManager().getContext( "StatementContext" );
    }

    private _701 contextManager()
    {
        return _700.getFactory().getCurrentContextManager();
    }

}
