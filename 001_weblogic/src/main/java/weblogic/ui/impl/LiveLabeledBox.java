/*
 * Adds click-to-collapse behavior to the labeled box. When the top-left header is an ActionDef, it
 * gets the ShowHide command with this box as listener, and each such action toggles the inherited
 * expanded state. While _collapseFooters is set, as both constructors do, collapsing also hides
 * the three bottom labels and expanding shows them again.
 */
package weblogic.ui.impl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import weblogic.ui.def.ActionDef;
import weblogic.ui.def.ComponentDef;

public class LiveLabeledBox extends LabeledBox implements ActionListener {
    private boolean _collapseFooters;
    
    public LiveLabeledBox() {
        super();
        _collapseFooters = true;
    }
    
    /**
     * The header is wired only after super(header) returns, because LabeledBox adds it through its
     * private init.
     */
    public LiveLabeledBox(ComponentDef header) {
        super(header);
        configureTopLeft(header);
        _collapseFooters = true;
    }
    
    /**
     * Only ActionDef headers are wired; other components and null are left as they are.
     */
    private void configureTopLeft(ComponentDef header) {
        if (header instanceof ActionDef) {
            ActionDef def = (ActionDef)header;
            def.setActionCommand("ShowHide");
            def.addActionListener(this);
        }
    }
    
    /**
     * The String and I18nStringDef header setters inherited from LabeledBox do not pass through
     * this override.
     */
    public void setHeader(ComponentDef header) {
        super.setHeader(header);
        configureTopLeft(header);
    }
    
    public void setLabels(ComponentDef topLeft, ComponentDef topCenter, ComponentDef topRight, 
                          ComponentDef bottomLeft, ComponentDef bottomCenter, ComponentDef bottomRight) {
        super.setLabels(topLeft, topCenter, topRight, bottomLeft, bottomCenter, bottomRight);
        configureTopLeft(topLeft);
    }

    /**
     * Commands other than ShowHide are ignored, and empty footer slots are skipped.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getActionCommand().equals("ShowHide")) {
            if (isExpanded()) {
                if (_collapseFooters) {
                    ComponentDef comp = getBottomLeftLabel();
                    if (comp != null)
                        comp.setVisible(false);
                
                    comp = getBottomCenterLabel();
                    if (comp != null)
                        comp.setVisible(false);
                
                    comp = getBottomRightLabel();
                    if (comp != null)
                        comp.setVisible(false);
                }
                
                setExpanded(false);
            } else {
                if (_collapseFooters) {
                    ComponentDef comp = getBottomLeftLabel();
                    if (comp != null)
                        comp.setVisible(true);
                
                    comp = getBottomCenterLabel();
                    if (comp != null)
                        comp.setVisible(true);
                
                    comp = getBottomRightLabel();
                    if (comp != null)
                        comp.setVisible(true);
                }
                
                setExpanded(true);
            }
        }
    }
}
