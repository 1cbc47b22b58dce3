package COM.dradevo._2;

import java.sql.DatabaseMetaData;
import java.sql.Types;

import COM.dradevo._12.ColumnInfo;
import COM.dradevo._12.ExecutionContext;
import COM.dradevo._12.TupleDescriptor;
import COM.dradevo._39.TransactionContext;
import COM.dradevo._49.ExecIndexRow;
import COM.dradevo._49.ExecRow;
import COM.dradevo._53.ScanOptions;
import COM.dradevo._7.DataValueFactory;
import COM.dradevo._73._1011;
import COM.dradevo._73.StandardException;

/**
 * Catalog row factory for SYSJDBCTYPEINFO, a fixed table with one row per built-in type. Each row
 * is read from the per-type arrays below, all at the same index. The table has no indexes, and its
 * rows cannot be turned back into descriptors.
 */
public class SysJdbcTypeInfoRowFactory extends CatalogRowFactory {

    public static final String TABLENAME = "SYSJDBCTYPEINFO";

    /**
     * Must equal the highest column number below, the size of the value row built in
     * makeSYSJDBCTYPEINFOrow, and the number of entries buildColumnList fills.
     */
    protected static final int SYSJDBCTYPEINFO_COLUMN_COUNT = 18;
    /* Column numbers for SYSJDBCTYPEINFO (1 based) */
    protected static final int SYSJDBCTYPEINFO_TYPE_NAME = 1;
    protected static final int SYSJDBCTYPEINFO_DATA_TYPE = 2;
    protected static final int SYSJDBCTYPEINFO_PRECISION = 3;
    protected static final int SYSJDBCTYPEINFO_LITERAL_PREFIX = 4;
    protected static final int SYSJDBCTYPEINFO_LITERAL_SUFFIX = 5;
    protected static final int SYSJDBCTYPEINFO_CREATE_PARAMS = 6;
    protected static final int SYSJDBCTYPEINFO_NULLABLE = 7;
    protected static final int SYSJDBCTYPEINFO_CASE_SENSITIVE = 8;
    protected static final int SYSJDBCTYPEINFO_SEARCHABLE = 9;
    protected static final int SYSJDBCTYPEINFO_UNSIGNED_ATTRIBUTE = 10;
    protected static final int SYSJDBCTYPEINFO_FIXED_PREC_SCALE = 11;
    protected static final int SYSJDBCTYPEINFO_AUTO_INCREMENT = 12;
    protected static final int SYSJDBCTYPEINFO_LOCAL_TYPE_NAME = 13;
    protected static final int SYSJDBCTYPEINFO_MINIMUM_SCALE = 14;
    protected static final int SYSJDBCTYPEINFO_MAXIMUM_SCALE = 15;
    protected static final int SYSJDBCTYPEINFO_SQL_DATA_TYPE = 16;
    protected static final int SYSJDBCTYPEINFO_SQL_DATETIME_SUB = 17;
    protected static final int SYSJDBCTYPEINFO_NUM_PREC_RADIX = 18;

    /**
     * Used as both length and scale for every non-character column in buildColumnList.
     */
    private static final int ZERO_VALUE = 0;
    private static final int[] EMPTY_INT_ARRAY = new int[0];
    private static final boolean[] EMPTY_BOOLEAN_ARRAY = new boolean[0];

    private static final String[] BOOT_ROW_UUIDS =
    {
        "8000002c-00d0-fd77-3ed8-000a0a0b1900",
        "8000002d-00d0-fd77-3ed8-000a0a0b1900",
    };

    /**
     * Equals the length of every per-type array (19 entries, indices 0 to 18). Changing the type
     * list means changing this count and every array together.
     */
    protected static final int SYSJDBCTYPEINFO_NUM_BOOT_ROWS = 19;
    protected static final int SYSJDBCTYPEINFO_SOCRATES_MIN = 14;
    protected static final int SYSJDBCTYPEINFO_SOCRATES_MAX = 16;


    /**
     * Position in this array is the row index shared by all per-type arrays. A type added or
     * removed here must be added or removed at the same position in every one of them.
     */
    private	static final	String[]	TYPE_NAMES					=
        {
            "INT",
            "SMALLINT",
            "REAL",
            "DOUBLE PRECISION",
            "CHAR",
            "VARCHAR",
            "DATE",
            "TIME",
            "TIMESTAMP",
            "BOOLEAN",
            "SERIALIZE",
            "LONGINT",
            "BIT",
            "BIT VARYING",
            "TINYINT",
            "DECIMAL",
            "NUMERIC",
            "LONG VARCHAR",
            "LONG BIT VARYING",
            };

