/*
 * Adapter that hands a listener to the wrapped player object. Kind 0 calls H, any other kind calls
 * I, and onResult always calls F with the listener and the PreparedResult. The listener must be a
 * Player.Listener, or the cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.Player;

public final class PlayerListenerAction implements ListenerEvent, FinishedEvent, PlayerAction {
   public final com.google.android.exoplayer2.d player;
   public final byte kind;

   public PlayerListenerAction(final com.google.android.exoplayer2.d player, final byte kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public void invoke(final Object listener) {
      switch (this.kind) {
         case 0:
            this.player.H((Player.Listener)listener);
            break;
         default:
            this.player.I((Player.Listener)listener);
      }

   }

   @Override
   public void onResult(final Object listener, final PreparedResult result) {
      this.player.F((Player.Listener)listener, result);
   }
}
