package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;

/**
 * Client-side stub for the remote ResultSet. Each update method only writes its arguments into a
 * Request and sends it with sendReceive. Nothing changes locally, and the only result the caller
 * sees is an exception.
 */
public class ResultSet_WLStub extends Stub implements ResultSet, Remote, Externalizable {

   /**
    * Each $method_N goes with the number N passed to getRequest. A field and its number must
    * change together, or the call goes out under the wrong method.
    */
   private static Method $method_94;
   private static Method $method_95;
   private static Method $method_96;
   private static Method $method_97;
   private static Method $method_98;
   private static Method $method_99;
   private static Method $method_100;
   private static Method $method_101;
   private static Method $method_102;
   private static Method $method_103;
   private static Method $method_104;
   private static Method $method_105;
   private static Method $method_106;
   private static Method $method_107;
   private static Method $method_108;
   private static Method $method_109;
   private static Method $method_110;
   private static Method $method_111;
   private static Method $method_112;
   /**
    * These hold the declared parameter types given to writeObject. Each is looked up by name on
    * first use and then reused from the field.
    */
   static Class class$java$io$InputStream;
   static Class class$java$math$BigDecimal;
   static Class array$B;
   static Class class$java$io$Reader;
   static Class class$java$sql$Date;

   /**
    * Sent as call 94 with three values in order: column name, stream, length. The receiver reads
    * them in that same order.
    */
   public void updateAsciiStream(String columnName, InputStream stream, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            // getRequest sits outside the inner try. The outer catches below give its failures the
            // same mapping as the argument writes.
            request = this.ror.getRequest($method_94, 94);

            try {
               request.writeString(columnName);
               // The declared type InputStream is passed, not the argument's runtime class.
               request.writeObject(stream, class$java$io$InputStream != null?class$java$io$InputStream:(class$java$io$InputStream = class$("java.io.InputStream")));
               // The length goes after the stream. Reordering these writes would shift every value
               // the receiver reads.
               request.writeInt(length);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // This runs only after every argument is written. A failure here goes to the handler
         // below like any other.
         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         // Any other checked throwable can't pass the throws clause. It is wrapped, unchecked,
         // with the original as cause.
         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 95 sends the column index, then the BigDecimal. Error handling follows
    * updateAsciiStream.
    */
   public void updateBigDecimal(int columnIndex, BigDecimal decimal) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_95, 95);

            try {
               request.writeInt(columnIndex);
               request.writeObject(decimal, class$java$math$BigDecimal != null?class$java$math$BigDecimal:(class$java$math$BigDecimal = class$("java.math.BigDecimal")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 96 is the by-name form of call 95. It writes a string where call 95 writes an int, so
    * the two numbers must not be swapped.
    */
   public void updateBigDecimal(String columnName, BigDecimal decimal) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_96, 96);

            try {
               request.writeString(columnName);
               request.writeObject(decimal, class$java$math$BigDecimal != null?class$java$math$BigDecimal:(class$java$math$BigDecimal = class$("java.math.BigDecimal")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 97 sends the column index, the stream, then the length, in that order.
    */
   public void updateBinaryStream(int columnIndex, InputStream stream, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_97, 97);

            try {
               request.writeInt(columnIndex);
               request.writeObject(stream, class$java$io$InputStream != null?class$java$io$InputStream:(class$java$io$InputStream = class$("java.io.InputStream")));
               // The length is written last here as well. The index and by-name forms differ only
               // in the first value.
               request.writeInt(length);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 98 is the by-name form of call 97: column name, stream, length.
    */
   public void updateBinaryStream(String columnName, InputStream stream, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_98, 98);

            try {
               request.writeString(columnName);
               request.writeObject(stream, class$java$io$InputStream != null?class$java$io$InputStream:(class$java$io$InputStream = class$("java.io.InputStream")));
               request.writeInt(length);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 99 sends the column index, then the boolean as a primitive with no type argument.
    */
   public void updateBoolean(int columnIndex, boolean value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_99, 99);

            try {
               request.writeInt(columnIndex);
               request.writeBoolean(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 100 is the by-name form of call 99.
    */
   public void updateBoolean(String columnName, boolean value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_100, 100);

            try {
               request.writeString(columnName);
               request.writeBoolean(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 101 sends the column index, then one byte.
    */
   public void updateByte(int columnIndex, byte value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_101, 101);

            try {
               request.writeInt(columnIndex);
               request.writeByte(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 102 is the by-name form of call 101.
    */
   public void updateByte(String columnName, byte value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_102, 102);

            try {
               request.writeString(columnName);
               request.writeByte(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 103 sends the column index, then the whole array as one object.
    */
   public void updateBytes(int columnIndex, byte[] bytes) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_103, 103);

            try {
               request.writeInt(columnIndex);
               // "[B" is the JVM binary name of byte[], so the array is declared as byte[] rather
               // than as one byte.
               request.writeObject(bytes, array$B != null?array$B:(array$B = class$("[B")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 104 is the by-name form of call 103.
    */
   public void updateBytes(String columnName, byte[] bytes) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_104, 104);

            try {
               request.writeString(columnName);
               request.writeObject(bytes, array$B != null?array$B:(array$B = class$("[B")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 105 sends the column index, the Reader, then the length in that order.
    */
   public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_105, 105);

            try {
               request.writeInt(columnIndex);
               // The declared type is Reader, not InputStream. This keeps character and binary
               // streams apart even though both use writeObject.
               request.writeObject(reader, class$java$io$Reader != null?class$java$io$Reader:(class$java$io$Reader = class$("java.io.Reader")));
               request.writeInt(length);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 106 is the by-name form of call 105: column name, reader, length.
    */
   public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_106, 106);

            try {
               request.writeString(columnName);
               request.writeObject(reader, class$java$io$Reader != null?class$java$io$Reader:(class$java$io$Reader = class$("java.io.Reader")));
               request.writeInt(length);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 107 sends the column index, then the value declared as java.sql.Date.
    */
   public void updateDate(int columnIndex, Date date) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_107, 107);

            try {
               request.writeInt(columnIndex);
               request.writeObject(date, class$java$sql$Date != null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 108 is the by-name form of call 107.
    */
   public void updateDate(String columnName, Date date) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_108, 108);

            try {
               request.writeString(columnName);
               request.writeObject(date, class$java$sql$Date != null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 109 sends the column index, then the value as a primitive double.
    */
   public void updateDouble(int columnIndex, double value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_109, 109);

            try {
               request.writeInt(columnIndex);
               request.writeDouble(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 110 is the by-name form of call 109.
    */
   public void updateDouble(String columnName, double value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_110, 110);

            try {
               request.writeString(columnName);
               request.writeDouble(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 111 sends the column index, then the value as a primitive float.
    */
   public void updateFloat(int columnIndex, float value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_111, 111);

            try {
               request.writeInt(columnIndex);
               // writeFloat keeps the float width. Using writeDouble would change what the
               // receiver reads.
               request.writeFloat(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

   /**
    * Call 112 is the by-name form of call 111. It is the highest number used in this stub.
    */
   public void updateFloat(String columnName, float value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_112, 112);

            try {
               request.writeString(columnName);
               request.writeFloat(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }
}
