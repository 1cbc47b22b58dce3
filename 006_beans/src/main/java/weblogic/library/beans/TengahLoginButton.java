package weblogic.library.beans;

/**
 * TengahLoginButton extends the LoginButton; main delegates to LoginButton.main.
 *
 */


public class TengahLoginButton extends LoginButton
{

    /**
     * Lets this class be launched directly, running LoginButton's startup unchanged.
     */
    public static void main (String [] args)    {
       LoginButton.main(args);
    }
}
