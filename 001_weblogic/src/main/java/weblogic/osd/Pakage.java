/*
 * Keeps a SOFTPKG XML element tree in sync with typed fields that cache parts of it. A package is
 * either built through the constructors and setters, which update the root's attributes and
 * children together with the matching fields, or read in through load or the element constructor.
 * Reading goes through parseFromRoot, which takes NAME, HREF and VERSION from the root's
 * attributes and matches elements by tag name. CODEBASE, DEPENDENCY, IMPLEMENTATION, PARAMETERS
 * and SYSTEMPROPS elements are wrapped in typed objects. Some getters read these cached fields,
 * while others read root attributes directly.
 */
package weblogic.osd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementEnumeration;
import weblogic.xml.parser.ParseException;
import weblogic.xml.util.Name;
import weblogic.xml.util.XMLOutputStream;

/**
 * Representation of a Open Software Descriptor file as described in
 * Microsoft's Open Software Description (OSD) specification.
 */
public class Pakage extends Document {
    /**
     * Set only by the name constructor and parseFromRoot; getPackageName and setPackageName use
     * the NAME attribute instead, so this field can differ from it.
     */
    private String pname;
    private String purl;
    /**
     * -1 means no version has been set or parsed, and getVersionString returns null in that state;
     * parseFromRoot resets all three parts to 0 before reading VERSION.
     */
    private int majorVers = -1;
    private int minorVers;
    private int microVers;
    /**
     * Cached child elements, each null until a setter creates it or parseFromRoot finds a matching
     * tag.
     */
    private Element title;
    private Element abstrakt;
    private Element license;
    private Element vers;

    private Element parameters;
    private Element sysprops;

    private CodeBase codebase;
    /**
     * Wrapper objects for DEPENDENCY and IMPLEMENTATION children, kept in the order they were
     * added or parsed.
     */
    private Vector dependencies = new Vector(4);
    private Vector implementations = new Vector(4);

    public Pakage() {
        // The root created here is not put into children; the name and element constructors add
        // theirs.
        root = factory.createElement(null, Element.ELEMENT,
                                     Name.create("SOFTPKG"), null);
    }

    public String getPackageName() {
        return (String)root.getAttribute("NAME");
    }

    public String getEncodedName() {
        // The one-argument URLEncoder.encode uses the platform default encoding, so a NAME of "My
        // Pkg" gives "My+Pkg".
        return URLEncoder.encode((String)root.getAttribute("NAME"));
    }

    public CodeBase getCodeBase() {
        return codebase;
    }

    public String getTitle() {
        if (title!=null) return title.getText();
        return null;
    }

    public String getAbstract() {
        if (abstrakt!=null) return abstrakt.getText();
        return null;
    }

    public String getVersionString() {
        // Uses the same comma format that parseFromRoot reads, so setVersion(1,2,0) gives "1,2,0".
        if (majorVers!=-1) return ""+majorVers+","+minorVers+","+microVers;
        return null;
    }

    public int majorVersion() {
        return majorVers;
    }

    public int minorVersion() {
        return minorVers;
    }

    public int microVersion() {
        return microVers;
    }

    public String getDocURL() {
        return purl;
    }

    public String getLicenseURL() {
        // HREF is read from the LICENSE element found by parseFromRoot; no setter here creates
        // that element.
        if (license!=null)
            return (String)license.getAttribute("HREF");
        return null;
    }

    /**
     * Returns the live vector, so changing it directly does not change the XML tree; addDependency
     * and removeDependency update both.
     */
    public Vector getDependencies() {
        return dependencies;
    }

    public Vector getImplementations() {
        return implementations;
    }
    public String getThumbnail() {
        return (String)root.getAttribute("WEBLOGIC-THUMBNAIL");
    }

    public String getPackageType() {
        return (String)root.getAttribute("WEBLOGIC-PACKAGETYPE");
    }

    public String getUpdateClass() {
        return (String)root.getAttribute("UPDATECLASS");
    }

    /**
     * Wraps an existing element and fills the fields from it, throwing ParseException when VERSION
     * is missing; children is created if the Document base left it null.
     */
    public Pakage(Element elem) throws ParseException {
        root = elem;
        if (children==null) children = new Vector();
        children.addElement(elem);
        parseFromRoot();
    }

