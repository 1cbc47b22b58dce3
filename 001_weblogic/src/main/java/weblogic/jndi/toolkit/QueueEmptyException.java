/*
 * Checked exception that Queue.fetch throws when no item is left.
 */
package weblogic.jndi.toolkit;

class QueueEmptyException extends Exception
{
}
