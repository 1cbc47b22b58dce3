/*
 * Wraps an optional AWT text component together with a character limit. On a TextArea, appendText
 * first trims whole leading lines so that the current text plus the new entry fits within max,
 * then adds the entry and a newline.
 */
package utils;

import java.awt.TextArea;
import java.awt.TextComponent;

class TextFieldDesc{
  TextFieldDesc(){
    this(Integer.MAX_VALUE);
  }
  TextFieldDesc(int max){this.max = max;}
  /**
   * Stays null until a component is assigned. getText and clear allow for that, but setText and
   * setEditable do not.
   */
  TextComponent field = null;
  String  label=null;
  int max;

  String getText(){
    return field == null ? null : field.getText();
  }
  void clear(){
    if (field == null) return;
    field.setText("");
  }
  void setText(String s){
    field.setText(s);
  }
  void appendText(String newEntry){
    if(field instanceof TextArea){
    TextArea f = (TextArea)field;
    String allText = f.getText();
    // cut is the number of characters that must go. For example, 90 present, a 15-character entry
    // and max 100 give a cut of 5.
    int cut = allText.length() + newEntry.length() - max;
    if(cut > 0){
      // drop whole leading lines until enough characters are freed
      int j =0;
      while(true){
        if(j >= allText.length()){
          f.replaceText("",0,j);
          break;
        }
        if(allText.charAt(j++) == '\n'){
          // j counts characters up to and including this newline, so removal ends at the first
          // line end past cut; with no such newline the whole text is removed.
          if(j  > cut){
            f.replaceText("",0,j);
            break;
          }
        }
      }
    }
    f.appendText(new StringBuffer(newEntry).append("\n").toString());
    }
  }
  void setEditable(boolean val){ 
    field.setEditable(val);
  }
}
