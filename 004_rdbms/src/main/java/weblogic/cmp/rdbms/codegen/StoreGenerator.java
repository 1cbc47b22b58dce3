/*
 * Generates Java source text for a JDBC-backed persistence subclass of a CMP entity bean by
 * answering a code template's callbacks with snippets of SQL and Java. setupFromDeployer, or the
 * individual setters, must load the bean's mapping, fields, finders and parameters first. The
 * other public methods then read that state together with the key and non-key field arrays
 * inherited from the base generator. Column lists, placeholder lists and result-set reads all put
 * key fields first and non-key fields after, so their 1-based JDBC indices line up. Binding
 * snippets share a running parameter index that resetParams restarts. Finder snippets read the
 * method held in finderMethodInfo while implementFinderMethod parses that finder's production
 * rule.
 */
package weblogic.cmp.rdbms.codegen;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import weblogic.cmp.rdbms.Deployer;
import weblogic.cmp.rdbms.RDBMSBean;
import weblogic.cmp.rdbms.finders.Finder;
import weblogic.ejb.EJBDebug;
import weblogic.ejb.ejbc.EJBCException;
import weblogic.ejb.persistence.spi.CMPDeployer;
import weblogic.ejb.persistence.spi.CMPStoreGenerator;
import weblogic.ejb.utils.ClassUtils;
import weblogic.utils.Getopt2;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StringUtils;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.utils.string.Sprintf;

/**
 * This class generates the implementation for a concrete persistence subclass
 * that uses JDBC PreparedStatements to access the database.
 **/
public class StoreGenerator extends CMPStoreGenerator {

  private static final boolean debug = false;
  private static final boolean verbose = false;

  /**
   * These four names appear in the generated source, so the template's own code and every snippet
   * built here must use the same spelling.
   */
  private static final String BEAN_VAR = "__WL_bean";
  private static final String PK_VAR = "__WL_pk";
  private static final String RS_VAR = "__WL_rs";
  private static final String PS_VAR = "__WL_ps";

  /**
   * Table, schema, column and finder lookups all go through this mapping, so it must be set before
   * any SQL or finder snippet is requested.
   */
  private RDBMSBean beanData;

  /** The list of java.lang.reflect.Methods for the finders to implement.
   **/
  private List finderList;

  private List primaryKeyFieldList;

  // Non-null while generating code for a particular finder method
  private FinderMethodInfo finderMethodInfo;

  /** Index of the next parameter to bind in the PreparedStatement.
   * It is set by resetParams and incremented as each field is bound.
   **/
  private int preparedStatementParamIndex = -1;

  /**
   * The only key read from this map here is bean.callEjbLoadOnFind, whose value must be a Boolean
   * when present.
   */
  private Map parameterMap;

  /**
   * Holds java.lang.reflect.Field objects; cm_field_to_field_assign copies them into a Field
   * array, so any other element type fails there.
   */
  private List fieldList;

  public StoreGenerator() {
    super();
  }

  public StoreGenerator(Getopt2 options) {
    super(options);
  }

  public void setRDBMSBean(RDBMSBean beanData) {
    this.beanData = beanData;
  }

  public void setFinderList(List finderList) {
    this.finderList = finderList;
  }

  public void setCMFields(List fieldList) {
    this.fieldList = fieldList;
  }

  public void setPrimaryKeyFields(List fieldList) {
    this.primaryKeyFieldList =  fieldList;
  }

  /**
   * Resource path of the template whose production rules are fetched by getProductionRule and
   * expanded by parse.
   */
  protected String typeSpecificTemplate() {
    return "/weblogic/template.j";
  }

  public String ejbStoreBaseClass() {
    return "weblogic.cmp.rdbms.PSRdbms_Base";
  }

  public String packageDeclaration() {
    // An empty store package name yields an empty string, so the generated class then lands in the
    // default package.
    return storePackageName().length() == 0 ? "" : "package " + storePackageName() + ";";
  }

  /**
   * javaCodeForType comes from the base generator and turns a Class into the type text written
   * into the generated source.
   */
  public String beanClass() { return javaCodeForType(ejbClass); }

  public String primaryKeyClass() { return javaCodeForType(primaryKeyClass); }

  /**
   * Valid only while implementFinderMethod is parsing a finder body, because finderMethodInfo is
   * null at other times.
   */
  public String finderMethodDeclaration() {
    return MethodUtils.getMethodDeclaration(finderMethodInfo.method, true);
  }

  public String finderReturnType() {
    return javaCodeForType(finderMethodInfo.method.getReturnType());
  }

