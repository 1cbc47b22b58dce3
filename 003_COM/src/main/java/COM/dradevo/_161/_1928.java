package COM.dradevo._161;

import COM.dradevo._24._1212;
import COM.dradevo._99._634;

/**
 * Every constructor is protected, so code outside this package and its subclasses can create
 * instances only through the static factories below.
 */
public class _1928 extends _634
{
	/**
	 * This form also carries a cause; missingDependency is the factory that calls it.
	 */
	protected _1928( String key, Object[] args, Throwable cause)
	{
		super( key, args, cause);
	}

	/**
	 * Used by each factory that has String parameters and no cause; the args array is the value _1212.get
	 * returns for them.
	 */
	protected _1928( String key, Object[] args)
	{
		super( key, args);
	}

	/**
	 * Used by the factories without parameters, which pass the key alone.
	 */
	protected _1928( String key)
	{
		super( key);
	}

    //    class-unique constant identifiers
    private static	final	String	BASE_INDEX_NOT_FOUND = "BaseIndexNotFound";
    /**
     * The string values, not the constant names, are the keys passed to the superclass. Changing a
     * value changes the key its factory raises with. Renaming a constant changes nothing outside
     * this class, since all of them are private.
     */
    private static	final	String	BASE_METHOD_ALIAS_NOT_FOUND = "BaseMethodAliasNotFound";
    private static	final	String	BASE_TABLE_NOT_FOUND = "BaseTableNotFound";
    private static	final	String	CALL_WORK_MISMATCH = "CallWorkMismatch";
    private static	final	String	CANT_ALTER_READ_ACCESS_TARGET = "CantAlterReadAccessTarget";
    private static	final	String	COULD_NOT_COPY_TABLE = "CouldNotCopyTable";
    /**
     * Its text is DDLnotAllowed, not the capitalised form the other keys follow, and the matching
     * factory name keeps the same spelling.
     */
    private static	final	String	DDL_NOT_ALLOWED = "DDLnotAllowed";
    private static	final	String	DB_CLASS_PATH_HAS_UNPUBLISHED_JAR = "DbClassPathHasUnpublishedJar";
    private static	final	String	DROP_CONSTRAINT_INDEX = "DropConstraintIndex";
    private static	final	String	DUPLICATE_PRIMARY_KEY = "DuplicatePrimaryKey";
    private static	final	String	DUPLICATE_PUBLICATION_NAME = "DuplicatePublicationName";
    private static	final	String	DUPLICATE_PUBLISHED_COLUMN = "DuplicatePublishedColumn";
    private static	final	String	DUPLICATE_SCHEMA_OBJECT_NAME = "DuplicateSchemaObjectName";
    private static	final	String	EMPTY_TABLE_LIST = "EmptyTableList";
    private static	final	String	FORBIDDEN_SUBQUERY = "ForbiddenSubquery";
    private static	final	String	ILLEGAL_INVALIDATION = "IllegalInvalidation";
    private static	final	String	INADEQUATE_COLUMN_LIST = "InadequateColumnList";
    private static	final	String	INDEX_NOT_CONTAINED = "IndexNotContained";
    private static	final	String	INCOMPLETE_FOREIGN_KEY = "IncompleteForeignKey";
    private static	final	String	INDEX_MISSING_TABLE = "IndexMissingTable";
    private static	final	String	MISSING_LOAD_TARGET_FROM_ADDRESS = "MissingLoadTargetFromAddress";
    private static	final	String	MISSING_PUBLISHED_COLUMN = "MissingPublishedColumn";
    private static	final	String	MISSING_PUBLISHED_ITEM = "MissingPublishedItem";
    private static	final	String	MISSING_DEPENDENCY = "MissingDependency";
    private static	final	String	NO_SUCH_PUBLICATION = "NoSuchPublication";
    private static	final	String	NO_PRIMARY_KEY = "NoPrimaryKey";
    private static	final	String	NOT_PRISTINE = "NotPristine";
    private static	final	String	PUBLICATION_DEPENDS_ON_OBJECT = "PublicationDependsOnObject";
    private static	final	String	PUBLISHED_PRIMARY_KEY = "PublishedPrimaryKey";
    private static	final	String	SKEWED_FOREIGN_KEY = "SkewedForeignKey";
    private static	final	String	SOURCE_ONLY_COMMAND = "SourceOnlyCommand";
    private static	final	String	SYSTEM_OBJECT = "SystemObject";
    private static	final	String	UNKNOWN_COLUMN = "UnknownColumn";
    private static	final	String	UNKNOWN_PARAMETER_NAME = "UnknownParameterName";
    private static	final	String	VIEW_COLUMN_NOT_PUBLISHED = "ViewColumnNotPublished";
    private static	final	String	VIEW_NOT_FOUND = "ViewNotFound";
    private static	final	String	WRONG_ALIAS_TYPE = "WrongAliasType";
    