    /**
     * BOOLEAN is reported as Types.BIT and SERIALIZE as Types.OTHER. Every value is later cast to
     * short, so each must fit in 16 bits; Types.OTHER is 1111.
     */
    private	static	final	int[]	DATA_TYPES				    =
        {
            Types.INTEGER,
            Types.SMALLINT,
            Types.REAL,
            Types.DOUBLE,
            Types.CHAR,
            Types.VARCHAR,
            Types.DATE,
            Types.TIME,
            Types.TIMESTAMP,

            Types.BIT,
            Types.OTHER,
            Types.BIGINT,

            Types.BINARY,
            Types.VARBINARY,
            Types.TINYINT,
            Types.DECIMAL,
            Types.NUMERIC,

            Types.LONGVARCHAR,
            Types.LONGVARBINARY,
            };

    /**
     * Character, binary and decimal types report Integer.MAX_VALUE instead of a fixed size, and
     * the date/time and object types report 0. REAL 23 and DOUBLE 52 are counted in radix 2,
     * matching their NUM_PREC_RADIXES entries.
     */
    private	static	final	int[]	PRECISIONS				    =
        {
            10 /* INTEGER */,
            5 /* SMALLINT */,
            23 /* REAL */,
            52 /* DOUBLE */,
            Integer.MAX_VALUE /* CHAR */,
            Integer.MAX_VALUE /* VARCHAR */,
            0 /* DATE */,
            0 /* TIME */,
            0 /* TIMESTAMP */,
            0 /* BOOLEAN */,
            0 /* JAVA_OBJECT */,
            19 /* LONGINT */,
            Integer.MAX_VALUE /* BIT */,
            Integer.MAX_VALUE /* BIT VARYING */,
            3 /* TINYINT */,
            Integer.MAX_VALUE /* DECIMAL */,
            Integer.MAX_VALUE /* NUMERIC */,
            Integer.MAX_VALUE /* LONG VARCHAR */,
            Integer.MAX_VALUE /* LONG BIT VARYING */,
            };

    /**
     * Paired with LITERAL_SUFFIXES at the same index. A DATE literal is written as DATE'...' and a
     * BIT literal as X'...'. Null means the type is written without quoting.
     */
    private	static	final	String[]	LITERAL_PREFIXES		    =
        {
            null /* INTEGER */,
            null /* SMALLINT */,
            null /* REAL */,
            null /* DOUBLE */,
            "'" /* CHAR */,
            "'" /* VARCHAR */,
            "DATE'" /* DATE */,
            "TIME'" /* TIME */,
            "TIMESTAMP'" /* TIMESTAMP */,
            null /* BOOLEAN */,
            null /* JAVA_OBJECT */,
            null /* LONGINT */,
            "X'" /* BIT */,
            "X'" /* BIT VARYING */,
            null /* TINYINT */,
            null /* DECIMAL */,
            null /* NUMERIC */,
            "'" /* LONG VARCHAR */,
            "X'" /* LONG BIT VARYING */,
            };
            
            private	static	final	String[]	LITERAL_SUFFIXES        =
                {
                    null /* INTEGER */,
                    null /* SMALLINT */,
                    null /* REAL */,
                    null /* DOUBLE */,
                    "'" /* CHAR */,
                    "'" /* VARCHAR */,
                    "'" /* DATE */,
                    "'" /* TIME */,
                    "'" /* TIMESTAMP */,
                    null /* BOOLEAN */,
                    null /* JAVA_OBJECT */,
                    null /* LONGINT */,
                    "'" /* BIT */,
                    "'" /* BIT VARYING */,
                    null /* TINYINT */,
                    null /* DECIMAL */,
                    null /* NUMERIC */,
                    "'" /* LONG VARCHAR */,
                    "'" /* LONG BIT VARYING */,
                    };

