package weblogic.rmi.extensions;

import java.io.IOException;
import java.util.Vector;

import weblogic.rmi.MarshalException;

/**
 * This class represents a list of instances of parameter holders.
 * This is an alternative of using standard Java Reflection API for dynamic RPC. 
 */

public class HolderList extends Vector
{
	/**
	 * Cursor shared by first() and next(). After a marshal failure it sits one past the failing
	 * holder, so the reported index counts from 1: a failing first holder is reported as the "1th"
	 * argument.
	 */
	int i;
	/**
	 * Each holder keeps a type token and the value. Primitives are boxed so marshal can unbox them
	 * with the write call that matches the token.
	 */
	class Holder {
		/**
		 * STRING is left at its default of 0, which marshal matches as case 0.
		 */
		int           STRING;
		final  int BOOLEAN = 1;
		final  int    INT  = 2;
		final  int    SHORT = 3;
		final  int    LONG = 4;
		final  int    DOUBLE = 5;
		final  int  FLOAT = 6;
		final  int  CHAR = 7;
		final  int BYTE =8;
		final  int OBJECT = 9;
		int           token;
		Object     o;
		Class      c;
		Holder(String o) {
			token = STRING;
			this.o = o;
		}
		Holder(boolean o) {
			token = BOOLEAN;
			this.o = new Boolean(o);
		}
		Holder(int o) {
			token = INT;
			this.o = new Integer(o);
		}
		Holder(short o) {
			token = SHORT;
			this.o = new Short(o);
		}
		Holder(long o) {
			token = LONG;
			this.o = new Long(o);
		}
		Holder(double o) {
			token = DOUBLE;
			this.o = new Double(o);
		}
		Holder(float o) {
			token = FLOAT;
			this.o = new Float(o);
		}
		Holder(char o) {
			token = CHAR;
			this.o = new Character(o);
		}
		Holder(byte o) {
			token = BYTE;
			this.o = new Byte(o);
		}
		Holder(Object o,Class c) {
			token = OBJECT;
			this.o = o;
			// The class is passed to writeObject along with the value.
			this.c = c;
		}

                void marshal(Request out) throws java.io.IOException {
                        switch (token) {
                        case 0:   out.writeString((String) o);
                                break;
                        case BOOLEAN: out.writeBoolean(((Boolean) o).booleanValue());
                                break;
                        case INT:  out.writeInt(((Integer) o).intValue());
                                break;
                        case SHORT:  out.writeShort(((Short) o).shortValue());
                                break;
                        case LONG:  out.writeLong(((Long) o).longValue());
                                break;
                        case DOUBLE:  out.writeDouble(((Double) o).doubleValue());
                                break;
                        case FLOAT:  out.writeFloat(((Float) o).floatValue());
                                break;
                        case CHAR:  out.writeChar(((Character) o).charValue());
                                break;
                        case BYTE:  out.writeByte(((Byte) o).byteValue());
                                break;
                        case OBJECT: out.writeObject(o,c);
                                break;
                        // A token with no matching case writes nothing.
                        default: break;
                        };
                }

	}
         /**
          * Create a instance of a parameter holder of String.
          */
	public void add(String o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of boolean.
          */
	public void add(boolean o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of integer.
          */
	public void add(int o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of short integer.
          */
	public void add(short o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of long integer.
          */
	public void add(long o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of double.
          */
	public void add(double o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of float.
          */
	public void add(float o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of character.
          */
	public void add(char o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of byte.
          */
	public void add(byte o) {
		addElement(new Holder(o));
	}
        /**
          * Create a instance of a parameter holder of an object of the given class.
          */
	public void add(Object o, Class c) {
		addElement(new Holder(o,c));
	}

        /**
          * Marshal all parameters in one method call. 
          */
        public void marshal(Request request) throws MarshalException {
                // Holders are written in insertion order, and an empty list writes nothing. The
                // first IOException stops marshalling and is rethrown as a MarshalException that
                // names the index and the holder.
                Holder h = null;
                try {
                        h = first();
                        while (h!=null) {
                                h.marshal(request);
                                h = next();
                        };
                } catch (IOException e) {
                        throw new MarshalException("Failed to marshal the "+i+"th argument ["+h+"]",e);
                };
        }

	Holder first() {
		i=0;
                // An empty list yields null, so the marshal loop never starts.
                if (size() > 0) return (Holder) elementAt(i++);
		return null;
	}

	Holder next() {
		// Returns null once the cursor passes the last element, which ends the marshal loop.
		if (i < size()) return (Holder) elementAt(i++);
		return null;
	}

}
