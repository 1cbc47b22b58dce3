package weblogic.cluster.replication;

/** Exception thrown when a read/write operation
  * is performed on an object that is not in a 
  * valid state for that operation.
  */
public class BadStatusException extends Exception {
        /**
         * s becomes the detail message returned by getMessage().
         */
        public BadStatusException(String s) {
                super(s);
        }
}
