// Stand-in for the game client's menu entry: the caption shown and the id performed when it is chosen.
package unnamed;

public class MenuItem {
  public String caption;
  
  public int id;
  
  public MenuItem(String caption, int id) {
    this.caption = caption;
    this.id = id;
  }
}
