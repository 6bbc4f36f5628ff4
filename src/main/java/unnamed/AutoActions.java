/*
 * Collects auto settings through forms of one or two text fields and writes the typed values back
 * into AutoConfig's static fields when the form's save command fires. Each show method calls open,
 * which records the screen number, builds and displays the form with this object as its listener.
 * commandAction then reads first, and second for screens 3 and 4, according to that number. One
 * instance keeps only the last opened screen and its fields. split and number are helpers that
 * AutoBot and AutoFightScreen also use.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class AutoActions implements CommandListener {
  private int screen;
  
  private TextField first;
  
  private TextField second;
  
  /**
   * Splits with GameMenu.splitString and drops the empty pieces, so ";a;;b" gives {"a","b"} and ""
   * gives an empty array.
   */
  public static String[] split(String text, String sep) {
    String[] parts = GameMenu.splitString(text, sep);
    Vector kept = new Vector();
    for (int i = 0; i < parts.length; i++) {
      if (parts[i].length() > 0)
        kept.addElement(parts[i]); 
    } 
    String[] rs = new String[kept.size()];
    kept.copyInto(rs);
    return rs;
  }
  
  public void showChatSettings() {
    open(0, "Lệnh chat", "Lệnh chat (cách nhau ;)", AutoConfig.chatCommands, null, null);
  }
  
  public void showSmsBlock() {
    open(1, "Chặn SMS", "Từ cần chặn (cách nhau ;)", AutoConfig.filterText, null, null);
  }
  
  public void showAutoBuy() {
    // The id is edited as text; 0 turns buying off, since AutoBot buys only when foodId is not 0.
    open(2, "Auto Mua TA", "ID thức ăn (0: tắt)", "" + AutoConfig.foodId, null, null);
  }
  
  public void showAutoPm() {
    open(3, "Auto pm", "Tên người nhận", AutoConfig.pmName, "Nội dung", AutoConfig.pmText);
  }
  
  public void showAutoChatSettings() {
    open(4, "Auto chat", "Nội dung", AutoConfig.chatText, "Nghỉ (giây)", "" + AutoConfig.chatDelay);
  }
  
  private void open(int screen, String title, String label, String text, String label2, String text2) {
    this.screen = screen;
    Form form = OtherSettings.newForm(title, this);
    // Each field takes at most 200 characters of any kind.
    form.append(first = new TextField(label, text, 200, TextField.ANY));
    // On a one-field screen, second keeps whatever field it held before; only screens 3 and 4 read
    // it.
    if (label2 != null)
      form.append(second = new TextField(label2, text2, 200, TextField.ANY)); 
    OtherSettings.show(form);
  }
  
  /**
   * Parses the trimmed text and falls back to old on bad input: " 30 " gives 30, while "abc" or
   * "x" gives old, so a typo leaves the setting unchanged.
   */
  static int number(String text, int old) {
    try {
      return Integer.parseInt(text.trim());
    } catch (NumberFormatException e) {
      return old;
    } 
  }
  
  public void commandAction(Command c, Displayable d) {
    // first always belongs to the last opened form, so this listener must only fire for that form.
    String text = first.getString();
    switch (screen) {
      case 0:
        AutoConfig.chatCommands = text;
        break;
      case 1:
        AutoConfig.filterText = text;
        break;
      case 2:
        AutoConfig.foodId = number(text, AutoConfig.foodId);
        break;
      case 3:
        AutoConfig.pmName = text;
        AutoConfig.pmText = second.getString();
        break;
      case 4:
        AutoConfig.chatText = text;
        // The delay is in seconds; AutoChatTask multiplies it by 1000.
        AutoConfig.chatDelay = number(second.getString(), AutoConfig.chatDelay);
        break;
    } 
    WapTai9x.game.showMessage("Đã lưu");
  }
}
