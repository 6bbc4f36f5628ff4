/*
 * Sends the daily quest request every 5 seconds while the static running flag is set. launch
 * copies the constructor argument into that flag and starts a thread only when it is true.
 * Launching a false task therefore stops a running loop at its next check.
 */
package unnamed;

public final class DailyQuestTask implements Runnable {
  public static boolean running;
  
  private boolean start;
  
  public DailyQuestTask(boolean start) {
    this.start = start;
  }
  
  public void launch() {
    running = start;
    if (start)
      new Thread(this).start(); 
  }
  
  public void run() {
    while (running) {
      Service.getInstance().dailyQuest();
      try {
        Thread.sleep(5000);
      } catch (InterruptedException e) {
        return;
      } 
    } 
  }
}