  /**
   * The RDBMS deployer's mapping, fields and parameters of the bean; its
   * finders but findByPrimaryKey, which the home answers itself unless the
   * mapping has a finder for it.
   */
  public void setupFromDeployer(CMPDeployer deployer) {
    // The cast requires the RDBMS Deployer; any other CMPDeployer throws ClassCastException here.
    Deployer d = (Deployer) deployer;
    // beanData is set first because the finder filter below calls beanData.getFinderForMethod.
    setRDBMSBean(d.getTypeSpecificData());
    setParameterMap(d.getParameters());
    setCMFields(new ArrayList(d.getFieldSet()));
    setPrimaryKeyFields(d.getPrimaryKeyFields());
    List finders = new ArrayList();
    for (Iterator i = d.getFinderMethods().iterator(); i.hasNext(); ) {
      Method m = (Method) i.next();
      // A method named findByPrimaryKey is kept only when the mapping has a finder for it; every
      // other finder method is kept unconditionally.
      if (!m.getName().equals("findByPrimaryKey") || beanData.getFinderForMethod(m) != null) finders.add(m);
    }
    setFinderList(finders);
  }

  public void setParameterMap(Map parameterMap) {
    this.parameterMap = parameterMap;
  }

  protected void prepare(CodeGenerator.Output costFileStream)
    throws EJBCException, ClassNotFoundException
  {
    super.prepare(costFileStream);
  }

  /**
   * Return the name of the variable user for the bean value object
   * in ejbStore.  This is used by the template to read and write
   * the local persistent value object
   **/
  public String bean() { return BEAN_VAR; }

  /**
   * Return the name of the variable user for the primary key field
   * in ejbStore.  Used for Primary key field assignment.
   **/
  public String primaryKey() { return PK_VAR; }

  /**
   * Return the name of the variable user for the result set in ejbLoad.
   **/
  public String resultSet() { return RS_VAR; }

  /**
   * Return the name of the variable user for the PreparedStatement
   * in ejbStore or ejbLoad.
   **/
  public String stmtVarName() { return PS_VAR; }

  /**
   * Returns the name of the table that this class will persists to.
   **/
  public String tableName() {
    // With quoting on, schema S and table T give "S"."T"; without it they give S.T. A null or
    // empty schema is left out in both forms, giving just "T" or T.
    String tableName = "";
    if(beanData.getUseQuotedNames()) {
      if(beanData.getSchemaName() != null &&
         ! beanData.getSchemaName().equals(""))
      {
        tableName += "\""+beanData.getSchemaName()+"\".";
      }
      tableName += "\""+beanData.getTableName()+"\"";
    }
    else {
      if(beanData.getSchemaName() != null &&
         ! beanData.getSchemaName().equals(""))
      {
        tableName += beanData.getSchemaName() + ".";
      }
      tableName += beanData.getTableName();
    }
    return tableName;
  }




  public String setPrimaryKeyParams() {
    // The key is read through field access only when it is compound; a single-field key binds the
    // key variable itself, unwrapped when its class is a primitive wrapper.
    return preparedStatementBindings(keyFields, PK_VAR, isCompoundPK,
				     primaryKeyClass);
  }

  public String setBeanParams() {
    // Binding starts at the current preparedStatementParamIndex. For an update with non-key fields
    // name and age and key id, calling resetParams, then this method, then setPrimaryKeyParams
    // binds name to 1, age to 2 and id to 3. That order matches updateBeanColumnsSql followed by
    // idParamsSql.
    return preparedStatementBindings(nonKeyFields, BEAN_VAR, true, ejbClass);
  }

  /**
   * Reset the preparedStatementParamIndex to be when certain prepared
   * statements get reused.
   **/
  public String resetParams() {
    // The index starts at -1, so the template must emit this before any binding snippet, or the
    // generated setXxx calls would use invalid JDBC indices.
    preparedStatementParamIndex = 1;
    // The return value is spliced into the generated source, so the reset leaves a harmless
    // comment line there.
    return "// preparedStatementParamIndex reset.";
  }

  /**
   * Built once per generator and then reused, so later changes to the mapping or fields are not
   * reflected.
   */
  private String beanValueColumnNames = null;

  public String beanValueColumnNames() {
    if(beanValueColumnNames == null) {
      // nonKeyFields and nonKeyFieldNames are read as parallel arrays of the same length.
      String[] columnNames = new String[nonKeyFields.length];
      int length = columnNames.length;
      for(int i = 0; i < length; i++) {
        String name = nonKeyFieldNames[i];
        columnNames[i] = beanData.getColumnForField(name);
      }
      beanValueColumnNames = StringUtils.join(columnNames, ", ");
    }
    return beanValueColumnNames;
  }

