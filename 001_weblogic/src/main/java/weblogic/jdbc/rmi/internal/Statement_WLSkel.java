package weblogic.jdbc.rmi.internal;

import java.io.IOException;
import java.sql.SQLWarning;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Skeleton for remote statements.
 *
 */
public final  class Statement_WLSkel
  extends Skeleton
{
  /**
  * Returns the version of the template this skeleton was generated from.
  */
  protected final int get_weblogic_template_version() {
    // Must stay equal to WEBLOGIC_TEMPLATE_VERSION below.
    return 4;
  }

  private static final boolean verbose_methods = false;
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Lazily resolved Class objects, shared by all skeletons. They are filled on first marshal of
   * that type. Two threads racing here both resolve the same class by name, so the cache stays
   * consistent.
   */
  static Class sqlWarningClass;
  static Class resultSetClass;

  /**
   * Dispatches the remote method to the <code>weblogic.jdbc.rmi.internal.Statement</code> object found in <code>ref</code>.
   */
  public OutgoingResponse invoke(ServerObjectReference ref, int methodIndex, IncomingRequest in, OutgoingResponse out)
    throws Throwable
  {
    // Every case casts this to Statement, so the reference must hold a Statement implementation or
    // a ClassCastException is thrown.
    Object obj = ref.getImplementation();
    
    // Method indices do not follow declaration order, for example execute is 0 and executeQuery is
    // 8. The calling side must use the same numbering, so changing any case number breaks
    // dispatch.
    switch (methodIndex) {
    
      //-------------------- public java.sql.ResultSet executeQuery(java.lang.String); --------------------
      case 8: {
        String arg1 = null;
        
        /*read in arguments*/
        
        try {
          // A failure reading arguments is reported as UnmarshalException, and a failure writing
          // the result as MarshalException, so the caller can tell which direction failed.
          arg1 = in.readString();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        
        /*make actual call*/
        java.sql.ResultSet retValue = ((Statement) obj).executeQuery(arg1);

        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          // An exception from the call itself, including SQLException, leaves invoke before this
          // point. Nothing is written for it, and it propagates to the caller of invoke.
          out.writeObject(retValue, resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public int executeUpdate(java.lang.String); --------------------
      case 3: {
        String arg1 = null;
        
        /*read in arguments*/
        
        try {
          arg1 = in.readString();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        
        /*make actual call*/
        int retValue = ((Statement) obj).executeUpdate(arg1);

        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          out.writeInt(retValue);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public void close(); --------------------
      case 12: {
        
        /*make actual call*/
        ((Statement) obj).close();
        
        /* no exception thrown so done marshalling */
        break;
      }

      
      //-------------------- public int getMaxFieldSize(); --------------------
      case 4: {
        
        /*make actual call*/
        int retValue = ((Statement) obj).getMaxFieldSize();
        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          out.writeInt(retValue);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public void setMaxFieldSize(int); --------------------
      case 15: {
        int arg1 = 0;
        
        /*read in arguments*/
        
        try {
          arg1 = in.readInt();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        
        /*make actual call*/
        ((Statement) obj).setMaxFieldSize(arg1);
        
        /* no exception thrown so done marshalling */
        break;
      }

      
      //-------------------- public int getMaxRows(); --------------------
      case 5: {
        
        /*make actual call*/
        int retValue = ((Statement) obj).getMaxRows();
        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          out.writeInt(retValue);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public void setMaxRows(int); --------------------
      case 16: {
        int arg1 = 0;
        
        /*read in arguments*/
        
        try {
          arg1 = in.readInt();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        
        /*make actual call*/
        ((Statement) obj).setMaxRows(arg1);
        
        /* no exception thrown so done marshalling */
        break;
      }

      
      //-------------------- public void setEscapeProcessing(boolean); --------------------
      case 14: {
        boolean arg1 = false;
        
        /*read in arguments*/
        
        try {
          arg1 = in.readBoolean();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        
        /*make actual call*/
        ((Statement) obj).setEscapeProcessing(arg1);
        
        /* no exception thrown so done marshalling */
        break;
      }

      
      //-------------------- public int getQueryTimeout(); --------------------
      case 6: {
        
        /*make actual call*/
        int retValue = ((Statement) obj).getQueryTimeout();
        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          out.writeInt(retValue);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public void setQueryTimeout(int); --------------------
      case 17: {
        int arg1 = 0;
        
        /*read in arguments*/
        
        try {
          arg1 = in.readInt();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        
        /*make actual call*/
        ((Statement) obj).setQueryTimeout(arg1);
        
        /* no exception thrown so done marshalling */
        break;
      }

      
      //-------------------- public void cancel(); --------------------
      case 10: {
        
        /*make actual call*/
        ((Statement) obj).cancel();
        
        /* no exception thrown so done marshalling */
        break;
      }

      
      //-------------------- public java.sql.SQLWarning getWarnings(); --------------------
      case 2: {
        
        /*make actual call*/
        SQLWarning retValue = ((Statement) obj).getWarnings();
        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          // A null warning chain, meaning no warnings pending, is handed to writeObject unchanged.
          out.writeObject(retValue, sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = classForName("java.sql.SQLWarning")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public void clearWarnings(); --------------------
      case 11: {
        
        /*make actual call*/
        ((Statement) obj).clearWarnings();
        
        /* no exception thrown so done marshalling */
        break;
      }

      
      //-------------------- public void setCursorName(java.lang.String); --------------------
      case 13: {
        String arg1 = null;
        
        /*read in arguments*/
        
        try {
          arg1 = in.readString();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        
        /*make actual call*/
        ((Statement) obj).setCursorName(arg1);
        
        /* no exception thrown so done marshalling */
        break;
      }

      
      //-------------------- public boolean execute(java.lang.String); --------------------
      case 0: {
        String arg1 = null;
        
        /*read in arguments*/
        
        try {
          arg1 = in.readString();
        } catch (IOException e) {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }

        
        /*make actual call*/
        boolean retValue = ((Statement) obj).execute(arg1);

        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          out.writeBoolean(retValue);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public java.sql.ResultSet getResultSet(); --------------------
      case 9: {
        
        /*make actual call*/
        java.sql.ResultSet retValue = ((Statement) obj).getResultSet();
        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          // getResultSet may give null when the current result is an update count or there are no
          // more results. That null is written the same way as a result set.
          out.writeObject(retValue, resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public int getUpdateCount(); --------------------
      case 7: {
        
        /*make actual call*/
        int retValue = ((Statement) obj).getUpdateCount();
        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          out.writeInt(retValue);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      
      //-------------------- public boolean getMoreResults(); --------------------
      case 1: {
        
        /*make actual call*/
        boolean retValue = ((Statement) obj).getMoreResults();
        
        /*write return value */
        /* no exception thrown so done marshalling */
        try {
          out.writeBoolean(retValue);
        } catch (IOException e) {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

      // Any index not listed above, including negatives, ends here. methodInfo supplies the text
      // for the error message.
      default: {
        throw new UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
      }
    }
    // The same response object is returned, holding whatever the case wrote.
    return out;
  }

  /**
   * The checked ClassNotFoundException is turned into NoClassDefFoundError so this can be called
   * inside the inline ternaries without its own try block.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
