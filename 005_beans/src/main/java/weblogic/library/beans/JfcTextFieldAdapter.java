package weblogic.library.beans;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.infobus.InfoBusPropertyMap;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Methods to assist adapting to or from infobus
 * data sources for the Swing JTextField component
 */
public class JfcTextFieldAdapter extends WebLogicBean implements
  ActionListener,
  DocumentListener,
  InfoBusPropertyMap, Serializable {


  private boolean triggerOnEdit=false;
  /**
   * Set while this adapter itself changes the field or sends output. Document and action callbacks
   * fired meanwhile are then dropped, so a value is not echoed back or sent twice.
   */
  private boolean ignoreChanges = false;
  transient private JTextField text;
  transient private Document doc;


  // handle setting the JfcTextField that we're adapting
  public void setJTextField(JTextField t) {

    // Detach from the old field and document first, so their events stop reaching this adapter.
    if (this.text != null)
      text.removeActionListener(this);

    if (this.doc != null)
      doc.removeDocumentListener(this);

    this.text = t;
    // Starts read-only; activate decides editability.
    text.setEditable(false);

    doc= text.getDocument();
    text.addActionListener(this);
    doc.addDocumentListener(this);
  }

  public JTextField getJTextField() {
    return text;
  }

  public boolean activate ()
  {
     // Editable only when an output event name is set. Deactivate makes it read-only again.
     text.setEditable (getOutputEvent () != null);
     return true;
  }

  public boolean deactivate()
  {
     text.setEditable (false);
     return true;
  }

  public void clear() {
    text.setText("");
  }

  /**
   * Handles setting the value of the text field when
   * the inputEvent happens.
   */
  public void inputEventReceived(WebLogicBeanEvent e) {
    if ( ignoreChanges)
      return;

    Object o = getEventValue(e);

    if (text == null || o == null) {
      return; // why was this bean called if there was no text?!;
    }

    String sType = "";
    // This is an identity test. Only the event's own "NullValue" object, if isNullValue accepts
    // it, shows as empty text. Every other value is shown through String.valueOf.
    if ( o == e.get(BEAN_NULL_PROPERTY) && isNullValue(o) ) 
    	sType = "";
    else 
        sType = String.valueOf(o);

    if(e.get("editable") != null){
      // Compared by reference with Boolean.TRUE. Any other value, including a non-Boolean, makes
      // the field read-only.
      text.setEditable(e.get("editable") == Boolean.TRUE);
    }
    try {
      // setText fires document callbacks. The flag stops a received value from being sent back out
      // as output.
      ignoreChanges = true;
      text.setText(sType);
    } finally {
      ignoreChanges = false;
    }
  }

  public boolean receiveAllEvents(){ return true; }

  /**
   * set to true if you want output events to be sent
   * as the value is changing (while the user is typing),
   * set to false if you want to wait for a newline
   */
  public boolean isTriggerOnEdit() {
    return triggerOnEdit;
  }

  public void setTriggerOnEdit(boolean triggerOnEdit) {
    this.triggerOnEdit = triggerOnEdit;
  }

  public Object getValue() {
    // Gives the empty string, not null, before a field is attached.
    return (text == null) ? "" : text.getText();
  }

  public void actionPerformed(ActionEvent actionEvent) {
    if (ignoreChanges)
      return;

    verbose ("action ");
    // trigger an output when hit return, regardless
    // of the triggerOnEdit flag
    sendOutputEvent(text.getText(), true);
  }

  public void insertUpdate(DocumentEvent ev) {
    if (ignoreChanges)
      return;

    // this gets called with every keystroke.
    // trigger an output if they ask for it -
    // we want the most dynamic typeahead behavior
    // possible
    try {
      ignoreChanges = true;
      sendOutputEvent(text.getText(), triggerOnEdit);
    } finally {
      ignoreChanges = false;
    }
  }

  public void removeUpdate(DocumentEvent ev) {
    if (ignoreChanges)
      return;
    // this gets called with every delete keystroke.
    // trigger an output if they ask for it -
    // we want the most dynamic typeahead behavior
    // possible
    try {
      ignoreChanges = true;
      sendOutputEvent(text.getText(), triggerOnEdit);
    } finally {
      ignoreChanges = false;
    }

  }

  public void changedUpdate(DocumentEvent ev) {
    if (ignoreChanges)
      return;
    sendOutputEvent(text.getText(), triggerOnEdit);
  }

  /**
   * A key matching the output property name, ignoring case, gives the current text. Other string
   * keys go to the superclass, and non-string keys give null.
   */
  public Object get(Object object) {
    if (object instanceof String) {
      String s = (String) object;

      if (s.equalsIgnoreCase(getOutputProperty()))
        return getValue();
      else
        return super.get(object);
    }
    return null;
  }
}
