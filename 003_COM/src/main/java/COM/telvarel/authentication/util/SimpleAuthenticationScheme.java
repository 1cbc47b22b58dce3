/*
 * Checks a user name and password against properties named cloudscape.user.<name>, then, if the
 * named database has a user list, requires the user to be on it. The constructor's init reads
 * users.properties once; if it has any entries it is the only source of passwords and lists,
 * otherwise passwords are fetched through _1193.getMonitor() on each call and lists come from
 * system, then application, properties. The lists are built at construction and only read
 * afterwards.
 */
package COM.telvarel.authentication.util;

import COM.telvarel.authentication.Interface.AuthenticationException;
import COM.telvarel.authentication.Interface.AuthenticationScheme;
import COM.dradevo._106._757;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._901;
import COM.dradevo._122._1631;
import COM.dradevo._47._159;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

public class SimpleAuthenticationScheme
    implements AuthenticationScheme {

    /**
     * Example: cloudscape.user.u1=pw1 defines user u1 with password pw1.
     */
    public static final String USER_PROPERTY_PREFIX = "cloudscape.user.";
	
    private static final String USERS_DEFAULT_CONFIG_FILE = "users.properties";
    
    /**
     * The suffix is a database name; the value is a comma-separated list of users allowed into it.
     */
    private static final String DB_USERS_LIST_PROPERTY_PREFIX = "cloudscape.database.users.";

    private Properties usersProperties;

    /**
     * Maps a database name to a Hashtable keyed by allowed user names; it stays null until a
     * non-empty list is read, and a database missing here admits any user whose password matches.
     */
    private Hashtable  databasesUsers;//users allowed in each database

    public SimpleAuthenticationScheme() throws _1171 {

        init();
    }

    public void authenticateUser( String userName, String password, String databaseName, Properties beingActivatedProperties )
        throws AuthenticationException {

        // A null user, an unknown user and a wrong password all raise the same loginFailed
        // exception.
        if ( userName == null )
			throw AuthenticationException.loginFailed();
        
		String definedPassword;
        if( usersProperties == null )
			definedPassword = _1193.getMonitor().getProperty( USER_PROPERTY_PREFIX + userName );
        else
			definedPassword = usersProperties.getProperty( USER_PROPERTY_PREFIX + userName );

        if ( definedPassword == null )
            throw AuthenticationException.loginFailed();

        if ( !passwordsMatch( definedPassword, password ) )
            throw AuthenticationException.loginFailed();


        //if we have databasesUsers entry for given database, then
        //the user shall be listed in it, otherwise access to the
        //database is not restricted

        if ( databaseName != null && databasesUsers != null ) {
			// Example: with cloudscape.database.users.db1=u1,u2, user u1 passes for db1, user u3
			// gets notAValidDatabaseUser, and any user passes for db2 because db2 has no entry.
			Hashtable databaseUsers = (Hashtable)databasesUsers.get( databaseName );
            if ( databaseUsers != null )
                if ( databaseUsers.get( userName ) == null )
                    throw AuthenticationException.notAValidDatabaseUser( userName, databaseName );
        }
    }

    public String toString() {
        return "Simple Authentication scheme";
    }

    /**
     * Does not stop at the first difference: the length mismatch is folded into diff, and each
     * char of expected is XORed with actual's char at the same index (0 past its end). Example:
     * expected abc and actual ab give diff 3^2=1 before the loop, so the result is false. A null
     * actual fails; expected must be non-null, which authenticateUser ensures.
     */
    private static boolean passwordsMatch( String expected, String actual ) {
        if ( actual == null )
            return false;
        int diff = expected.length() ^ actual.length();
        for ( int i = 0; i < expected.length(); i++ ) {
            char c = i < actual.length() ? actual.charAt( i ) : 0;
            diff |= expected.charAt( i ) ^ c;
        }
        return diff == 0;
    }
    
    private void init() throws _1171 {


        loadUsersConfigurationFile();

        if ( usersProperties != null ) {
			setDatabaseUsers( usersProperties );
        }
        else {
            //add system properties first, then application properties
            try {
				// Lists for the same database from system and application properties are merged,
				// because setDatabaseUsers adds to an existing table; a SecurityException only
				// skips the system properties.
				setDatabaseUsers( System.getProperties( ) );
            } catch ( SecurityException s ) {
                //ignore
            }
            setDatabaseUsers( _1193.getMonitor().getApplicationProperties() );
        }

    }

    /**
     * usersProperties is set only if the resource exists and yields at least one property; any
     * read failure becomes _1171 and aborts construction.
     */
    private void loadUsersConfigurationFile() throws _1171 {

        InputStream is = null;
		
		Properties usersProps;
		_901 monitor = _1193.getMonitor();

        try {
            is = monitor.getSystemResourceAsStream( USERS_DEFAULT_CONFIG_FILE );

            if ( is != null ) {
				usersProps = new Properties();
                usersProps.load( new BufferedInputStream ( is ) );

				// don't change usersProperties field unless there is actually something there.
				Enumeration en = usersProps.propertyNames();
				if (en.hasMoreElements()) usersProperties = usersProps;
            }
        } catch ( java.io.IOException io ) {
            throw new _1171( "Can't read users properties: " + USERS_DEFAULT_CONFIG_FILE + " - " + io.toString() );

        } catch ( Throwable t ) {
            throw new _1171( "Unexpected exception while processing users information: " + t.toString() );
        }
        finally {
			try {
                // Closing runs on success and failure alike; a close error is ignored so it cannot
                // hide the original one.
                if ( is != null ) {
                    is.close();
					is = null;
				}
            } catch (java.io.IOException ie )  {
                //do nothing;
            }
        }
    }

    private void setDatabaseUsers( Properties properties ) {
        Hashtable databaseUsers = null;

          if (properties == null) return;

          //add the user names for a given database in a property java.util.Hashtable list

          Enumeration en = properties.propertyNames();

          while (en.hasMoreElements()) {

             String propName = (String)en.nextElement();

             // Example: cloudscape.database.users.db1 = u1,u2 gives databaseName db1 and the table
             // {u1=u1, u2=u2}.
             if (propName.startsWith(DB_USERS_LIST_PROPERTY_PREFIX)) {

                  String databaseName = propName.substring(DB_USERS_LIST_PROPERTY_PREFIX.length());
                  _1193.getStream().printlnWithHeader("WARNING: The property " + DB_USERS_LIST_PROPERTY_PREFIX +
							  ".<" + databaseName + ">\n" +
							  "has been deprecated in version " + _1631.getProductVersion() + "\n" +
							  "Use database properties cloudscape.database.fullAccessUsers" + "\n" +
							  "and cloudscape.database.readOnlyAccessUsers instead.");

                  String userNames = properties.getProperty(propName);

                  // An empty value, or one made only of commas, yields no tokens, so no entry is
                  // created and the database stays unrestricted.
                  if (userNames.length() != 0) {
                     StringTokenizer st = new StringTokenizer(userNames, ",");

                     if ( st.hasMoreElements() ) {

                         if (databasesUsers == null) databasesUsers = new Hashtable();

                         databaseUsers = (Hashtable)databasesUsers.get( databaseName );
                         if (databaseUsers == null) databaseUsers = new Hashtable();

                         while (st.hasMoreTokens() == true) {
                             // Tokens are not trimmed, so u1, u2 stores " u2" with a leading
                             // space, which the exact lookup in authenticateUser will not match
                             // for user u2; repeated names collapse into one key.
                             String userName = st.nextToken();
                             databaseUsers.put( userName, userName );
                         }
                         databasesUsers.put( databaseName, databaseUsers );

                     }
                  }
              }
          }
    }

/**
 * Prints the defined user names, never their passwords, and the database lists to the debug stream
 * from _757, picking its sources the same way init does.
 */
@SuppressWarnings("unused")
	private void dumpUsersConfig() {

           _159 out = _757.GET_DEBUG_STREAM();

           out.println("\n----------BEGIN USERS CONFIG DUMP-----------\n");

          Properties p1 = null;
          Properties p2 = null;

          if(usersProperties!=null)
				p1 = usersProperties;
          else {
              //first we list all the users from system and application props
              try {
				p1  = System.getProperties();
              }
              catch ( SecurityException s ) {
				//ignore
              }
              p2 = _1193.getMonitor().getApplicationProperties();
          }

          //print all user names list
          out.println("[DEFINED USERS]");
          dumpUsers( p1, out );
          dumpUsers( p2, out );
          out.println("[DEFINED USERS END]\n");

          //print database/users list

          out.println("[DATABASE USERS (restriction lists)] - BEGIN");
          dumpDBUsersList( out );
          out.println("[DATABASE USERS (restriction lists) - END]");

           out.println("\n-----------END USERS CONFIG DUMP------------\n");

    }

    /**
     * The header is printed only before the first matching name, and the closing brace only if a
     * header was printed, so properties with no users produce no output. Example:
     * cloudscape.user.u1 and cloudscape.user.u2 print Users = { u1, u2 }.
     */
    private void dumpUsers( Properties properties, _159 out ) {

    	  boolean firstTime = true;

          if (properties == null) return;

          Enumeration en = properties.propertyNames();

          while (en.hasMoreElements()) {
             String propName = (String)en.nextElement();

             if (propName.startsWith( USER_PROPERTY_PREFIX ) == true) {

                 if (firstTime == false)
                     out.print(", ");
                 else {
                    out.print("\nUsers = { "); //print list header
					firstTime = false;
                 }

                 out.print(propName.substring(USER_PROPERTY_PREFIX.length()));
             }
          }

          if (firstTime == false)
            out.println(" }\n"); //print list tail

 	}

    /**
     * Prints one line per database in Hashtable key order, which is unspecified; firstTime is
     * reset for each database so commas separate names only within one list.
     */
    private void dumpDBUsersList( _159 out) {

           Enumeration dbNames = null;

           boolean firstTime = true;

           if (databasesUsers == null) return;

           dbNames = databasesUsers.keys();

           while (dbNames.hasMoreElements()) { //print all databases and for each database all users that has access

               String databaseName = (String)dbNames.nextElement();

               firstTime = true;

               out.print("\nDatabase " + databaseName + " = { " );//print list header (database_name = { 

               Hashtable databaseUsers = (Hashtable)databasesUsers.get(databaseName);
               Enumeration users = databaseUsers.keys();

               while (users.hasMoreElements()) {

                    if (firstTime != true)
                       out.print(", ");
                    else
                       firstTime = false;

                    out.print((String)users.nextElement());
               }

               out.println(" }"); //print list tail }
           }
    }
}
