// Stand-in for the game client's text panel: an Alert that stays until it is closed, then the game screen.
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

public class Panel {
  public void open(String title, String text, boolean wide) {
    final Alert alert = new Alert(title, text, null, null);
    alert.setTimeout(Alert.FOREVER);
    final Display display = Display.getDisplay(WapTai9x.game);
    // after the screens already asked for, so that the alert is not hidden by them
    display.callSerially(new Runnable() {
      public void run() {
        display.setCurrent(alert, WapTai9x.game.canvas);
      }
    });
  }
}