    /**
     * Only the sized types list parameters: "length" for character and bit types, and
     * "precision,scale" for DECIMAL and NUMERIC. The column is nullable, so null entries are
     * allowed.
     */
    private	static	final	String[]	CREATE_PARAM_NAMES		    =
        {
            null /* INTEGER */,
            null /* SMALLINT */,
            null /* REAL */,
            null /* DOUBLE */,
            "length" /* CHAR */,
            "length" /* VARCHAR */,
            null /* DATE */,
            null /* TIME */,
            null /* TIMESTAMP */,
            null /* BOOLEAN */,
            null /* JAVA_OBJECT */,
            null /* LONGINT */,
            "length" /* BIT */,
            "length" /* BIT VARYING */,
            null /* TINYINT */,
            "precision,scale" /* DECIMAL */,
            "precision,scale" /* NUMERIC */,
            null /* LONG VARCHAR */,
            null /* LONG BIT VARYING */,
            };

    /**
     * Every type reports typeNullable.
     */
    private	static	final	int[]	NULLABLES				    =
        {
            DatabaseMetaData.typeNullable	/* INTEGER */,
            DatabaseMetaData.typeNullable	/* SMALLINT */,
            DatabaseMetaData.typeNullable	/* REAL */,
            DatabaseMetaData.typeNullable	/* DOUBLE */,
            DatabaseMetaData.typeNullable	/* CHAR */,
            DatabaseMetaData.typeNullable	/* VARCHAR */,
            DatabaseMetaData.typeNullable	/* DATE */,
            DatabaseMetaData.typeNullable	/* TIME */,
            DatabaseMetaData.typeNullable	/* TIMESTAMP */,
            DatabaseMetaData.typeNullable	/* BOOLEAN */,
            DatabaseMetaData.typeNullable   /* JAVA_OBJECT */,
            DatabaseMetaData.typeNullable	/* LONGINT */,
            DatabaseMetaData.typeNullable	/* BIT */,
            DatabaseMetaData.typeNullable	/* BIT VARYING */,
            DatabaseMetaData.typeNullable   /* TINYINT */,
            DatabaseMetaData.typeNullable	/* DECIMAL */,
            DatabaseMetaData.typeNullable	/* NUMERIC */,
            DatabaseMetaData.typeNullable	/* LONG VARCHAR */,
            DatabaseMetaData.typeNullable	/* LONG BIT VARYING */,
            };

    /**
     * True only for the three character types.
     */
    private	static	final	boolean[]	CASE_SENSITIVES			    =
        {
            false /* INTEGER */,
            false /* SMALLINT */,
            false /* REAL */,
            false /* DOUBLE */,
            true /* CHAR */,
            true /* VARCHAR */,
            false /* DATE */,
            false /* TIME */,
            false /* TIMESTAMP */,
            false /* BOOLEAN */,
            false /* JAVA_OBJECT */,
            false /* LONGINT */,
            false /* BIT */,
            false /* BIT VARYING */,
            false /* TINYINT */,
            false /* DECIMAL */,
            false /* NUMERIC */,
            true /* LONG VARCHAR */,
            false /* LONG BIT VARYING */,
            };

    /**
     * The character types get typeSearchable, which in JDBC includes LIKE. All others get
     * typePredBasic, which allows every comparison except LIKE.
     */
    private	static	final	int[]	SEARCHABLES				    =
        {
            DatabaseMetaData.typePredBasic /* INTEGER */,
            DatabaseMetaData.typePredBasic /* SMALLINT */,
            DatabaseMetaData.typePredBasic /* REAL */,
            DatabaseMetaData.typePredBasic /* DOUBLE */,
            DatabaseMetaData.typeSearchable /* CHAR */,
            DatabaseMetaData.typeSearchable /* VARCHAR */,
            DatabaseMetaData.typePredBasic /* DATE */,
            DatabaseMetaData.typePredBasic /* TIME */,
            DatabaseMetaData.typePredBasic /* TIMESTAMP */,
            DatabaseMetaData.typePredBasic /* BOOLEAN */,
            DatabaseMetaData.typePredBasic /* JAVA_OBJECT */,
            DatabaseMetaData.typePredBasic /* LONGINT */,
            DatabaseMetaData.typePredBasic /* BIT */,
            DatabaseMetaData.typePredBasic /* BIT VARYING */,
            DatabaseMetaData.typePredBasic /* TINYINT */,
            DatabaseMetaData.typePredBasic /* DECIMAL */,
            DatabaseMetaData.typePredBasic /* NUMERIC */,
            DatabaseMetaData.typeSearchable /* LONG VARCHAR */,
            DatabaseMetaData.typePredBasic /* LONG BIT VARYING */,
            };

