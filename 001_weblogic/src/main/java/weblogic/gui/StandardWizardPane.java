package weblogic.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.text.Document;

import weblogic.common.managedobject.HelpSetDef;

/**
 * A StandardWizardPane has in the upper left corner an icon, an
 * optional icon extension (displayed under the icon), and in the upper
 * right some HTML text as its instructions. In the middle is an area for
 * the GUI.
 *
 */
public class StandardWizardPane extends AbstractWizardPane {
	
	private static final boolean debug = false;
    public static Insets standardInsets = new Insets(5, 5, 5, 5);
	private StandardWizard wizard;
   	private ImageIcon icon;
    private Image iconExtension;
    private URL instructions;
    private JComponent content;
    private HelpSetDef helpSet;
    private String name;
    
    private JLabel iconLabel;
    private Background iconExtensionPanel;
    
    private WizardTextPane instructionPane;
    private JPanel contentPanel;
    private GridBagConstraints contentGBC;
    private boolean updateOnPrepare = false;
    	      
            
	/**
	 * The default constructor for a StandardWizardPane.
	 */
	public StandardWizardPane() {
		// Children are added with super.add throughout, because this class overrides add() to
		// throw.
		super(new GridBagLayout());
		setBorder(new BevelBorder(BevelBorder.RAISED));
		
		GridBagConstraints gbc = new GridBagConstraints();

        Container icons = new JPanel(new GridBagLayout());
		
		iconLabel = new JLabel();
		
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.anchor = gbc.NORTH;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weighty = 0;
		gbc.fill = gbc.NONE;
		icons.add(iconLabel,gbc);
		
		iconExtensionPanel = new Background(null);
		// A zero preferred size lets the extension image occupy only the space left over through
		// weighty 1, without widening the icon column.
		iconExtensionPanel.setPreferredSize(new Dimension(0, 0));
		
		gbc.gridy++;
		gbc.anchor = gbc.SOUTH;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.weighty = 1;
		gbc.fill = gbc.BOTH;
		icons.add(iconExtensionPanel, gbc);
		
		gbc.insets = new Insets(1, 1, 1, 1);
		
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.anchor = gbc.NORTH;
		gbc.gridwidth = 1;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.weighty = 1;
		gbc.fill = gbc.BOTH;
		super.add(icons,gbc);
	
        instructionPane = new WizardTextPane();                
        instructionPane.setOpaque(false);
        instructionPane.setEditable(false);
        instructionPane.setContentType("text/html");
        		
		gbc.fill = gbc.BOTH;
		gbc.insets = standardInsets;
		gbc.anchor = gbc.NORTH;
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		// The instruction row does not grow vertically; the content row below takes all extra
		// height.
		gbc.weighty = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		super.add(instructionPane,gbc);
		
		gbc.fill = gbc.BOTH;
		
		contentPanel = new JPanel(new GridBagLayout());
		
		gbc.anchor = gbc.SOUTH;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
	    gbc.weighty = 1;
    	gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
	    super.add(contentPanel,gbc);		
		
	    gbc.gridy = 0;
	    gbc.gridx = 0;	    
	    gbc.insets = new Insets(0,15,15,15);
	    gbc.fill = gbc.BOTH;	    
	    // contentGBC is this same constraints object, used as the default by setContent. It gives
	    // row 0, column 0, insets 0/15/15/15, fill BOTH, plus weightx 1, weighty 1, anchor SOUTH
	    // and REMAINDER spans carried over from above. Changing it affects every later default
	    // placement.
	    contentGBC = gbc;	    
	}
        
    /**
     * Creates a new wizard pane with this constructor.
     */
    public StandardWizardPane(String paneName, String iconName,
                              URL instructions, JComponent content,
                              boolean updateOnPrepare) {
        this();
        setPaneName(paneName);
        setIcon(iconName);
        setInstructions(instructions);
        setUpdateOnPrepare(updateOnPrepare);
        setContent(content,null);
    }

    /**
     * Creates a new wizard pane with this constructor.
     */
    public StandardWizardPane(String paneName, String iconName,
                              URL instructions, JComponent content,
                              boolean updateOnPrepare,
                              GridBagConstraints panelConstraints) {
        this();
        setPaneName(paneName);
        setIcon(iconName);
        setInstructions(instructions);
        setUpdateOnPrepare(updateOnPrepare);
        setContent(content,panelConstraints);
    }
    
	/**
	 * Creates a new wizard pane with this constructor.
	 */
	public StandardWizardPane(String paneName, String iconName, URL instructions) {
		this(paneName,instructions);
        setIcon(iconName);
	}
		
	/**
	 * Creates a new wizard pane with this constructor.
	 */
	public StandardWizardPane(String paneName, URL instructions) {
		this(paneName);
        setInstructions(instructions);
	}
		
	/**
	 * Creates a new wizard pane with this constructor.
	 */	
	public StandardWizardPane(String paneName) {
		this();
        setPaneName(paneName);		
	}
	
	/**
	 * Sets the StandardWizard.
	 */
	public void setWizard(StandardWizard wiz) {
		wizard = wiz;
		// Fills instructions only when no URL is set. A document from the wizard's table takes
		// priority over the help set's location for this pane name.
		if ((instructions == null)) {
			String paneName = getPaneName();
			Document doc = wizard.getDocument(paneName);
			if (doc != null) {
				setInstructions(doc);
			} else {
				HelpSetDef hs = getHelpSet();
				if (hs != null && paneName != null) {
					setInstructions(hs.getDataLocation(paneName));
				}
			}
		}		
	}
	
	/**
	 * Returns the StandardWizard.
	 */
	public StandardWizard getWizard() {
		return wizard;
	}
	