  /**
   * Returned as source text: a bean with only key fields gives "false", because there is nothing
   * to update.
   */
  public String updateable() {
    if(nonKeyFieldNames.length == 0) {
      return "false";
    } else {
      return "true";
    }
  }

  public String updateBeanColumnsSql() {
    return attrsAsColumnsAsParams(nonKeyFieldNames, ", ");
  }

  public String idParamsSql() {
    return attrsAsColumnsAsParams(keyFieldNames, " AND ");
  }

  public String idColumnsSql() {
    // Column names are joined in keyFieldNames order, which is the order idParamsSql binds the
    // key.
    String[] columnNames = new String[keyFieldNames.length];
    for(int i = 0; i < columnNames.length; i++) {
      columnNames[i] = beanData.getColumnForField(keyFieldNames[i]);
    }
    return StringUtils.join(columnNames, ", ");
  }

  public String allColumnsSql() {
    StringBuffer sqlCols = new StringBuffer();
    String name;
    int i ;

    // Key columns come first so that column k+1 is the first non-key field, which is what
    // assignAllColumnsToBean expects when it reads by index.
    int numOfKeyFields = keyFieldNames.length;

    for(i = 0; i < numOfKeyFields; i++) {
      name = keyFieldNames[i];

      String column1 = beanData.getColumnForField(name);

      sqlCols.append(beanData.getColumnForField(name));
      if(i < numOfKeyFields - 1) {
        sqlCols.append(", ");
      }
    }

    // The separator is added only when both parts can be non-empty. Key id with non-keys name and
    // age gives ID, NAME, AGE once the mapping resolves the column names.
    if(nonKeyFieldNames.length > 0) {
      sqlCols.append(", ");
    }

    int numOfColumns = nonKeyFieldNames.length;
    for(i = 0; i < numOfColumns; i++) {
      name = nonKeyFieldNames[i];

      sqlCols.append(beanData.getColumnForField(name));
      if(i < numOfColumns - 1) {
        sqlCols.append(", ");
      }
    }
    return sqlCols.toString();
  }

  public String allColumnsFieldNames() {
    StringBuffer sqlCols = new StringBuffer();
    // Produces a Java array initializer, for example { "id", "name" }; with no fields at all the
    // result is "{  }".
    sqlCols.append("{ ");
    String name;
    int j;
    int numOfKeyFields = keyFieldNames.length;

    for(j = 0; j < numOfKeyFields; j++) {
      name = keyFieldNames[j];
      sqlCols.append("\"").append(name).append("\"");
      if(j < numOfKeyFields - 1) {
        sqlCols.append(", ");
      }
    }

    if (nonKeyFieldNames.length > 0) {
      sqlCols.append(", ");
    }

    int numOfColumns = nonKeyFieldNames.length;
    for(j = 0; j < numOfColumns; j++) {
      name = nonKeyFieldNames[j];
      sqlCols.append("\"").append(name).append("\"");
      if(j < numOfColumns - 1) {
        sqlCols.append(", ");
      }
    }
    return sqlCols.append(" }").toString();
  }

  public String allColumnsQMs() {

    // One placeholder per key and non-key field, so three fields give "?, ?, ?" and zero fields
    // give an empty string.
    int size = keyFieldNames.length + nonKeyFieldNames.length;

    StringBuffer questionMarks = new StringBuffer();
    for(int i = 0; i < size; i++) {
      questionMarks.append("?");
      if(i < size - 1) questionMarks.append(", ");
    }
    return questionMarks.toString();
  }

  public String assignAllColumnsToBean() {
    StringBuffer buf = new StringBuffer();
    // Result-set indices begin at 1 for the first key field; the non-key fields continue from 1 +
    // keyFields.length, matching allColumnsSql.
    int beanNumber = 1;
    assignToFields(keyFields, buf, beanNumber, BEAN_VAR, true);
    beanNumber += keyFields.length;
    assignToFields(nonKeyFields, buf, beanNumber, BEAN_VAR, true);
    return buf.toString();
  }

  public String assignKeyFieldsToBean() {
    StringBuffer buf = new StringBuffer();
    int beanNumber = 1;
    assignToFields(keyFields, buf, beanNumber, BEAN_VAR, true);
    return buf.toString();
  }

  public String assignKeyFieldsToKey() {
    StringBuffer buf = new StringBuffer();
    int keyNumber = 1;
    // When the key is not compound, the result-set value is assigned to the key variable itself
    // instead of to a field of it.
    assignToFields(keyFields, buf, keyNumber, PK_VAR, isCompoundPK);
    return buf.toString();
  }

