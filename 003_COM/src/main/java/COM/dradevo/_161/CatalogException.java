/*
 * Defines a catalog error type in which each instance is made by one static factory that pairs a
 * private key string with that factory's arguments. String arguments go through _1212.get in the
 * order the factory received them. The result goes with the key to one of three protected
 * constructors, which hand everything to _634 unchanged. Each key constant is used by exactly one
 * factory, so the key alone tells which factory built an exception. Factories only build the
 * object; callers decide whether to throw it.
 */
package COM.dradevo._161;

import COM.dradevo._24._1212;
import COM.dradevo._99._634;

/**
 * Because all three constructors are protected, code outside this package and its subclasses can
 * only obtain instances through the static factories below.
 */
public class CatalogException extends _634
{
	/**
	 * This form also carries a cause; missingDependency is the factory that calls it.
	 */
	protected CatalogException( String key, Object[] args, Throwable cause)
	{
		// Key, args and cause are forwarded in that order with no checks here, so whatever the
		// caller passed as the cause, including null, reaches _634 as given.
		super( key, args, cause);
	}

	/**
	 * Used by each factory that has String parameters and no cause; the args array is the value _1212.get
	 * returns for them.
	 */
	protected CatalogException( String key, Object[] args)
	{
		// Same forwarding as above but without a cause; the args array is passed along exactly as
		// received.
		super( key, args);
	}

	/**
	 * Key-only form, used by the seven parameterless factories such as DDLnotAllowed and
	 * notPristine; no args array is built or passed for them.
	 */
	protected CatalogException( String key)
	{
		super( key);
	}

