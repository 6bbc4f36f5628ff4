// Stand-in for the game client's chat line: the parts of its text.
package unnamed;

import java.util.Vector;

public class ChatMessage {
  public Vector parts = new Vector();
}
