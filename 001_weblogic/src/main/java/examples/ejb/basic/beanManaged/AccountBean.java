/*
 * Bean-managed entity bean that holds one account's balance in memory and keeps it in step with
 * the ejbAccounts table over JDBC. The container calls ejbCreate to insert a row, ejbLoad to read
 * the balance for the primary key in the entity context, ejbStore to write it back and ejbRemove
 * to delete the row, while the finders only query by id or balance. deposit and withdraw change
 * just the field, so a change reaches the table only when ejbStore runs. Each database method gets
 * a fresh connection from the demoPool data source and releases it through cleanup in a finally
 * block.
 */
package examples.ejb.basic.beanManaged;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class AccountBean implements EntityBean 
{
  /**
   * Because this constant is true, every log call prints to standard output.
   */
  private final static boolean VERBOSE = true;

  // The connection between the entity and the container. 
  // This is set by the container after getting the instance from the pool
  private EntityContext ctx;  

  // The id of the object this instance represents
  private String accountId;
  /**
   * In-memory copy of the bal column: deposit and withdraw change it, ejbLoad and
   * ejbFindByPrimaryKey overwrite it from the table, and ejbStore writes it out.
   */
  private double balance;

  //***************************************************************
  // Required EJB methods
  
  public void setEntityContext(EntityContext ctx) {
    // Logs without id(), because id() reads ctx, which is still unset until the next line runs.
    log("setEntityContext called");
    this.ctx = ctx;
  }

  public void unsetEntityContext() {
    // The key is logged before ctx is cleared; once ctx is null, any id() call would throw a
    // NullPointerException.
    log("unsetEntityContext (" +  id() + ")");
    this.ctx = null;
  }

  public void ejbActivate() {
    log("ejbActivate (" +  id() + ")");
  }

  public void ejbPassivate() {
    log("ejbPassivate (" +  id() + ")");
  }
 
  public void ejbLoad() {
    // accountId is re-read from the context on every load, so the select always targets the entity
    // the container has bound this instance to.
    log("ejbLoad: (" + id() + ")");
    Connection conn = null;
    PreparedStatement stmt = null;
    // Get the primary key
    accountId = (String) ctx.getPrimaryKey();
    try {
      conn = getConnection();
      stmt = conn.prepareStatement("select bal from " +
                                   "ejbAccounts where id = ?");   
      stmt.setString(1, accountId);
      stmt.executeQuery();  
      ResultSet rs = stmt.getResultSet();
      // No row means the entity no longer exists; NoSuchEntityException is not an SQLException, so
      // it passes the catch below and reaches the container after cleanup runs.
      if (!rs.next()) {
          String msg = "ejbLoad: AccountBean (" + accountId + ") not found";
          log(msg);
          throw new NoSuchEntityException(msg);
      }
      // Column 1 is bal, the only column selected.
      balance = rs.getDouble(1);
    } catch (SQLException e) {
      log("SQLException:  " + e);
      throw new EJBException(e); 
    } finally {
      // Runs on success and on every exception path, so the statement and connection are closed
      // either way.
      cleanup(conn, stmt);
    }
  }

  public void ejbStore() {
    log("ejbStore (" + id() + ")");
    Connection conn = null;
    PreparedStatement stmt = null;
    try {
      conn = getConnection();
      // Placeholder 1 takes the balance and placeholder 2 takes the id, matching the setter calls
      // below.
      stmt = conn.prepareStatement("update ejbAccounts set bal = ? where id = ?");
      stmt.setDouble(1, balance);
      stmt.setString(2, accountId);
      int updated = stmt.executeUpdate();
      // A count of zero means no row matched accountId, which is reported to the container as a
      // missing entity.
      if (updated <= 0) {
        String msg = "ejbStore: AccountBean (" + accountId + ") not updated";
        log(msg);
        throw new NoSuchEntityException(msg);
      }
    } catch (SQLException e) {
      log("SQLException:  " + e);
      throw new EJBException(e); 
    } finally {
      cleanup(conn, stmt);
    }
  }

  /**
   * Sets both fields first so the instance already holds the new state, then inserts one row and
   * returns the id as the primary key.
   */
  public String ejbCreate(String id, double initialBalance) 
                                               throws CreateException {
    log("AccountBean.ejbCreate( id = " + id + ", initial balance = $ " + 
        initialBalance + ")");
    this.accountId = id;
    this.balance = initialBalance;
    Connection conn = null;
    PreparedStatement stmt = null;
    try {
      conn = getConnection();
      stmt = conn.prepareStatement("insert into ejbAccounts (id, bal) " +
                                   "values (?, ?)");
      // This is the o/r mapping
      stmt.setString(1, id);
      stmt.setDouble(2, this.balance);
      // Insert the row
      int rowCount = stmt.executeUpdate();
      // Any count other than one, such as zero, fails the create instead of being treated as
      // success.
      if (rowCount != 1) {
        String msg = "JDBC did not create any row";
        log(msg);
        throw new CreateException(msg);
      }
    } catch (SQLException e) {
      // See if the PK already exists
      try {
        // After an SQLException, a lookup by key sorts out the cause: a found row means the id is
        // taken and a DuplicateKeyException follows, while ObjectNotFoundException means the
        // original SQL error is reported as a CreateException. The lookup also copies the stored
        // row's balance into this.balance.
        ejbFindByPrimaryKey(id);
        // Found it, so throw a duplicate key exc.
        String msg = "An Account already exists in the database with " +
                     "Primary Key " + id;
        log(msg);
        throw new DuplicateKeyException(msg);
      }
      catch (ObjectNotFoundException e2) {
        // Not a duplicate key, so throw a CreateException
        String msg = "SQLException: " + e;
        log(msg);
        throw new CreateException(msg);
      }
    } finally {
      cleanup(conn, stmt);
    }
    return this.accountId;
  }

  /**
   * Takes the same argument types as ejbCreate and only logs.
   */
  public void ejbPostCreate(String arg, double money) {
    log("ejbPostCreate (" + id() + ")");
  }
 
  public void ejbRemove() 
  {
    log("ejbRemove (" + id() + ")");
    Connection conn = null;
    PreparedStatement stmt = null;
    try {
      conn =getConnection();
      // The key comes from the context rather than the field, so the delete hits the entity being
      // removed.
      this.accountId = (String) ctx.getPrimaryKey();
      stmt = conn.prepareStatement("delete from ejbAccounts where id = ?");
      stmt.setString(1, this.accountId);
      int deleted = stmt.executeUpdate();
      // Zero deleted rows means no such id in the table, reported as a missing entity.
      if (deleted <= 0) {
        String msg = "AccountBean (" + accountId + " not found";
        log(msg);
        throw new NoSuchEntityException(msg);
      }
    } catch (SQLException e) {
      log("SQLException:  " + e);
      throw new EJBException(e); 
    } finally {
        cleanup(conn, stmt);
    }
  }

  //***************************************************************
  // finder method
  public String ejbFindByPrimaryKey(String primaryKey)
                                     throws ObjectNotFoundException {
    // Only checks that the row exists; the key passed in is returned unchanged as the found
    // primary key.
    log("ejbFindByPrimaryKey (" + primaryKey + ")");
    // Do an SQL SELECT to check that the PK exists
    // If not, then throw ObjectNotFoundException
    Connection conn = null;
    PreparedStatement stmt = null;
    try {
      conn = getConnection();
      stmt = conn.prepareStatement("select bal from ejbAccounts " +
                                   "where id = ?");   
      stmt.setString(1, primaryKey);
      stmt.executeQuery();  
      ResultSet rs = stmt.getResultSet();
      if (!rs.next()) {
          String msg = "ejbFindByPrimaryKey: AccountBean (" + primaryKey + ") not found";
          log(msg);
          throw new ObjectNotFoundException(msg);
      }
      // The lookup also overwrites this instance's balance with the stored value.
      this.balance = rs.getDouble(1);
    } catch (SQLException e) {
      log("SQLException:  " + e);
      throw new EJBException(e); 
    } finally {
      cleanup(conn, stmt);
    }
    log("ejbFindByPrimaryKey (" + primaryKey + ") found");
    return primaryKey;
  }

  /**
   * Matches balances strictly greater than amount and returns their ids as Strings; if nothing
   * matches, the enumeration is empty rather than an exception.
   */
  public Enumeration ejbFindBigAccounts(double amount) {
    log("ejbFindBigAccounts (balance > " + amount +  ")");
    Connection conn = null;
    PreparedStatement stmt = null;
    try {
      conn = getConnection();
      stmt = conn.prepareStatement("select id from ejbAccounts " +
                                   "where bal > ?");   
      stmt.setDouble(1, amount);
      stmt.executeQuery();  
      ResultSet rs = stmt.getResultSet();
      Vector v = new Vector();
      while (rs.next()) {
        String pk = rs.getString(1);
        v.addElement(pk);
      }
      // The ids are copied into the Vector before cleanup closes the statement, so the enumeration
      // does not depend on the closed ResultSet.
      return v.elements();
    } catch (SQLException e) {
      log("SQLException: " + e);
      throw new EJBException(e);
    } finally {
      cleanup(conn, stmt);
    }
  }

  //***************************************************************
  // Business Methods
  
  /**
   * Deposit money
   */
  public double deposit(double amount) {
    log("Depositing $" + amount + " into '" + accountId + "'");
    // Only the field changes here; the table is updated when the container calls ejbStore.
    balance += amount;
    return balance;
  }


  /**
   * Withdraw money
   */
  public double withdraw(double  amount) 
            throws ProcessingErrorException {
    log("Withdrawing $" + amount + " from '" + accountId + "'");
    // A withdrawal equal to the balance is allowed: balance 100 minus 100 gives 0, while 100.01
    // throws and leaves the balance at 100.
    if (amount > balance) {
      String msg = "Request to withdraw $" + amount + 
                   " more than balance " + balance + 
                   " in account "  + accountId; 
      log(msg);
      throw new ProcessingErrorException(msg);
    }
    else {
      balance -= amount;
    }
    return balance;
  }

  /**
   * Show balance
   */
  public double balance() {
    return balance;
  }

  //***************************************************************
  // private utility methods

  private Connection getConnection() throws SQLException {
    // A new JNDI context is opened per call and closed in finally, but the returned connection
    // stays open and the caller must close it through cleanup. A naming failure becomes an
    // EJBException, while an SQLException from getConnection goes to the caller's catch.
    InitialContext ctx = null;
    try {
      // Look up the data source bound as "jdbc/demoPool"
      ctx = new InitialContext();
      DataSource ds = (DataSource)ctx.lookup("java:comp/env/jdbc/demoPool");
      return ds.getConnection();
    } catch (NamingException ne) {
      log("UNABLE to get a connection from demoPool!");
      log("Please make sure that you have setup the connection pool properly");
      throw new EJBException(ne);
    }
    finally {
      try {
          if (ctx != null) ctx.close();
      }
      catch (NamingException ne) {
          log("Error closing context: " + ne);
          throw new EJBException(ne);
      }
    }
  }


  private void log(String message) {
    if (VERBOSE)
      System.out.println(message);
  }

  private String id() {
    // Needs ctx to be set; it throws a NullPointerException between unsetEntityContext and the
    // next setEntityContext.
    return "PK = " + (String) ctx.getPrimaryKey();
  }
  
  /**
   * Closes the statement before the connection and skips either one if it is null, so callers can
   * invoke it even when getConnection or prepareStatement failed. A failure while closing is
   * rethrown as an EJBException.
   */
  private void cleanup(Connection conn, PreparedStatement stmt) {
     try {
        if (stmt != null)
          stmt.close();
     }
     catch (Exception ignore) {
       log("Error closing PreparedStatement: " + ignore);
       throw new EJBException(ignore);
     }
     try {
        if (conn != null)
          conn.close();
     } catch (Exception ignore) {
       log("Error closing Connection: " + ignore);
       throw new EJBException(ignore);
     }
  }
}
