/*
 * Checked exception that carries only a reason message, such as a refused path.
 */
package weblogic.ejb.ui.deployer.ftp;

public class FTPDException
    extends Exception
{
    public FTPDException(String reason)
    {
        super(reason);
    }
}