    /**
     * False for the numeric types and true for all the others.
     */
    private	static	final	boolean[]	UNSIGNED_ATTRIBUTES	            =
        {
            false /* INTEGER */,
            false /* SMALLINT */,
            false /* REAL */,
            false /* DOUBLE */,
            true /* CHAR */,
            true /* VARCHAR */,
            true /* DATE */,
            true /* TIME */,
            true /* TIMESTAMP */,
            true /* BOOLEAN */,
            true /* JAVA_OBJECT */,
            false /* LONGINT */,
            true /* BIT */,
            true /* BIT VARYING */,
            false /* TINYINT */,
            false /* DECIMAL */,
            false /* NUMERIC */,
            true /* LONG VARCHAR */,
            true /* LONG BIT VARYING */,
            };

    /**
     * True only for DECIMAL and NUMERIC.
     */
    private	static	final	boolean[]	FIXED_PREC_SCALES	            =
        {
            false /* INTEGER */,
            false /* SMALLINT */,
            false /* REAL */,
            false /* DOUBLE */,
            false /* CHAR */,
            false /* VARCHAR */,
            false /* DATE */,
            false /* TIME */,
            false /* TIMESTAMP */,
            false /* BOOLEAN */,
            false /* JAVA_OBJECT */,
            false /* LONGINT */,
            false /* BIT */,
            false /* BIT VARYING */,
            false /* TINYINT */,
            true /* DECIMAL */,
            true /* NUMERIC */,
            false /* LONG VARCHAR */,
            false /* LONG BIT VARYING */,
            };

    /**
     * No type is reported as auto-incrementing.
     */
    private	static	final	boolean[]	AUTO_INCREMENTS			    =
        {
            false /* INTEGER */,
            false /* SMALLINT */,
            false /* REAL */,
            false /* DOUBLE */,
            false /* CHAR */,
            false /* VARCHAR */,
            false /* DATE */,
            false /* TIME */,
            false /* TIMESTAMP */,
            false /* BOOLEAN */,
            false /* JAVA_OBJECT */,
            false /* LONGINT */,
            false /* BIT */,
            false /* BIT VARYING */,
            false /* TINYINT */,
            false /* DECIMAL */,
            false /* NUMERIC */,
            false /* LONG VARCHAR */,
            false /* LONG BIT VARYING */,
            };

    /**
     * Matches TYPE_NAMES entry for entry. LOCAL_TYPE_NAME is declared not nullable, so no entry
     * may be null.
     */
    private	static	final	String[]	LOCAL_TYPE_NAMES		    =
        {
            "INT" /* INTEGER */,
            "SMALLINT" /* SMALLINT */,
            "REAL" /* REAL */,
            "DOUBLE PRECISION" /* DOUBLE */,
            "CHAR" /* CHAR */,
            "VARCHAR" /* VARCHAR */,
            "DATE" /* DATE */,
            "TIME" /* TIME */,
            "TIMESTAMP" /* TIMESTAMP */,
            "BOOLEAN" /* BOOLEAN */,
            "SERIALIZE" /* JAVA_OBJECT */,
            "LONGINT" /* LONGINT */,
            "BIT" /* BIT */,
            "BIT VARYING" /* BIT VARYING */,
            "TINYINT" /* TINYINT */,
            "DECIMAL" /* DECIMAL */,
            "NUMERIC" /* NUMERIC */,
            "LONG VARCHAR" /* LONG VARCHAR */,
            "LONG BIT VARYING" /* LONG BIT VARYING */,
            };

    /**
     * Every type reports a minimum scale of 0.
     */
    private	static	final	short[]	MINIMUM_SCALES			    =
        {
            0 /* INTEGER */,
            0 /* SMALLINT */,
            0 /* REAL */,
            0 /* DOUBLE */,
            0 /* CHAR */,
            0 /* VARCHAR */,
            0 /* DATE */,
            0 /* TIME */,
            0 /* TIMESTAMP */,
            0 /* BOOLEAN */,
            0 /* JAVA_OBJECT */,
            0 /* LONGINT */,
            0 /* BIT */,
            0 /* BIT VARYING */,
            0 /* TINYINT */,
            0 /* DECIMAL */,
            0 /* NUMERIC */,
            0 /* LONG VARCHAR */,
            0 /* LONG BIT VARYING */,
            };

