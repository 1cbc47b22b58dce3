package COM.dradevo._180;

import COM.dradevo._24._1880;
import COM.dradevo._24._312;
import COM.dradevo._24._956;
import COM.dradevo._47._159;
import COM.dradevo._5._2347;
import COM.dradevo._62._740;
import COM.dradevo._73._324;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Class loader for a jar stored in a database or in an external file
 */
public class _2438 extends ClassLoader
{
	private _2438 parent;  // the loader this one delegates to; null once invalid

	private JarInfo info;
	private _159 out;
	
 	protected _2438(_2438 parent, JarInfo info, _159 out) 
	{
 
		this.parent = parent;
		this.info = info;
		this.out = out;
	}
	
	/**
	 * A File keeps one ZipFile open, and a stream is reopened on each use. Any other result,
	 * including null from a failed open, or an I/O error makes the loader stale.
	 */
	void initialize()
	{
		Object jar = openJar();
		try
		{
			if (jar instanceof File)
			{
				info.zip = new ZipFile((File)jar);
				return;
			}
			if (jar instanceof InputStream)
			{
				info.isStream = true;
				// the stream is reopened on every use, so close this one now
				try { ((InputStream)jar).close(); }
				catch (IOException e) { }
				return;
			}
		}
		catch (IOException e) 
		{
			if (out != null)
				out.println("Exception loading database jar "+getJarName()+" - "+e.toString());
		}
		// Reached only when neither branch returned, so the loader is detached and its info
		// dropped.
		setInvalid( false );
	}

	public Class loadClass(String name, boolean resolve) 
		throws ClassNotFoundException
	{
		// A stale loader refuses every lookup instead of delegating.
		if (parent == null)
		{
			throw new ClassNotFoundException("Stale Loader:"+name);
		}
		// otherwise we need to go with the standard behavior
		return parent.loadClass(name, resolve);
	}
	
	public InputStream getResourceAsStream(String name)
	{
		if (parent == null)		
			return null;
		return parent.getResourceAsStream(name);
	}

	/**
	 * Returns null when the loader is stale, the entry is absent or reading fails. An open zip is
	 * preferred; a stream jar is reopened and scanned.
	 */
	Class loadClassData(String className, String jarEntry, boolean resolve)
	{
		if (parent == null)		
			return null;
		try
		{
			if (info.zip != null)
				return defineFromZip(info.zip, className, jarEntry, resolve);

			if (info.isStream)
			{
				InputStream in = (InputStream)openJar();
				if (in != null)
					return defineFromStream(in, className, jarEntry, resolve);
			}
		}
		catch (IOException e)
		{
			if (out != null)
				out.println("Exception loading "+className+" from database jar "+getJarName()+" - "+e.toString());
		}
		return null;
	}

	String getJarName() { return _1880.mkQualifiedName( info.jarSpec ); }

	InputStream getStream(String entry)
	{
		if (parent == null)		
			return null;
		if (info.zip != null)
			return getEntryStream(info.zip, entry);
		if (info.isStream)
		{
			InputStream in = (InputStream)openJar();
			if (in != null)
				return getEntryStream(in, entry);
		}
		return null;
	}

