// Stand-in for the game client's map object: type 0 an item on the ground, 1, 2, 3 a normal, elite or boss mob.
package unnamed;

public class MapObject {
  public short type;
  
  public int id, x, y;
  
  public MapObject(int type, int id, int x, int y) {
    this.type = (short) type;
    this.id = id;
    this.x = x;
    this.y = y;
  }
}
