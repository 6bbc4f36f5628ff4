/*
 * Status texts looked up by index. The table exists only after an instance is built, and indexes
 * that are not set give null.
 */
package unnamed;

public final class Messages {
  private static String[] table;
  
  public Messages() {
    table = new String[18];
    table[12] = ": Bật";
    table[13] = ": Tắt";
    table[16] = "Chào mừng bạn đến với Auto! ";
    table[17] = "Chọn Menu > Auto để bắt đầu.";
  }
  
  public static String get(int i) {
    return table[i];
  }
}
