package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._1879;
import COM.dradevo._10._278;
import COM.dradevo._10._288;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._12._522;
import COM.dradevo._12._525;
import COM.dradevo._23._186;
import COM.dradevo._23._326;
import COM.dradevo._23._350;
import COM.dradevo._24._1735;
import COM.dradevo._24._1800;
import COM.dradevo._24._1880;
import COM.dradevo._24._1929;
import COM.dradevo._24._1930;
import COM.dradevo._27._194;
import COM.dradevo._47._159;
import COM.dradevo._49._402;
import COM.dradevo._49._771;
import COM.dradevo._53._736;
import COM.dradevo._65._709;
import COM.dradevo._7._2659;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;
import COM.dradevo._9._1153;
import COM.dradevo._9._1159;
import COM.dradevo._9._33;
import COM.dradevo._99._634;
import COM.objectspace.jgl.SList;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * A work unit that replays a CALL of a method alias, using parameter values stored with it.
 */
public class   _1926 extends _1883
{
    ////////////////////////////////////////////////////////////////////////
    //
    //	CONSTANTS
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Format id to represent this class.
     */
    static final public int FORMAT_NUMBER = 16577;

    /**
     * Name of this class. By convention, every persistent token class is
     * registered under its own name.
     */
    static final public String CLASS_NAME = "COM.dradevo._124._1926";

    ////////////////////////////////////////////////////////////////////////
    //
    //	STATE
    //
    ////////////////////////////////////////////////////////////////////////