  public String assignNonKeyFieldsToBean() {
    StringBuffer buf = new StringBuffer();
    // Assumes a result set whose first keyFields.length columns are the key columns; the non-key
    // fields are read from the columns after them.
    int beanNumber = 1 + keyFields.length;
    assignToFields(nonKeyFields, buf, beanNumber, BEAN_VAR, true);
    return buf.toString();
  }

  public String assignBeanColumnsToBean() {
    StringBuffer buf = new StringBuffer();
    // Produces the same code as assignNonKeyFieldsToBean.
    int beanNumber = 1 + keyFields.length;
    assignToFields(nonKeyFields, buf, beanNumber, BEAN_VAR, true);
    return buf.toString();
  }

  public String copyKeyValuesToKey() {
    StringBuffer buffer = new StringBuffer();
    int numKeyElements = keyFieldNames.length;
    for(int i = 0; i < numKeyElements; i++) {
      String keyName = keyFieldNames[i];
      // When the key class is a primitive wrapper, the whole key is replaced from the bean field.
      // A field of the same type is assigned directly. Otherwise it is wrapped, so an int id with
      // an Integer key gives __WL_pk = new java.lang.Integer(__WL_bean.id);.
      if (ClassUtils.isObjectPrimitive(primaryKeyClass)) {
        Field f = keyFields[i];
        buffer.append(PK_VAR);
        if(f.getType().getName().equals(primaryKeyClass.getName())) {
          buffer.append(" = ");
          buffer.append(BEAN_VAR).append(".").append(keyName).append(";");
        } else {
          buffer.append(" = new ");
          buffer.append(primaryKeyClass.getName());
          buffer.append("(");
          buffer.append(BEAN_VAR).append(".").append(keyName);
          buffer.append(");");
        }
      } else {
        // For object keys, a compound key copies each component field, for example __WL_pk.id =
        // __WL_bean.id;, while a single-field key assigns the key variable itself.
        if (isCompoundPK) {
          buffer.append(PK_VAR).append(".").append(keyName);
        } else {
          buffer.append(PK_VAR);
        }
        buffer.append(" = ").append(BEAN_VAR).append(".").append(keyName)
          .append(";");
      }
      buffer.append(PlatformConstants.EOL);
    }
    return buffer.toString();
  }

  public String copyKeyValuesToBean() {
    StringBuffer buffer = new StringBuffer();
    int numKeyElements = keyFieldNames.length;
    for(int i = 0; i < numKeyElements; i++) {
      String keyName = keyFieldNames[i];
      // Emits one assignment per key field. A compound key reads __WL_pk.name, and a single key
      // reads __WL_pk directly.
      buffer.append(BEAN_VAR).append(".")
        .append(keyName).append(" = ");
      if(isCompoundPK) {
        buffer.append(PK_VAR).append(".").append(keyName);
      } else {
        buffer.append(PK_VAR);
      }
      buffer.append(";");
      buffer.append(PlatformConstants.EOL);
    }
    return buffer.toString();
  }

  /**
   * Produce the code that allocates a new primary key instance, unless
   * the primary key class is a wrapper around a primitive type.
   **/
  public String allocateNewPrimaryKey() {
    StringBuffer buffer = new StringBuffer();
    // The key variable is left unassigned for wrapper keys; it is expected to be set later by
    // assigning a whole value.
    if(!ClassUtils.isObjectPrimitive(primaryKeyClass)) {
      buffer.append(PK_VAR);
      buffer.append(" = new ");
      buffer.append(javaCodeForType(primaryKeyClass));
      buffer.append("();");
    }
    return buffer.toString();
  }

  public String finder_enum_to_collection_class() {
    StringBuffer str = new StringBuffer();
    Class classReturnType = finderMethodInfo.method.getReturnType();
    // Only a return type of exactly java.util.Collection selects the collection conversion; every
    // other return type gets the enumeration form. Both forms expect a variable named en in the
    // generated code.
    if(classReturnType.getName().equals("java.util.Collection")) {
      str.append("finderEnumToCollection(en);");
    }
    else {
      str.append("finderEnumToEnum(en);");
    }
    return str.toString();
  }

  public String finderMethodName() {
    return finderMethodInfo.method.getName();
  }

  /**
   * Return the SQL query which finds instances of this type.
   **/
  public String finderQuery() {
    // Reads the descriptor stored by implementFinderMethod, so it works only during that method's
    // parse.
    return finderMethodInfo.finder.getSQLQuery();
  }