    public Pakage(String name) {
        this();
        pname = name;

        // Replaces the root made by this() with one that carries NAME, so that new root is the one
        // added to children.
        root = factory.createElement(null, Element.ELEMENT,
                                     Name.create("SOFTPKG"), null);
        root.setAttribute("NAME", name);

        if (children==null) {
            children = new Vector();
        }
        children.addElement(root);
    }

    public void save(XMLOutputStream os) throws IOException {
        root.save(os);
    }

    public Name getTagName() {
        return root.getTagName();
    }


    /*---------------
      Write methods
      ---------------*/

    public void addElement(Element e) {
        root.addChild(e,null);
    }

    public void setCodeBase(CodeBase cb) {
        // Removing the old CODEBASE first means this method leaves at most one codebase element
        // under root.
        if (codebase!=null)
            root.removeChild(codebase);
        root.addChild(cb, null);
        codebase = cb;
    }

    public void setSystemProps(SystemProps props) {
        // As in setParameters, both the wrapper and its own root element are removed before the
        // new props are appended.
        if (sysprops!=null) {
            root.removeChild(sysprops);
            root.removeChild(((SystemProps)sysprops).root);
        }
        sysprops = props;
        root.addChild(sysprops, null);
    }

    public Element getSystemProps() {
        return sysprops;
    }

    public void setParameters(Parameters params) {
        if (parameters != null) {
            root.removeChild(parameters);

            // a Parameters object is a Document, so its own root
            // has to be removed as well
            if (parameters instanceof Parameters) {
                 Document pDoc = (Document)parameters;
                 root.removeChild(pDoc.root);
            }
        }

        root.addChild(params, null);
        parameters = params;
    }

    public Element getParameters() {
        return parameters;
    }

    public void setPackageName(String pn) {
        if (pn==null) {
            root.removeAttribute("NAME");
            return;
        }
        root.setAttribute("NAME", pn);
    }

    /**
     * A null str only removes the old ABSTRACT; otherwise a new ABSTRACT holding one PCDATA child
     * with the text is appended to root.
     */
    public void setAbstract(String str) {
        if (abstrakt!=null) {
            root.removeChild(abstrakt);
            abstrakt = null;
        }
        if (str!=null) {
            abstrakt = factory.createElement(null, Element.ELEMENT,
                                             Name.create("ABSTRACT"), null);
            Element elem = factory.createElement(null, Element.PCDATA,
                                                 Name.create(str), null);
            elem.setText(str);
            abstrakt.addChild(elem,null);
            root.addChild(abstrakt,null);
        }
    }

    public void setThumbnail(String str) {
        if (str==null) {
            root.removeAttribute("WEBLOGIC-THUMBNAIL");
            return;
        }
        // Path separators become forward slashes, so "img\pkg.gif" on Windows is stored as
        // "img/pkg.gif".
        root.setAttribute("WEBLOGIC-THUMBNAIL", str.replace(File.separatorChar, '/'));
    }

    public void setPackageType(String str) {
        if (str==null) {
            root.removeAttribute("WEBLOGIC-PACKAGETYPE");
            return;
        }
        root.setAttribute("WEBLOGIC-PACKAGETYPE", str);
    }

    public void setTitle(String str) {
        if (title!=null) {
            root.removeChild(title);
            title = null;
        }

        if (str!=null) {
            title = factory.createElement(null, Element.ELEMENT,
                                          Name.create("TITLE"), null);
            Element elem = factory.createElement(null, Element.PCDATA,
                                                 Name.create(str), null);
            elem.setText(str);
            title.addChild(elem,null);

            // The check below throws Error if appending through addElement left the title without
            // a parent.
            addElement(title);
            if (title.getParent() == null) {
                throw new Error();
            }
        }
    }

    /**
     * HREF and purl are written together, and getDocURL returns purl.
     */
    public void setURL(String url) {
        root.setAttribute("HREF", url);
        purl = url;
    }

    public void setVersion(int major, int minor, int micro) {
        majorVers = major;
        minorVers = minor;
        microVers = micro;
        // Writes the fields and the VERSION attribute together, so (2,0,1) stores "2,0,1", which
        // parseFromRoot reads back the same.
        root.setAttribute("VERSION", ""+major+","+minor+","+micro);
    }

