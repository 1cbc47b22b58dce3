package weblogic.drp.admin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.drp.common.DRPConstants;
import weblogic.gui.Wizard;
import weblogic.osd.Pakage;
import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.parser.ParseException;
import weblogic.xml.util.Name;
import weblogic.xml.util.XMLOutputStream;

/**
 * This class represents the descriptor of a software package.
 */
public class PackageDescriptor extends Document
{
	private Pakage zacPackage;

	private String packageFilePath;

	private String packageRoot;

	private String ignoredFiles = "*.java,*~,*.bak,index.xml,index.osd,*.zac";

	private Wizard packageWizard;

	private BootStrapOptions bootstrapOptions;


	// last place this package was published to
	private HostItem server;

	private Element rootDir;

	private Element excludeFiles;


	private Element publishServer;

	private Element packageElement;

	private Vector bootstraps;



	public PackageDescriptor()
	{
		// The default exclude patterns are written into the EXCLUDEFILES attribute, and
		// getIgnoredFiles reads them back from there, not from the field.
		root = createElement(Element.ELEMENT, "WEBLOGIC-ZACPACKAGE");

		// by default, don't ever let java files be added into our zac file.
		setIgnoredFiles(ignoredFiles);
	}


	public PackageDescriptor(Pakage pack, String rootdir,
							BootStrapOptions opt)
	{
		this();
		setPackage(pack);
		setRootDir(rootdir);
		setBootStrapOptions(opt);
	}


	public PackageDescriptor(Pakage pack, String rootdir)
	{
		this(pack, rootdir, null);
	}


	public void save(XMLOutputStream stream)
		throws IOException
	{
		root.save(stream);
	}


	public void save()
		throws IOException
	{
		String file = getFilePath();

		// A descriptor that was never loaded from or assigned a path cannot be saved this way.
		if (file == null) {
			throw new FileNotFoundException("");
		}

		File zac = new File(file);
		FileOutputStream stream = new FileOutputStream(zac);

		try {
			XMLOutputStream xml = new XMLOutputStream(stream, 
										XMLOutputStream.PRETTY);
			save(xml);

		} finally {
			stream.close();
		}
	}


	public void load(InputStream is)
		throws ParseException
	{
		super.load(is);

		parseFromRoot();
	}


	/**
	 * Just a convenience method for reading data in.
	 * Also sets 'this' packages file object using the canonicalpath.
	 */
	public void loadFile(String path)
		throws IOException, ParseException
	{
		File source = new File(path);
		FileInputStream fis = new FileInputStream(source);

		try {
			load(fis);
		} finally {
			fis.close();
		}

		// The path is recorded only after a successful parse, so a parse error leaves the previous
		// path in place.
		setFilePath(source.getCanonicalPath());
	}


	protected void parseFromRoot()
		throws ParseException
	{
		for (Enumeration e = root.getElements(); e.hasMoreElements(); ) {
			Element el = (Element) e.nextElement();
			Name name = el.getTagName();

			// If several SOFTPKG elements exist, the last one wins.
			if (name != null && name.toString().equals("SOFTPKG")) {
				zacPackage = new Pakage(el);
				packageElement = el;
			}
		}

		// find the last machine this zac file was published to

		String hostname = (String) root.getAttribute("PUBLISHEDTO");

		// Without a PUBLISHEDTO attribute, the last server keeps its previous value.
		if (hostname != null) {
			PublishProperties p = PublishProperties.getProperties();
			server = p.findHost(hostname);
		}
	}


	public Pakage getPackage()
	{
		return zacPackage;
	}


	public void setPackage(Pakage pack)
	{
		zacPackage = pack;
		// The old package element is removed first so that root holds only one. pack must not be
		// null.
		if (packageElement != null) {
			root.removeChild(packageElement);
		}
		packageElement = pack.getRoot();
		root.addChild(packageElement, root);
	}


	public String getFilePath()
	{
		return packageFilePath;
	}


	public void setFilePath(String file)
	{
		packageFilePath = file;
	}


	public String getRootDir()
	{
		return (String) root.getAttribute("SOURCEDIR");
	}


	public void setRootDir(String rootDir)
	{
		if (rootDir == null) {
			root.removeAttribute("SOURCEDIR");

		} else {
			root.setAttribute("SOURCEDIR", rootDir);
		}
	}


	public String getIgnoredFiles()
	{
		return (String) root.getAttribute("EXCLUDEFILES");
	}