  /**
   * Produce the code that represents all of the finder methods
   **/
  public String implementFinderMethods()
    throws EJBCException
  {
    StringBuffer buf = new StringBuffer(100);

    // Finders are emitted in finderList order. A template failure is rethrown as an EJBCException
    // that names the method.
    for(Iterator it = finderList.iterator(); it.hasNext(); ){
      Method m = (Method) it.next();
      try {
        buf.append(implementFinderMethod(m));
      } catch(CodeGenerationException e) {
        throw new EJBCException("Could not generate finder method code " +
                                "for finder " + m + " due to " +
                                "CodeGenerationException: " + e.getMessage());
      }
    }
    return buf.toString();
  }

  private String implementFinderMethod(Method m)
    throws EJBCException, CodeGenerationException
  {
    // finderMethodInfo is the shared state that the template callbacks, such as finderQuery and
    // setFinderQueryParams, read while the rules below are parsed.
    this.finderMethodInfo = new FinderMethodInfo();
    this.finderMethodInfo.method = m;

    this.finderMethodInfo.finder = beanData.getFinderForMethod(m);
    // Every method in finderList needs a descriptor in the mapping; generation stops otherwise.
    if (this.finderMethodInfo.finder == null) {
      throw new EJBCException("Could not find finder descriptor for method " +
                              "with signature " + m);
    }

    if ( this.finderMethodInfo.finder.getName().equals("findByPrimaryKey") ) {
      // The production rule supplies the whole findByPrimaryKey method, so no declaration or
      // braces are added here.
      return parse(getProductionRule("find_by_primary_key"));
    }

    StringBuffer buf    = new StringBuffer();

    buf.append(MethodUtils.getMethodDeclaration(m, true));
    buf.append("{" + PlatformConstants.EOL);
    Class collType = null;
    try {
    	collType = Class.forName("java.util.Enumeration");
    }
    catch(ClassNotFoundException cnf) {
    	EJBDebug.assert_("Could not find java.util.Enumeration class.");
    }
    
    try {
      // Enumeration types, or a return type of exactly java.util.Collection, get the multi-row
      // body; any other return type is treated as returning a single bean.
      if (collType.isAssignableFrom(m.getReturnType()) ||
          m.getReturnType().getName().equals("java.util.Collection"))
        buf.append(parse(getProductionRule("finderMethodBodyEnum")));
      else
        buf.append(parse(getProductionRule("finderMethodBodyScalar")));
    }
    catch(CodeGenerationException e) {
      throw new EJBCException("Could not produce production rule for this finder.");
    }
    buf.append(PlatformConstants.EOL + "}" + PlatformConstants.EOL);

    // Clearing this ensures finder-only callbacks made outside a finder parse fail instead of
    // reading a stale method.
    this.finderMethodInfo = null;

    return buf.toString();
  }

  /**
   * Produce the parameter setting code to prepare our query for
   * execution.  Also set any parameters which are null.
   **/
  public String setFinderQueryParams() throws EJBCException {
    StringBuffer buf = new StringBuffer();
    Method m = this.finderMethodInfo.method;
    Finder f = beanData.getFinderForMethod(m);

    // Builds the generated method's parameter names by position; the finder expressions are
    // rendered against them.
    String[] params = new String[m.getParameterTypes().length];
    for(int i = 0; i < params.length; i++) {
      params[i] = MethodUtils.getParameterName(i);
    }

    // Finder variables are numbered from 1, and each number is used directly as the
    // PreparedStatement index.
    int size = f.getVariableCount();
    for(int i = 1; i <= size; i++) {
      Finder.FinderExpression fe = f.getExpressionForVariable(
                                           i, m.getParameterTypes());
      // The parentheses let an unwrapping suffix apply to the whole expression, for example
      // (expr).intValue().
      String exp = "("+fe.getExpressionWithParams(params)+")";
      Object[] args = { null, null, null };
      Class type = null;
      try {
        // The expression type is resolved by name with this generator's class loader; an unknown
        // name stops generation with the finder named in the message.
        type = ClassUtils.nameToClass(
		fe.getExpressionType(),
		getClass().getClassLoader());

      } catch (ClassNotFoundException e) {
        throw new EJBCException("Type named " + fe.getExpressionType()+
                                " in expression " + fe + " could not be found" +
                                " for finder" + f);
      }

      // Values of non-primitive types may be null; bind SQL NULL for them.
      if(!type.isPrimitive()) {
        // Emits if (exp == null) { __WL_ps.setNull(i, sqlType); } else, so the setter line
        // appended next becomes the else branch and needs no closing brace.
        addNullCheck(buf, exp, TypeUtils.getSQLTypeForClass(type), i);
      }

      args[0] = TypeUtils.getPreparedStatementMethodPostfix(type);
      args[1] = new Integer(i);
      // For a java.lang.Integer variable 2 this yields __WL_ps.set<postfix>(2,
      // (expr).intValue());, where the postfix comes from TypeUtils.
      args[2] = getParameterSetterName(type, exp);

      String format = "__WL_ps.set%s(%d, %s);"+PlatformConstants.EOL;
      Sprintf.sprintf(format, args, buf);
    }
    return buf.toString();
  }

