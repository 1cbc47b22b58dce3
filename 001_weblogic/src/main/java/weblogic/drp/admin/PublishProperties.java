/*
 * Keeps the publishing tool's saved settings as an XML document under the user's home directory:
 * window bounds, a host list, a directory, ignored-file pattern and publish host for each package,
 * and the list of open package files. getProperties builds one shared instance. Its constructor
 * sets centred default bounds, then reads the state file and parses the PUBLISH root into the
 * tables. Callers change the tables through the setters and then call saveProperties, which
 * rebuilds the whole tree and writes it back. Packages are linked to hosts by the host's toString
 * form, both on disk and when loading.
 */
package weblogic.drp.admin;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.drp.common.RenameTree;
import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementEnumeration;
import weblogic.xml.parser.ParseException;
import weblogic.xml.util.XMLOutputStream;

public class PublishProperties extends Document
{
	/**
	 * Shared instance; stays null when construction throws FileNotFoundException, so a later
	 * getProperties call tries again.
	 */
	private static PublishProperties singleton;
	
	private File			homeDirectory;
	private File			stateFile;
	
	/**
	 * Window position in pixels, kept within 10 of each screen edge when loaded and saved.
	 */
	private int				x, y;
	private int				width, height;
	/**
	 * Package name to root directory; its keys are the set of known packages, and save writes
	 * DIRITEM and IGNOREDFILES entries only for these keys.
	 */
	private Hashtable		name2dir;
	private Hashtable		name2ignored;
	/**
	 * Package name to the HostItem it was published to; on load this is always an element of
	 * hostlist.
	 */
	private Hashtable		name2pubhost;
	private Vector			paths;
	/**
	 * Holds at least localhost:7001 after construction or setHosts, since both add it when the
	 * list is empty.
	 */
	private Vector			hostlist;
	
