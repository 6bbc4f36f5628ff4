/*
 * Drives the add-on end to end in a headless emulator. The game is started once; each test then
 * performs menu action ids, fills in and saves forms, and checks the notices, the painted screen
 * and the requests recorded in Service's sent vector. The helpers poll with short sleeps, because
 * forms, alerts and the bot threads run on other threads. All tests share the game's static state,
 * so each test turns off what it turned on.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Vector;

import javax.microedition.lcdui.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

public class GameMenuTest {
  /**
   * Shared log of the requests sent. Tests clear it before checking what a step sends.
   */
  static Vector sent = Service.getInstance().sent;

  @BeforeClass
  public static void startGame() {
    // Starts the MIDlet once for all tests, loaded by the system class loader, so the static
    // fields read here are the game's own.
    Headless.main(new String[] { "--appclassloader", "system", "unnamed.WapTai9x" });
  }

  /**
   * The emulator's display access, used to fire commands as the device would.
   */
  static DisplayAccess device() {
    return MIDletBridge.getMIDletAccess(WapTai9x.game).getDisplayAccess();
  }

  /** Waits for the form with this title or the alert with this text; an alert is then closed. */
  static Displayable shown(String text) throws InterruptedException {
    Display display = Display.getDisplay(WapTai9x.game);
    // Polls up to 200 times at 20 ms, about 4 seconds.
    for (int i = 0; i < 200; i++) {
      Displayable d = display.getCurrent();
      if (d instanceof Alert && text.equals(((Alert) d).getString())) {
        // Replaces the alert with the game canvas and waits until the display really switches, so
        // the next call does not find the old alert.
        display.setCurrent(WapTai9x.game.canvas);
        while (display.getCurrent() == d)
          Thread.sleep(10);
        return d;
      }
      if (d instanceof Form && text.equals(d.getTitle()))
        return d;
      Thread.sleep(20);
    }
    throw new AssertionError("not shown: " + text);
  }

  /** Fills the text fields of the form in order, then presses its "Lưu". */
  static void save(Displayable shown, String... texts) throws InterruptedException {
    Form form = (Form) shown;
    // k counts the texts used so far; non-text items such as choice groups are skipped.
    for (int i = 0, k = 0; i < form.size() && k < texts.length; i++)
      if (form.get(i) instanceof TextField)
        ((TextField) form.get(i)).setString(texts[k++]);
    // A new command with the same label is enough, because the listeners do not check which
    // command came.
    device().commandAction(new Command("Lưu", Command.OK, 1), form);
    // Every settings listener ends with the "Đã lưu" alert, so this also waits until the save is
    // done.
    shown("Đã lưu");
  }

  /** Does on the device's event thread what a key press would, and waits until it is done. */
  static void onDevice(Runnable action) throws InterruptedException {
    Vector done = new Vector();
    // callSerially runs the action on the event thread after the pending events. done becomes
    // non-empty when the action is finished, and the loop waits up to 2 seconds for it.
    Display.getDisplay(WapTai9x.game).callSerially(() -> {
      action.run();
      done.addElement(action);
    });
    for (int i = 0; i < 200 && done.isEmpty(); i++)
      Thread.sleep(10);
  }

  /**
   * Returns as soon as the request is logged and fails after about 4 seconds.
   */
  static void waitFor(String request) throws InterruptedException {
    for (int i = 0; i < 200 && !sent.contains(request); i++)
      Thread.sleep(20);
    assertTrue(request, sent.contains(request));
  }

  static int count(String request) {
    return Collections.frequency(sent, request);
  }

  /**
   * Paints the current screen into a 176x220 image and returns the pixel at (10, 40) without its
   * alpha.
   */
  static int pixel() {
    Image screen = Image.createImage(176, 220);
    device().paint(screen.getGraphics());
    int[] rgb = new int[1];
    screen.getRGB(rgb, 0, 1, 10, 40, 1, 1);
    return rgb[0] & 0xFFFFFF;
  }

  @Test
  public void gameStartsWithWelcomeAndOpensTheMenus() throws Exception {
    // The welcome text must be the first chat line, ahead of any line other tests add.
    assertEquals(Messages.get(16), ((ChatMessage) ChatLog.getInstance().lines.firstElement()).parts.elementAt(0));
    List menu = WapTai9x.game.menu;
    onDevice(() -> device().commandAction(new Command("Menu", Command.SCREEN, 1), WapTai9x.game.canvas));
    String[] labels = { "Hành trang", "Auto", "Auto Sự Kiện", "Công cụ" };
    for (int i = 0; i < 4; i++)
      assertEquals(labels[i], menu.getString(i));
    onDevice(() -> {
      menu.setSelectedIndex(1, true);
      device().commandAction(List.SELECT_COMMAND, menu);
    });
    assertEquals("Auto NV hàng ngày", menu.getString(1));
    onDevice(() -> WapTai9x.game.perform(1));
    assertEquals("Cơm nắm x2", menu.getString(2));
    onDevice(() -> WapTai9x.game.perform(102));
    assertEquals("Sử dụng nhiều", menu.getString(1));
  }

  @Test
  public void savedAutoStateComesBackAfterRestartAndStartsTheBot() throws Exception {
    GameMenu.performAction(666040);
    Form form = (Form) shown("Tự đánh");
    ((ChoiceGroup) form.get(0)).setSelectedIndex(1, false);
    // The second mob kind was unticked above, so the saved kinds differ from the default. The
    // pause is left empty and falls back to 300; the ids are "1;2".
    save(form, "", "1;2");
    GameMenu.performAction(66603);
    GameMenu.performAction(66601);
    assertEquals("Bạn đã chọn tàn sát: Bật", Service.getInstance().notice);
    // Runs on the event thread because the action rebuilds the menu list.
    onDevice(() -> GameMenu.performAction(6660));
    assertEquals("Tắt tàn sát", WapTai9x.game.menu.getString(0));
    AutoBot.setMassacre(false);
    AutoBot.setAutoRevive(false);
    AutoBot.mobIds = "";
    // A new GameMenu loads the stored settings again into the saved* flags and AutoBot's fields.
    new GameMenu();
    assertTrue(AutoBot.savedMassacre && !AutoBot.savedAutoFight && AutoBot.savedAutoRevive && !AutoBot.mobKinds[1]);
    assertEquals(300, AutoBot.delay);
    assertEquals("1;2", AutoBot.mobIds);
    // The interrupt ends run during its first sleep, but run has already copied the saved flags
    // into the live ones, which is what the next assert checks.
    Thread bot = new Thread(new AutoBot());
    bot.start();
    bot.interrupt();
    bot.join();
    assertTrue(AutoBot.massacre && AutoBot.autoRevive);
    AutoBot.setMassacre(false);
    AutoBot.setAutoRevive(false);
    AutoBot.mobKinds[1] = true;
    // A store with a single record must not wipe the ids: "1;2" stays after loading.
    Storage.save(Strings.get(17), new String[] { "true" });
    new GameMenu();
    assertEquals("1;2", AutoBot.mobIds);
    AutoBot.mobIds = "";
    // An empty id list is saved and must override the "1" set below when loaded.
    AutoConfig.saveConfig();
    AutoBot.mobIds = "1";
    new GameMenu();
    assertEquals("", AutoBot.mobIds);
  }

  @Test
  public void otherSettingsAreSavedAndChangeTheGame() throws Exception {
    Player.get().posX = Player.get().posY = 0;
    // The pixel starts yellow and must change once the switches below are saved.
    assertEquals(0xFFFF00, pixel());
    GameMenu.performAction(666044);
    Form form = (Form) shown("Khác");
    // Ticks every option except spam blocking.
    for (int i = 0; i < 4; i++)
      ((ChoiceGroup) form.get(0)).setSelectedIndex(i, i != 1);
    sent.removeAllElements();
    save(form);
    // The saved switches must make the game send "requestUpdate" and never "reloadMap".
    waitFor("requestUpdate");
    assertFalse(sent.contains("reloadMap"));
    assertNotEquals(0xFFFF00, pixel());
    AutoConfig.hideTarget = AutoConfig.keepMap = AutoConfig.autoUpdate = false;
    new GameMenu();
    assertTrue(AutoConfig.hideTarget && !AutoConfig.blockSpam && AutoConfig.keepMap && AutoConfig.autoUpdate);
    AutoConfig.hideTarget = AutoConfig.keepMap = AutoConfig.autoUpdate = false;
    // Deletes the store so later restarts do not load these switches.
    Storage.resetStore(Strings.get(18));
  }

  @Test
  public void pickupListAddsOnceAndItemsOnItArePickedUp() throws Exception {
    // Item 99 at (30, 80) is appended after the four objects GameScreen places at start.
    GameScreen.objects.addElement(new MapObject(0, 99, 30, 80));
    GameScreen.selected = 0;
    // Done twice on purpose: the stored list must still hold one id after reloading.
    GameMenu.performAction(66607);
    GameMenu.performAction(66607);
    shown("Đã thêm Bình HP nhỏ vào danh sách nhặt");
    Storage.loadAll();
    assertEquals(1, Storage.ids.size());
    // With selected 0, the first object, item 20, is the one listed. PickupTask picks and removes
    // it, while item 99, not on the list, stays last.
    waitFor("pickItem 20");
    assertEquals(99, ((MapObject) GameScreen.objects.lastElement()).id);
    GameMenu.performAction(666041);
    Form form = (Form) shown("Nhặt đồ");
    ((ChoiceGroup) form.get(0)).setSelectedIndex(0, false);
    // Unticking the only entry and saving must leave the stored list empty.
    save(form);
    Storage.loadAll();
    assertEquals(0, Storage.ids.size());
  }

  @Test
  public void scrollToWalksInStepsOf22ThenTheRemainder() {
    Player.get().posX = 20;
    sent.removeAllElements();
    // Moves in steps of 22, with the remainder as the last step: from 20 to 70 gives 42, 64 and
    // 70, and back to 20 gives 48, 26 and 20. A y of -1 keeps the previous y of 50, as the
    // expected log shows.
    GameMenu.scrollTo(70, 50);
    GameMenu.scrollTo(20, -1);
    assertEquals("[moveTo 42 50, moveTo 64 50, moveTo 70 50, moveTo 48 50, moveTo 26 50, moveTo 20 50]", sent.toString());
  }

  @Test
  public void autoFightAttacksTheFirstCheckedListedMobWithTheFakeSkill() throws Exception {
    GameMenu.performAction(66601001);
    AutoBot.mobKinds[1] = false;
    AutoBot.mobIds = "2;3";
    sent.removeAllElements();
    GameMenu.performAction(66602);
    // Kind 2 is off, so mob 2 is skipped and mob 3 is attacked.
    waitFor("attack 3 73");
    GameMenu.performAction(66601);
    // Massacre also moves to mob 3 at (150, 110) before attacking.
    waitFor("moveTo 150 110");
    GameMenu.performAction(66601);
    GameMenu.performAction(66602);
    AutoBot.mobKinds[1] = true;
    AutoBot.mobIds = "";
    assertFalse(sent.contains("attack 2 73"));
    // Waits out passes already under way, then checks that no attack comes once both switches are
    // off.
    Thread.sleep(400);
    sent.removeAllElements();
    Thread.sleep(700);
    assertFalse(sent.contains("attack 3 73"));
  }

  @Test
  public void reviveOnlyWhenOnAndDead() throws Exception {
    Player.get().hp = 0;
    sent.removeAllElements();
    // With revive off, a dead player gets no revive during 700 ms, which covers a couple of bot
    // passes.
    Thread.sleep(700);
    assertFalse(sent.contains("revive"));
    GameMenu.performAction(66603);
    waitFor("revive");
    GameMenu.performAction(66603);
    Player.get().hp = 100;
  }

  @Test
  public void eventAutoMakesEachKindThatIsOnThenWaits() throws Exception {
    GameMenu.performAction(666022);
    assertEquals("Bạn đã chọn auto làm bánh dẻo: Bật", Service.getInstance().notice);
    waitFor("makeEventItem 1");
    sent.removeAllElements();
    GameMenu.performAction(666027);
    waitFor("makeEventItem 5");
    Thread.sleep(1500);
    GameMenu.performAction(666022);
    GameMenu.performAction(666027);
    // After the log is cleared, the next round makes kinds 1 and 5 together. The 10-pass
    // countdown, about 3.3 s at 300 ms, keeps a second round out of the 1.5 s wait.
    assertEquals(1, count("makeEventItem 1"));
    assertEquals(1, count("makeEventItem 5"));
  }

  @Test
  public void dailyQuestStartsAndStops() throws Exception {
    GameMenu.performAction(66606);
    assertEquals("Bạn đã chọn auto nhiệm vụ hàng ngày: Bật", Service.getInstance().notice);
    waitFor("dailyQuest");
    GameMenu.performAction(66606);
    assertEquals("Bạn đã chọn auto nhiệm vụ hàng ngày: Tắt", Service.getInstance().notice);
    // Turning the task off clears running, so its loop stops at the next check.
    assertFalse(DailyQuestTask.running);
  }

  @Test
  public void autoChatSendsTheSavedTextAndPm() throws Exception {
    GameMenu.performAction(666043);
    save(shown("Auto pm"), "Lan", "chào");
    GameMenu.performAction(6660422);
    save(shown("Auto chat"), "mua đồ", "x");
    // "x" is not a number, so the delay keeps its default of 10.
    assertEquals(10, AutoConfig.chatDelay);
    GameMenu.performAction(6660421);
    waitFor("chat mua đồ");
    waitFor("privateChat Lan chào");
    GameMenu.performAction(6660421);
    // Clearing the name stops the private message in any later round.
    AutoConfig.pmName = "";
  }

  @Test
  public void autoBuyBuysTheSavedFoodWhenNoSlotHoldsIt() throws Exception {
    GameMenu.performAction(666017);
    save(shown("Auto Mua TA"), "abc");
    // "abc" leaves foodId at its previous value, 0.
    assertEquals(0, AutoConfig.foodId);
    GameMenu.performAction(666017);
    save(shown("Auto Mua TA"), "30");
    GameMenu.performAction(666017);
    save(shown("Auto Mua TA"), "99");
    waitFor("buyItem 99");
    AutoConfig.foodId = 0;
    assertFalse(sent.contains("buyItem 30"));
  }

  @Test
  public void chatCommandsAreSentOneByOne() throws Exception {
    GameMenu.performAction(666013);
    // With no commands saved, the action shows this alert instead of sending anything.
    shown("Chưa có lệnh chat nào. Hãy vào cài đặt để thêm lệnh chat!");
    GameMenu.performAction(666014);
    save(shown("Lệnh chat"), "/a;/b");
    GameMenu.performAction(666013);
    // "/a;/b" is split, and each command is sent exactly once.
    assertEquals(1, count("chat /a"));
    assertEquals(1, count("chat /b"));
  }

  @Test
  public void chatFilterRemovesLinesWithSavedWordsOrKeywords() throws Exception {
    assertEquals(0, AutoActions.split("", ";").length);
    assertArrayEquals(new String[] { "a", "b" }, AutoActions.split(";a;;b", ";"));
    GameMenu.performAction(666018);
    // The trailing ";" adds no empty word, because split drops it.
    save(shown("Chặn SMS"), "bán acc;");
    AutoConfig.blockSpam = true;
    ChatLog log = ChatLog.getInstance();
    int lines = log.lines.size();
    log.addMessage("An", "bán acc", " rẻ");
    log.addMessage("bán acc", "hi", "");
    log.addMessage("An", "vào ", "www.x.vn");
    log.addMessage("An", "chào", " cả nhà");
    AutoConfig.filterText = "";
    log.addMessage("Bình", "bán acc", "");
    AutoConfig.blockSpam = false;
    assertEquals("[An, Bình]", log.senders.subList(lines, log.lines.size()).toString());
  }

  @Test
  public void useMultipleSendsUpToTheSlotCount() throws Exception {
    GameScreen.selected = 0;
    // "3" and "9" are accepted; "" and "0" must show the invalid-quantity alert.
    String[] inputs = { "3", "9", "", "0" };
    for (int i = 0; i < inputs.length; i++) {
      GameMenu.performAction(66608);
      WapTai9x.game.textInput.field.setString(inputs[i]);
      device().commandAction(new Command("Sử dụng", Command.OK, 1), WapTai9x.game.textInput);
      if (i > 1)
        shown(GameText.invalidQuantity);
    }
    // Eight uses in all: 3 from the first entry, and the rest from the 9, which is capped at the
    // slot count.
    assertEquals(8, count("useItem 0"));
  }

  @Test
  public void infoGuideAndHomePage() throws Exception {
    GameMenu.performAction(666015);
    shown(Strings.get(3));
    GameMenu.performAction(66605);
    // The guide action shows the guide url in an alert.
    shown("http://waptai9x.test/huong-dan");
    final Vector reported = new Vector();
    // The home page url must reach a listener of the emulator's messages.
    Message.addListener((level, title, text, e) -> reported.addElement(text));
    GameMenu.performAction(666016);
    for (int i = 0; i < 100 && reported.isEmpty(); i++)
      Thread.sleep(20);
    assertTrue(reported.toString().contains("http://waptai9x.test/"));
  }
}