    /**
     * Only DECIMAL and NUMERIC allow a scale, up to Short.MAX_VALUE (32767). The MAXIMUM_SCALE
     * column is SMALLINT, so larger values would not fit.
     */
    private	static	final	short[]	MAXIMUM_SCALES          	=
        {
            0 /* INTEGER */,
            0 /* SMALLINT */,
            0 /* REAL */,
            0 /* DOUBLE */,
            0 /* CHAR */,
            0 /* VARCHAR */,
            0 /* DATE */,
            0 /* TIME */,
            0 /* TIMESTAMP */,
            0 /* BOOLEAN */,
            0 /* JAVA_OBJECT */,
            0 /* LONGINT */,
            0 /* BIT */,
            0 /* BIT VARYING */,
            0 /* TINYINT */,
            Short.MAX_VALUE /* DECIMAL */,
            Short.MAX_VALUE /* NUMERIC */,
            0 /* LONG VARCHAR */,
            0 /* LONG BIT VARYING */,
            };

    /**
     * 10 for decimal-counted types, 2 for REAL, DOUBLE and the bit types. 0 where no radix
     * applies, because NUM_PREC_RADIX is declared not nullable.
     */
    private	static	final	int[]	NUM_PREC_RADIXES			    =
        {
            10 /* INTEGER */,
            10 /* SMALLINT */,
            2 /* REAL */,
            2 /* DOUBLE */,
            0 /* CHAR */,
            0 /* VARCHAR */,
            0 /* DATE */,
            0 /* TIME */,
            0 /* TIMESTAMP */,
            0 /* BOOLEAN */,
            0 /* JAVA_OBJECT */,
            10 /* LONGINT */,
            2 /* BIT */,
            2 /* BIT VARYING */,
            10 /* TINYINT */,
            10 /* DECIMAL */,
            10 /* NUMERIC */,
            0 /* LONG VARCHAR */,
            0 /* LONG BIT VARYING */,
            };



    //
    // CONSTRUCTORS
    //
    public	SysJdbcTypeInfoRowFactory( ) throws StandardException { initInfo( EMPTY_INT_ARRAY, EMPTY_BOOLEAN_ARRAY, BOOT_ROW_UUIDS ); }

