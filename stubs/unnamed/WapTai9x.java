// Stand-in for the game client's MIDlet and game screen: starts the add-on and calls its hooks where the game would.
package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class WapTai9x extends MIDlet implements CommandListener {
  public static WapTai9x game;
  
  public Menu menu;
  
  public TextInput textInput;
  
  public Canvas canvas;
  
  protected void startApp() {
    if (game != null)
      return; 
    game = this;
    menu = new Menu();
    textInput = new TextInput();
    canvas = new Canvas() {
      protected void paint(Graphics g) {
        if (AutoConfig.hideTarget) {
          GameScreen.paintMap(new GraphicsWrapper(g));
        } else {
          GameMenu.paintOverlay(new GraphicsWrapper(g));
        } 
      }
      
      protected void showNotify() {
        if (AutoConfig.autoUpdate)
          GameMenu.refreshAuto(); 
        GameMenu.refreshAutoMode();
      }
    };
    canvas.addCommand(new Command("Menu", Command.SCREEN, 1));
    canvas.setCommandListener(this);
    GameMenu.getInstance();
    GameMenu.startThreads();
    new Timer().schedule(new TimerTask() {
      public void run() {
        canvas.repaint();
      }
    }, 0, 500);
    Display.getDisplay(this).setCurrent(canvas);
  }
  
  protected void pauseApp() {}
  
  protected void destroyApp(boolean unconditional) {}
  
  public void commandAction(Command c, Displayable d) {
    Vector items = new Vector();
    items.addElement(new MenuItem(GameText.menuLabels[0], 1));
    GameMenu.insertMenuItems(items);
    menu.setList(items);
  }
  
  public void perform(int id) {
    MenuList list = new MenuList();
    Player.Slot[] slots = (Player.get()).slots;
    if (id == 1) {
      for (int i = 0; i < slots.length; i++)
        list.addElement(new MenuItem(slots[i].item.name + " x" + slots[i].count, 100 + i)); 
    } else if (id >= 100 && id < 100 + slots.length) {
      GameScreen.selected = id - 100;
      list.addElement(GameMenu.getInstance().addPickupItem);
      list.addElement(GameMenu.getInstance().useMultiple);
    } else {
      GameMenu.performAction(id);
      return;
    } 
    menu.setList(list);
  }
  
  public void closeTextInput() {
    Display.getDisplay(this).setCurrent(canvas);
  }
  
  public void showMessage(String text) {
    GameScreen.getPanel().open("", text, false);
  }
}
