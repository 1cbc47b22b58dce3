/*
 * Holds a fixed sequence of path components, which addNode walks one by one and toString prints
 * separated by spaces.
 */
package weblogic.management.snmp.agent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ManagedObjectPath implements Serializable {
   private static final boolean debug = false;
   private Object[] myPathComponents;

   /**
    * Copies the references into a new array, so later changes to the caller's array do not change
    * the path; a null array throws NullPointerException.
    */
   public ManagedObjectPath(Object[] path) {
      this.myPathComponents = new Object[path.length];

      for(int i = 0; i < this.myPathComponents.length; ++i) {
         this.myPathComponents[i] = path[i];
      }

   }

   public int length() {
      return this.myPathComponents.length;
   }

   public Object getComponent(int index) {
      return this.myPathComponents[index];
   }

   public void writeObject(ObjectOutputStream os) throws IOException {
      os.writeObject(this.myPathComponents);
   }

   public void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException {
      this.myPathComponents = (Object[])is.readObject();
   }

   /**
    * Example: components {"a", null, 3} give "a <null> 3"; an empty path gives "", and a null
    * array gives null.
    */
   public String toString() {
      String result = null;
      if(this.myPathComponents == null) {
         result = null;
      } else {
         result = "";

         for(int i = 0; i < this.myPathComponents.length; ++i) {
            if(i != 0) {
               result = result + ' ';
            }

            if(this.myPathComponents[i] != null) {
               result = result + this.myPathComponents[i].toString();
            } else {
               result = result + "<null>";
            }
         }
      }

      return result;
   }
}