    //    class-unique constant identifiers
    private static	final	String	BASE_INDEX_NOT_FOUND = "BaseIndexNotFound";
    /**
     * Each value in this list is the exact key string handed to the superclass, and each is used
     * by one factory only. Renaming a constant stays inside this class, but changing its string
     * value changes the key that every exception of that kind carries.
     */
    private static	final	String	BASE_METHOD_ALIAS_NOT_FOUND = "BaseMethodAliasNotFound";
    private static	final	String	BASE_TABLE_NOT_FOUND = "BaseTableNotFound";
    private static	final	String	CALL_WORK_MISMATCH = "CallWorkMismatch";
    private static	final	String	CANT_ALTER_READ_ACCESS_TARGET = "CantAlterReadAccessTarget";
    private static	final	String	COULD_NOT_COPY_TABLE = "CouldNotCopyTable";
    /**
     * The value is spelled DDLnotAllowed, matching the factory name rather than the capitalized
     * pattern of its neighbours, and it is passed exactly as written.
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
    /**
     * Key of the only factory that also records a cause.
     */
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
    public	static	CatalogException	baseIndexNotFound(String a1) { return new CatalogException(BASE_INDEX_NOT_FOUND,_1212.get(a1)); }
    public	static	CatalogException	baseMethodAliasNotFound(String a1) { return new CatalogException(BASE_METHOD_ALIAS_NOT_FOUND,_1212.get(a1)); }
    public	static	CatalogException	baseTableNotFound(String a1) { return new CatalogException(BASE_TABLE_NOT_FOUND,_1212.get(a1)); }
    public	static	CatalogException	callWorkMismatch(String a1) { return new CatalogException(CALL_WORK_MISMATCH,_1212.get(a1)); }
    /**
     * Two-argument pattern: a1 and a2 go to _1212.get in that order, so swapping them at a call
     * site swaps them in the args too.
     */
    public	static	CatalogException	couldNotCopyTable(String a1, String a2) { return new CatalogException(COULD_NOT_COPY_TABLE,_1212.get(a1,a2)); }
    /**
     * Parameterless factories like this one use the key-only constructor, so the exception carries
     * no args.
     */
    public	static	CatalogException	DDLnotAllowed() { return new CatalogException(DDL_NOT_ALLOWED); }
    public	static	CatalogException	dropConstraintIndex(String a1) { return new CatalogException(DROP_CONSTRAINT_INDEX,_1212.get(a1)); }
    public	static	CatalogException	duplicatePrimaryKey(String a1) { return new CatalogException(DUPLICATE_PRIMARY_KEY,_1212.get(a1)); }
    public	static	CatalogException	duplicatePublicationName(String a1) { return new CatalogException(DUPLICATE_PUBLICATION_NAME,_1212.get(a1)); }
    public	static	CatalogException	duplicatePublishedColumn(String a1, String a2) { return new CatalogException(DUPLICATE_PUBLISHED_COLUMN,_1212.get(a1,a2)); }
    public	static	CatalogException	duplicateSchemaObjectName(String a1) { return new CatalogException(DUPLICATE_SCHEMA_OBJECT_NAME,_1212.get(a1)); }
    public	static	CatalogException	emptyTableList() { return new CatalogException(EMPTY_TABLE_LIST); }
    public	static	CatalogException	forbiddenSubquery() { return new CatalogException(FORBIDDEN_SUBQUERY); }
    public	static	CatalogException	illegalInvalidation(String a1, String a2) { return new CatalogException(ILLEGAL_INVALIDATION,_1212.get(a1,a2)); }
    public	static	CatalogException	inadequateColumnList(String a1) { return new CatalogException(INADEQUATE_COLUMN_LIST,_1212.get(a1)); }
    public	static	CatalogException	incompleteForeignKey(String a1) { return new CatalogException(INCOMPLETE_FOREIGN_KEY,_1212.get(a1)); }
    public	static	CatalogException	indexMissingTable(String a1, String a2) { return new CatalogException(INDEX_MISSING_TABLE,_1212.get(a1,a2)); }
    public	static	CatalogException	indexNotContained(String a1) { return new CatalogException(INDEX_NOT_CONTAINED,_1212.get(a1)); }
    public	static	CatalogException	missingLoadTargetFromAddress() { return new CatalogException(MISSING_LOAD_TARGET_FROM_ADDRESS); }
    public	static	CatalogException	missingPublishedColumn(String a1, String a2) { return new CatalogException(MISSING_PUBLISHED_COLUMN,_1212.get(a1,a2)); }
    public	static	CatalogException	missingPublishedItem(String a1, String a2) { return new CatalogException(MISSING_PUBLISHED_ITEM,_1212.get(a1,a2)); }
    /**
     * The two names go through _1212.get as args, while the Throwable bypasses it and reaches the
     * three-argument constructor as the cause.
     */
    public	static	CatalogException	missingDependency(String a1, String a2, Throwable a3) { return new CatalogException(MISSING_DEPENDENCY,_1212.get(a1,a2),a3); }
    public	static	CatalogException	noPrimaryKey(String a1) { return new CatalogException(NO_PRIMARY_KEY,_1212.get(a1)); }
    public	static	CatalogException	noSuchPublication(String a1) { return new CatalogException(NO_SUCH_PUBLICATION,_1212.get(a1)); }
    public	static	CatalogException	notPristine() { return new CatalogException(NOT_PRISTINE); }
    public	static	CatalogException	publicationDependsOnObject(String a1, String a2) { return new CatalogException(PUBLICATION_DEPENDS_ON_OBJECT,_1212.get(a1,a2)); }
    public	static	CatalogException	publishedPrimaryKey(String a1) { return new CatalogException(PUBLISHED_PRIMARY_KEY,_1212.get(a1)); }
    public	static	CatalogException	skewedForeignKey(String a1) { return new CatalogException(SKEWED_FOREIGN_KEY,_1212.get(a1));}
    /**
     * Takes no arguments, so nothing names the target in the exception; only the key identifies
     * the case.
     */
    public	static	CatalogException	cantAlterReadAccessTarget() { return new CatalogException(CANT_ALTER_READ_ACCESS_TARGET); }
    public	static	CatalogException	sourceOnlyCommand() { return new CatalogException(SOURCE_ONLY_COMMAND); }
    /**
     * Single-argument like most others; a null a1 is handed to _1212.get unchanged, and what
     * happens then depends on that method.
     */
    public	static	CatalogException	systemObject(String a1) { return new CatalogException(SYSTEM_OBJECT,_1212.get(a1)); }
    public	static	CatalogException	unknownColumn(String a1) { return new CatalogException(UNKNOWN_COLUMN,_1212.get(a1)); }
    public	static	CatalogException	unknownParameterName(String a1) { return new CatalogException(UNKNOWN_PARAMETER_NAME,_1212.get(a1)); }
    public	static	CatalogException	viewColumnNotPublished(String a1) { return new CatalogException(VIEW_COLUMN_NOT_PUBLISHED,_1212.get(a1)); }
    public	static	CatalogException	viewNotFound( String a1) { return new CatalogException(VIEW_NOT_FOUND,_1212.get(a1)); }
    public	static	CatalogException	wrongAliasType( String a1) { return new CatalogException(WRONG_ALIAS_TYPE,_1212.get(a1)); }
    /**
     * Last factory; its key constant is declared near the top of the list, since the declaration
     * order of the constants has no effect on which key a factory uses.
     */
    public	static	CatalogException	dbClassPathHasUnpublishedJar( String a1) { return new CatalogException(DB_CLASS_PATH_HAS_UNPUBLISHED_JAR,_1212.get(a1)); }
}