	private Class defineFromZip(ZipFile jar, String className, String jarEntry, boolean resolve) throws IOException
	{
		ZipEntry entry = jar.getEntry(jarEntry);
		if (entry == null)
			return null;
		InputStream in = jar.getInputStream(entry);
		try
		{
			return defineEntry(entry, in, className, resolve);
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * The stream is scanned in order, so each lookup may read the whole jar.
	 */
	private Class defineFromStream(InputStream in, String className, String jarEntry, boolean resolve) throws IOException
	{
		ZipInputStream zip = new ZipInputStream(in);
		try
		{
			ZipEntry entry;
			while (true)
			{
				entry = zip.getNextEntry();
				if (entry == null)
					return null;
				if (entry.getName().equals(jarEntry))
					break;
			}
			return defineEntry(entry, zip, className, resolve);
		}
		finally
		{
			zip.close();
		}
	}

	private Class defineEntry(ZipEntry entry, InputStream zip, String className, boolean resolve) throws IOException
	{
		// The buffer is sized from the entry's recorded size, or read to the end of the entry when
		// no size is recorded, and filled completely before the class is defined.
		byte[] data;
		if (entry.getSize() < 0)
			data = zip.readAllBytes();
		else
		{
			data = new byte[(int)entry.getSize()];
			_956.readFully(zip, data, 0, data.length);
		}
		// Locking the parent makes the loaded check and the define one step, so two threads cannot
		// define the same name twice.
		synchronized(parent) 
		{
			Class c = checkLoaded(className, resolve);
			if (c == null)
			{
				c = defineClass(className, data, 0, data.length);
				if (resolve)
					resolveClass(c);
			}
			return c;
		}
	}
	
	/**
	 * Sees only classes this loader itself defined.
	 */
	Class checkLoaded(String className, boolean resolve)
	{
		if (parent == null)		
			return null;
		Class ld = findLoadedClass(className);
		if ((ld!=null) && resolve)
			resolveClass(ld);
		return ld;
	}

	/**
	 * A three-part spec names a database jar by database, schema and SQL name. Any other spec
	 * names an external file and path. Returns null on failure.
	 */
	private Object openJar()
	{
		String[] spec = info.jarSpec;
		if (spec.length == 3)
		{
			String dbName = spec[0];
			String schemaName = spec[1];
			String sqlName = spec[2];
			Connection con = null;
			try
			{
				_740 jar = _2347.getContextCallable(schemaName, sqlName);
				con = DriverManager.getConnection("jdbc:cloudscape:"+dbName);
				CallableStatement test = con.prepareCall("$?$");
				// The jar is bound as parameter 1 and read back from the same parameter after
				// execution.
				test.setObject(1, jar);
				test.execute();
				Object result = test.getObject(1);
				test.close();
				return result;
			}
			catch (SQLException e)
			{
				if (out != null)
					out.println("Exception loading database jar "+getJarName()+" - "+e.toString());
				return null;
			}
			finally
			{
				// The connection is closed on every path; a failed close is ignored.
				try { if (con != null) con.close(); } catch (SQLException e) { }
			}
		}
		else
		{
			String jarFileName = spec[0];
			String externalPath = spec[1];
			try
			{
				return _2347.getAsObject(jarFileName, externalPath);
			}
			catch (_324 e)
			{
				if (out != null)
					out.println("Exception loading database jar "+getJarName()+" - "+e.toString());
				return null;
			}
		}
	}

	/**
	 * Closes any open zip and detaches the parent, so later calls return null or throw. With
	 * copyInfo it returns a fresh JarInfo with the same spec and no open state.
	 */
	JarInfo setInvalid(boolean copyInfo)
	{
		if (info.zip != null)
		{
			try { info.zip.close(); } 
			catch (IOException e) { }
			info.zip = null;
		}
		info.isStream = false;
		parent = null;
		return copyInfo ? new JarInfo(info.jarSpec) : null;
	}

	private InputStream getEntryStream(ZipFile zip, String name)
	{
		try
		{
			ZipEntry entry = zip.getEntry(name);
			if (entry == null)
				return null;
			// The caller owns and closes the returned stream.
			return zip.getInputStream(entry);
		}
		catch (IOException e) { return null; }
	}

	private InputStream getEntryStream(InputStream in, String name)
	{
		ZipInputStream zip = null;
		try
		{
			zip = new ZipInputStream(in);
			ZipEntry entry;
			while (true)
			{
				entry = zip.getNextEntry();
				if (entry == null)
				{
					zip.close();
					return null;
				}
				if (entry.getName().equals(name))
					break;
			}
			_312 result = new _312(zip);
			// The wrapper is capped at the entry's size; closing it is left to the caller.
			result.setLimit((int)entry.getSize());
			return result;
		}
		catch (IOException e) 
		{
			if (zip != null)
				try { zip.close(); } catch (IOException e2) { }
		}
		return null;
	}

}
