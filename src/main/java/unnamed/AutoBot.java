/*
 * Runs the background bot loop: every delay milliseconds it revives, fights, buys food and makes
 * event items, as the static switches set from the menus allow. The saved* flags hold the values
 * loaded from storage, and run copies them into the live flags when it starts. fight reads
 * GameScreen.objects under its lock, the same lock PickupTask takes. The loop ends only when the
 * thread is interrupted during its sleep.
 */
package unnamed;

public final class AutoBot implements Runnable {
  public static boolean savedMassacre, savedAutoFight, savedAutoRevive;
  
  /**
   * One flag per mob type 1 to 3; type t is checked at index t-1.
   */
  public static boolean[] mobKinds = { true, true, true };
  
  /**
   * Milliseconds between loop passes; PickupTask also sleeps this long.
   */
  public static int delay = 300;
  
  public static String mobIds = "";
  
  public static boolean massacre, autoFight, autoRevive, chatAuto;
  
  public static void setMassacre(boolean b) {
    massacre = b;
    notice("tàn sát", b);
  }
  
  public static void setAutoFight(boolean b) {
    autoFight = b;
    notice("tự đánh", b);
  }
  
  public static void setAutoRevive(boolean b) {
    autoRevive = b;
    notice("hồi sinh", b);
  }
  
  /**
   * Builds a notice such as "Bạn đã chọn tàn sát: Bật" from Strings.get(2), the name and Messages
   * entry 12 or 13. Messages must already have been constructed, because its table is only set in
   * its constructor.
   */
  private static void notice(String name, boolean b) {
    Service.getInstance().showNotice(Strings.get(2) + name + Messages.get(b ? 12 : 13));
  }
  
  public void run() {
    // run overwrites the live switches with the saved ones, so switches changed before the thread
    // starts are lost.
    massacre = savedMassacre;
    autoFight = savedAutoFight;
    autoRevive = savedAutoRevive;
    while (true) {
      try {
        Thread.sleep(delay);
      } catch (InterruptedException e) {
        return;
      } 
      Player p = Player.get();
      if (autoRevive && p.hp <= 0)
        Service.getInstance().revive(); 
      if (autoFight || massacre)
        fight(p); 
      if (AutoConfig.foodId != 0 && !holds(p, AutoConfig.foodId))
        Service.getInstance().buyItem(AutoConfig.foodId); 
      makeEventItems();
    } 
  }
  
  private static void fight(Player p) {
    // The ids are split again on every pass, so edits take effect on the next tick.
    String[] ids = AutoActions.split(mobIds, ";");
    synchronized (GameScreen.objects) {
      for (int i = 0; i < GameScreen.objects.size(); i++) {
        MapObject mob = (MapObject) GameScreen.objects.elementAt(i);
        // Type 0 objects are skipped. The first matching mob in list order is attacked and the
        // pass ends, so there is one attack per tick. With ids "2;3" and kind 2 off, mob 2 (type
        // 2) is skipped and mob 3 is attacked.
        if (mob.type > 0 && mobKinds[mob.type - 1] && listed(ids, mob.id)) {
          // Only massacre moves to the mob before attacking.
          if (massacre)
            GameMenu.scrollTo(mob.x, mob.y); 
          Service.getInstance().attack(mob.id, p.skills.current.id);
          return;
        } 
      } 
    } 
  }
  
  private static boolean listed(String[] ids, int id) {
    for (int i = 0; i < ids.length; i++) {
      if (ids[i].trim().equals("" + id))
        return true; 
    } 
    // An empty id list matches every mob.
    return ids.length == 0;
  }
  
  private static boolean holds(Player p, int itemId) {
    for (int i = 0; i < p.slots.length; i++) {
      if (p.slots[i].item.id == itemId)
        return true; 
    } 
    return false;
  }
  
  private static void makeEventItems() {
    // Countdown: while it is nonzero it is decremented and nothing is made. After a round it is
    // set to 10, so items are made once every 11 passes, about 3.3 s at the 300 ms delay.
    if (AutoConfig.values[33] > 0) {
      AutoConfig.values[33]--;
      return;
    } 
    // Index k in this array is the kind passed to makeEventItem, so the order must stay as it is.
    boolean[] on = { AutoConfig.autoThapCam, AutoConfig.autoDeo, AutoConfig.autoDauXanh, AutoConfig.autoPia, AutoConfig.autoHopThuong, AutoConfig.autoHopThuongHang };
    for (int k = 0; k < on.length; k++) {
      if (on[k])
        Service.getInstance().makeEventItem(k); 
    } 
    AutoConfig.setValue(33, 10);
  }
}
