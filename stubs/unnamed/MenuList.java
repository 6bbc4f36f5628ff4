// Stand-in for the game client's list of menu entries (MenuItem) handed to Menu.setList.
package unnamed;

import java.util.Vector;

public class MenuList extends Vector {
}
