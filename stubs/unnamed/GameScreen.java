// Stand-in for the game client's map screen: the objects on the map, drawn as boxes with the player, notice and last chat line.
package unnamed;

import java.util.Vector;

public class GameScreen {
  public static Vector objects = new Vector();
  
  public static int offsetX, offsetY, selected;
  
  private static Panel panel = new Panel();
  
  static {
    objects.addElement(new MapObject(0, 20, 70, 80));
    objects.addElement(new MapObject(1, 1, 100, 40));
    objects.addElement(new MapObject(2, 2, 130, 80));
    objects.addElement(new MapObject(3, 3, 150, 110));
  }
  
  public static Panel getPanel() {
    return panel;
  }
  
  public static void reloadMap() {
    Service.getInstance().reloadMap();
  }
  
  public static void paintMap(GraphicsWrapper g) {
    g.setColor(0);
    g.fillRect(0, 0, 240, 320);
    g.setColor(16777215);
    for (int i = 0; i < objects.size(); i++) {
      MapObject o = (MapObject) objects.elementAt(i);
      g.drawRect(o.x - offsetX - 4, o.y - offsetY - 4, 8, 8);
      g.drawString("" + o.id, o.x - offsetX + 6, o.y - offsetY - 6);
    } 
    Player p = Player.get();
    g.fillRect(p.posX - offsetX - 3, p.posY - offsetY - 3, 7, 7);
    g.drawString(Service.getInstance().notice, 2, 2);
    ChatLog log = ChatLog.getInstance();
    if (log.lines.size() > 0) {
      Vector parts = ((ChatMessage) log.lines.lastElement()).parts;
      g.drawString(log.senders.lastElement() + ": " + parts.elementAt(0) + parts.elementAt(1), 2, 150);
    } 
  }
}
