package bea.jolt.pool;

/**
   User information used to initialize the Java Jolt Session with the password protected
   Jolt server.
*/
public class UserInfo
{
   /** Holds the user name */
   String u_username;

   /** Holds the user password */
   String u_userpwd;

   /** Holds the user role */
   String u_userrole;

   /** Holds the application password */
   String u_appwd;

   /**
      Set the user name.

      @param userName The user name.
   */
   public void setUserName(String userName)
   {
      // The setters store values as given, with no check, and null is kept. The fields are
      // package-private so the pool code can pass this object when connecting.
      u_username = userName;
   }

   /**
      Set the user password.

      @param userPwd The user password.
   */
   public void setUserPassword(String userPwd)
   {
      u_userpwd = userPwd;
   }

   /**
      Set the user role.

      @param userRole The role name.
   */
   public void setUserRole(String userRole)
   {
      u_userrole = userRole;
   }

   /**
      Set the <i>application password</i>.

      @param appwd The application password.
   */
   public void setAppPassword(String appwd)
   {
      u_appwd = appwd;
   }
}
