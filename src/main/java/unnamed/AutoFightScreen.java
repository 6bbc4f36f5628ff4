/*
 * Edits the auto-fight settings. start copies AutoBot's mob kinds, delay and id list into the form
 * and shows it. The save command copies them back and persists them through AutoConfig.saveConfig.
 * Choice indexes 0 to 2 match AutoBot.mobKinds.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class AutoFightScreen implements CommandListener {
  public static AutoFightScreen instance;
  
  private Form form = OtherSettings.newForm("Tự đánh", this);
  
  private ChoiceGroup kinds = new ChoiceGroup("Loại quái", ChoiceGroup.MULTIPLE, new String[] { "Quái thường", "Quái tinh anh", "Quái thủ lĩnh" }, null);
  
  /**
   * Numeric field of at most 6 digits.
   */
  private TextField pause = new TextField("Nghỉ (ms)", "", 6, TextField.NUMERIC);
  
  private TextField mobIds = new TextField("ID quái (cách nhau ;)", "", 100, TextField.ANY);
  
  public AutoFightScreen() {
    form.append(kinds);
    form.append(pause);
    form.append(mobIds);
  }
  
  public void start() {
    for (int i = 0; i < 3; i++)
      kinds.setSelectedIndex(i, AutoBot.mobKinds[i]); 
    pause.setString("" + AutoBot.delay);
    mobIds.setString(AutoBot.mobIds);
    OtherSettings.show(form);
  }
  
  public void commandAction(Command c, Displayable d) {
    for (int i = 0; i < 3; i++)
      AutoBot.mobKinds[i] = kinds.isSelected(i); 
    // An empty or unparsable pause falls back to 300, not to the previous delay.
    AutoBot.delay = AutoActions.number(pause.getString(), 300);
    AutoBot.mobIds = mobIds.getString();
    // Saved at once, so the values survive a restart.
    AutoConfig.saveConfig();
    WapTai9x.game.showMessage("Đã lưu");
  }
}
