/*
 * Stands in for androidx.emoji's EmojiCompat, which is not served. There is no emoji font here:
 * get() needs no initialisation and process() gives the text back as it is, so emoji show as the
 * system font draws them.
 */
package androidx.emoji.text;

public class EmojiCompat {

  private static final EmojiCompat INSTANCE = new EmojiCompat();

  private EmojiCompat() {}

  public static EmojiCompat get() {
    return INSTANCE;
  }

  public CharSequence process(CharSequence charSequence) {
    return charSequence;
  }
}
