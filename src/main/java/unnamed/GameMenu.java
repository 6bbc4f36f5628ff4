package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class GameMenu {
  private static GameMenu instance;
  
  private static AutoConfig config = new AutoConfig();
  
  private static AutoActions autoActions = new AutoActions();
  
  public final MenuItem addPickupItem = new MenuItem("Thêm vào d.s nhặt", 66607);
  
  public final MenuItem useMultiple = new MenuItem("Sử dụng nhiều", 66608);
  
  public GameMenu() {
    new Messages();
    RecordStore r = null;
    try {
      if ((r = RecordStore.openRecordStore(Strings.get(17), false)) != null && 
        r.getNumRecords() == 8) {
        String raw = new String(r.getRecord(1));
        String raw2 = new String(r.getRecord(2));
        String raw3 = new String(r.getRecord(3));
        String raw4 = new String(r.getRecord(4));
        String raw5 = new String(r.getRecord(5));
        String raw6 = new String(r.getRecord(6));
        String raw7 = new String(r.getRecord(7));
        String raw8 = (r.getRecordSize(8) == 0) ? "" : new String(r.getRecord(8));
        AutoBot.savedMassacre = raw.equals("true");
        AutoBot.savedAutoFight = raw2.equals("true");
        AutoBot.savedAutoRevive = raw3.equals("true");
        AutoBot.mobKinds[0] = raw4.equals("true");
        AutoBot.mobKinds[1] = raw5.equals("true");
        AutoBot.mobKinds[2] = raw6.equals("true");
        AutoBot.mobIds = raw8;
        try {
          AutoBot.delay = Integer.parseInt(raw7);
        } catch (NumberFormatException e) {
          AutoBot.delay = 300;
        } 
      } 
      r.closeRecordStore();
    } catch (RecordStoreException e) {
      Storage.close(r);
      Storage.resetStore(Strings.get(17));
    } 
    Storage.loadAll();
    r = null;
    try {
      if ((r = RecordStore.openRecordStore(Strings.get(18), false)) != null && 
        r.getNumRecords() == 4) {
        String raw = new String(r.getRecord(1));
        String raw2 = new String(r.getRecord(2));
        String raw3 = new String(r.getRecord(3));
        String raw4 = new String(r.getRecord(4));
        AutoConfig.hideTarget = raw.equals("true");
        AutoConfig.blockSpam = raw2.equals("true");
        AutoConfig.keepMap = raw3.equals("true");
        AutoConfig.autoUpdate = raw4.equals("true");
      } 
      r.closeRecordStore();
    } catch (RecordStoreException e) {
      Storage.close(r);
      Storage.resetStore(Strings.get(18));
    } 
    ChatLog log = ChatLog.getInstance();
    log.addMessage(GameText.systemNames[0], Messages.get(16), Messages.get(17));
  }
  
  public static GameMenu getInstance() {
    if (instance == null)
      instance = new GameMenu(); 
    return instance;
  }
  
  public static void insertMenuItems(Vector items) {
    items.insertElementAt(new MenuItem(GameText.menuLabels[4], 6660), 1);
    items.insertElementAt(new MenuItem("Auto Sự Kiện", 666019), 2);
    items.insertElementAt(new MenuItem(GameText.autoLabels[3], 666011), 3);
  }
  
  public static void performAction(int menuID) {
    OtherSettings settings;
    MenuList sub;
    String[] commands;
    switch (menuID) {
      case 6660:
        sub = new MenuList();
        sub.addElement(new MenuItem((AutoBot.massacre ? "Tắt " : "Bật ") + "tàn sát", 66601));
        sub.addElement(new MenuItem("Auto NV hàng ngày", 66606));
        sub.addElement(new MenuItem((AutoBot.autoFight ? "Tắt " : "Bật ") + "tự đánh", 66602));
        sub.addElement(new MenuItem((AutoBot.autoRevive ? "Tắt " : "Bật ") + "hồi sinh", 66603));
        sub.addElement(new MenuItem("Fake skill", 666010));
        sub.addElement(new MenuItem("Cài đặt", 66604));
        sub.addElement(new MenuItem("Hướng dẫn", 66605));
        WapTai9x.game.menu.setList(sub);
        break;
      case 66601:
        AutoBot.setMassacre(!AutoBot.massacre);
        AutoConfig.saveConfig();
        break;
      case 66602:
        AutoBot.setAutoFight(!AutoBot.autoFight);
        AutoConfig.saveConfig();
        break;
      case 66603:
        AutoBot.setAutoRevive(!AutoBot.autoRevive);
        break;
      case 66604:
        showAutoMenu();
        break;
      case 66605:
        GameScreen.getPanel().open("Hướng Dẫn", AutoConfig.getInstance().guideUrl, false);
        break;
      case 66606:
        if (!DailyQuestTask.running) {
          Service.getInstance().showNotice(Strings.get(2) + "auto nhiệm vụ hàng ngày" + Messages.get(12));
          new DailyQuestTask(true).launch();
          break;
        } 
        Service.getInstance().showNotice(Strings.get(2) + "auto nhiệm vụ hàng ngày" + Messages.get(13));
        new DailyQuestTask(false).launch();
        break;
      case 66607:
        Storage.addItem((Player.get()).slots[GameScreen.selected].item.name, (Player.get()).slots[GameScreen.selected].item.id);
        break;
      case 66608:
        WapTai9x.game.textInput.open("Nhập số lượng:", new MenuItem("Sử dụng", 66609), 1);
        break;
      case 66609:
        String inputStr = WapTai9x.game.textInput.field.getText();
        WapTai9x.game.closeTextInput();
        if (inputStr.equals("")) {
          WapTai9x.game.showMessage(GameText.invalidQuantity);
          break;
        } 
        try {
          int amount;
          if ((amount = Integer.parseInt(inputStr)) <= 0) {
            WapTai9x.game.showMessage(GameText.invalidQuantity);
            break;
          } 
          if (amount > (Player.get()).slots[GameScreen.selected].count)
            amount = (Player.get()).slots[GameScreen.selected].count; 
          for (int k = 0; k < amount; k++)
            Service.getInstance().useItem(GameScreen.selected); 
        } catch (NumberFormatException e) {
          WapTai9x.game.showMessage(GameText.invalidQuantity);
        } 
        break;
      case 666010:
        sub = new MenuList();
        sub.addElement(new MenuItem("Kiếm", 6660100));
        sub.addElement(new MenuItem("Tiêu", 6660101));
        sub.addElement(new MenuItem("Đao", 6660102));
        sub.addElement(new MenuItem("Quạt", 6660103));
        sub.addElement(new MenuItem("Kunai", 6660104));
        sub.addElement(new MenuItem("Cung", 6660105));
        WapTai9x.game.menu.setList(sub);
        break;
      case 666011:
        sub = new MenuList();
        sub.addElement(new MenuItem("Lệnh chat", 666012));
        sub.addElement(new MenuItem("Chặn SMS", 666018));
        sub.addElement(new MenuItem("Auto Mua TA", 666017));
        sub.addElement(new MenuItem("Thông tin", 666015));
        sub.addElement(new MenuItem(Strings.get(0), 666016));
        WapTai9x.game.menu.setList(sub);
        break;
      case 666012:
        showChatMenu();
        break;
      case 666013:
        commands = AutoActions.split(AutoConfig.chatCommands, ";");
        if (commands.length <= 0) {
          WapTai9x.game.showMessage("Chưa có lệnh chat nào. Hãy vào cài đặt để thêm lệnh chat!");
          break;
        } 
        for (int i = 0; i < commands.length; i++)
          config.sendChatCommand(commands[i]); 
        break;
      case 666014:
        autoActions.showChatSettings();
        break;
      case 666015:
        WapTai9x.game.showMessage(Strings.get(3));
        break;
      case 666016:
        Launcher.open(Strings.get(4));
        break;
      case 666017:
        autoActions.showAutoBuy();
        break;
      case 666018:
        autoActions.showSmsBlock();
        break;
      case 666019:
        sub = new MenuList();
        sub.addElement(new MenuItem("Auto Làm Bánh", 666020));
        sub.addElement(new MenuItem("Auto Làm Hộp Bánh", 666025));
        WapTai9x.game.menu.setList(sub);
        break;
      case 666020:
        sub = new MenuList();
        sub.addElement(new MenuItem((AutoConfig.autoThapCam ? "Tắt " : "Bật ") + "Auto bánh thập cẩm", 666021));
        sub.addElement(new MenuItem((AutoConfig.autoDeo ? "Tắt " : "Bật ") + "Auto bánh dẻo", 666022));
        sub.addElement(new MenuItem((AutoConfig.autoDauXanh ? "Tắt " : "Bật ") + "Auto bánh đậu xanh", 666023));
        sub.addElement(new MenuItem((AutoConfig.autoPia ? "Tắt " : "Bật ") + "Auto bánh pía", 666024));
        WapTai9x.game.menu.setList(sub);
        break;
      case 666021:
        if (AutoConfig.autoThapCam = !AutoConfig.autoThapCam) {
          AutoConfig.setValue(33, 0);
          Service.getInstance().showNotice(Strings.get(2) + "auto làm bánh thập cẩm" + Messages.get(12));
          break;
        } 
        Service.getInstance().showNotice(Strings.get(2) + "auto làm bánh thập cẩm" + Messages.get(13));
        break;
      case 666022:
        if (AutoConfig.autoDeo = !AutoConfig.autoDeo) {
          AutoConfig.setValue(33, 0);
          Service.getInstance().showNotice(Strings.get(2) + "auto làm bánh dẻo" + Messages.get(12));
          break;
        } 
        Service.getInstance().showNotice(Strings.get(2) + "auto làm bánh dẻo" + Messages.get(13));
        break;
      case 666023:
        if (AutoConfig.autoDauXanh = !AutoConfig.autoDauXanh) {
          AutoConfig.setValue(33, 0);
          Service.getInstance().showNotice(Strings.get(2) + "auto làm bánh đậu xanh" + Messages.get(12));
          break;
        } 
        Service.getInstance().showNotice(Strings.get(2) + "auto làm bánh đậu xanh" + Messages.get(13));
        break;
      case 666024:
        if (AutoConfig.autoPia = !AutoConfig.autoPia) {
          AutoConfig.setValue(33, 0);
          Service.getInstance().showNotice(Strings.get(2) + "auto làm bánh pía" + Messages.get(12));
          break;
        } 
        Service.getInstance().showNotice(Strings.get(2) + "auto làm bánh pía" + Messages.get(13));
        break;
      case 666025:
        sub = new MenuList();
        sub.addElement(new MenuItem((AutoConfig.autoHopThuong ? "Tắt " : "Bật ") + "Auto hộp bánh thường", 666026));
        sub.addElement(new MenuItem((AutoConfig.autoHopThuongHang ? "Tắt " : "Bật ") + "Auto hộp bánh thượng hạng", 666027));
        WapTai9x.game.menu.setList(sub);
        break;
      case 666026:
        if (AutoConfig.autoHopThuong = !AutoConfig.autoHopThuong) {
          AutoConfig.setValue(33, 0);
          Service.getInstance().showNotice(Strings.get(2) + "auto làm hộp bánh thường" + Messages.get(12));
          break;
        } 
        Service.getInstance().showNotice(Strings.get(2) + "auto làm hộp bánh thường" + Messages.get(13));
        break;
      case 666027:
        if (AutoConfig.autoHopThuongHang = !AutoConfig.autoHopThuongHang) {
          AutoConfig.setValue(33, 0);
          Service.getInstance().showNotice(Strings.get(2) + "auto làm hộp bánh thượng hạng" + Messages.get(12));
          break;
        } 
        Service.getInstance().showNotice(Strings.get(2) + "auto làm hộp bánh thượng hạng" + Messages.get(13));
        break;
      case 6660100:
        sub = new MenuList();
        sub.addElement(new MenuItem("Kiếm 7x", 66601000));
        sub.addElement(new MenuItem("Kiếm 8x", 66601001));
        sub.addElement(new MenuItem("Kiếm 10x", 66601002));
        WapTai9x.game.menu.setList(sub);
        break;
      case 6660101:
        sub = new MenuList();
        sub.addElement(new MenuItem("Tiêu 7x", 66601010));
        sub.addElement(new MenuItem("Tiêu 8x", 66601011));
        sub.addElement(new MenuItem("Tiêu 10x", 66601012));
        WapTai9x.game.menu.setList(sub);
        break;
      case 6660102:
        sub = new MenuList();
        sub.addElement(new MenuItem("Đao 7x", 66601020));
        sub.addElement(new MenuItem("Đao 8x", 66601021));
        sub.addElement(new MenuItem("Đao 10x", 66601022));
        WapTai9x.game.menu.setList(sub);
        break;
      case 6660103:
        sub = new MenuList();
        sub.addElement(new MenuItem("Quạt 7x", 66601030));
        sub.addElement(new MenuItem("Quạt 8x", 66601031));
        sub.addElement(new MenuItem("Quạt 10x", 66601032));
        WapTai9x.game.menu.setList(sub);
        break;
      case 6660104:
        sub = new MenuList();
        sub.addElement(new MenuItem("Kunai 7x", 66601040));
        sub.addElement(new MenuItem("Kunai 8x", 66601041));
        sub.addElement(new MenuItem("Kunai 10x", 66601042));
        WapTai9x.game.menu.setList(sub);
        break;
      case 6660105:
        sub = new MenuList();
        sub.addElement(new MenuItem("Cung 7x", 66601050));
        sub.addElement(new MenuItem("Cung 8x", 66601051));
        sub.addElement(new MenuItem("Cung 10x", 66601052));
        WapTai9x.game.menu.setList(sub);
        break;
      case 66601000:
        (Player.get()).skills.current.id = 61;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill kiếm 7x");
        break;
      case 66601001:
        (Player.get()).skills.current.id = 73;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill kiếm 8x");
        break;
      case 66601002:
        (Player.get()).skills.current.id = 79;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill kiếm 10x");
        break;
      case 66601010:
        (Player.get()).skills.current.id = 62;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill tiêu 7x");
        break;
      case 66601011:
        (Player.get()).skills.current.id = 78;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill tiêu 8x");
        break;
      case 66601012:
        (Player.get()).skills.current.id = 83;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill tiêu 10x");
        break;
      case 66601020:
        (Player.get()).skills.current.id = 65;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill đao 7x");
        break;
      case 66601021:
        (Player.get()).skills.current.id = 74;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill đao 8x");
        break;
      case 66601022:
        (Player.get()).skills.current.id = 80;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill đao 10x");
        break;
      case 66601030:
        (Player.get()).skills.current.id = 66;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill quạt 7x");
        break;
      case 66601031:
        (Player.get()).skills.current.id = 77;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill quạt 8x");
        break;
      case 66601032:
        (Player.get()).skills.current.id = 84;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill quạt 10x");
        break;
      case 66601040:
        (Player.get()).skills.current.id = 63;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill kunai 7x");
        break;
      case 66601041:
        (Player.get()).skills.current.id = 75;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill kunai 8x");
        break;
      case 66601042:
        (Player.get()).skills.current.id = 81;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill kunai 10x");
        break;
      case 66601050:
        (Player.get()).skills.current.id = 64;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill cung 7x");
        break;
      case 66601051:
        (Player.get()).skills.current.id = 76;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill cung 8x");
        break;
      case 66601052:
        (Player.get()).skills.current.id = 82;
        Service.getInstance().showNotice(Strings.get(2) + "fake skill cung 10x");
        break;
      case 666040:
        if (AutoFightScreen.instance == null)
          AutoFightScreen.instance = new AutoFightScreen(); 
        AutoFightScreen.instance.start();
        break;
      case 666041:
        AutoConfig.getInstance().pickup.start();
        break;
      case 666042:
        showToggleMenu();
        break;
      case 666043:
        autoActions.showAutoPm();
        break;
      case 666044:
        if (OtherSettings.instance == null)
          OtherSettings.instance = new OtherSettings(); 
        settings = OtherSettings.instance;
        settings.options.setSelectedIndex(0, AutoConfig.hideTarget);
        settings.options.setSelectedIndex(1, AutoConfig.blockSpam);
        settings.options.setSelectedIndex(2, AutoConfig.keepMap);
        settings.options.setSelectedIndex(3, AutoConfig.autoUpdate);
        OtherSettings.show(settings.form);
        break;
      case 6660421:
        AutoConfig.autoChat = !AutoConfig.autoChat;
        new Thread(new AutoChatTask()).start();
        break;
      case 6660422:
        autoActions.showAutoChatSettings();
        break;
    } 
  }
  
  public static void showAutoMenu() {
    MenuList m = new MenuList();
    m.addElement(new MenuItem("Tự đánh", 666040));
    m.addElement(new MenuItem("Nhặt đồ", 666041));
    m.addElement(new MenuItem("Auto chat", 666042));
    m.addElement(new MenuItem("Auto pm", 666043));
    m.addElement(new MenuItem("Khác", 666044));
    WapTai9x.game.menu.setList(m);
  }
  
  public static final void showToggleMenu() {
    MenuList m = new MenuList();
    m.addElement(new MenuItem(AutoConfig.autoChat ? "Tắt " : "Bật ", 6660421));
    m.addElement(new MenuItem("Cài đặt", 6660422));
    WapTai9x.game.menu.setList(m);
  }
  
  public static final void showChatMenu() {
    MenuList m = new MenuList();
    m.addElement(new MenuItem("Bắt đầu", 666013));
    m.addElement(new MenuItem("Cài đặt", 666014));
    WapTai9x.game.menu.setList(m);
  }
  
  public static void scrollTo(int x, int y) {
    if (x == -1)
      x = (Player.get()).posX; 
    if (y == -1)
      y = (Player.get()).posY; 
    // Walk horizontally in steps of 22, sending each position to the server
    int rest = Math.abs((Player.get()).posX - x) % 22;
    int steps = Math.abs((Player.get()).posX - x) / 22;
    int dir = 0;
    if ((Player.get()).posX - x > 0)
      dir = -1; 
    if ((Player.get()).posX - x < 0)
      dir = 1; 
    (Player.get()).posY = y;
    for (int k = 0; k < steps; k++) {
      (Player.get()).posX += dir * 22;
      Service.getInstance().moveTo((Player.get()).posX, (Player.get()).posY);
    } 
    (Player.get()).posX += rest * dir;
    Service.getInstance().moveTo((Player.get()).posX, (Player.get()).posY);
  }
  
  public static String[] splitString(String text, String splitBy) {
    Vector splits = new Vector();
    if (!text.endsWith(splitBy))
      text = text + splitBy; 
    int end;
    for (int start = 0; (end = text.indexOf(splitBy, start)) != -1; start = end + splitBy.length())
      splits.addElement(text.substring(start, end)); 
    String[] rs = new String[splits.size()];
    splits.copyInto(rs);
    return rs;
  }
  
  public static void refreshAuto() {
    if (!AutoBot.chatAuto)
      Service.getInstance().requestUpdate(); 
  }
  
  public static void refreshAutoMode() {
    if (!AutoConfig.keepMap)
      GameScreen.reloadMap(); 
  }
  
  public static void paintOverlay(GraphicsWrapper g) {
    GameScreen.paintMap(g);
    int[] yellowRect = findRectByType((short) 1);
    int[] redRect = findRectByType((short) 2);
    int[] cyanRect = findRectByType((short) 3);
    if (yellowRect != null) {
      g.setColor(16776960);
      g.drawRect(yellowRect[0], yellowRect[1], yellowRect[2], yellowRect[3]);
    } 
    if (redRect != null) {
      g.setColor(16711680);
      g.drawRect(redRect[0], redRect[1], redRect[2], redRect[3]);
    } 
    if (cyanRect != null) {
      g.setColor(4124899);
      g.drawRect(cyanRect[0], cyanRect[1], cyanRect[2], cyanRect[3]);
    } 
  }
  
  private static int[] findRectByType(short type) {
    if (GameScreen.objects.size() > 0)
      for (int i = 0; i < GameScreen.objects.size(); i++) {
        MapObject object = (MapObject) GameScreen.objects.elementAt(i);
        if (object != null && object.type == type) {
          return new int[] { (Player.get()).posX - GameScreen.offsetX, (Player.get()).posY - GameScreen.offsetY, object.x - GameScreen.offsetX, object.y - GameScreen.offsetY };
        }
      }  
    return null;
  }
  
  public static void startThreads() {
    AutoBot botThread = new AutoBot();
    (new Thread(botThread)).start();
    PickupTask pickupThread = new PickupTask();
    (new Thread(pickupThread)).start();
  }
  
  public static void removeFilteredMessage() {
    ChatMessage msg = (ChatMessage) ChatLog.getInstance().lines.lastElement();
    String sender = (String) ChatLog.getInstance().senders.lastElement();
    String smspart = "";
    for (int p = 0; p < msg.parts.size(); p++)
      smspart = smspart + (String)msg.parts.elementAt(p); 
    smspart = sender + smspart;
    int filters = 0;
    String[] fltrs = AutoActions.split(AutoConfig.filterText, ";");
    int i;
    for (i = 0; i < fltrs.length; i++) {
      if (smspart.indexOf(fltrs[i]) != -1)
        filters++; 
    } 
    for (i = 0; i < AutoConfig.keywords.length; i++) {
      if (smspart.indexOf(AutoConfig.keywords[i]) != -1)
        filters++; 
    } 
    if (filters != 0) {
      ChatLog.getInstance().lines.removeElement(msg);
      ChatLog.getInstance().senders.removeElementAt(ChatLog.getInstance().senders.size() - 1);
    } 
  }
}
