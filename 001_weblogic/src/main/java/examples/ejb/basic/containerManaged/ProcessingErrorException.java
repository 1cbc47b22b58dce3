/*
 * Checked exception that AccountBean.withdraw throws when the amount exceeds the balance.
 */
package examples.ejb.basic.containerManaged;

public class ProcessingErrorException extends Exception {

        public ProcessingErrorException() {}

        public ProcessingErrorException(String s) {
            super(s);
        }

}
