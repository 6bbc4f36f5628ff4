// Stand-in for the game client's chat box: the lines and their senders, filtered by the add-on when asked.
package unnamed;

import java.util.Vector;

public class ChatLog {
  private static ChatLog instance;
  
  public Vector lines = new Vector();
  
  public Vector senders = new Vector();
  
  public static synchronized ChatLog getInstance() {
    if (instance == null)
      instance = new ChatLog(); 
    return instance;
  }
  
  public void addMessage(String sender, String text, String more) {
    ChatMessage msg = new ChatMessage();
    msg.parts.addElement(text);
    msg.parts.addElement(more);
    lines.addElement(msg);
    senders.addElement(sender);
    if (AutoConfig.blockSpam)
      GameMenu.removeFilteredMessage(); 
  }
}
