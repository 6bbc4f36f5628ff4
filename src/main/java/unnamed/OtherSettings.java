/*
 * Shows the "Khác" form of four switches. On save it copies each choice into AutoConfig and stores
 * all four as text records in the store named by Strings.get(18). newForm and show are helpers
 * that every settings form uses, so each form gets the same save command and goes to the game's
 * display.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class OtherSettings implements CommandListener {
  public static OtherSettings instance;
  
  public Form form = newForm("Khác", this);
  
  public ChoiceGroup options = new ChoiceGroup("", ChoiceGroup.MULTIPLE, new String[] { "Ẩn khung mục tiêu", "Chặn tin nhắn rác", "Không tải lại bản đồ", "Tự cập nhật" }, null);
  
  public OtherSettings() {
    form.append(options);
  }
  
  static Form newForm(String title, CommandListener listener) {
    Form f = new Form(title);
    // This is the only command added, so every listener treats any command as save.
    f.addCommand(new Command("Lưu", Command.OK, 1));
    f.setCommandListener(listener);
    return f;
  }
  
  public static void show(Form f) {
    Display.getDisplay(WapTai9x.game).setCurrent(f);
  }
  
  public void commandAction(Command c, Displayable d) {
    AutoConfig.hideTarget = options.isSelected(0);
    AutoConfig.blockSpam = options.isSelected(1);
    AutoConfig.keepMap = options.isSelected(2);
    AutoConfig.autoUpdate = options.isSelected(3);
    // The record order must match choice indexes 0 to 3.
    Storage.save(Strings.get(18), new String[] { "" + AutoConfig.hideTarget, "" + AutoConfig.blockSpam, "" + AutoConfig.keepMap, "" + AutoConfig.autoUpdate });
    WapTai9x.game.showMessage("Đã lưu");
  }
}