    /**
     * Builds one SYSJDBCTYPEINFO row from the per-type arrays at index. With emptyRow true, index
     * is never read and every column holds a null value of its type.
     */
    public ExecRow makeSYSJDBCTYPEINFOrow
    (
            boolean        	emptyRow,
            int index,
            DataValueFactory dvf
    )
     throws StandardException
    {
        // Every value starts as null, so an empty row carries typed nulls in all 18 columns.
        String   typeName            = null;
        Short    dataType            = null;
        Integer  nPrecision          = null;
        String   literalPrefix       = null;
        String   literalSuffix       = null;
        String   createParams        = null;
        Integer  nNullable           = null;
        Boolean  bCaseSensitive      = null;
        Integer  searchable          = null;
        Boolean  bUnsignedAttribute  = null;
        Boolean  bFixedPrecScale     = null;
        Boolean  bAutoIncrement      = null;
        String   localTypeName       = null;
        Short    minimumScale        = null;
        Short    maximumScale        = null;
        // sqlDataType and sqlDatetimeSub are never assigned, so they stay null in every row.
        // buildColumnList declares both columns nullable to match.
        Integer  sqlDataType         = null;
        Integer  sqlDatetimeSub      = null;
        Integer  numPrecRadix        = null;

        if ( !emptyRow )
        {
            // index must be 0 to 18. Anything else throws ArrayIndexOutOfBoundsException from the
            // first array read.
            typeName = TYPE_NAMES[ index ];
            // The narrowing cast relies on every DATA_TYPES value fitting in a short, matching the
            // SMALLINT DATA_TYPE column.
            dataType = new Short( ( short )(DATA_TYPES[ index ]) );
            nPrecision = new Integer( PRECISIONS[ index ] );
            literalPrefix = LITERAL_PREFIXES[ index ];
            literalSuffix = LITERAL_SUFFIXES[ index ];
            createParams = CREATE_PARAM_NAMES[ index ];
            nNullable = new Integer( NULLABLES[ index ] );
            bCaseSensitive = new Boolean( CASE_SENSITIVES[ index ] );
            searchable = new Integer( SEARCHABLES[ index ] );
            bUnsignedAttribute = new Boolean( UNSIGNED_ATTRIBUTES[ index ] );
            bFixedPrecScale = new Boolean( FIXED_PREC_SCALES[ index ] );
            bAutoIncrement = new Boolean( AUTO_INCREMENTS[ index ] );
            localTypeName = LOCAL_TYPE_NAMES[ index ];
            minimumScale = new Short( MINIMUM_SCALES[ index ] );
            maximumScale = new Short( MAXIMUM_SCALES[ index ] );
            numPrecRadix = new Integer( NUM_PREC_RADIXES[ index ] );
        }

        /* Build the row to insert */
        ExecRow row = getRowFactory().getValueRow( SYSJDBCTYPEINFO_COLUMN_COUNT );

        /* 1st column is TYPE_NAME */
        row.setColumn( SYSJDBCTYPEINFO_TYPE_NAME, dvf.getVarcharDataValue( typeName ) );

        /* 2nd column is DATA_TYPE */
        row.setColumn( SYSJDBCTYPEINFO_DATA_TYPE, dvf.getDataValue( dataType ) );

        /* 3rd column is PRECISION */
        row.setColumn( SYSJDBCTYPEINFO_PRECISION, dvf.getDataValue( nPrecision ) );

        /* 4th column is LITERAL_PREFIX */
        row.setColumn( SYSJDBCTYPEINFO_LITERAL_PREFIX, dvf.getVarcharDataValue( literalPrefix ) );

        /* 5th column is LITERAL_SUFFIX */
        row.setColumn( SYSJDBCTYPEINFO_LITERAL_SUFFIX, dvf.getVarcharDataValue( literalSuffix ) );

        /* 6th column is CREATE_PARAMS */
        row.setColumn( SYSJDBCTYPEINFO_CREATE_PARAMS, dvf.getVarcharDataValue( createParams ) );

        /* 7th column is NULLABLE */
        row.setColumn( SYSJDBCTYPEINFO_NULLABLE, dvf.getDataValue( nNullable ) );

        /* 8th column is CASE_SENSITIVE */
        row.setColumn( SYSJDBCTYPEINFO_CASE_SENSITIVE, dvf.getDataValue( bCaseSensitive ) );

        /* 9th column is SEARCHABLE */
        row.setColumn( SYSJDBCTYPEINFO_SEARCHABLE, dvf.getDataValue( searchable ) );

        /* 10th column is UNSIGNED_ATTRIBUTE */
        row.setColumn( SYSJDBCTYPEINFO_UNSIGNED_ATTRIBUTE, dvf.getDataValue( bUnsignedAttribute ) );

        /* 11th column is FIXED_PREC_SCALE */
        row.setColumn( SYSJDBCTYPEINFO_FIXED_PREC_SCALE, dvf.getDataValue( bFixedPrecScale ) );

        /* 12th column is AUTO_INCREMENT */
        row.setColumn( SYSJDBCTYPEINFO_AUTO_INCREMENT, dvf.getDataValue( bAutoIncrement ) );

        /* 13th column is LOCAL_TYPE_NAME */
        row.setColumn( SYSJDBCTYPEINFO_LOCAL_TYPE_NAME, dvf.getVarcharDataValue( localTypeName ) );

        /* 14th column is MINIMUM_SCALE */
        row.setColumn( SYSJDBCTYPEINFO_MINIMUM_SCALE, dvf.getDataValue( minimumScale ) );

        /* 15th column is MAXIMUM_SCALE */
        row.setColumn( SYSJDBCTYPEINFO_MAXIMUM_SCALE, dvf.getDataValue( maximumScale ) );

        /* 16th column is SQL_DATA_TYPE */
        row.setColumn( SYSJDBCTYPEINFO_SQL_DATA_TYPE, dvf.getDataValue( sqlDataType ) );

        /* 17th column is SQL_DATETIME_SUB */
        row.setColumn( SYSJDBCTYPEINFO_SQL_DATETIME_SUB, dvf.getDataValue( sqlDatetimeSub ) );

        /* 18th column is NUM_PREC_RADIX */
        row.setColumn( SYSJDBCTYPEINFO_NUM_PREC_RADIX, dvf.getDataValue( numPrecRadix ) );
        
        return row;
    }