	/**
	 * Sets the help set.
	 */
	public void setHelpSet(HelpSetDef newHelpSet) {
		helpSet = newHelpSet;
	}

	/**
	 * Returns the help set.
	 */
	public HelpSetDef getHelpSet() {
		// Uses its own help set, otherwise the wizard's, otherwise null.
		if (helpSet == null && wizard != null) {
			return wizard.getHelpSet();
		} else {
			return helpSet;
		}
	}

	/**
	 * Sets icon for the  wizard panel.
	 */
	public void setIcon(String name) {
		if (name == null) {
			setIcon((ImageIcon) null);
		} else {
			Image img = AWTUtils.loadImage(name);
			if (img != null) {
				setIcon(new ImageIcon(img));
			}							
		}
	}

	/**
	 * Sets graphic icon for this panel.
	 *
	 * @param newIcon Icon to use
	 */
	public void setIcon(ImageIcon newIcon) 	{
		icon = newIcon;
		iconLabel.setIcon(newIcon);
	}

	/**
	 * Returns icon for this panel.
	 */
	public ImageIcon getIcon() {
		return icon;
	}

	/**
	 * Sets the icon extension for the  wizard panel.
	 */
	public void setIconExtension(String name) {
		if (name == null) {
			setIconExtension((Image) null);
		} else {
			setIconExtension(AWTUtils.loadImage(name));
		}
	}

	/**
	 * Sets the icon extension to be displayed
	 * underneath the icon.
	 */
	public void setIconExtension(Image newIconExt) 	{
		iconExtension = newIconExt;
		iconExtensionPanel.setImage(newIconExt);
	}
	
	/**
	 * @return The icon extension, or null if none is set.
	 */
	public Image getIconExtension() {
		return iconExtension;
	}

	/**
	 * Sets the instructions explaining a wizard step.
	 */ 
	public void setInstructions(URL instructions) {
		// null is ignored and the current page stays. The field is updated only after setPage
		// succeeds; failures are printed, not thrown.
		if (instructions == null) return;
		try {
			instructionPane.setPage(instructions);
			this.instructions = instructions;
			instructionPane.addNotify();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns the instructions explaining a wizard step.
	 */	
	public URL getInstructions() {
		return instructions;
	}

	/**
	 * Sets the instructions explaining this  wizard step.
	 */ 
	public void setInstructions(Document doc) {
		if (doc == null) return;
		try {
			// The instructions field is left unchanged, so getInstructions() still returns the
			// earlier URL or null.
			instructionPane.setDocument(doc);
			instructionPane.addNotify();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns the default instruction location for the 
	 * given StandardWizard panel.
	 */
	public URL getDefaultInstructions() {
		URL retVal = null;
		String paneName = getPaneName();
		if (paneName == null) return null;
		// For example, pane "Welcome" looks up "Welcome.html" relative to the package of the
		// runtime class, which may be a subclass.
		paneName += ".html";
		
		retVal = getClass().getResource(paneName);
		
		return retVal;
	}
	
	/**
	 * Sets the GUI component for this step. It will be placed 
	 * to the right of the iconExtension.
	 */ 
	public void setContent(JComponent content) {
		setContent(content,null);
	}
	
	/**
	 * Sets the GUI component for this step. It will be placed 
	 * to the right of the iconExtension.
	 */ 
	public void setContent(JComponent content, GridBagConstraints gbc) {
	
		// Clears the whole content panel, but only if content was set before.
		if (this.content != null) {
			contentPanel.removeAll();
		}
				
		if (content != null) {
			if (gbc == null) {
				gbc = contentGBC;
			}
			// With null content the panel stays empty and content becomes null.
			contentPanel.add(content,gbc);
		}
		
		this.content = content;
	}
	
	/**
	 * Returns the GUI component for this step.
	 */ 
	public JComponent getContent() {
		return content;
	}

	/**
	 * Sets this panel's name.
	 */
	public void setPaneName(String theName) {
		name = theName;
	}
	
	/**
	 * Returns the panel's name.
	 */
	public String getPaneName() {
		return name;
	}
	
	public void setUpdateOnPrepare(boolean updateOnPrepare) {
		this.updateOnPrepare = updateOnPrepare;
	}
	
	public boolean getUpdateOnPrepare() {
		return updateOnPrepare;
	}
	
	/**
	 * This method is called when this panel is
	 * about to be shown. If updateOnPrepare is set, it
	 * updates all of its subfields that are AbstractSubfields.
	 */
	public void prepare() {
		super.prepare();
		// Only AbstractSubfield instances are refreshed; other subfields are skipped.
		if (updateOnPrepare) {
			Enumeration en = getSubfields();
			AbstractSubfield af;
			while (en.hasMoreElements()) {
				Subfield sf = (Subfield) en.nextElement();
				if (sf instanceof AbstractSubfield) {
					af = (AbstractSubfield) sf;
					af.updateComponent();
				}
			}
		}
	}		
	
	/**
	 * Don't let people add components directly to 
	 * this panel.
	 */
	public Component add(Component comp) {
		// Both add overloads throw, so content can only enter through setContent().
		throw new RuntimeException("Components cannot be added directly " +
		                           "to a StandardWizardPane, use " +
		                           "setContent() instead.");
		                           
	}

	/**
	 * Don't let people add components directly to 
	 * this panel.
	 */
	public void add(Component comp, Object obj) {
		throw new RuntimeException("Components cannot be added directly " +
		                           "to a StandardWizardPane, use " +
		                           "setContent() instead.");
	}
	
	/**
	 * @return The desired size for this panel.
	 */
	public Dimension getPreferredSize() {
		Dimension retValue = super.getPreferredSize();
		return retValue;
	}
}