    private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER );

    /**
     * Only the starting capacity of the CALL text buffer; StringBuffer grows as needed.
     */
    private static final   int ID_LENGTH = 50;
    
    private UUID methodAliasId;
    private _2659[] signature;
    /**
     * One value per signature entry, in signature order.
     */
    private _989[] parameterValues;

    /**
     * Not written to the stream. It is filled by buildCallStatementText and read by
     * buildRepCopyParameterList, so it is null after deserialization until prepare runs.
     */
    private transient String[] parameterNames;

    ////////////////////////////////////////////////////////////////////////
    //
    //	CONSTRUCTOR
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Some classes, such as this, implement the Formatable interface so that
     * they can be correctly deserialized.  For these classes, there needs to be
     * a public no-arg constructor for them to work correctly.
     */
    public _1926() {}

    /**
     * Construct from a method alias, its signature and its arguments.
     *
     * @param methodAliasId UUID of method alias object
     * @param params the signature of the method parameters
     * @param args the parameter values
     */
    public _1926( UUID methodAliasId,
                                     _2659[] params,
                                     _989[] args)
        throws _324
    {
        this.methodAliasId = methodAliasId;
        this.signature = params;
        this.parameterValues = args;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	ACCESSORS
    //
    ////////////////////////////////////////////////////////////////////////

    public int parameterCount()
    {
        // A null signature counts as zero parameters.
        return (signature == null ) ? 0 : signature.length;
    }

    public _989[] getParameters()
    {
        return parameterValues;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	BEHAVIOR
    //
    ////////////////////////////////////////////////////////////////////////

    public int[] getChangedColumnIDs() { return null; }   

    public _402 getConstantAction(_701 cm) throws _324
    {
        throw _1011.featureNotImplemented();
    }
    
    public _186 getParameterValues()
        throws _324
    {
        // Returns null rather than an empty set when there are no parameters.
        int plen = parameterCount();
        if ( plen <= 0 )
            { return null; }
        
        _709 lctx
            = (_709) _700.getContext( "LanguageConnectionContext" );
        _186 pvs
            = lctx.getLanguageFactory().getParameterValueSetFactory().getParameterValueSet( plen );
             
        // The factory's set is assumed to be a _771 so values can be stored by position.
        _771 prs = (_771) pvs;
        
        // Requires parameterValues to hold at least as many entries as the signature.
        for (int i = 0; i < plen; i++)
            prs.stuffStorableDataValue(parameterValues[i],i);
        
        return pvs;
    } // end of getParameterValues
    

    ////////////////////////////////////////////////////////////////////////
    //
    //	BEHAVIOR -- ACTIONS
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Prepare the CALL statement for the method alias of this work unit.
     */
    public _350 prepare()
        throws _324
    {
        _701 cm = getContextManager();
        _709 acc = (_709) cm.getContext( "LanguageConnectionContext" );

        // Must come before buildRepCopyParameterList, because it fills parameterNames.
        String sqlText = buildCallStatementText( cm );

        /*
         * Compile the text. If that fails, compile it again with a
         * parameter list built from the signature.
         */
        languageStatement = acc.getLanguageConnectionFactory().getStatement( sqlText, false );

        // The first attempt compiles the plain text. Only if that throws is a parameter list built
        // from the signature and compiled with the same statement.
        try
        {
            return languageStatement.prepare();
        }
        catch ( _324 se )
        {
            // A second failure is not caught and goes to the caller.
            _326 paramList = buildRepCopyParameterList( cm );
            _326 retval = languageStatement.prepare( paramList, true );

            return retval;
        }
    } // end of prepare

    /**
     * Does nothing for this statement.
     */
    protected void eatStatementContextEnd() throws _324
    {}
       
    /**
     * Returns the parse sense (defined in the Token interface.)
     *
     * @return the parse sense of the token
     */
    public  short   getParseSense() { return 2; }

    /**
     * Returns a token enumeration (defined in the Token interface.)
     *
     * @return the type of the token
     */
    public  short   getTokenType() { return 14; }  
    

    ////////////////////////////////////////////////////////////////////////
    //
    //	Formatable INTERFACE
    //
    ////////////////////////////////////////////////////////////////////////


    /**
     * Read this object from a stream of stored objects.
     *
     * @param   in read bytes from here.
     *
     * @exception IOException		on error
     * @exception ClassNotFoundException	on error
     */
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
    {

        // Both a bad cast and a _324 are rethrown as StreamCorruptedException.
        try {
                // Order is id, signature length, signature items, values; it must match
                // writeExternal.
                methodAliasId = (UUID) in.readObject();

                // The signature is read before the values because readParameterValues uses it to
                // count and type them.
                signature = new _2659[ _911.readArrayLength( in ) ];
                _911.readArrayItems( in, signature );

                readParameterValues( in );
            }
        catch (ClassCastException cce) { throw new StreamCorruptedException(cce.getMessage()); }
        catch (_324 se) { throw new StreamCorruptedException(se.getMessage()); }
        
    } // end of readExternal

    /**
     * Write this object to a stream of stored objects.
     *
     * @param   out write bytes here.
     *
     * @exception IOException		on error
     */
    public void writeExternal( ObjectOutput out ) throws IOException
    {

        out.writeObject( methodAliasId );
        _911.writeArrayLength( out, signature );
        _911.writeArrayItems( out, signature );

        // Writes no value count; the reader takes the count from the signature, so both must
        // agree.
        writeParameterValues( out );

    } // end of writeExternal

    /**
     * Get the formatID which corresponds to this class.
     *
     * @return the formatID of this class
     */
    public byte[] getFormatId() { return formatId; }
    
    ////////////////////////////////////////////////////////////////////////
    //
    //	DEBUGGING
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * debugging trace routine
     */
    public void trace( _159 out, int verbosity )
    {
        out.println( "CALL_WORK_STATEMENT FOR METHOD ALIAS: " + methodAliasId );

        // Below verbosity 2 only the alias line is printed.
        if ( verbosity <2 ) { return; }

        if ( signature != null )
        {
            out.println( "Signature = " );
            for (int i = 0; i < signature.length; i++)
                {
                    if ( signature[i] == null ) 
                        { out.println( "sig[" + i + "]=null" ); }
                    else
                        { out.println( "sig[" + i + "]= " + signature[i] ); }
                }

            out.println( "Parameter Values = " );
            // Values are printed only when a signature exists.
            for (int i = 0; i < parameterValues.length; i++)
                {
                    if ( parameterValues[i] == null ) 
                        { out.println( "val[" + i + "]=null" ); }
                    else
                        { out.println( "val[" + i + "]= " + parameterValues[i] ); }
                }
        }
    } // end of trace

    
    ////////////////////////////////////////////////////////////////////////
    //
    //	INTERNAL METHODS
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Read in the parameter values from the stream.
     *
     * @param in the input stream
     *
     * @exception   IOException    thrown on error
     */
    public  void readParameterValues( ObjectInput in )
         throws IOException, ClassNotFoundException, _324
    {
        // read one stored value per parameter, typed by the signature
        _701 cm
            = getContextManager();
        // The count comes from the signature, which must already be set.
        int plen = parameterCount();
        parameterValues = new _989[ plen ];
        _1800 es = new _1800( in );
        _288 buffer = new _288( null );
		_1930 sa = new _1930( null );

        sa.setInput( es );
        
        for ( int i = 0; i < plen; i++)
        {
            _55 sqlType = signature[i].getSQLType( cm );
            // Each value starts as a null of the parameter's declared SQL type, so the stored
            // bytes are read as that type.
            parameterValues[i] = sqlType.getNull( sqlType.getTypeId() );
            _1879.readStorable( parameterValues[i], buffer, sa );
        }
        
    } // end of readParameterValues

  
    /**
     * Write out the parameter values to a stream.
     *
     * @param out the output stream
     *
     * @exception   IOException    thrown on error
     */
    public  void writeParameterValues( ObjectOutput out )
         throws IOException
    {

        // Writes exactly parameterCount values; it assumes parameterValues is at least that long.
        int plen = parameterCount();

        _1735 fe = new _1735( out );
        _278 buffer = new _278( null );
        _1929 sa = new _1929( null );

        sa.setOutput( fe );
        
        for (int i = 0; i < plen; i ++)
            { _1879.writeStorable(parameterValues[i], buffer, sa); }

        // Detaches the stream from the writer once all values are written.
        sa.setOutput( null );
       
    } // end of writeParameterValues

    /**
     * <p>
     * Build up the CALL statement text for the method alias, with one
     * named parameter per signature entry.
     * </p>
     */
    private String buildCallStatementText( _701 cm )
        throws _324
    {
        String methodAliasName = getMethodAliasName( cm );
        int plen = parameterCount();
        // Rebuilt on every call, one name per signature entry.
        parameterNames = new String[ plen ];
        
        StringBuffer buffer = new StringBuffer( ID_LENGTH );
        buffer.append( "CALL " );
        buffer.append( _1880.delimitId( methodAliasName ) );
        buffer.append( "( " );
        
        for ( int i = 0; i < plen; i++ )
        {
            if ( i > 0 ) { buffer.append( ", " ); }

            // Each parameter appears as "?" followed by its delimited name.
            buffer.append( "?" );

            // A prefix, type name and index; for example, an SQL INTEGER at index 0 gives
            // S_INTEGER_0. The index keeps names unique when two parameters share a type.
            String parameterName = parameterTypeName( signature[i], cm ) + "_" + i;
            parameterNames[ i ] = parameterName;

            buffer.append( _1880.delimitId( parameterName ) );
        }

        buffer.append( " )" );

        return buffer.toString();
    } // end of buildCallStatementText
      

    /**
     * Construct the name to assign to a parameter based on its type
     */
    private String parameterTypeName( _2659 parameterType,
                                             _701 cm)
        throws _324
    {
        parameterType.getCategory();
        // Categories are 0 for SQL, 1 for Java class and 2 for primitive. Any other value returns
        // null, which the caller's concatenation turns into "null_" plus the index.
        switch ( parameterType.getCategory() )
        {
        case 0:
            return "S_" + parameterType.getSQLType( cm ).getTypeName();
            
        case 1:
            return "C_" + parameterType.getJavaClassName();
            
        case 2:
            return "P_" + _2659.primitiveNames[ parameterType.getPrimitiveKind() ];
        }

        // unknown category
        return null;
    } // end of parameterTypeName
      

    private String getMethodAliasName( _701 cm )
        throws _324
    {
        _525 dd
            = (_525) cm.getContext( "DataDictionaryContext" );
        _522 methodAliasDescriptor = dd.getDataDictionary().getMethodAliasDescriptor( methodAliasId );

        // A missing alias throws rather than producing a CALL with no name.
        if ( methodAliasDescriptor == null )
            {
                throw _634.methodAliasNotFound( methodAliasId.toString() );
            }

        return methodAliasDescriptor.getAliasName();
    } // end of getMethodAliasName


    private _326 buildRepCopyParameterList( _701 cm )
        throws _324
    {
        int plen = parameterCount();
        // Null when there are no parameters, which matches getParameterValues.
        if ( plen <= 0 ) { return null; }

        _1153 nf
            = (_1153) ((_194) cm.getContext( "CompilerContext" )).getNodeFactory();
        
        _736 tcf = ((_709) cm.getContext( "LanguageConnectionContext" )).getTypeCompilationFactory();

        //
        // Construct the top-level node to hold the parameter list
        //
        _1159 rcpl = nf.getRepCopyParameterList( cm );

        //
        // Now add parameterNodes to the top-level node.
        //
        SList plist = new SList();
        // One array, shared by every parameter node and by the final list.
        _55[] pdl = new _55[ plen ];
         
             
        for ( int i = 0; i < plen; i++ )
        {
            // Relies on buildCallStatementText having run earlier in prepare.
            String parameterName = parameterNames[ i ];

            //
            // Add a parameterNode to the top node
            //
            rcpl.addParameter( nf.getRepCopyParameterNode( parameterName, null, i, cm ) );

            //
            // Now add a parameterNode to the list of parameterNodes.
            //
            _33 node
                = nf.getParameterNode( i, null, cm );

            node.setParameterName( parameterName );
            node.setJSQLType( signature[ i ] );
            node.setDescriptors( pdl );
            // The descriptor comes from the Java type name that matches the parameter's SQL type.
            node.setDescriptor
                (
                 tcf.getDataTypeServicesFactory()
                 .getDataTypeServices
                 (
                  signature[ i ].getSQLType( cm ).getTypeId().getCorrespondingJavaTypeName()
                  ),
                 tcf
                 );
            plist.add( node );
        }

        rcpl.setUnnamedParameterList( plist, pdl );
        
        return rcpl;
    } // end of buildRepCopyParameterList
      
}
