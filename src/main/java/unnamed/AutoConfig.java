/*
 * Holds the add-on's settings as static fields shared by the forms, the bot threads and the chat
 * filter. saveConfig writes AutoBot's switches, mob kinds, delay and ids as eight string records
 * to the store named by Strings.get(17).
 */
package unnamed;

public final class AutoConfig {
  private static AutoConfig instance;
  
  public static boolean hideTarget, blockSpam, keepMap, autoUpdate, autoChat;
  
  public static boolean autoThapCam, autoDeo, autoDauXanh, autoPia, autoHopThuong, autoHopThuongHang;
  
  public static String chatCommands = "", filterText = "", chatText = "", pmName = "", pmText = "";
  
  public static int chatDelay = 10, foodId;
  
  public static final String[] keywords = { "http://", "www.", "nạp thẻ giá rẻ" };
  
  /**
   * 34 slots; AutoBot uses index 33 as its event countdown.
   */
  public static int[] values = new int[34];
  
  public String guideUrl = "http://waptai9x.test/huong-dan";
  
  public Storage pickup = new Storage();
  
  public static AutoConfig getInstance() {
    if (instance == null)
      instance = new AutoConfig(); 
    return instance;
  }
  
  public static void setValue(int i, int v) {
    values[i] = v;
  }
  
  public static void saveConfig() {
    // The records are written in this fixed order, as text, so the loader must read the same
    // positions. The live flags are saved here, not the saved* copies.
    Storage.save(Strings.get(17), new String[] { 
          "" + AutoBot.massacre, "" + AutoBot.autoFight, "" + AutoBot.autoRevive, "" + AutoBot.mobKinds[0], 
          "" + AutoBot.mobKinds[1], "" + AutoBot.mobKinds[2], "" + AutoBot.delay, AutoBot.mobIds });
  }
  
  public void sendChatCommand(String cmd) {
    Service.getInstance().chat(cmd);
  }
}