    /**
     * This is a dictionary table so we don't have indexes.
     */
    public	ExecIndexRow	buildEmptyIndexRow
    (
            int		 indexNumber,
            TransactionContext tc
    )
     throws StandardException
    { throw _1011.featureNotImplemented(); }

    /**
     * Make an EMPTY row for this catalog table.
     *
     * @exception   StandardException thrown on failure
     */
    public	ExecRow	makeEmptyRow
    (
            DataValueFactory dvf,
            ExecutionContext ec
    )
     throws StandardException
    {
        // index 0 is ignored here because emptyRow is true.
        return makeSYSJDBCTYPEINFOrow( true, 0, dvf );
    }
    
    /**
     * Building descriptors from SYSJDBCTYPEINFO rows is not supported.
     */
    public TupleDescriptor buildDescriptor
    (
            ExecRow 				 row,
            ScanOptions				 scanList,
            TupleDescriptor         parentDesc,
            ExecutionContext	 ec
    )
     throws StandardException
    { throw _1011.featureNotImplemented(); }

    /** 
     * Return the name of this catalog table.
     */
    public String getCatalogName() { return TABLENAME; }

    /**
     * Get the number of indexes on this catalog.
     *
     * @return Zero (SYSJDBCTYPEINFO has no indexes).
     */
    public	int	getNumIndexes() { return 0; }


