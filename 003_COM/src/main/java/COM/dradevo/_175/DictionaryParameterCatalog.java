/*
 * Keeps target parameter values in SYSCOLUMNS rows and caches them in memory after the first read.
 * Reading wires a ParameterRowBuilder to an empty list, runs faultInCatalog over core catalog 2
 * keyed by the transaction's "sysinfo.publicationID" property, and then copies the list into an
 * array. Writing drops the cache, turns each parameter into one SYSCOLUMNS row through the same
 * builder class, and hands the rows to the catalog in the caller's transaction. Every publication
 * method here throws featureNotImplemented.
 */
package COM.dradevo._175;

import COM.telvarel.types.UUID;
import COM.dradevo._12._1138;
import COM.dradevo._12._228;
import COM.dradevo._12._240;
import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._12._537;
import COM.dradevo._174._2206;
import COM.dradevo._2._642;
import COM.dradevo._2._783;
import COM.dradevo._39._1117;
import COM.dradevo._49._387;
import COM.dradevo._53._736;
import COM.dradevo._65._709;
import COM.dradevo._7._46;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._82._412;
import COM.dradevo._89._700;

import java.util.Properties;

/**
    Data dictionary that keeps target parameter values in SYSCOLUMNS.
    Publication operations are not supported.
 */
public class DictionaryParameterCatalog extends _2206
{
    /**
        Cached target parameter values, read in on first use.
     */
    _537[] targetParameterValues;

    /**
        @see _2206#getPublicationUUID
     */
    public UUID getPublicationUUID
    (
        String          schemaName,
        _468  publicationName
    )
        throws _324
    {
        throw _1011.featureNotImplemented();
    }

    /**
        @see _2206#getUpdateablePublicationDescriptor
     */
    public _1138 getUpdateablePublicationDescriptor
    (
        UUID publicationDescriptorID
    )
        throws _324
    {
        throw _1011.featureNotImplemented();
    }
    /**
        @see _2206#getUpdateablePublicationDescriptor
     */
    public _1138 getUpdateablePublicationDescriptor
    (
        String           schemaName,
        _468  publicationName
    )
        throws _324
    {
        throw _1011.featureNotImplemented();
    }

    /**
        @see _2206#lockAllPublications
     */
    public void lockAllPublications( Object publicationRowLock, Object parameterRowLock )
        throws _324
    {
        throw _1011.featureNotImplemented();
    }

    /**
        @see _2206#unLockAllPublications
     */
    public void unLockAllPublications( Object publicationRowLock, Object parameterRowLock )
        throws _324
    {
        throw _1011.featureNotImplemented();
    }

    /**
        @see _2206#newPublication
     */
    public _534 newPublication(
                String publicationName,
                _468  schemaName,
                boolean            forWrite,
                _1117  tc)
            throws _324
    {
        throw _1011.featureNotImplemented();
    }
    /**
        @see _2206#newPublication
     */
    public _534 newPublication
    (
                _534     oldTarget,
        String             schemaName,
        _468     tableName,
        UUID    newTableId,
        boolean               copyIndexDescriptor
    )
        throws _324
    {
        throw _1011.featureNotImplemented();
    }

    /**
        Returns the target parameter values, reading them from
        SYSCOLUMNS on first use.
     */
    public _537[] getDictionaryParameterValues()
        throws _324
    {
        // The first call, or the first call after writeTargetParameterValues has cleared the
        // field, reads from the catalog. Later calls return the same cached array.
        if ( targetParameterValues == null ) { targetParameterValues = faultInTargetParameterValues(); }

        return targetParameterValues;
    }

    /**
        Read the parameter values in from SYSCOLUMNS.
     */
    public _537[] faultInTargetParameterValues()
        throws _324
    {
        // Uses the same core catalog index as writeTargetParameterValues, so reads see the rows
        // that writes stored.
        _240       builder = getCoreCatalog(2);
        _783                 parameterDescriptorList = new _783();
        // The builder's buildDescriptor appends every descriptor it builds to this list. The list
        // therefore has to exist before rows are decoded.
        ParameterRowBuilder          rb = new ParameterRowBuilder( parameterDescriptorList );
        _46 dvf = getDataValueFactory();
        _387       ef = getExecutionFactory();
        // The transaction and the type compilation factory both come from the current language
        // connection context, not from a caller argument.
        _709 lcc =
            (_709) _700.getContext
                ( "LanguageConnectionContext" );
        _1117            tc = lcc.getTransaction();
        _736         tcf =
            lcc.getTypeCompilationFactory();

        // Rows are keyed by the transaction's "sysinfo.publicationID" property, the same key the
        // writer stores them under.
        faultInCatalog
        (
            builder, rb,
            (UUID) tc.getProperty( "sysinfo.publicationID" ),
            tc, dvf, tcf, ef
        );

        // The array holds the descriptors in the order they were added to the list.
        return rb.getParameterDescriptors();
    }

    /**
        Returns true if the subclass can support the
        given properties.
     */
    public boolean canSupport(Properties            props)
    {
        return _412.isDesiredType(props, 8);
    }

    /**
        Register format classes specific to this class.
     */
    public static void registerFormatClasses()
    {
        _2206.registerFormatClasses();
    }

    /**
        Modify the properties before the creation of the visible
        conglomerate.
     */
    public Properties addVisibleConglomerateProperties
    (
        Properties              props
    )
    {

        // A null argument gets a new Properties object, so the caller always gets back a non-null
        // object holding the restorable flag.
        if ( props == null ) { props = new Properties(); }

        // Mark the storage as restorable.
        props.put
        (
            "cloudscape.storage.restorable",
            Boolean.TRUE.toString()
        );

        return props;
    }

    /**
        Write the target parameter values to SYSCOLUMNS.
     */
    public void writeTargetParameterValues
    (
        _537[]  parameters,
        _1117  tc
    )
        throws _324
    {
        // The cache is cleared before the null check, so even a null write makes the next
        // getDictionaryParameterValues call read from the catalog again.
        targetParameterValues = null;

        // A null array writes nothing. An empty array still reaches stuffCatalog, but with no rows
        // added.
        if ( parameters == null ) { return; }

        _240                                  locker = getCoreCatalog(2);
        _228       diw = new _642( locker );
        // The no-argument builder has no descriptor list. That is fine here because
        // makeSYSCOLUMNSrow never touches the list.
        ParameterRowBuilder       rb = new ParameterRowBuilder();
        int                        count = parameters.length;
        _46              dvf = getDataValueFactory();
        UUID                         publicationId =
            (UUID) tc.getProperty( "sysinfo.publicationID" );

        for ( int i = 0; i < count; i++ )
        {
            // Passing false makes the builder build a column descriptor from each parameter: name,
            // ID as position, type and default. For example, three parameters add three rows, all
            // with the same publication ID.
            diw.add
            (
                rb.makeSYSCOLUMNSrow
                (
                    false, this,
                    publicationId,
                    parameters[i],
                    dvf
                )
            );
        }

        // All collected rows are written in one call, inside the caller's transaction.
        diw.stuffCatalog( tc );
    }
}
