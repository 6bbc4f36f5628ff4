/*
 * Persists settings to RMS and keeps the pickup list as two parallel vectors, where ids[i] belongs
 * with names[i]. save replaces a whole store by deleting it and then adding each string as a
 * record, in order. loadAll rebuilds the vectors from "id:name" records. addItem and the pickup
 * form change the vectors and write them back through saveList.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class Storage implements CommandListener {
  static Vector ids = new Vector();
  
  static Vector names = new Vector();
  
  private ChoiceGroup choices;
  
  public static void resetStore(String name) {
    try {
      // Deleting a store that does not exist throws, and the exception is ignored, so nothing
      // happens.
      RecordStore.deleteRecordStore(name);
    } catch (RecordStoreException e) {}
  }
  
  static void close(RecordStore r) {
    try {
      if (r != null)
        r.closeRecordStore(); 
    } catch (RecordStoreException e) {}
  }
  
  public static void save(String name, String[] records) {
    // Deleting first means the new records start at id 1 and old records never mix in.
    resetStore(name);
    try {
      RecordStore r = RecordStore.openRecordStore(name, true);
      for (int i = 0; i < records.length; i++) {
        byte[] data = records[i].getBytes();
        r.addRecord(data, 0, data.length);
      } 
      r.closeRecordStore();
    } catch (RecordStoreException e) {}
  }
  
  public static void loadAll() {
    ids.removeAllElements();
    names.removeAllElements();
    RecordStore r = null;
    try {
      // With create set to false, a missing store throws, and both vectors stay empty.
      r = RecordStore.openRecordStore(Strings.get(19), false);
      // RMS record ids start at 1; they run without gaps here because save always recreates the
      // store.
      for (int i = 1; i <= r.getNumRecords(); i++) {
        String raw = new String(r.getRecord(i));
        // Splits at the first colon: "20:Bình HP nhỏ" gives id "20" and name "Bình HP nhỏ". A name
        // may contain colons; an id may not.
        ids.addElement(raw.substring(0, raw.indexOf(':')));
        names.addElement(raw.substring(raw.indexOf(':') + 1));
      } 
      r.closeRecordStore();
    } catch (RecordStoreException e) {
      close(r);
    }
  }
  
  private static void saveList() {
    String[] records = new String[ids.size()];
    for (int i = 0; i < records.length; i++)
      records[i] = ids.elementAt(i) + ":" + names.elementAt(i); 
    save(Strings.get(19), records);
  }
  
  public static void addItem(String name, int id) {
    // Ids are compared as strings, so adding the same item twice keeps one entry but still shows
    // the message.
    if (!ids.contains("" + id)) {
      ids.addElement("" + id);
      names.addElement(name);
      saveList();
    } 
    WapTai9x.game.showMessage("Đã thêm " + name + " vào danh sách nhặt");
  }
  
  public void start() {
    Form form = OtherSettings.newForm("Nhặt đồ", this);
    choices = new ChoiceGroup("Danh sách nhặt", ChoiceGroup.MULTIPLE);
    // Every entry starts ticked; the user unticks an entry to remove it.
    for (int i = 0; i < names.size(); i++)
      choices.setSelectedIndex(choices.append((String) names.elementAt(i), null), true); 
    form.append(choices);
    OtherSettings.show(form);
  }
  
  public void commandAction(Command c, Displayable d) {
    // The loop runs backwards so removals keep the lower indexes valid. Choice i matches vector
    // index i because the form was built from these same vectors.
    for (int i = ids.size() - 1; i >= 0; i--) {
      if (!choices.isSelected(i)) {
        ids.removeElementAt(i);
        names.removeElementAt(i);
      } 
    } 
    saveList();
    WapTai9x.game.showMessage("Đã lưu");
  }
}
