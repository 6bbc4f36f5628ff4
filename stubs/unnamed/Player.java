// Stand-in for the game client's player: position, hp, inventory slots and the current skill.
package unnamed;

public class Player {
  public static class Item {
    public int id;
    
    public String name;
  }
  
  public static class Slot {
    public Item item = new Item();
    
    public int count;
    
    Slot(int id, String name, int count) {
      item.id = id;
      item.name = name;
      this.count = count;
    }
  }
  
  public static class Skill {
    public int id;
  }
  
  public static class Skills {
    public Skill current = new Skill();
  }
  
  private static Player player;
  
  public int posX = 20, posY = 80, hp = 100;
  
  public Slot[] slots = { new Slot(20, "Bình HP nhỏ", 5), new Slot(21, "Bình MP nhỏ", 3), new Slot(30, "Cơm nắm", 2) };
  
  public Skills skills = new Skills();
  
  public static synchronized Player get() {
    if (player == null)
      player = new Player(); 
    return player;
  }
}
