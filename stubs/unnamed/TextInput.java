// Stand-in for the game client's text input box: a form with one field and the command given to open.
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class TextInput extends Form implements CommandListener {
  public static class Field extends TextField {
    Field() {
      super("", "", 100, TextField.ANY);
    }
    
    public String getText() {
      return getString();
    }
  }
  
  public Field field = new Field();
  
  private Command command;
  
  private MenuItem ok;
  
  public TextInput() {
    super("");
    append(field);
    setCommandListener(this);
  }
  
  public void open(String title, MenuItem ok, int type) {
    this.ok = ok;
    if (command != null)
      removeCommand(command); 
    addCommand(command = new Command(ok.caption, Command.OK, 1));
    field.setString("");
    field.setConstraints(type == 1 ? TextField.NUMERIC : TextField.ANY);
    setTitle(title);
    Display.getDisplay(WapTai9x.game).setCurrent(this);
  }
  
  public void commandAction(Command c, Displayable d) {
    GameMenu.performAction(ok.id);
  }
}
