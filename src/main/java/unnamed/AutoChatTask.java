package unnamed;

/**
 * Sends the chat text and the private message while AutoConfig.autoChat stays true, sleeping
 * chatDelay seconds between rounds. Clearing the flag stops it after the current sleep. An empty
 * text or name skips that message.
 */
public final class AutoChatTask implements Runnable {
  public void run() {
    while (AutoConfig.autoChat) {
      if (AutoConfig.chatText.length() > 0)
        Service.getInstance().chat(AutoConfig.chatText); 
      if (AutoConfig.pmName.length() > 0)
        Service.getInstance().privateChat(AutoConfig.pmName, AutoConfig.pmText); 
      try {
        Thread.sleep(AutoConfig.chatDelay * 1000L);
      } catch (InterruptedException e) {
        return;
      } 
    } 
  }
}
