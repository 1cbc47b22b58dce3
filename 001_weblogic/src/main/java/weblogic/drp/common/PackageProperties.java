package weblogic.drp.common;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.drp.admin.PackageDescriptor;
import weblogic.osd.Dependency;
import weblogic.osd.Implementation;
import weblogic.osd.Pakage;
import weblogic.osd.Parameters;
import weblogic.osd.SystemProps;
import weblogic.xml.ElementDelegate;
import weblogic.xml.om.Element;

public class PackageProperties {
    /**
     * The order must match the index constants; getLabels covers indices 0 to 16, and DISKSIZE
     * (17) is answered by getPackageProperty without a label.
     */
    private static String[] labels = new String[] { 
        "Package name",
        "Description",
	"Title",
        "Version",
        "Type",
	"Local directory",
	"Ignored files",
	"Thumbnail image",
        "CLASSPATH",
        "Main class",
        "Parameters",
        "Applet docbase",
        "Applet codebase",
        "System properties",
        "Dependencies",
        "Filename",		// local file
    	"Published to"
    };
    
    public static String[] getLabels() {
        // Returns the array itself, so a caller that changes it changes the labels seen by every
        // other caller.
        return labels;
    }

    // property indices
    public static final int PAKAGE=0;
    public static final int ABSTRACT=1;
    public static final int TITLE=2;
    public static final int VERSION=3;
    public static final int TYPE=4;
    public static final int ROOT=5; 
    public static final int IGNORE=6;
    public static final int THUMBNAIL=7;
    public static final int CLASSPATH=8;
    public static final int MAINCLASS=9;
    public static final int PARAMS=10;
    public static final int DOCBASE=11;
    public static final int CODEBASE=12;
    public static final int SYSPROPS=13;
    public static final int DEPENDS=14;
    public static final int FILENAME=15;
    public static final int SERVER=16;
    public static final int DISKSIZE=17;
    
    //----------- instance variables -------------------
    private Pakage pack;
    private PackageDescriptor pd;
    private Implementation imp;
    
    public PackageProperties(Pakage pack, PackageDescriptor pd,
        Implementation imp)
    {
        this.pack = pack;
        this.pd = pd;
        this.imp = imp;
    }

    //----------------- properties ---------------------------

    // must be sync'd with contents of 'labels' array
    public String getPackageProperty( int index ) {
        if( pack==null ) {
            return "<none>";
        }
                
        switch( index ) {
            case( PAKAGE ):
                return pack.getPackageName();
            case( ABSTRACT ):
                return pack.getAbstract();
            case( TITLE ):
                return pack.getTitle();
            case( VERSION ):
                // Commas in the version become dots, e.g. "1,2,3" gives "1.2.3".
                return pack.getVersionString().replace(',','.');
            case( TYPE ):
                return pack.getPackageType();
            case( ROOT ):
                // ROOT and IGNORE return the descriptor's value unchanged, which is not passed
                // through noneText.
                if( pd==null ) return "<none>";
                else return pd.getRootDir();
            case( IGNORE ):
                if( pd==null ) return "<none>";
                else return pd.getIgnoredFiles();
            case( THUMBNAIL ):
                String thumbnail = pack.getThumbnail();
                return (thumbnail==null || thumbnail.length()==0)
                       ? "<none>" : getLeaf(thumbnail);
            case( CLASSPATH ):
                String cpath = null;
                if( imp!=null ) {
                    cpath = imp.getClasspath();
                }
                return noneText( cpath );
            case( MAINCLASS ):
                String mclass = null;
                if( imp!=null ) {
                    mclass = imp.getMainClass();
                }
                return noneText( mclass );
            case( PARAMS ):
                String parms = "";
		Parameters p = (Parameters)pack.getParameters();
                if( p!=null ) {
                    Enumeration e = p.parameters();
                    boolean first = true;
                    while( e.hasMoreElements() ) {
			// The separator goes before every element except the first, so no trailing ", " is
			// left.
			if( !first ) {
			    parms += ", ";
			}
			first = false;
                        if( pack.getPackageType().
                            equals("Application") )
                        {
                            parms += (String)
                                (((Element)e.nextElement()).getAttribute("VALUE"));
                        } else if( pack.getPackageType().
                            equals("Applet") )
                        {
                            Element pe = (Element)e.nextElement();
                            String name = (String)pe.getAttribute("NAME");
                            String value = (String)pe.getAttribute("VALUE");
                            if( name==null ) {
                                parms += value;
                            } else {
                                parms += (name + "=" + value);
                            }
                        } else {
                            break;
                        }
                    }
                }
                return noneText( parms );
            case( DOCBASE ):
                String doc_base = null;
                if( imp!=null ) {
                    doc_base = imp.getAppletDocBase();
                }
                return noneText( doc_base );
            case( CODEBASE ):
                String code_base = null;
                if( imp!=null ) {
                    code_base = imp.getAppletCodeBase();
                }
                return noneText( code_base );
            case( SYSPROPS ):
                // Entries missing NAME or VALUE are skipped, and notLast adds ", " only after the
                // first kept entry; a=1 and b=2 give "a=1, b=2".
                String sysProps = "";
                SystemProps sp = (SystemProps)pack.getSystemProps();
                boolean notLast = false;
				if (sp != null) {
	                Enumeration e = sp.parameters();
	                while( e.hasMoreElements() ) {
						Element el = (Element)e.nextElement();
						String key = (String)el.getAttribute("NAME");
						String value = (String)el.getAttribute("VALUE");
						if( key!=null && value!=null ) {
		    				String s = notLast?", ":"";
		    				notLast = true;
		    				sysProps += s + key + '=' + value;
						}  
    				}
 				}
                return noneText( sysProps );
            case( DEPENDS ):
                String depends = "";
                Enumeration en = pack.getDependencies().elements();
                boolean first = true;
                while( en.hasMoreElements() ) {
		    Dependency d =(Dependency)en.nextElement();
                    ElementDelegate pe = d.getCodeBase();
                        
                    if(!first) depends+=", ";      
		    first = false;
                        
                    depends += (String)pe.getAttribute("HREF");
                }
                return noneText( depends );
            case( FILENAME ):
                if( pd!=null && pd.getFilePath()!=null ) { 
                    return pd.getFilePath();
                } else {
                    return "<none>";
                }
            case( SERVER ):
                if( pd!=null && pd.getLastServer()!=null ) {
                    return pd.getLastServer().toString();
                } else {
                    return "<none>";
                }
            case( DISKSIZE ):
		{
                    // Reports the first implementation of the package whose disk size is not -1,
                    // or "???" if none has one; the imp field is not consulted.
                    String disk = "???";
		    Vector vv = pack.getImplementations();
		    for(int i=0; i<vv.size(); i++) {
                    	long l=((Implementation)vv.elementAt(i)).getDiskSize();
		   		if( l!=-1L ) {
					disk = String.valueOf(l);
                  	  	break;
                  	}
		    }
                    return disk;
		}
            default:
                return "";
        }
    }
    
    // if val is null or empty, return "<none>"
    private static String noneText( String val ) {
        if( val==null || val.equals("") ) {
            return "<none>";
        } else {
            return val;
        }
    }
    
    /**
     * Cuts after whichever comes last, '/' or the platform separator, so "img/a.gif" gives
     * "a.gif"; a path with neither is returned whole.
     */
    public static String getLeaf( String path ) {
        int index1 = path.lastIndexOf('/');
        int index2 = path.lastIndexOf( File.separatorChar );
        int index = Math.max(index1,index2);
        if( index > -1 ) {
            path = path.substring( index + 1 );
        }       
        return path;
    }
}