    // factory methods
    public	static	_1928	baseIndexNotFound(String a1) { return new _1928(BASE_INDEX_NOT_FOUND,_1212.get(a1)); }
    /**
     * Factories return the exception without throwing it, so a caller must write throw in front of
     * the call. Parameters go to _1212.get in the order declared.
     */
    public	static	_1928	baseMethodAliasNotFound(String a1) { return new _1928(BASE_METHOD_ALIAS_NOT_FOUND,_1212.get(a1)); }
    public	static	_1928	baseTableNotFound(String a1) { return new _1928(BASE_TABLE_NOT_FOUND,_1212.get(a1)); }
    public	static	_1928	callWorkMismatch(String a1) { return new _1928(CALL_WORK_MISMATCH,_1212.get(a1)); }
    /**
     * Two-argument factories pass both strings to a single _1212.get call, a1 first.
     */
    public	static	_1928	couldNotCopyTable(String a1, String a2) { return new _1928(COULD_NOT_COPY_TABLE,_1212.get(a1,a2)); }
    /**
     * Like every factory here, it returns a new instance on each call and caches none.
     */
    public	static	_1928	DDLnotAllowed() { return new _1928(DDL_NOT_ALLOWED); }
    public	static	_1928	dropConstraintIndex(String a1) { return new _1928(DROP_CONSTRAINT_INDEX,_1212.get(a1)); }
    public	static	_1928	duplicatePrimaryKey(String a1) { return new _1928(DUPLICATE_PRIMARY_KEY,_1212.get(a1)); }
    public	static	_1928	duplicatePublicationName(String a1) { return new _1928(DUPLICATE_PUBLICATION_NAME,_1212.get(a1)); }
    public	static	_1928	duplicatePublishedColumn(String a1, String a2) { return new _1928(DUPLICATE_PUBLISHED_COLUMN,_1212.get(a1,a2)); }
    public	static	_1928	duplicateSchemaObjectName(String a1) { return new _1928(DUPLICATE_SCHEMA_OBJECT_NAME,_1212.get(a1)); }
    public	static	_1928	emptyTableList() { return new _1928(EMPTY_TABLE_LIST); }
    public	static	_1928	forbiddenSubquery() { return new _1928(FORBIDDEN_SUBQUERY); }
    public	static	_1928	illegalInvalidation(String a1, String a2) { return new _1928(ILLEGAL_INVALIDATION,_1212.get(a1,a2)); }
    public	static	_1928	inadequateColumnList(String a1) { return new _1928(INADEQUATE_COLUMN_LIST,_1212.get(a1)); }
    public	static	_1928	incompleteForeignKey(String a1) { return new _1928(INCOMPLETE_FOREIGN_KEY,_1212.get(a1)); }
    public	static	_1928	indexMissingTable(String a1, String a2) { return new _1928(INDEX_MISSING_TABLE,_1212.get(a1,a2)); }
    public	static	_1928	indexNotContained(String a1) { return new _1928(INDEX_NOT_CONTAINED,_1212.get(a1)); }
    public	static	_1928	missingLoadTargetFromAddress() { return new _1928(MISSING_LOAD_TARGET_FROM_ADDRESS); }
    public	static	_1928	missingPublishedColumn(String a1, String a2) { return new _1928(MISSING_PUBLISHED_COLUMN,_1212.get(a1,a2)); }
    public	static	_1928	missingPublishedItem(String a1, String a2) { return new _1928(MISSING_PUBLISHED_ITEM,_1212.get(a1,a2)); }
    public	static	_1928	missingDependency(String a1, String a2, Throwable a3) { return new _1928(MISSING_DEPENDENCY,_1212.get(a1,a2),a3); }
    public	static	_1928	noPrimaryKey(String a1) { return new _1928(NO_PRIMARY_KEY,_1212.get(a1)); }
    public	static	_1928	noSuchPublication(String a1) { return new _1928(NO_SUCH_PUBLICATION,_1212.get(a1)); }
    public	static	_1928	notPristine() { return new _1928(NOT_PRISTINE); }
    public	static	_1928	publicationDependsOnObject(String a1, String a2) { return new _1928(PUBLICATION_DEPENDS_ON_OBJECT,_1212.get(a1,a2)); }
    public	static	_1928	publishedPrimaryKey(String a1) { return new _1928(PUBLISHED_PRIMARY_KEY,_1212.get(a1)); }
    public	static	_1928	skewedForeignKey(String a1) { return new _1928(SKEWED_FOREIGN_KEY,_1212.get(a1));}
    public	static	_1928	cantAlterReadAccessTarget() { return new _1928(CANT_ALTER_READ_ACCESS_TARGET); }
    public	static	_1928	sourceOnlyCommand() { return new _1928(SOURCE_ONLY_COMMAND); }
    public	static	_1928	systemObject(String a1) { return new _1928(SYSTEM_OBJECT,_1212.get(a1)); }
    public	static	_1928	unknownColumn(String a1) { return new _1928(UNKNOWN_COLUMN,_1212.get(a1)); }
    public	static	_1928	unknownParameterName(String a1) { return new _1928(UNKNOWN_PARAMETER_NAME,_1212.get(a1)); }
    public	static	_1928	viewColumnNotPublished(String a1) { return new _1928(VIEW_COLUMN_NOT_PUBLISHED,_1212.get(a1)); }
    public	static	_1928	viewNotFound( String a1) { return new _1928(VIEW_NOT_FOUND,_1212.get(a1)); }
    public	static	_1928	wrongAliasType( String a1) { return new _1928(WRONG_ALIAS_TYPE,_1212.get(a1)); }
    public	static	_1928	dbClassPathHasUnpublishedJar( String a1) { return new _1928(DB_CLASS_PATH_HAS_UNPUBLISHED_JAR,_1212.get(a1)); }
}
