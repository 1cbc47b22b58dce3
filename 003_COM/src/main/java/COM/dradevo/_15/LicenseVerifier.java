/*
 * Loads a license properties resource from the classpath and checks it in stages, throwing an
 * _1171 at the first failure. The version must be "3"; EVAL licenses also have their dates and
 * local signature checked against the clock. A checksum over the remaining properties, with keys
 * sorted by insertItem, must then equal the stored hex signature. toStringArray reads the same
 * resource only to list its entries.
 */
package COM.dradevo._15;

import COM.dradevo._111._1171;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.Vector;

/**
	License verifier verifies properties from the license.properties file.
**/
public class LicenseVerifier {

/**
	Verify the current license in the standard location.
*/
public void verifyLicense()
		throws _1171{
	verifyLicense( loadProperties( "/COM/telvarel/info/license.properties" ), "/COM/telvarel/info/license.properties" );
}

/**
	Verify the license properties.
**/
public void verifyLicense( Properties p, String fileName )
		throws _1171{
	// A missing version fails the same way as a wrong one.
	String receivedVersion = p.getProperty( "cloudscape.license.version" );

	if(receivedVersion == null || !receivedVersion.equals( "3" ) )
		throw _1171.licenseWrongVersion( "3", receivedVersion );

	// Only EVAL licenses get the date checks; other types go straight to the checksum.
	if ( p.getProperty( "cloudscape.license.type" ).equals( "EVAL" ) )
	{
		long currentTime =
			(new GregorianCalendar()).getTime().getTime();
		String expirationString =
			p.getProperty( "cloudscape.local.license.expiration.millis" );
		if ( expirationString == null )
		{ throw _1171.licenseNotVerified( fileName ); }
		// The expiration is decimal milliseconds, compared with the current time in milliseconds.
		long expiration = Long.parseLong( expirationString );
		if ( currentTime >= expiration ) 
		{ throw _1171.licenseExpired( fileName ); }
		String masterExpirationString =
			p.getProperty( "cloudscape.license.master.value" );
		if ( masterExpirationString == null ) 
		{ throw _1171.licenseMasterDateExpired( fileName ); }
		long masterExpiration = (new Long(masterExpirationString)).longValue();
		if ( currentTime >= masterExpiration )
		{ throw _1171.licenseExpired( fileName ); }

		String signature =
			p.getProperty( "cloudscape.local.license.signature" );

		// The local signature is a decimal number and a hex number
		// separated by "O"; together with the key they must give the
		// expiration time.
		final long EXPIRATION_CHECK = 0x9a1b2c3d4e5f678L;
		// For "12O1f", the decimal part is 12 and the hex part is 0x1f, which is 31.
		int sigIndex = signature.indexOf( "O" );
		long expirationSig = Long.parseLong( signature.substring( 0, sigIndex ), 10 );
		long expirationSigCheck = Long.parseLong( signature.substring( sigIndex + 1 ), 16 );

		if ( (expiration ^ EXPIRATION_CHECK) != (expirationSig ^ expirationSigCheck) )
		{ throw _1171.licenseNotVerified( fileName ); }

		// The hex part divided by 10 is taken as the install time, which must not lie in the
		// future; 31 gives 3.
		long lastInstall = expirationSigCheck / 10;
		if ( lastInstall > System.currentTimeMillis() )
		{ throw _1171.licenseBadInstallDate( fileName ); }
	}


	String expectedSignature =
		p.getProperty( "cloudscape.license.signature", null );
	if ( expectedSignature == null ) throw _1171.licenseNotSigned( fileName );

	// The signature values are not part of the checksum.
	p.remove( "cloudscape.license.signature" );
	p.remove( "cloudscape.local.license.expiration.date" );
	p.remove( "cloudscape.local.license.expiration.millis" );
	p.remove( "cloudscape.local.license.signature" );

	// Keys are insertion-sorted into ascending order, so the checksum does not depend on the hash
	// table's iteration order.
	Enumeration props = p.keys();
	Vector keyList = new Vector();
	while(props.hasMoreElements())
	{
		String key = (String) props.nextElement();
		insertItem(keyList,key);
	}

	String codeString = "";
	for(int i=0;i<keyList.size();i++)
	{
		String key = (String) keyList.elementAt(i);
		String value = (String) p.get(key);
		// Keys and values are joined with no separator.
		codeString += (key+value);
	}

	boolean verified = false;
	try {
		// Checksum over the sorted keys and their values
		long shift = 0;
		long si = 0, oldsi = 0;
		for(int i=0; i< codeString.length(); i++)
		{
			// The shift cycles through 0 to 30.
			shift %= 31;
			// getNumericValue gives 0 to 9 for digits and 10 to 35 for letters, either case. It
			// gives -1 for other characters, which the mask turns into 65535. For "a1": 10<<0 is
			// 10, then 1<<1 adds 2, so the sum is 12, written "c".
			long charval = ( (long) Character.getNumericValue( codeString.charAt(i) ) ) &0xffffl;
			si += (charval << shift);
			if(si < oldsi) System.out.println( "Overflow has occurred." );
			oldsi = si;
			shift++;
		}
		// The hex string is lowercase with no leading zeros, so the stored signature must match
		// that exact form.
		String s = Long.toHexString( si );
		if ( s.equals( expectedSignature ) ) verified = true;
	} catch (Exception ignore)
	{ throw _1171.licenseNotVerified( fileName ); }

	if ( verified == false )
	{ throw _1171.licenseNotVerified( fileName ); }
}

/**
 * Entries come out in the order propertyNames enumerates them, not sorted.
 */
public  String[]  toStringArray()
	throws	_1171
{
    Properties	p;
    Vector	elements;
    String[]	result;
    String path = "/COM/telvarel/info/license.properties";

    p = loadProperties( path );

    elements = new Vector();
    for ( Enumeration keyEnum = p.propertyNames(); keyEnum.hasMoreElements(); )
    {
        String key = (String) keyEnum.nextElement();
        String value = p.getProperty( key );

        elements.addElement( new StringBuffer( String.valueOf( key ) )
                                .append( "=" ).append( value ).toString() );
    }

    result = new String[ elements.size() ];
    for ( int i = 0; i < elements.size(); i++ )
    { result[ i ] = (String) elements.elementAt( i ); }

   return result;
}

public Properties	loadProperties( String path )
	throws	_1171
{
	Properties p;
	p = new Properties();
	InputStream 	is;
	FilterInputStream   fs;
	try { 
		is = getClass().getResourceAsStream(path);
		if ( is == null )
			throw _1171.licenseFileNotFound( path );
		fs = new BufferedInputStream( is );
		p.load(fs); 
		fs.close(); 
	}  catch( FileNotFoundException e ) { throw _1171.licenseFileNotFound( path ); }
	catch( IOException e ) { throw _1171.licenseFileIO( path, e ); }

	return p;
}

/**
 * Inserts the key before the first element that compares greater, so an already sorted list stays
 * sorted. A duplicate goes after its equals. Adding "b" to ["a","c"] puts it at index 1.
 */
public static void insertItem(Vector keyList,String newKey) {
	for(int i = 0;i<keyList.size(); i++)
	{
		String test = (String) keyList.elementAt(i);
		if(newKey.compareTo(test)<0)
		{
			keyList.insertElementAt(newKey,i);
			return;
		}
	}
	keyList.addElement(newKey);
}

}
