The store class of a container-managed entity bean on a relational
database, written by weblogic.cmp.rdbms.codegen.StoreGenerator. Rules:
main, find_by_primary_key, finderMethodBodyScalar, finderMethodBodyEnum.

@start rule: main
@packageDeclaration

/**
 * The store of @beanClass in table @tableName.
 */
public final class @simpleStoreClassName extends @ejbStoreBaseClass {

  private weblogic.ejb.internal.StatefulEJBHome home;

  public void setup(weblogic.ejb.extensions.EJBHome home, Class beanClass,
                    weblogic.ejb.deployment.dd.BeanDescriptor bd, java.util.Hashtable env)
    throws Exception
  {
    this.home = (weblogic.ejb.internal.StatefulEJBHome) home;
  }

  private @primaryKeyClass keyOfBean(@beanClass @bean) {
    @primaryKeyClass @primaryKey = null;
    @allocateNewPrimaryKey
    @copyKeyValuesToKey
    return @primaryKey;
  }

  private @primaryKeyClass keyOfRow(java.sql.ResultSet @resultSet) throws java.sql.SQLException {
    @primaryKeyClass @primaryKey = null;
    @allocateNewPrimaryKey
    @assignKeyFieldsToKey
    return @primaryKey;
  }

  public weblogic.ejb.extensions.EJBContext create(weblogic.ejb.extensions.EJBContext ctx)
    throws Exception
  {
    @beanClass @bean = (@beanClass) ctx.getBean();
    @primaryKeyClass @primaryKey = keyOfBean(@bean);
    java.sql.Connection con = null;
    java.sql.PreparedStatement @stmtVarName = null;
    try {
      con = getConnection();
      @stmtVarName = con.prepareStatement("INSERT INTO @tableName (@allColumnsSql) VALUES (@allColumnsQMs)");
      @resetParams
      @setPrimaryKeyParams
      @setBeanParams
      @stmtVarName.executeUpdate();
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.CreateException("Could not insert " + @primaryKey + " into @tableName: " + e);
    } finally {
      releaseResources(con, @stmtVarName, null);
    }
    return ctx;
  }

  public weblogic.ejb.extensions.EJBContext store(weblogic.ejb.extensions.EJBContext ctx)
    throws Exception
  {
    if (!@updateable) return ctx;
    @beanClass @bean = (@beanClass) ctx.getBean();
    @primaryKeyClass @primaryKey = keyOfBean(@bean);
    java.sql.Connection con = null;
    java.sql.PreparedStatement @stmtVarName = null;
    try {
      con = getConnection();
      @stmtVarName = con.prepareStatement("UPDATE @tableName SET @updateBeanColumnsSql WHERE @idParamsSql");
      @resetParams
      @setBeanParams
      @setPrimaryKeyParams
      if (@stmtVarName.executeUpdate() != 1)
        throw new javax.ejb.NoSuchEntityException("No row of @tableName for " + @primaryKey);
    } finally {
      releaseResources(con, @stmtVarName, null);
    }
    return ctx;
  }

  public weblogic.ejb.extensions.EJBContext load(weblogic.ejb.extensions.EJBContext ctx)
    throws Exception
  {
    @beanClass @bean = (@beanClass) ctx.getBean();
    @primaryKeyClass @primaryKey = (@primaryKeyClass) ctx.getPrimaryKey();
    java.sql.Connection con = null;
    java.sql.PreparedStatement @stmtVarName = null;
    java.sql.ResultSet @resultSet = null;
    try {
      con = getConnection();
      @stmtVarName = con.prepareStatement("SELECT @allColumnsSql FROM @tableName WHERE @idParamsSql");
      @resetParams
      @setPrimaryKeyParams
      @resultSet = @stmtVarName.executeQuery();
      if (!@resultSet.next())
        throw new javax.ejb.ObjectNotFoundException("No row of @tableName for " + @primaryKey);
      @assignAllColumnsToBean
    } finally {
      releaseResources(con, @stmtVarName, @resultSet);
    }
    return ctx;
  }

