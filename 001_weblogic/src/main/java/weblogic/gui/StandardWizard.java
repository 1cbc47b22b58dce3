package weblogic.gui;

import java.awt.Image;
import java.awt.Insets;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;

import weblogic.common.managedobject.HelpSetDef;

/**
 * A wizard whose panes share an icon, an icon extension
 * and HTML instructions taken from a help set.
 *
 */
public class StandardWizard extends Wizard {
	
	public static Insets standardInsets = new Insets(5, 5, 5, 5);	
	/**
	 * Shared by all wizards and created on the first cache miss in getDocument.
	 */
	private static EditorKit editorKit = null;
	private ImageIcon icon;
	private Image iconExtension;	
	protected HelpSetDef helpSet;
	/**
	 * A cache of Documents keyed by pane name. getDocument loads nothing while this is null, and
	 * it adds each document it reads.
	 */
	protected Hashtable htmlDocuments;	
	
	public StandardWizard() {
	}
	
	/**
	 * Creates a new StandardWizard with the given title.
	 */
	public StandardWizard(String title) {
		super(title);
	}
	
	/**
	 * Creates a new StandardWizard; the arguments are passed on to Wizard.
	 */
	public StandardWizard(String title, String subtitle) {
		super(title,subtitle);
	}

	/**
	 * Creates a new StandardWizard; the arguments are passed on to Wizard.
	 */
	public StandardWizard(String title, String subtitle, String back, String next) {
		super(title,subtitle,back,next);
	}
	
	/**
	 * Creates a new StandardWizard; the arguments are passed on to Wizard.
	 */
	public StandardWizard(String title, String subtitle, String back, String next, String finish) {
		super(title,subtitle,back,next,finish);
	}
	
	/**
	 * Sets the wizard's  graphic icon
	 */
	public void setIcon(String name) {
		if (name == null) {
			// null clears the icon. A name whose image does not load leaves the current icon
			// unchanged.
			setIcon((ImageIcon) null);
		} else {
			Image img = AWTUtils.loadImage(name);
			if (img != null) {
				setIcon(new ImageIcon(img));
			}							
		}
	}

	/**
	 * Sets the wizard's  graphic icon
	 */
	public void setIcon(ImageIcon newIcon) {
		icon = newIcon;
	}
	
	/**
	 * Returns the wizard's  graphic icon
	 */ 
	public ImageIcon getIcon() {
		return icon;
	}
	
	/**
	 * Sets the filename of the wizard's icon extension
	 */
	public void setIconExtension(String name) {
		if (name == null) {
			setIconExtension((Image) null);
		} else {
			setIconExtension(AWTUtils.loadImage(name));
		}
	}	
	
	/**
	 * Sets the icon extension to be displayed along the left side of the wizard.
	 */
	public void setIconExtension(Image newIconExt) 	{
		iconExtension = newIconExt;
	}
	
	/**
	 * Returns the wizards's icon extension.
	 */
	public Image getIconExtension() {
		return iconExtension;
	}
	
	/**
	 * Sets the help set from which all 
	 * html instructions should be located.
	 */
	public void setHelpSet(HelpSetDef newHelpSet) {
		helpSet = newHelpSet;
	}

	/**
	 * Returns the help set from which all 
	 * html instructions should be located.
	 */
	public HelpSetDef getHelpSet() {
		// Falls back to getDefaultHelpSet(), which returns null here.
		if (helpSet == null) {
			return getDefaultHelpSet();
		} else {
			return helpSet;
		}
	}
	
	/**
	 * Sets the hashtable of html documents. 
	 * These documents get pushed down to 
	 * each step in the wizard that does 
	 * not have a document of its own
	 */
	public void setDocuments(Hashtable docs) {
		htmlDocuments = docs;
	}

	/**
	 * Returns the hashtable of html documents. 
	 * These documents get pushed down to 
	 * each step in the wizard that does 
	 * not have a document of its own
	 */
	public Hashtable getDocuments() {
		return htmlDocuments;
	}
	
	/**
	 * Returns the Document for the given name 
	 * from the Documents table.  If it's not there, 
	 * but is in the help set, it is brought in.
	 */	
	public Document getDocument(String paneName) {
		Document doc = null;
		// Without a document table, nothing is looked up or loaded, even when a help set exists.
		if (htmlDocuments == null) return null;
		if (paneName == null) return null;
		
		doc = (Document)htmlDocuments.get(paneName);
		if (doc == null) {
			if (editorKit == null) {
				editorKit = JEditorPane.createEditorKitForContentType("text/html");
			}
			HelpSetDef hs = getHelpSet();
			if (hs == null) {
				return null;
			}			
			URL url = hs.getDataLocation(paneName);
			if (url == null) {
				return null;
			}
			InputStream in = null;
			try {
				in = url.openStream();
				doc = editorKit.createDefaultDocument();
				// "stream" is Document.StreamDescriptionProperty; it records the URL the content
				// was read from.
				doc.putProperty("stream",url);
				editorKit.read(in,doc,0);
				// A document is cached only after a complete read. Any exception returns null and
				// caches nothing, so a later call tries again.
				htmlDocuments.put(paneName,doc);
			} catch (Exception ex) {
				doc = null;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception ignored) {
					}
				}
			}
		} 
		return doc;
	}

	/**
	 * Returns the default help set, which is null here.
	 */
	protected static HelpSetDef getDefaultHelpSet() {
		return null;
	}

	/**
	 * Adds the given wizard pane to the wizard. 
	 * The pane is added with the pane's name.
	 */
	public void addWizardPane(StandardWizardPane pane) {
		addWizardPane(pane,pane.getPaneName());
	}
	
	/**
	 * Adds the given wizard pane to the wizard
	 */
	public void addWizardPane(StandardWizardPane pane, String title) {
		// The pane inherits the wizard's icon only if it has none. The icon extension is inherited
		// only in that same case.
		if (pane.getIcon() == null) {
			pane.setIcon(getIcon());
			if (pane.getIconExtension() == null) {
				pane.setIconExtension(getIconExtension());
			}
		}		
		// The wizard is set before registration, so the pane resolves its instructions from the
		// wizard's documents and help set first.
		pane.setWizard(this);
		super.addWizardPane(pane,title);
	}
}
