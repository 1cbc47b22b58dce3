package weblogic.cluster.replication;

/** Exception thrown when a replicatable container
  * is asked whether it contains a particular id,
  * and the answer is 'no'. 
  */
public class NotFoundException extends Exception {
        /**
         * s becomes the detail message returned by getMessage().
         */
        public NotFoundException(String s) {
                super(s);
        }
}