    public void setUpdateClass(String cName) {
        root.setAttribute("UPDATECLASS", cName);
    }

    public void addImplementation(Implementation i) {
        implementations.addElement(i);
        root.addChild(i, null);
    }

    /**
     * d must have a codebase, since its URL is read here. A dependency whose codebase URL matches
     * an existing one is dropped. Otherwise it goes after the last existing dependency that has a
     * codebase. With A(url a) and B(url b) present, adding C(url c) places C after B, while adding
     * another url a returns at A with no change.
     */
    public void addDependency(Dependency d) {
        String codeBase = d.getCodeBase().getURL();
        Element after=null;
        for (int i=0; i<dependencies.size(); i++) {
            Dependency dep = (Dependency)dependencies.elementAt(i);
            CodeBase cb = dep.getCodeBase();
            if (cb!=null) {
                if (codeBase.equals(cb.getURL())) {
                    return;
                }
                after=dep.root;
            }
        }
        dependencies.addElement(d);
        root.addChild(d.root, after);
    }

    /**
     * Removes every dependency with a matching codebase URL. The i-- offsets the shift from
     * removeElementAt, so in [a, a, b] removing "a" also removes the second a and keeps b.
     */
    public void removeDependency(String codeBase) throws ParseException {
        for (int i=0; i<dependencies.size(); i++) {
            Dependency dep = (Dependency)dependencies.elementAt(i);
            CodeBase cb = dep.getCodeBase();
            if (cb!=null) {
                if (codeBase.equals(cb.getURL())) {
                    dependencies.removeElementAt(i);
                    root.removeChild(dep.root);
                    i--;
                }
            }
        }
    }


    /**
     * The Document base parses the stream into root, and parseFromRoot then fills the typed fields
     * from it.
     */
    public void load(InputStream in) throws ParseException {
        super.load(in);
        parseFromRoot();
    }

    protected void parseFromRoot() throws ParseException {

        pname = (String)root.getAttribute("NAME");
        purl  = (String)root.getAttribute("HREF");
        String vS = (String)root.getAttribute("VERSION");
        if (vS==null) throw new ParseException("VERSION not specified");
        // Missing parts stay 0, so "3" gives 3,0,0 and "3,1" gives 3,1,0; a non-numeric part makes
        // parseInt throw NumberFormatException.
        majorVers = minorVers = microVers = 0;
        StringTokenizer st = new StringTokenizer(vS, ",");
        if (st.hasMoreElements()) majorVers = Integer.parseInt(st.nextToken());
        if (st.hasMoreElements()) minorVers = Integer.parseInt(st.nextToken());
        if (st.hasMoreElements()) microVers = Integer.parseInt(st.nextToken());

        String tagName;
        // Each element is matched by tag name, and a later TITLE, ABSTRACT, LICENSE, CODEBASE,
        // PARAMETERS or SYSTEMPROPS replaces an earlier one.
        for (Enumeration e = new ElementEnumeration(root);
             e.hasMoreElements(); ) {
            Element elem = (Element)e.nextElement();
            tagName = elem.getTagName()==null ?
                null : elem.getTagName().toString();
            if (tagName==null) continue;
            if (tagName.equals("TITLE")) {
                title = elem;
            } else if (tagName.equals("ABSTRACT")) {
                abstrakt = elem;
            } else if (tagName.equals("LICENSE")) {
                license = elem;
            } else if (tagName.equals("CODEBASE")) {
                codebase = new CodeBase(elem);
            } else if (tagName.equals("DEPENDENCY")) {
                dependencies.addElement(new Dependency(elem));
            } else if (tagName.equals("IMPLEMENTATION")) {
                implementations.addElement(new Implementation(elem));
            } else if (tagName.equals("PARAMETERS")) {
                parameters = new Parameters(elem);
            } else if (tagName.equals("SYSTEMPROPS")) {
                sysprops = new SystemProps(elem);
            } else {
                // Unknown tags are printed to standard output and otherwise ignored.
                System.out.println("***** "+elem);
            }
        }
    }

}
