package weblogic.admin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import weblogic.ui.def.ImageDef;
import weblogic.ui.def.ImageLoadException;
import weblogic.ui.jfc.JfcFrame;
import weblogic.ui.jfc.JfcImage;

/**
 * <code>ManagedObjectFrame</code> is a frame which holds a 
 * <code>ManagedObjectScrollPane</code> displaying the 
 * ManagedObjectNodes collected in it.
 */
public class ManagedObjectFrame 
extends JfcFrame
implements ManagedObjectCollectionDef, WindowListener {

    /* ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Members ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ */
    
    private static final boolean debug = false;
    
    private ManagedObjectScrollPane myMOPanel;
    
    /* ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~ */
    
    /**
     * Construct a ManagedObjectFrame
     */
    public ManagedObjectFrame() {
        // The scroll pane holds every container added to this frame, and each collection method
        // delegates to it.
        myMOPanel = new ManagedObjectScrollPane();
        
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(myMOPanel, BorderLayout.CENTER);

        // If the icon fails to load, the exception is swallowed and the frame keeps its default
        // icon.
        try {
            ImageDef image = JfcImage.createImage("/weblogic/admin/images/icon.gif", null);
            image.waitForLoadCompletion();
            setIconImage(image.getImage());
        }
        catch (ImageLoadException ilex) { }

        // The frame listens to itself so that activating it can move console focus to its first
        // node.
        addWindowListener(this);
    }
    
    
    /* ~~~~~~~~~~~~~~~ Implementation of ManagedObjectCollectionDef ~~~~~~~~~~~~~~~ */
    
    /**
     * @return an integer representing the number of direct descendants
     * of aManagedObjectContainerDef.
     */
    public int getManagedObjectCount() {
        return myMOPanel.getManagedObjectCount();
    }
    
    /**
     * getManagedObjects returns an enumeration over the 
     * ManagedObjectNodes represented in this frame
     *
     * @return an  enumeration over the sub-ManagedObjectnodes
     */
    public ManagedObjectNodeEnumeration getManagedObjects() {
        return myMOPanel.getManagedObjects();
    }
    
    public void stopGathering() {
        myMOPanel.stopGathering();
    }
    
    
    
    
    /**
     * addManagedObjectBox places an instance of ManagedObjectContainerDef
     * into the component hierarchy. It is expected that the subclass of
     * ManagedObjectCollectionDef places the node within the
     * ComponentDef component hierarchy within the context of the
     * specific presentation style. For example, if aManagedObjectNode
     * is to be placed in an expandable Splitter, ManagedObjectCollection's
     * implementor expects to be able to cast aManagedObjectNode to
     * a ComponentDef and add it to the expandabled splitter.
     *
     * @param aMCD is the container to be placed into the hierarchy
     */
    public void addManagedObjectBox(ManagedObjectContainerDef aMCD) {
        
        // The returned top panel is not used here.
        T3Cnsl.getDefaultConsole().getConsoleTopPanel();
        
        myMOPanel.addManagedObjectBox(aMCD);
        
        // The title follows the most recently added container, not the first one.
        setTitle(aMCD.getManagedObjectNode().getLocalizedInstanceName());
        
        // The frame is sized only while it is hidden, so adding to a visible frame leaves its
        // current size alone.
        if (!isVisible()) {
            // addNotify creates the native peers before sizing, so the preferred sizes read below
            // reflect the real components.
            addNotify(); // realize the components so that we can set the size..
            
            // If this is a new frame then make the frame large enough to hold the panel...
            Dimension d  = myMOPanel.getPreferredSize();
            
            int width = d.width;
            int height = d.height;
            
            myMOPanel.setSize(width, height);
            // size the frame around the panel
            setSize(getPreferredSize());
        }
    }
    
    public void removeManagedObjectBox(ManagedObjectContainerDef aManagedObjectNode) {
        
        myMOPanel.removeManagedObjectBox(aManagedObjectNode);
        
        // At zero containers the frame is hidden but not disposed, so a later addManagedObjectBox
        // can reuse it.
        if (myMOPanel.getManagedObjectCount() == 0) { // then hide this window as there is nothing to see.
            setVisible(false);
        }
    }
    
    public ManagedObjectContainerDef getManagedObjectContainer(ManagedObjectNode aManagedObjectNode) {
        return myMOPanel.getManagedObjectContainer(aManagedObjectNode);
    }
    
    /**
     * emphasizeTemporarily brings this frame to the front and 
     * highlights the given container if it is displayed in this frame.
     *
     * @param aManagedObjectNode the containerdef whose display we want to highlight.
     */
    public void emphasizeTemporarily(ManagedObjectContainerDef aManagedObjectNode) {
        
        // The call does nothing unless the container is inside this frame's pane. A hidden frame
        // is shown before being brought to the front.
        if (myMOPanel.isDescendant(aManagedObjectNode)) {
            if (!isShowing()) {
                setVisible(true);
            }
            toFront();
            aManagedObjectNode.emphasizeTemporarily();
        }
    }
    
    
    public boolean setUserFocus(ManagedObjectNode aManagedObjectNode) {
        boolean success = myMOPanel.setUserFocus(aManagedObjectNode);
        // The frame comes to the front only when the pane accepted the focus.
        if (success) 
            toFront();
        return success;
    }
    
    public PlaceMode getPlaceMode() {
        return PlaceMode.newFrame;
    }
    
    public void setPlaceMode(PlaceMode aPlaceMode) {
        // Placement is fixed for a frame, so any requested mode is ignored.
        return ;
    }
    
    /**
     * For each of the contained nodes, invoke the given visitor.
     *
     * @param aVisitor -- the visitor to invoke on each node
     */
    public void traverseManagedObjects(ManagedObjectVisitor aVisitor, Object ambience) {
        
        myMOPanel.traverseManagedObjects(aVisitor, ambience);
    }
    
    public void windowActivated(WindowEvent e) {
        
        ManagedObjectNodeEnumeration moe = getManagedObjects();
        
        // An empty frame changes nothing. Otherwise only the first node in the enumeration gets
        // the console's user focus.
        if (moe.hasMoreElements()) {
            ManagedObjectNode mon = (ManagedObjectNode) moe.nextElement();
            T3Cnsl.getDefaultConsole().getConsoleTopPanel().newUserFocus(mon);
        }
    }
    
    public void windowClosed(WindowEvent e) { }
    
    public void windowClosing(WindowEvent e) { }
    
    public void windowDeactivated(WindowEvent e) { }
    
    public void windowDeiconified(WindowEvent e) { }
    
    public void windowIconified(WindowEvent e) { }
    
    public void windowOpened(WindowEvent e) { }
}
