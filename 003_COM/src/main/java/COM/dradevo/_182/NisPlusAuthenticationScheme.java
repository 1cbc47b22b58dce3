package COM.dradevo._182;

import COM.telvarel.authentication.Interface.AuthenticationException;
import COM.dradevo._171._2151;
import COM.dradevo._24._2272;
import COM.dradevo._59._216;

import java.util.Properties;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.PartialResultException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.InitialDirContext;

/**
	NisPlusAuthenticationScheme is use for Cloudscape NIS+ authentication.
		NisPlusAuthenticationScheme looks up the password from the NIS+ server
		specified.<BR>

		<P>NIS+ servers store passwords as DES crypts, and thus, the
		authentication mechanism is basically the following:

		<OL>

		<LI>locate the user entry in the NIS+ database using
		the username.
		<li>compute the crypt of the user's password</li>

		<li>If the passwords match, then authenticate the user.</li>
		</OL>
*/
public class NisPlusAuthenticationScheme extends _2151
{
    /* Instance Variables */
    private Properties env = getInitDirContextEnv();

    private static final String NIS_PLUS_URL_PREFIX     = "nisplus://";
    private static final String NIS_PLUS_CTX_FACTORY    = "com.sun.jndi.nisplus.NisPlusCtxFactory";
    private static final String USER_ATTRIBUTE          = "user";
    private static final String USER_PASSWORD_ATTRIBUTE = "userpassword";


	/**
		Create an NIS+ JNDI Authentication scheme with the specified inputs
		The NIS+ Authentication uses the property <I>cloudscape.authentication.server</I>
		for setting the NIS+ servername.
	*/

	public NisPlusAuthenticationScheme(_216 authenticationService)
	{
		super(authenticationService);
		setJNDIProviderProperties();
	}


     /**
		Authenticates the user against the crypt password stored on the NIS+ server.
	*/

	public void authenticateUser(String userName, String password, String dbName,
								 Properties userSpecifiedProperties)
    throws AuthenticationException
	{
		//If no user name is supplied, we automatically fail the authentication
		if(userName == null || userName.length() == 0 )
	    	throw AuthenticationException.loginFailed();

		try
		{
		    InitialDirContext           dirContext;
		    dirContext = new InitialDirContext(env);

		    //Retrieve the attributes for the user from NIS+ server
	    	Attributes attrs = dirContext.getAttributes(
									new CompositeName().add(USER_ATTRIBUTE + "=" + userName));

	    	if (attrs != null) {
		 	 	// Check user password
		   		Attribute pwd = attrs.get(USER_PASSWORD_ATTRIBUTE);

		   		// The user has no password attribute
		   		if (pwd == null)
		   		  	throw AuthenticationException.loginFailed();

		   		String storedPassword  = (String)pwd.get();
		   		String digest = null, pass = null;

		   		// Password must be in format {<digest>}<pass>
		   		int digestTokenIndex = storedPassword.indexOf("{");
		   		int passwordTokenIndex = storedPassword.indexOf("}");

		   		if (digestTokenIndex != -1 && passwordTokenIndex != -1) {
		   		  	digest = storedPassword.substring(digestTokenIndex + 1, passwordTokenIndex);
		   		  	pass = storedPassword.substring(passwordTokenIndex + 1);

			   		if (digest == null)
			            throw AuthenticationException.loginFailed();

			   		// Only crypt is supported
			   		if (digest.compareTo( "crypt") == 0) {
			    		// Get the crypt with salt = first 2 characters of stored password
			    		// (if the length of the stored password permits it).
						String salt = null;

						if (pass.length() >= 2)
					   		salt = pass.substring(0, 2);

						if (salt != null) {
						    String encodedPassword = _2272.crypt(salt, password);

				    		if (encodedPassword.compareTo( pass) == 0)
			          		  	return;	// authenticated
						}

						throw AuthenticationException.loginFailed();
			   		} else {
		            	throw AuthenticationException.loginFailed(
		                       " Could not authenticate." +
		                       " Contact your System Administrator");
		        	}
		   		} else {
				    // The password attribute is not in the correct format
				   	throw AuthenticationException.loginFailed();
		   		}
     		} else {
	    	    // User does not exist in the directory. Throw Exception
	    	    throw AuthenticationException.loginFailed();
	    	}

		}
		catch (PartialResultException ce) {
		    // User does not exist in the directory. Throw Exception
	    	throw AuthenticationException.loginFailed();
	    }
	    catch (NamingException ce) {
		    authenticationService.logMsg("Error: NIS+ authentication service reports:\n" + ce.toString());
		    throw AuthenticationException.loginFailed(
		    	" Could not authenticate." + " Contact your System Administrator");
		}
	}


	/**
		Identifies this authentication scheme.
	*/

	public String toString()
	{
		return "Cloudscape (NIS+) authentication scheme";
	}

	/**
		For NIS+ authentication module, if the Initial context factory and Provider URL
	 	is not set then use the default values for them.
		We look up the hostname from the property
		cloudscape.authentication.server . If this property is not set explicitly then we assume
		that nisplus:/// represents the name of the NIS+ server.
	 */

	protected void setJNDIProviderProperties()
	{
	  	if(env.get(Context.INITIAL_CONTEXT_FACTORY) == null)
	  		env.put(Context.INITIAL_CONTEXT_FACTORY, NIS_PLUS_CTX_FACTORY);

	    if (env.get(Context.PROVIDER_URL )== null) {
	   		String nisCtxUrl = authenticationService.getProperty(
							   "cloudscape.authentication.server");

			if( nisCtxUrl == null ) {

		    	authenticationService.logMsg(
		    	"WARNING: No NIS+ Server name mentioned in " +
		    	"cloudscape.authentication.server" +" property !!" +
		    	" Assuming default of nisplus:///");

				nisCtxUrl = "nisplus:///";

		    } else if (!nisCtxUrl.startsWith(NIS_PLUS_URL_PREFIX)) {

	       		// convert nisCtxUrl of the from nisCtxUrl => nisplus://nisCtxUrl
	       	  	// convert nisCtxUrl of the from //nisCtxUrl => nisplus:<nisCtxUrl>
				if (nisCtxUrl.startsWith("//")) {

		   			nisCtxUrl = "nisplus:" + nisCtxUrl;

				} else {

					nisCtxUrl = NIS_PLUS_URL_PREFIX + nisCtxUrl;
				}
	    	}

	    	providerURL = nisCtxUrl;
	    	env.put(Context.PROVIDER_URL, providerURL);
	    }
	}


}
