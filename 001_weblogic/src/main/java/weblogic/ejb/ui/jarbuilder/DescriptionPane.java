/*
 * Shows localized descriptions in a read-only text area with a fixed 14-point serif font. Every
 * constructor passes its arguments to LTextArea and then calls init to set the font.
 */
package weblogic.ejb.ui.jarbuilder;

import java.awt.Font;

import weblogic.utils.I18nString;
import weblogic.utils.I18nUIComponentDescriptor;

/**
 * A read-only text area for displaying descriptions.
 */
public class DescriptionPane extends LTextArea {
	private static final Font myFont = new Font("Serif", Font.PLAIN, 14);

    private boolean myFocusable;

	public DescriptionPane(I18nUIComponentDescriptor descriptor) {
		super(descriptor);
        
        init();
	}
	
	public DescriptionPane(int rows, int columns) {
		super(rows, columns);

		init();
	}

	public DescriptionPane(I18nUIComponentDescriptor descriptor, int rows, int columns) {
		super(descriptor, rows, columns);

		init();
	}
	
	private void init() {
		myFocusable = true;
        
        setFont(myFont);
	}

    public void setText(I18nUIComponentDescriptor descriptor) {
        super.setText(I18nString.create(descriptor).getLocalizedString());
    }

    public void setToolTipText(I18nUIComponentDescriptor descriptor) {
        setToolTipText(I18nString.create(descriptor.getHintKey(),descriptor.getDefaultHint()).getLocalizedString());
    }


    /**
     * Always false, so the text can be set only through setText and never typed in by the user.
     */
    public boolean isEditable() {
        return false;
    }

    public boolean isFocusTraversable() {
        return false;
    }

	public void addNotify() {
		super.addNotify();
		// The parent's background is copied here rather than in init because the parent is known
		// only once the pane has been added to it.
		setBackground(getParent().getBackground());
	}
}