  public String perhaps_include_finder_enum_to_collection()
    throws CodeGenerationException
   {
    boolean collection;
    try {
      collection = Class.forName("java.util.List").isAssignableFrom(
                         Class.forName("java.util.Collection"));
    }
    catch(ClassNotFoundException cnfe) {
      // Not able to find the class - doesn't really matter - just set
      // include to false.
      collection = false;
    }

    StringBuffer strbuf = new StringBuffer();

    // The rule is parsed only when the class check above succeeds; a missing class leaves the
    // result empty.
    if(collection) {
      strbuf.append(parse(getProductionRule("finderEnumToCollection")));
    }
    return strbuf.toString();
  }

  public String perhaps_load_bean_into_cache()
    throws CodeGenerationException
  {
    Object o = parameterMap.get("bean.callEjbLoadOnFind");
    // Defaults to false, so an absent parameter emits nothing. A present value that is not a
    // Boolean throws ClassCastException at the cast below.
    Boolean callEjbLoad = new Boolean(false);
    if(o != null) {
      callEjbLoad = (Boolean) o;
    }

    if(callEjbLoad.booleanValue()) {
      return parse(getProductionRule("load_bean_into_cache"));
    } else {
      return new String();
    }
  }

  public String cm_bean_field_copy() {
    // Emits dest.f = src.f; for each container-managed field, in the order setCMFields received
    // them.
    return cm_field_to_field_assign(ejbClass, "src.", "dest.");
  }

  public String cm_field_to_field_assign(Class cls, String srcObject,
                                          String destObject)
  {
    StringBuffer buf = new StringBuffer(100);
    // The cls argument is not consulted; the statements come only from fieldList.
    Field[] cmFields = (Field[]) fieldList.toArray(new Field[0]);
    for(int i = 0; i < cmFields.length; i++) {
      Field cmField = cmFields[i];
      buf.append(destObject).append(cmField.getName())
        .append(" = ").append(srcObject).append(cmField.getName())
        .append(";")
        .append(PlatformConstants.EOL);
    }
    return buf.toString();
  }

  /**
   * The argument shadows the inherited keyFieldNames, and it is also used for non-key names. Names
   * id and ver joined by " AND " give ID = ? AND VER = ?, with the column names taken from the
   * mapping.
   */
  private String attrsAsColumnsAsParams(String[] keyFieldNames, String token) {
    StringBuffer buffer = new StringBuffer();
    int n = keyFieldNames.length;
    for(int i = 0; i < n; i++) {
      String name = keyFieldNames[i];
      String column = beanData.getColumnForField(name);
      buffer.append(column).append(" = ?");
      if(i < n - 1) {
        buffer.append(token);
      }
    }
    return buffer.toString();
  }


  /**
   * Build a string which contains the call to bind the array of values
   * to fields or primary key components.
   **/
  private String preparedStatementBindings(Field[] fields,
                                           String paramVar,
                                           boolean useFieldAccess,
                                           Class paramVarType)
  {
    // Each field consumes one index from the shared counter, so consecutive calls keep numbering
    // where the previous call stopped.
    StringBuffer buf = new StringBuffer();
    int n = fields.length;
    for(int i = 0; i < n; i++) {
      addPreparedStatementBinding(buf, fields[i], paramVar,
                                  preparedStatementParamIndex, useFieldAccess,
                                  paramVarType);
      preparedStatementParamIndex++;
      // Bindings are separated by an end-of-line; each binding already ends with one, so the
      // result has blank lines between them.
      if(i < n - 1) { buf.append(PlatformConstants.EOL); }
    }
    return buf.toString();
  }

