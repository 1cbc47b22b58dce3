package bea.jolt.pool;

import bea.jolt.SessionException;

/**
   A <tt>SessionPoolException</tt> is thrown by the session pool classes.
*/

public class SessionPoolException extends SessionException
{
   /**
    * Protected constructors, so only this package and subclasses create these exceptions.
    */
   protected SessionPoolException(String msg, Exception ex)
   {
      super(msg, ex);
   }

   protected SessionPoolException(int errno, int tuxErrno, Object data, String msg)
   {
      super(errno, tuxErrno, data, msg);
   }
}
