/*
 * Contract for an on-screen text input: show opens it with the initial text, keyboard type,
 * placeholder, character limit and behavior flags in one call, the setters change single settings,
 * and hide closes it.
 */
package unnamed;

import com.unity3d.player.P0;

public interface KeyboardInput {
   void setStyle(P0 style);

   void setListener(com.unity3d.player.u0 listener);

   void clear();

   boolean isConsumeOutsideTouchesEnabled();

   void setCharacterLimit(int limit);

   void setText(String text);

   void setSelection(int start, int length);

   void setHideInputField(boolean hide);

   void show(String text, int keyboardType, boolean autocorrection, boolean multiline, boolean secure, boolean alert, String placeholder, int characterLimit, boolean hideInputField, boolean consumeOutsideTouches);

   void hide();
}