  /**
   * Append the call that binds a single field or primary key component
   * to the given parameter index.
   **/
  private void addPreparedStatementBinding(StringBuffer buf,
                                           Field field,
                                           String paramVar,
                                           int counter,
                                           boolean useFieldAccess,
                                           Class paramVarType)
  {
    // The setXxx name comes from the field's own type, while any unwrapping suffix below is chosen
    // from the field type or the key class.
    Class ptype = field.getType();

    String ptypeName = StatementBinder.getStatementTypeNameForClass(ptype);

    // Values of non-primitive types may be null, so guard the binding
    // with a null check.
    if(!ptype.isPrimitive()) {
      String fieldName = field.getName();
      String exp = paramVar;
      if(useFieldAccess) {
        exp += "." + fieldName;
      }
      addNullCheck(buf, exp, fieldName, counter);
    }

    buf.append(PS_VAR);
    buf.append(".set").append(ptypeName).append("(");
    buf.append(counter);
    buf.append(", ");
    // A bean field Integer age at index 1 gives __WL_ps.set<name>(1, __WL_bean.age.intValue());. A
    // single Long key gives __WL_pk.longValue(), and any other key object is passed as the bare
    // variable.
    if(useFieldAccess) {
      buf.append(paramVar).append(".");
      buf.append(getParameterSetterName(ptype, field.getName()));
    } else {
      if(ClassUtils.isObjectPrimitive(paramVarType)) {
        buf.append(getParameterSetterName(paramVarType, paramVar));
      } else {
        buf.append(paramVar);
      }
    }
    buf.append(");" + PlatformConstants.EOL);

    if (!ptype.isPrimitive()) {
      buf.append("}" + PlatformConstants.EOL);
    }
  }

  private void addNullCheck(StringBuffer buf, String exp,
                            String fieldName, int counter)
  {
    // The generated helper receives the value, the field name in quotes, the index and the
    // statement; the setter runs only when that helper returns false.
    buf.append("if(!setFieldNull(").append(exp).append(", ")
      .append("\"").append(fieldName).append("\",").append(" ")
      .append(counter).append(",").append(" ").append(PS_VAR)
      .append(")) {")
      .append(PlatformConstants.EOL);
  }

  private void addNullCheck(StringBuffer buf, String exp,
                            int sqlType, int counter)
  {
    // Emits an if/else whose else has no braces, so the caller must append exactly one statement
    // next.
    buf.append("");
    buf.append("if (").append(exp)
      .append(" == null) {").append(PlatformConstants.EOL);
    buf.append("  ").append(PS_VAR).append(".setNull(").append(counter)
      .append(",").append(sqlType).append(");")
      .append(PlatformConstants.EOL);
    buf.append("} else ").append(PlatformConstants.EOL);
  }


  /**
   * Convert a field name to a java.lang.reflect.Field object.
   **/
  private Field nameToField(String fieldName) throws NoSuchFieldException {
    // getField finds only public fields, including inherited ones, and throws NoSuchFieldException
    // for any other name.
    return ejbClass.getField(fieldName);
  }

  /**
   * Produce the convertion code for setting a parameter on a prepared
   * statement.  If the value is a wrapper around a primitive type, use
   * the appropriate catenation of methods to convert it, for instance,
   * intValue() for a java.lang.Integer.  If the value is of some
   * other type, use an unadorned variable name.
   **/
  private String getParameterSetterName(Class valueClass, String argumentName)
  {
    // The wrapper classes are looked up once and cached in the static fields, then compared by
    // identity with ==.
    final Class BOOLEAN = booleanClass != null ?
                          booleanClass : (booleanClass = classForName("java.lang.Boolean"));
    final Class BYTE = byteClass != null ?
                       byteClass : (byteClass = classForName("java.lang.Byte"));
    final Class CHAR = characterClass != null ?
                       characterClass : (characterClass = classForName("java.lang.Character"));
    final Class DOUBLE = doubleClass != null ?
                         doubleClass : (doubleClass = classForName("java.lang.Double"));
    final Class FLOAT = floatClass != null ?
                        floatClass : (floatClass = classForName("java.lang.Float"));
    final Class INT = integerClass != null ?
                      integerClass : (integerClass = classForName("java.lang.Integer"));
    final Class LONG = longClass != null ?
                       longClass : (longClass = classForName("java.lang.Long"));
    final Class SHORT = shortClass != null ?
                        shortClass : (shortClass = classForName("java.lang.Short"));

    // Only the eight wrapper types get a suffix. Primitives, strings and other objects are
    // returned unchanged, so a Long named x becomes x.longValue().
    if(valueClass == BOOLEAN)
      argumentName += ".booleanValue()";
    else if(valueClass == BYTE)
      argumentName += ".byteValue()";
    else if(valueClass == CHAR)
      argumentName += ".charValue()";
    else if(valueClass == DOUBLE)
      argumentName += ".doubleValue()";
    else if(valueClass == FLOAT)
      argumentName += ".floatValue()";
    else if(valueClass == INT)
      argumentName += ".intValue()";
    else if(valueClass == LONG)
      argumentName += ".longValue()";
    else if(valueClass == SHORT)
      argumentName += ".shortValue()";

    return argumentName;
  }