	/**
	 * Returns null when the constructor throws FileNotFoundException, for example when the home
	 * directory cannot be created; other load errors are printed and an instance with defaults is
	 * still returned.
	 */
	public static PublishProperties getProperties()
	{
		if(singleton == null)
		{
			synchronized(PublishProperties.class)
			{
				if(singleton == null)
				{
					try
					{
						singleton = new PublishProperties();
					}
					catch(java.io.FileNotFoundException ex)
					{
						return null;
					}
				}
			}
		}
		return singleton;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	/**
	 * Lists only names in name2dir, so a name given only an ignored pattern or a host is not a
	 * package.
	 */
	public Enumeration getPackages()
	{
		return name2dir.keys();
	}

	public Enumeration getPackageFiles()
	{
		return paths.elements();
	}

	/**
	 * Registers the name with an empty directory only if it is absent, so an existing directory is
	 * kept; the lock makes the check and the put one step against other addPackage calls.
	 */
	public void addPackage(String name)
	{
		synchronized(name2dir)
		{
			if(name2dir.get(name) == null)
			{
				name2dir.put(name, "");
			}
		}
	}

	/**
	 * Clears the name from all three tables so nothing of it is saved.
	 */
	public void removePackage(String name)
	{
		name2dir.remove(name);
		name2ignored.remove(name);
		name2pubhost.remove(name);
	}

	public void addPackageFile(String path)
	{
		synchronized(paths)
		{
			if(!paths.contains(path))
			{
				paths.addElement(path);
			}
		}
	}

	public void removePackageFile(String path)
	{
		paths.removeElement(path);
	}

	/**
	 * Also makes the name a package if it was not one.
	 */
	public void setPackageDirectory(String name, String dir)
	{
		name2dir.put(name, dir);
	}

	public String getPackageDirectory(String name)
	{
		return (String)name2dir.get(name);
	}

	public void setPackageIgnoredFiles(String name, String expr)
	{
		name2ignored.put(name, expr);
	}

	public String getPackageIgnoredFiles(String name)
	{
		return (String)name2ignored.get(name);
	}

	/**
	 * A null host clears the mapping rather than storing it, since Hashtable rejects null values.
	 */
	public void setPackagePublishHost(String name, HostItem host)
	{
		if(host == null)
		{
			name2pubhost.remove(name);
			return;
		}
		name2pubhost.put(name, host);
	}

	public HostItem getPackagePublishHost(String name)
	{
		return (HostItem)name2pubhost.get(name);
	}

	/**
	 * Returns a shallow copy: changes to the returned Vector don't touch hostlist, but the
	 * HostItems are shared.
	 */
	public Vector getHosts()
	{
		return (Vector)hostlist.clone();
	}

	public void setHosts(Vector hosts)
	{
		hostlist = (Vector)hosts.clone();
		if(hostlist.size() == 0)
		{
			hostlist.addElement(new HostItem("localhost", 7001));
		}
	}

	public void addHost(HostItem item)
	{
		synchronized(hostlist)
		{
			if(!hostlist.contains(item))
			{
				hostlist.addElement(item);
			}
		}
	}

	public void removeHost(HostItem item)
	{
		hostlist.removeElement(item);
	}

	/**
	 * Matches by toString, the form used in HOSTLIST and PUBLISHEDTO, and returns the first match
	 * or null.
	 */
	public HostItem findHost(String string)
	{
		for(int i = 0; i < hostlist.size(); ++i)
		{
			if(hostlist.elementAt(i).toString().equals(string))
			{
				return (HostItem)hostlist.elementAt(i);
			}
		}
		return null;
	}

	/**
	 * Returns the stored instance that equals hi, so callers get the object that package mappings
	 * refer to.
	 */
	public HostItem findHost(HostItem hi)
	{
		for(int i = 0; i < hostlist.size(); ++i)
		{
			if(hostlist.elementAt(i).equals(hi))
			{
				return (HostItem)hostlist.elementAt(i);
			}
		}
		return null;
	}

	/**
	 * For example, "my pkg" becomes "my+pkg.osd" in the home directory.
	 */
	public File getPackageOSDFile(String name)
	{
		// package names are URL-encoded so they form a single file name
		name = URLEncoder.encode(name);
		return new File(homeDirectory,
										name + ".osd");
	}

	public File getHomeDirectory()
	{
		return homeDirectory;
	}

	/**
	 * For example, ("app", "1.0", "win") gives app_1.0_win.bt in the home directory; the parts are
	 * not encoded.
	 */
	public File getBootFile(String pkgName, String version, String platform)
	{
		return new File(homeDirectory,	pkgName + '_' + version + '_' + platform + ".bt");
	}

	public void savePropertiesSafe()
	{
		try
		{
			saveProperties();
		}
		catch(Exception ex)
		{ // Note: no log
			ex.printStackTrace();
		}
	}

	/**
	 * Rebuilds the whole PUBLISH tree from the fields and writes it to stateFile. This file is the
	 * target even when the settings were read from the old Windows directory.
	 */
	public void saveProperties()
		throws IOException
	{
		removeChild(root);
		root = createElement(Element.ELEMENT, "PUBLISH");
		addChild(root, null);

		// keep the window bounds on screen
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Example on a 1024-wide screen: x = 2000 becomes min(2000, 1014) = 1014, and x = -5
		// becomes 10.
		this.x = Math.max(this.x, 10);
		this.x = Math.min(this.x, d.width - 10);
		this.y = Math.max(this.y, 10);
		this.y = Math.min(this.y, d.height - 10);
		this.width = Math.max(this.width, 10);
		this.width = Math.min(this.width, d.width - 10);
		this.height = Math.max(this.height, 10);
		this.height = Math.min(this.height, d.height - 10);

		root.setAttribute("X", String.valueOf(this.x));
		root.setAttribute("Y", String.valueOf(this.y));
		root.setAttribute("WIDTH", String.valueOf(this.width));
		root.setAttribute("HEIGHT", String.valueOf(this.height));

		Element hlElem = createElement(Element.ELEMENT, "HOSTLIST");
		Element hDataElem = createElement(Element.PCDATA, "HOSTDATA");
		// host list text is wrapped in newline/tab on both sides
		StringBuffer textBuf = new StringBuffer();
		textBuf.append('\n').append('\t');	 // pseudo <![CDATA[
		// Hosts are joined with spaces and read back with a whitespace StringTokenizer, so a host
		// whose toString contains whitespace would come back as several hosts.
		for(int i = 0; i < hostlist.size(); ++i)
		{
			textBuf.append(hostlist.elementAt(i).toString()).append(' ');
		}
		textBuf.append('\n').append('\t');	// pseudo ]]>
		hDataElem.setText(textBuf.toString());
		hlElem.addChild(hDataElem, null);
		root.addChild(hlElem, null);
		
		Element dirlistElem = createElement(Element.ELEMENT, "DIRLIST");
		// Hashtable order is unspecified, so DIRITEM order in the file can change between saves.
		Enumeration names = name2dir.keys();
		while(names.hasMoreElements())
		{
			String name = (String)names.nextElement();
			String value = (String)name2dir.get(name);

			Element diritem = createElement(Element.ELEMENT, "DIRITEM");
			diritem.setAttribute("NAME", name);
			diritem.setAttribute("VALUE", value);
			HostItem pubhost = (HostItem)name2pubhost.get(name);
			if(pubhost != null)
			{
				diritem.setAttribute("PUBLISHEDTO", pubhost.toString());
			}
			dirlistElem.addChild(diritem, null);

			// The pattern is saved as a separate IGNOREDFILES element keyed by NAME; parseDirList
			// reads it into name2ignored.
			String ignored = (String)name2ignored.get(name);
			if(ignored != null)
			{
				Element ign = createElement(Element.ELEMENT, "IGNOREDFILES");
				ign.setAttribute("NAME", name);
				ign.setAttribute("VALUE", ignored);
				dirlistElem.addChild(ign, null);
			}
		}
		root.addChild(dirlistElem, hlElem);

		Element openFileListElem = createElement(Element.ELEMENT, "OPENFILELIST");
		for(int i = 0; i < paths.size(); ++i)
		{
			Element zacFileElem = createElement(Element.ELEMENT, "ZACFILE");
			zacFileElem.setAttribute("PATH", paths.elementAt(i));
			openFileListElem.addChild(zacFileElem, null);
		}
		root.addChild(openFileListElem, null);

		// FileOutputStream truncates the old file, and the finally block closes the stream even if
		// writing fails.
		OutputStream os = new BufferedOutputStream(new FileOutputStream(this.stateFile));
		try
		{
			this.save(new XMLOutputStream(os, XMLOutputStream.PRETTY));
		}
		finally
		{
			os.close();
		}
	}

	/**
	 * The tables must exist before init runs, because parsing fills them. FileNotFoundException is
	 * rethrown to getProperties. Any other exception is printed and leaves the defaults, or
	 * whatever was parsed before the failure.
	 */
	private PublishProperties()
		throws FileNotFoundException
	{
		root = createElement(Element.ELEMENT, "PUBLISH");
		name2dir = new java.util.Hashtable();
		name2ignored = new java.util.Hashtable();
		name2pubhost = new java.util.Hashtable();
		hostlist = new java.util.Vector();
		paths = new java.util.Vector();
		try
		{
			initDefaults();
			init();
		}
		catch(java.io.FileNotFoundException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		if(hostlist.size() == 0)
		{
			hostlist.addElement(new HostItem("localhost", 7001));
		}
	}

	/**
	 * Default 440x200 window centred on screen. On 1024x768, x = (1024-440)/2 = 292 and y =
	 * (768-200)/2 = 284. A screen smaller than the window gives a negative value, which is raised
	 * to 10.
	 */
	private void initDefaults()
	{
		Toolkit toolkit=Toolkit.getDefaultToolkit();
		this.width = 440;
		this.height = 200;
		Dimension d = toolkit.getScreenSize();
		this.x = (d.width-this.width)/2;
		this.x = Math.max(this.x, 10);
		this.y = (d.height-this.height)/2;
		this.y = Math.max(this.y, 10);
	}

	/**
	 * Overridden so that every load also copies the parsed values into the fields and tables.
	 */
	public void load(InputStream in)
		throws ParseException
	{
		super.load(in);
		parseFromRoot();
	}

	/**
	 * Uses ~/weblogic_publish and throws FileNotFoundException if it cannot be made. With no
	 * readable state file it returns with defaults, except on Windows. There it looks for
	 * C:\weblogic_publish\publish.properties and, if that is readable, copies each regular file
	 * from that folder into the home directory, skipping copy errors. It then reads the settings
	 * from the old file.
	 */
	private void init()
		throws Exception
	{
		this.homeDirectory = new File(
			new File(System.getProperty("user.home")),
			"weblogic_publish");
		if(!this.homeDirectory.exists() && !this.homeDirectory.mkdirs())
		{
			throw new java.io.FileNotFoundException (this.homeDirectory.getPath());
		}

		stateFile = new File(homeDirectory, "publish.properties");
	
		File readFile = stateFile;
		if(!readFile.canRead()) // check for old directory
		{
			String os = System.getProperty("os.name");
			if(os.indexOf("Windows") == -1)
			{
				return;
			}
			File old_dir = new File(new File("C:\\"), "weblogic_publish");
			readFile = new File(old_dir, "publish.properties");
			if(!readFile.canRead())
			{
				return;
			}
			// copy the old directory's files into the home directory
			String fi[] = old_dir.list();
			for(int i = 0; i < fi.length; ++i)
			{
				try
				{
					File f = new File(old_dir, fi[i]);
					if(!f.isDirectory())
					{
						RenameTree.copyFile(f, new File(homeDirectory, fi[i]));
					}
				} catch(IOException ex)
				{
					// ignore
				}
			}
		}

		InputStream in = new BufferedInputStream(new FileInputStream(readFile));
		try
		{
			this.load(in);
		}
		finally
		{
			in.close();
		}
	}

	public String toString()
	{
		return "Props: X=" + x + " Y=" + y + " width=" + width +
					 " height=" + height;
	}

	/**
	 * A missing attribute keeps the default value; a non-numeric one throws NumberFormatException
	 * out of load.
	 */
	private void parseFromRoot()
		throws ParseException
	{
		String xs = (String)root.getAttribute("X");
		if(xs != null)
		{
			x = Integer.parseInt(xs);
		}
		String ys = (String)root.getAttribute("Y");
		if(ys != null)
		{
			y = Integer.parseInt(ys);
		}
		String ws = (String)root.getAttribute("WIDTH");
		if(ws != null)
		{
			width = Integer.parseInt(ws);
		}
		String hs = (String)root.getAttribute("HEIGHT");
		if(hs != null)
		{
			height = Integer.parseInt(hs);
		}

		// keep the window bounds on screen
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		this.x = Math.max(this.x, 10);
		this.x = Math.min(this.x, d.width - 10);
		this.y = Math.max(this.y, 10);
		this.y = Math.min(this.y, d.height - 10);
		this.width = Math.max(this.width, 10);
		this.width = Math.min(this.width, d.width - 10);
		this.height = Math.max(this.height, 10);
		this.height = Math.min(this.height, d.height - 10);

		// Walks the root's child elements, matching tag names regardless of case. Each
		// whitespace-separated HOSTLIST token becomes a new HostItem, appended without a duplicate
		// check.
		Enumeration tnames = new ElementEnumeration(root);
		while(tnames.hasMoreElements())
		{
			Element e = (Element)tnames.nextElement();
			String tag = (e.getTagName() == null) ? null : e.getTagName().toString();
			if(tag != null)
			{
				String upper = tag.toUpperCase();
				if(upper.equals("HOSTLIST"))
				{
					String datatok = e.getText();
					if(datatok != null)
					{
						StringTokenizer toker = new StringTokenizer(datatok);
						while(toker.hasMoreTokens())
						{
							String hostdesc = toker.nextToken().trim();
							HostItem hi = new HostItem(hostdesc);
							hostlist.addElement(hi);
						}
					}
				}
				else if(upper.equals("DIRLIST"))
				{
					parseDirList(e);
				}
				else if(upper.equals("OPENFILELIST"))
				{
					parseOpenFiles(e);
				}
			}
		}
	}
	
	/**
	 * DIRITEM VALUE goes to name2dir and IGNOREDFILES VALUE to name2ignored. An IGNOREDFILES
	 * attribute on either element also sets name2ignored. A PUBLISHEDTO value that matches no
	 * host's toString in hostlist is dropped.
	 */
	private void parseDirList(Element e)
	{
		Enumeration en = new ElementEnumeration(e);
		Hashtable whichHash = null;
		while(en.hasMoreElements())
		{
			e = (Element)en.nextElement();
			String tag = (e.getTagName() == null) ? null : e.getTagName().toString();
			if(tag != null)
			{
				String upper = tag.toUpperCase();
				if(upper.equals("DIRITEM"))
				{
					whichHash = name2dir;
				}
				else if(upper.equals("IGNOREDFILES"))
				{
					whichHash = name2ignored;
				}
				else
				{
					continue;
				}
				String name = (String)e.getAttribute("NAME");
				if(name != null)
				{
					String value = (String)e.getAttribute("VALUE");
					if(value != null)
					{
						whichHash.put(name, value);
					}
					String ignored = (String)e.getAttribute("IGNOREDFILES");
					if(ignored != null)
					{
						name2ignored.put(name, ignored);
					}
					String pub = (String)e.getAttribute("PUBLISHEDTO");
					if(pub != null)
					{
						for(int i = 0; i < hostlist.size(); ++i)
						{
							if(hostlist.elementAt(i).toString().equals(pub))
							{
								name2pubhost.put(name, (HostItem)hostlist.elementAt(i));
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Relative paths are resolved against the home directory, and files that don't exist are
	 * skipped. Canonical paths go through addPackageFile, so two spellings of one file are stored
	 * once.
	 */
	private void parseOpenFiles(Element e)
	{
		Enumeration en = new ElementEnumeration(e);
		while(en.hasMoreElements())
		{
			e = (Element)en.nextElement();
			String tag = (e.getTagName() == null) ? null : e.getTagName().toString();
			if(tag != null)
			{
				String upper = tag.toUpperCase();

				if(upper.equals("ZACFILE"))
				{
					String path = (String)e.getAttribute("PATH");
					File file = new File(path);
					if(!file.isAbsolute())
					{
						file = new File(homeDirectory, file.getPath());
					}
					if(file.exists())
					{
						try
						{
							addPackageFile(file.getCanonicalPath());
						}
						catch(IOException ex)
						{
							// ignore
						}
					}
				}
			}
		}
	}
	
	// Unit testing
	
	static void print(String s)
	{
		System.out.println("PublishProps: " + s);
	}

	/**
	 * Loads the settings and saves them straight back, which also clamps the bounds and normalises
	 * the file.
	 */
	static public void main(String[] argv)
	{
		PublishProperties pp = PublishProperties.getProperties();
		print("got: " + pp);
		pp.savePropertiesSafe();
		print("saved");
		System.exit(0);
	}
}
