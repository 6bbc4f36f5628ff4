// Stand-in for the game client's text tables: only the entries the add-on reads.
package unnamed;

public class GameText {
  public static String[] systemNames = { "Hệ thống" };
  
  public static String[] menuLabels = { "Hành trang", null, null, null, "Auto" };
  
  public static String[] autoLabels = { null, null, null, "Công cụ" };
  
  public static String invalidQuantity = "Số lượng không hợp lệ!";
}