  /**
   * Shared by all instances and filled lazily by getParameterSetterName and convertToField; null
   * means not yet looked up.
   */
  private static Class booleanClass, byteClass,
                         characterClass, doubleClass,
                         floatClass, integerClass,
                         longClass, shortClass;

  /**
   * A wrapper for Class.forName() modified to make no checked exceptions.
   **/
  static Class classForName(String fName) {
    try {
      // A ClassNotFoundException becomes a NoClassDefFoundError carrying the same message, so
      // callers need no checked handler.
      return Class.forName(fName);
    } catch(ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }


  private void assignToFields(Field[] fields,
                              StringBuffer buf,
                              int counter,
                              String beanName,
                              boolean fieldAccess)
  {
    // The counter rises by one per field, so the fields must be passed in the same order as the
    // columns in the SELECT list.
    for (Field field : fields) {
      String fieldName = field.getName();
      String value = convertToField(field, counter++);

      if(fieldAccess) {
        buf.append(beanName).append(".");
        buf.append(fieldName);
      } else {
        buf.append(beanName);
      }
      buf.append(" = ").append(value).append(";")
        .append(PlatformConstants.EOL);

      // For object types the generated code checks wasNull and assigns null. Without this check, a
      // SQL NULL read as 0 would be wrapped, for example as new Integer(0), instead of staying
      // null.
      if (!field.getType().isPrimitive()) {
        buf.append("  if (").append(RS_VAR).append(".wasNull()) { ");
        if(fieldAccess) {
          buf.append(beanName).append(".");
          buf.append(fieldName);
        } else {
          buf.append(beanName);
        }
        buf.append(" = null; }").append(PlatformConstants.EOL);
      }
    }
  }

  private String convertToField(Field myField, int counter) {
    final Class BOOLEAN = booleanClass != null ?
                          booleanClass : (booleanClass = classForName("java.lang.Boolean"));
    final Class BYTE = byteClass != null ?
                       byteClass : (byteClass = classForName("java.lang.Byte"));
    final Class CHAR = characterClass != null ?
                       characterClass : (characterClass = classForName("java.lang.Character"));
    final Class DOUBLE = doubleClass != null ?
                         doubleClass : (doubleClass = classForName("java.lang.Double"));
    final Class FLOAT = floatClass != null ?
                        floatClass : (floatClass = classForName("java.lang.Float"));
    final Class INT = integerClass != null ?
                      integerClass : (integerClass = classForName("java.lang.Integer"));
    final Class LONG = longClass != null ?
                       longClass : (longClass = classForName("java.lang.Long"));
    final Class SHORT = shortClass != null ?
                        shortClass : (shortClass = classForName("java.lang.Short"));

    Class ptype = myField.getType();

    String javaTypeName = "("+javaCodeForType(ptype)+")";
    String getXXX = TypeUtils.getResultSetMethodPostfix(myField.getType());

    // The result-set getter name comes from TypeUtils for the field type; the index is the column
    // position, for example __WL_rs.get<postfix>(3).
    String call = RS_VAR + ".get" + getXXX + "(" + counter + ")";

    // Wrapper fields are built from the getter's value, for example new
    // Integer(__WL_rs.get<postfix>(2)).
    if(ptype == BOOLEAN)
      return "new Boolean(" + call + ")";
    else if(ptype == BYTE)
      return "new Byte(" + call + ")";
    else if(ptype == CHAR)
      return "((" + call + " == null) ? " +
        "null : (new Character(" + call + ".charAt(0))))";
    else if(ptype == DOUBLE)
      return "new Double(" + call + ")";
    else if(ptype == FLOAT)
      return "new Float(" + call + ")";
    else if(ptype == INT)
      return "new Integer(" + call + ")";
    else if(ptype == LONG)
      return "new Long(" + call + ")";
    else if(ptype == SHORT)
      return "new Short(" + call + ")";

    // just return the cast and the call
    return javaTypeName + call;
  }

  /**
   * Pairs the finder method being generated with its descriptor from the mapping; it lives only
   * for the duration of implementFinderMethod.
   */
  private class FinderMethodInfo {
    public Method method;
    public Finder finder;
  }
}
