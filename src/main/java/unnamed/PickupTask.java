/*
 * Every AutoBot.delay milliseconds, walks the map objects under their lock. For each type 0 object
 * whose id is on the pickup list, it moves there, sends a pick request and removes the object so
 * it is not picked again.
 */
package unnamed;

public final class PickupTask implements Runnable {
  public void run() {
    while (true) {
      try {
        Thread.sleep(AutoBot.delay);
      } catch (InterruptedException e) {
        return;
      } 
      synchronized (GameScreen.objects) {
        // The loop runs backwards so that removeElementAt does not skip the following element.
        for (int i = GameScreen.objects.size() - 1; i >= 0; i--) {
          MapObject item = (MapObject) GameScreen.objects.elementAt(i);
          if (item.type == 0 && Storage.ids.contains("" + item.id)) {
            GameMenu.scrollTo(item.x, item.y);
            Service.getInstance().pickItem(item.id);
            GameScreen.objects.removeElementAt(i);
          } 
        } 
      } 
    } 
  }
}
