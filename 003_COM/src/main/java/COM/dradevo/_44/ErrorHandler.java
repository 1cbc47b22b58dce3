package COM.dradevo._44;

import COM.dradevo._56._341;

class ErrorHandler extends _341
{
    public void cleanupOnError(Throwable e)
    {
        // Runs popMe for any Throwable; e is never inspected.
        popMe();
    }

    // Error numbers 0, 45000 and 50000 are handled by the last handler.
    public boolean isLastHandler(int errorNumber)
    {
        return errorNumber == 0 || errorNumber == 45000 || errorNumber == 50000;
    }
}
