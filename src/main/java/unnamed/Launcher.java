/*
 * Asks the platform to open the url; when the platform cannot handle it, the url is shown as a
 * message instead.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

public final class Launcher {
  public static void open(String url) {
    try {
      WapTai9x.game.platformRequest(url);
    } catch (ConnectionNotFoundException e) {
      WapTai9x.game.showMessage(url);
    } 
  }
}
