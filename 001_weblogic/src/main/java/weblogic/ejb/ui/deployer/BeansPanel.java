package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.LeanScrollPane;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.customizers.BeanCustomizerFrame;
import weblogic.ejb.ui.customizers.BeanTreeRoot;

/* Panel that contains beans table.
*/
public class BeansPanel extends JPanel implements ValidationListener {

//----------------------------------------------------------------------------
//  fields:

    static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    /**
     * All three fields are set once in the constructor.
     */
    private Deployer deployer;
    private AbstractProject project;
    private BeanTable beanTable;

//----------------------------------------------------------------------------
//  constructors:

    public BeansPanel(Deployer dep, AbstractProject pro) {
        super(new BorderLayout());

        deployer = dep;
        project = pro;

        // setup the beans table

        beanTable = new BeanTable(dep, pro);
        // The table sits in a scroll pane at the centre of the BorderLayout.
        add(new LeanScrollPane(beanTable));

        // double-click on beanTable configures the selected bean

        beanTable.addMouseListener(new MouseAdapter(this));

        // BEANS_LABEL is a compile-time constant, so it can be used here even though it is
        // declared at the end of the class.
        setBorder(new TitledBorder(BEANS_LABEL));
    }

//----------------------------------------------------------------------------
//  instance methods:

    public void configureSelectedDescriptor() {
	// The panel must be inside a Frame. Outside any window the result is null, and inside another
	// kind of window the cast fails.
	Component frame = (Frame)SwingUtilities.windowForComponent(this);
	Cursor cursor = frame.getCursor();

        // show the wait cursor while building up,
        // then restore the cursor we had originally.

        frame.setCursor(WAIT_CURSOR);

        BeanDescriptorAdapter beanDescriptorAdapter =
            beanTable.getSelectedDescriptorAdapter();

        // Null when no row is selected. In that case only the cursor changes and is then put back.
        if(beanDescriptorAdapter != null) {
            BeanCustomizerFrame bcFrame =
                new BeanCustomizerFrame(deployer, project,
                    beanDescriptorAdapter);
            bcFrame.pack();
            Util.frontAndCenter(bcFrame);
            bcFrame.setVisible(true);
        }

        frame.setCursor(cursor);
    }

//----------------------------------------------------------------------------
//  method: validationPerformed
//
//  find the BeanDescriptorAdapter that corresponds to this ValidationEvent's
//  BeanTreeRoot source and set its isValid flag. Then tell our beanTable to
//  update its internal wrapper for it.

    public void validationPerformed(ValidationEvent ve) {
        // The cast assumes events come from BeanTreeRoot nodes, which are the only sources
        // BeansNode registers this panel on.
        BeanTreeRoot btr = (BeanTreeRoot)ve.getValidable();

        BeanDescriptor bd = btr.getBeanDescriptor();

        // get adapter for descriptor
        BeanDescriptorAdapter bda = beanTable.getAdapterForDescriptor(bd);

        // When the table holds no adapter for the descriptor, the event is dropped.
        if(bda != null) {
            // eureka! set the valid state...

            bda.setIsValid(ve.getState());

            // tell beanTable to update...

            beanTable.updateWrapperFor(bda);
        }
    }

//----------------------------------------------------------------------------
//  method: addBean, removeBean
//
//  these exist so we can inform the beanTable that we detected an EJBJar
//  change and who it should add.

    public void addBean(BeanDescriptorAdapter beanAdapter) {
        // The table keeps its own list of adapters, so it has to be told about each change.
        beanTable.add(beanAdapter);
    }

    public void removeBean(BeanDescriptorAdapter beanAdapter) {
        beanTable.remove(beanAdapter);
    }

//----------------------------------------------------------------------------
//  class: MouseAdapter
//
//  The mouse adapter for our bean table

    static class MouseAdapter extends java.awt.event.MouseAdapter {
        private BeansPanel beansPanel;

        public void mouseClicked(MouseEvent me) {
            // Only an exact count of 2 opens the customizer; single and triple clicks do nothing.
            if (me.getClickCount() == 2) beansPanel.configureSelectedDescriptor();
        }

        MouseAdapter(BeansPanel b) { beansPanel = b; }
    }

//----------------------------------------------------------------------------
//  CONSTANTS:

    private static final String BEANS_LABEL = "Beans";
}
