// Stand-in for the game client's menu: shows the captions of a list of MenuItem and performs the one chosen.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class Menu extends List implements CommandListener {
  private Vector items = new Vector();
  
  public Menu() {
    super("Menu", List.IMPLICIT);
    addCommand(new Command("Trở lại", Command.BACK, 1));
    setCommandListener(this);
  }
  
  public void setList(Vector items) {
    this.items = items;
    deleteAll();
    for (int i = 0; i < items.size(); i++)
      append(((MenuItem) items.elementAt(i)).caption, null); 
    Display.getDisplay(WapTai9x.game).setCurrent(this);
  }
  
  public void commandAction(Command c, Displayable d) {
    Display.getDisplay(WapTai9x.game).setCurrent(WapTai9x.game.canvas);
    if (c == List.SELECT_COMMAND)
      WapTai9x.game.perform(((MenuItem) items.elementAt(getSelectedIndex())).id); 
  }
}