  public void remove(Object pk) throws Exception {
    @primaryKeyClass @primaryKey = (@primaryKeyClass) pk;
    java.sql.Connection con = null;
    java.sql.PreparedStatement @stmtVarName = null;
    try {
      con = getConnection();
      @stmtVarName = con.prepareStatement("DELETE FROM @tableName WHERE @idParamsSql");
      @resetParams
      @setPrimaryKeyParams
      if (@stmtVarName.executeUpdate() != 1)
        throw new javax.ejb.RemoveException("No row of @tableName for " + @primaryKey);
    } finally {
      releaseResources(con, @stmtVarName, null);
    }
  }

  public boolean exists(Object pk) throws Exception {
    @primaryKeyClass @primaryKey = (@primaryKeyClass) pk;
    java.sql.Connection con = null;
    java.sql.PreparedStatement @stmtVarName = null;
    java.sql.ResultSet @resultSet = null;
    try {
      con = getConnection();
      @stmtVarName = con.prepareStatement("SELECT @allColumnsSql FROM @tableName WHERE @idParamsSql");
      @resetParams
      @setPrimaryKeyParams
      @resultSet = @stmtVarName.executeQuery();
      return @resultSet.next();
    } finally {
      releaseResources(con, @stmtVarName, @resultSet);
    }
  }

@implementFinderMethods}
@end rule: main

@start rule: find_by_primary_key
  @finderMethodDeclaration{
    boolean found;
    try {
      found = exists(param0);
    } catch (Exception e) {
      throw new javax.ejb.FinderException("findByPrimaryKey failed: " + e);
    }
    if (!found)
      throw new javax.ejb.ObjectNotFoundException("No row of @tableName for " + param0);
    return (@finderReturnType) home.findOrCreateEJBObject(param0);
  }
@end rule: find_by_primary_key

@start rule: finderMethodBodyScalar
    java.sql.Connection con = null;
    java.sql.PreparedStatement @stmtVarName = null;
    java.sql.ResultSet @resultSet = null;
    Object key;
    try {
      con = getConnection();
      @stmtVarName = con.prepareStatement("SELECT @allColumnsSql FROM @tableName WHERE @finderQuery");
@setFinderQueryParams
      @resultSet = @stmtVarName.executeQuery();
      if (!@resultSet.next())
        throw new javax.ejb.ObjectNotFoundException("@finderMethodName found no row of @tableName");
      key = keyOfRow(@resultSet);
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.FinderException("@finderMethodName failed: " + e);
    } finally {
      releaseResources(con, @stmtVarName, @resultSet);
    }
    return (@finderReturnType) home.findOrCreateEJBObject(key);
@end rule: finderMethodBodyScalar

@start rule: finderMethodBodyEnum
    java.sql.Connection con = null;
    java.sql.PreparedStatement @stmtVarName = null;
    java.sql.ResultSet @resultSet = null;
    java.util.Vector keys = new java.util.Vector();
    try {
      con = getConnection();
      @stmtVarName = con.prepareStatement("SELECT @allColumnsSql FROM @tableName WHERE @finderQuery");
@setFinderQueryParams
      @resultSet = @stmtVarName.executeQuery();
      while (@resultSet.next()) keys.addElement(keyOfRow(@resultSet));
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.FinderException("@finderMethodName failed: " + e);
    } finally {
      releaseResources(con, @stmtVarName, @resultSet);
    }
    java.util.Vector found = new java.util.Vector();
    for (int i = 0; i < keys.size(); i++) {
      found.addElement(home.findOrCreateEJBObject(keys.elementAt(i)));
    }
    java.util.Enumeration en = found.elements();
    return @finder_enum_to_collection_class
@end rule: finderMethodBodyEnum
