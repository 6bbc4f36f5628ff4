/*
 * Fixed texts by index. Entries 17, 18 and 19 ("auto", "khac", "nhatdo") name the record stores
 * for the bot, the other settings and the pickup list.
 */
package unnamed;

public final class Strings {
  private static final String[] TEXTS = { 
      "Trang chủ", null, "Bạn đã chọn ", 
      "Auto tự đánh, nhặt đồ, nhiệm vụ hàng ngày, làm bánh sự kiện và công cụ chat cho game.", 
      "http://waptai9x.test/", null, null, null, null, null, null, null, null, null, null, null, null, 
      "auto", "khac", "nhatdo" };
  
  public static String get(int i) {
    return TEXTS[i];
  }
}