    /**
     * Builds a list of columns suitable for creating this Catalog.
     *
     *
     * @return array of SystemColumn suitable for making this catalog.
     */
    public	ColumnInfo[]	buildColumnList()
     throws StandardException
    {
        // index is the array slot, which is always the column number minus 1. The entries must
        // therefore stay in column-number order.
        int index = 0;
        final	ColumnInfo[]	columns		=
                new ColumnInfo[ SYSJDBCTYPEINFO_COLUMN_COUNT ];

        // Three-argument form: name, column number and nullability only.
        columns[ index++] =
                new SystemColumn
                (
                        "TYPE_NAME",						// name
                        SYSJDBCTYPEINFO_TYPE_NAME,			// # in row
                        false		// is not nullable
                );

        // SMALLINT with width 2 holds the short-cast DATA_TYPES value. It is declared not
        // nullable.
        columns[ index++ ] =
                new SystemColumn
                (
                        "DATA_TYPE",				// name
                        SYSJDBCTYPEINFO_DATA_TYPE,						// # in row
                        ZERO_VALUE,									// length--0 since not a char
                        ZERO_VALUE,									// scale
                        false,										// is nullable
                        "SMALLINT",									// type name
                        true,										// is built in
                        2	// maximum width
                );
        
        // Not nullable, so every PRECISIONS entry must be present. Integer.MAX_VALUE still fits in
        // INT.
        columns[ index++ ] =
                new SystemColumn
                (
                        "PRECISION",						// name
                        SYSJDBCTYPEINFO_PRECISION,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,												// is nullable
                        "INT",												// type name
                        true,												// is built in
                        4					// maximum width
                );

        // The longest prefix, TIMESTAMP', is exactly 10 characters. A longer prefix would exceed
        // this width.
        columns[ index++ ] =
                new SystemColumn
                (
                        "LITERAL_PREFIX",						// name
                        SYSJDBCTYPEINFO_LITERAL_PREFIX,					// # in row
                        ZERO_VALUE,											// length
                        ZERO_VALUE,											// scale
                        true,												// is nullable
                        "VARCHAR",											// type name
                        true,												// is built in
                        10				// maximum width
                );

        // Every non-null suffix is a single quote, well within 10.
        columns[ index++ ] =
                new SystemColumn
                (
                        "LITERAL_SUFFIX",						// name
                        SYSJDBCTYPEINFO_LITERAL_SUFFIX,					// # in row
                        ZERO_VALUE,											// length
                        ZERO_VALUE,											// scale
                        true,											// is nullable
                        "VARCHAR",											// type name
                        true,												// is built in
                        10				// maximum width
                );

        // The longest value, "precision,scale", is 15 characters, within 30.
        columns[ index++ ] =
                new SystemColumn
                (
                        "CREATE_PARAMS",						// name
                        SYSJDBCTYPEINFO_CREATE_PARAMS,					// # in row
                        ZERO_VALUE,											// length
                        ZERO_VALUE,											// scale
                        true,												// is nullable
                        "VARCHAR",											// type name
                        true,												// is built in
                        30							// maximum width
                );

        // Holds a DatabaseMetaData nullability constant.
        columns[ index++ ] =
                new SystemColumn
                (
                        "NULLABLE",						// name
                        SYSJDBCTYPEINFO_NULLABLE,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,												// is nullable
                        "INT",												// type name
                        true,												// is built in
                        4					// maximum width
                );

        columns[ index++ ] =
                new SystemColumn
                (
                        "CASE_SENSITIVE",						// name
                        SYSJDBCTYPEINFO_CASE_SENSITIVE,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,											// is nullable
                        "BOOLEAN",											// type name
                        true,												// is built in
                        1						// maximum width
                );

        // Holds a DatabaseMetaData searchability constant.
        columns[ index++ ] =
                new SystemColumn
                (
                        "SEARCHABLE",						// name
                        SYSJDBCTYPEINFO_SEARCHABLE,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,								// is nullable
                        "INT",												// type name
                        true,												// is built in
                        4					// maximum width
                );

        columns[ index++ ] =
                new SystemColumn
                (
                        "UNSIGNED_ATTRIBUTE",						// name
                        SYSJDBCTYPEINFO_UNSIGNED_ATTRIBUTE,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,											// is nullable
                        "BOOLEAN",											// type name
                        true,												// is built in
                        1						// maximum width
                );

        columns[ index++ ] =
                new SystemColumn
                (
                        "FIXED_PREC_SCALE",						// name
                        SYSJDBCTYPEINFO_FIXED_PREC_SCALE,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,											// is nullable
                        "BOOLEAN",											// type name
                        true,												// is built in
                        1						// maximum width
                );

        columns[ index++ ] =
                new SystemColumn
                (
                        "AUTO_INCREMENT",						// name
                        SYSJDBCTYPEINFO_AUTO_INCREMENT,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,											// is nullable
                        "BOOLEAN",											// type name
                        true,												// is built in
                        1						// maximum width
                );

        // Three-argument form, declared not nullable. It is filled from LOCAL_TYPE_NAMES.
        columns[ index++ ] =
                new SystemColumn
                (
                        "LOCAL_TYPE_NAME",						// name
                        SYSJDBCTYPEINFO_LOCAL_TYPE_NAME,					// # in row
                        false										// is not nullable
                );

        columns[ index++ ] =
                new SystemColumn
                (
                        "MINIMUM_SCALE",						// name
                        SYSJDBCTYPEINFO_MINIMUM_SCALE,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,								// is nullable
                        "SMALLINT",												// type name
                        true,												// is built in
                        2		// maximum width
                );

        // SMALLINT must hold Short.MAX_VALUE (32767) for DECIMAL and NUMERIC.
        columns[ index++ ] =
                new SystemColumn
                (
                        "MAXIMUM_SCALE",						// name
                        SYSJDBCTYPEINFO_MAXIMUM_SCALE,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,								// is nullable
                        "SMALLINT",												// type name
                        true,												// is built in
                        2		// maximum width
                );

        // Nullable, because the row factory never sets SQL_DATA_TYPE.
        columns[ index++ ] =
                new SystemColumn
                (
                        "SQL_DATA_TYPE",						// name
                        SYSJDBCTYPEINFO_SQL_DATA_TYPE,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        true,								// is nullable
                        "INT",												// type name
                        true,												// is built in
                        4					// maximum width
                );

        // Nullable, because the row factory never sets SQL_DATETIME_SUB.
        columns[ index++ ] =
                new SystemColumn
                (
                        "SQL_DATETIME_SUB",						// name
                        SYSJDBCTYPEINFO_SQL_DATETIME_SUB,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        true,														// is nullable
                        "INT",												// type name
                        true,												// is built in
                        4					// maximum width
                );

        // Not nullable, so types without a radix store 0 rather than null.
        columns[ index++ ] =
                new SystemColumn
                (
                        "NUM_PREC_RADIX",						// name
                        SYSJDBCTYPEINFO_NUM_PREC_RADIX,					// # in row
                        ZERO_VALUE,											// length--0 since not a char
                        ZERO_VALUE,											// scale
                        false,								// is nullable
                        "INT",												// type name
                        true,												// is built in
                        4				// maximum width
                );

        return	columns;
    }

}
