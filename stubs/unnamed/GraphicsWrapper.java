// Stand-in for the game client's drawing wrapper around lcdui Graphics.
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GraphicsWrapper {
  private Graphics g;
  
  public GraphicsWrapper(Graphics g) {
    this.g = g;
  }
  
  public void setColor(int rgb) {
    g.setColor(rgb);
  }
  
  public void drawRect(int x, int y, int w, int h) {
    g.drawRect(x, y, w, h);
  }
  
  public void fillRect(int x, int y, int w, int h) {
    g.fillRect(x, y, w, h);
  }
  
  public void drawString(String text, int x, int y) {
    g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
  }
}