	public void setIgnoredFiles(String files)
	{
		if (files == null) {
			root.removeAttribute("EXCLUDEFILES");
		} else {
			root.setAttribute("EXCLUDEFILES", files);
		}
	}


	public BootStrapOptions getBootStrapOptions()
	{
		return bootstrapOptions;
	}


	public void setBootStrapOptions(BootStrapOptions options)
	{
		bootstrapOptions = options;
	}


	public String getName()
	{
		return zacPackage.getPackageName();
	}


	public void setName(String name)
	{
		zacPackage.setPackageName(name);
	}


	public Wizard getPackageWizard()
	{
		return packageWizard;
	}


	public void setPackageWizard(Wizard wizard)
	{
		packageWizard = wizard;
	}


	public HostItem getLastServer()
	{
		return server;
	}


	public void setLastServer(HostItem h)
	{
		server = h;

		if (server == null) {
			root.removeAttribute("PUBLISHEDTO");
		} else {
			// The attribute stores the host's toString form, which parseFromRoot looks up again
			// with findHost.
			root.setAttribute("PUBLISHEDTO", server.toString());
		}
	}


	/*
	 * Deletes all the files associated with this package, including
	 * any temporary files. Either this method, the deleteOSDFile method
	 * or the deleteZACFile method must always be called, in order to prevent
	 * a loose end or dead link.
	 */

	public boolean deleteAllFiles()
	{
		boolean success = true;

		if (!deleteGeneratedFiles()) {
			success = false;
		}

		// The &= operator does not short-circuit, so every deletion is still attempted after an
		// earlier one fails. The result is true only if all of them succeeded.
		if (getFilePath() == null) {
			// no file path: the package was created, not opened.
			success &= deleteOSDFile();
		} else {
			// if our package was opened then it has a .zac file
			// from which it was loaded.
			success &= deleteZACFile();
		}

		return success;
	}


	/*
	 * Deletes the zac file and removes the package file entry
	 * from the publish properties.
	 */

	public boolean deleteZACFile()
	{
		boolean success = true;
		PublishProperties props = PublishProperties.getProperties();

		// This requires a file path, which is set only for packages that were loaded from a .zac
		// file.
		File zacFile = new File(getFilePath());
		if (zacFile.exists()) {
			success &= zacFile.delete();
		}

		// The package entry is removed and the properties are saved even when the file delete
		// failed.
		props.removePackageFile(getName());

		try {
			props.saveProperties();
		} catch (IOException ing) {
			success = false;
		}

		return success;
	}


	/*
	 * Deletes the osd file and cleans up the config directory
	 * when removing a package.
	 */

	public boolean deleteOSDFile()
	{
		boolean success = true;
		PublishProperties props = PublishProperties.getProperties();
		File osdFile = props.getPackageOSDFile(getName());

		if (osdFile.exists()) {
			success &= osdFile.delete();
		}

		// As with the file above, the properties entry is removed and saved regardless of the
		// delete result.
		props.removePackage(getName());

		try {
			props.saveProperties();
		} catch (IOException ing) {
			success = false;
		}

		return success;
	}


	/*
	 * Deletes all the files created during process of packaging file.
	 * That includes the index.xml and index.osd files, and the temp files.
	 */
	public boolean deleteGeneratedFiles()
	{
		boolean success = true;

		// SOURCEDIR is kept with '/' separators and converted to the platform separator here.
		String rootDir = getRootDir();
		if (rootDir == null) {
			// without a source directory nothing was generated
			return success;
		}
		File root = new File(rootDir.replace('/', File.separatorChar));

		File localStore = new File(root, DRPConstants.DRP_DIRECTORY);

		if (localStore.exists()) {
			// The entries are removed before the directory, because File.delete only removes an
			// empty directory. Only top-level entries are removed, so a subdirectory with content
			// makes the result false.
			String[] localFiles = localStore.list();
			for (int i = 0; i < localFiles.length; i++) {
				File f = new File(localStore, localFiles[i]);
				success &= f.delete();
			}

			success &= localStore.delete();
		}

		File osdFile = new File(root, "index.osd");

		if (osdFile.exists()) {
			success &= osdFile.delete();
		}

		File xmlFile = new File(root, "index.xml");

		if (xmlFile.exists()) {
			success &= xmlFile.delete();
		}

		return success;
	}

}
