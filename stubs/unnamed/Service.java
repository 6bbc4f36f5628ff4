// Stand-in for the game client's link to its server, which is not here: each request is printed and kept in sent.
package unnamed;

import java.util.Vector;

public class Service {
  private static Service instance;
  
  public Vector sent = new Vector();
  
  public String notice = "";
  
  public static synchronized Service getInstance() {
    if (instance == null)
      instance = new Service(); 
    return instance;
  }
  
  private void send(String request) {
    System.out.println("-> " + request);
    sent.addElement(request);
  }
  
  public void useItem(int slot) {
    send("useItem " + slot);
  }
  
  public void moveTo(int x, int y) {
    send("moveTo " + x + " " + y);
  }
  
  public void requestUpdate() {
    send("requestUpdate");
  }
  
  public void chat(String text) {
    send("chat " + text);
  }
  
  public void privateChat(String name, String text) {
    send("privateChat " + name + " " + text);
  }
  
  public void attack(int mobId, int skillId) {
    send("attack " + mobId + " " + skillId);
  }
  
  public void revive() {
    send("revive");
  }
  
  public void pickItem(int id) {
    send("pickItem " + id);
  }
  
  public void buyItem(int id) {
    send("buyItem " + id);
  }
  
  public void makeEventItem(int kind) {
    send("makeEventItem " + kind);
  }
  
  public void dailyQuest() {
    send("dailyQuest");
  }
  
  public void reloadMap() {
    send("reloadMap");
  }
  
  public void showNotice(String text) {
    System.out.println(text);
    notice = text;
  }
}
