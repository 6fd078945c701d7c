/*
 * One click listener that picks its action from the type byte fixed at construction and casts
 * target to the type that byte expects, so a mismatched pair fails with ClassCastException on the
 * first click. Bytes 0–2 and 11–13 drive the player settings menus (audio and text track choices
 * and the settings rows), in a current and a legacy player flavour. Bytes 5 and 6 navigate forward
 * and back behind a one-shot clickable flag. Byte 10 toggles fullscreen. The remaining bytes
 * forward the view to a method taking target.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.Player;

import com.lorrafen.block.puzzle.games.R;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.inmobi.media.Z3;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;

import java.util.ArrayDeque;

import zendesk.support.request.RequestActivity;

public final class ClickHandler2 implements View.OnClickListener {
   public final byte type;
   public final Object target;

   public ClickHandler2(Object target, byte type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      byte type = this.type;
      Object target = this.target;
      switch (type) {
      case 0: {
         PlayerControls controls = ((AudioTrackAdapter) target).controls;
         Player player = controls.player;
         // Acts only when a player is attached and reports command 29 as available; otherwise the
         // click does nothing and the window stays open.
         if (player != null && player.isCommandAvailable(29)) {
            TrackParameters parameters = controls.player.getTrackSelectionParameters();
            Player currentPlayer = controls.player;
            String info = AdreplayerOptions.info;
            // The rebuilt parameters drop overrides for track type 1 and re-enable that type. The
            // settings subtext at index 1 then gets the auto label before the window closes.
            currentPlayer.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
            SettingsAdapter settingsAdapter = controls.settingsAdapter;
            String text = controls.getResources().getString(R.string.exo_track_selection_auto);
            settingsAdapter.subtexts[1] = text;
            controls.settingsWindow.dismiss();
         }
         return;
      }
      case 1: {
         SettingsViewHolder holder = (SettingsViewHolder) target;
         PlayerControls controls = holder.controls;
         int position = holder.getBindingAdapterPosition();
         float[] speeds = PlayerControls.PLAYBACK_SPEEDS;
         View anchor = controls.settingsButton;
         // Row 0 opens the speed list and row 1 the audio track list, both anchored on the
         // settings button; any other row just closes the window.
         if (position == 0) {
            PlaybackSpeedAdapter speedAdapter = controls.playbackSpeedAdapter;
            anchor.getClass();
            controls.displaySettingsWindow(speedAdapter, anchor);
         } else if (position == 1) {
            AudioTrackAdapter audioAdapter = controls.audioTrackAdapter;
            anchor.getClass();
            controls.displaySettingsWindow(audioAdapter, anchor);
         } else {
            controls.settingsWindow.dismiss();
         }
         return;
      }
      case 2: {
         PlayerControls controls = ((AudioTrackAdapter) target).controls;
         Player player = controls.player;
         if (player != null && player.isCommandAvailable(29)) {
            TrackParameters parameters = controls.player.getTrackSelectionParameters();
            // Clears overrides for track type 3 and resets the text language, role and flags in a
            // single rebuild.
            controls.player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(3).resetTextLanguage().resetTextRole().resetTextFlags().build());
            controls.settingsWindow.dismiss();
         }
         return;
      }
      case 3:
         ((ClickableControl) target).handleClick(view);
         return;
      case 4:
         ((PrivacyViewModelHolder) target).getViewModel().onCloseClicked();
         return;
      case 5: {
         PrefsHost host = (SearchButtonHost) target;
         // The flag is cleared before navigating, so repeated taps cannot push the screen twice;
         // nothing here sets it back. The screen is pushed onto the same history deque that goBack
         // pops.
         if (host.clickable) {
            host.clickable = false;
            EventsHost events = (EventsHost) ((NavigationDelegate) host.navigator).target;
            events.getClass();
            ClassRef screen = ClassRefs.classOf(SearchStateHolder.class);
            BlockedEvent event = new BlockedEvent(screen, null);
            ((ArrayDeque) events.extra).push(new ActivityEvent(screen, null));
            events.navigate(event);
         }
         return;
      }
      case 6: {
         // The host comes from the binding's held value; the same one-shot flag guards the back
         // navigation.
         PrefsHost host = (BackButtonHost) ((BackButtonBinding) target).host.getValue();
         if (host.clickable) {
            host.clickable = false;
            host.navigator.goBack();
         }
         return;
      }
      // Cases 7–9 and 15–25, plus the default, pass target and the view to a method of that
      // target's class without further logic here.
      case 7:
         RequestActivity.e((RequestActivity) target, view);
         return;
      case 8:
         SoundImageView.c((SoundImageView) target, view);
         return;
      case 9:
         StyleCpt.j((StyleCpt) target, view);
         return;
      case 10: {
         // Toggles only when a fullscreen listener is set. Example: wasFullscreen false makes
         // isFullscreen true, and both buttons show the exit icon and description. The listener
         // field is read again before the player view is notified.
         LegacyPlayerControls controls = (LegacyPlayerControls) target;
         String enterDescription = controls.fullscreenEnterDescription;
         Drawable enterIcon = controls.fullscreenEnterIcon;
         String exitDescription = controls.fullscreenExitDescription;
         Drawable exitIcon = controls.fullscreenExitIcon;
         if (controls.fullscreenListener != null) {
            boolean wasFullscreen = controls.isFullscreen;
            controls.isFullscreen = !wasFullscreen;
            ImageView fullscreenButton = controls.fullscreenButton;
            if (fullscreenButton != null) {
               if (!wasFullscreen) {
                  fullscreenButton.setImageDrawable(exitIcon);
                  fullscreenButton.setContentDescription(exitDescription);
               } else {
                  fullscreenButton.setImageDrawable(enterIcon);
                  fullscreenButton.setContentDescription(enterDescription);
               }
            }

            ImageView minimalButton = controls.minimalFullscreenButton;
            boolean isFullscreen = controls.isFullscreen;
            if (minimalButton != null) {
               if (isFullscreen) {
                  minimalButton.setImageDrawable(exitIcon);
                  minimalButton.setContentDescription(exitDescription);
               } else {
                  minimalButton.setImageDrawable(enterIcon);
                  minimalButton.setContentDescription(enterDescription);
               }
            }

            ViewEventSink listener = controls.fullscreenListener;
            if (listener != null) {
               StyledPlayerView.access$1500(((PlayerViewListener) listener).playerView);
            }
         }
         return;
      }
      case 11: {
         // Legacy-player counterpart of case 0: it needs only a non-null player with no command
         // check, rebuilds the parameters through the legacy builder, and sets subtext index 1 to
         // the auto label.
         LegacyPlayerControls controls = ((LegacyAudioTrackAdapter) target).controls;
         com.google.android.exoplayer2.Player player = controls.player;
         if (player != null) {
            TrackSelectionParameters parameters = player.getTrackSelectionParameters();
            com.google.android.exoplayer2.Player currentPlayer = controls.player;
            int sdkInt = PlatformInfo.sdkInt;
            currentPlayer.setTrackSelectionParameters(parameters.a().b(1).f(1).a());
            SettingsAdapter settingsAdapter = controls.settingsAdapter;
            String text = controls.getResources().getString(R.string.exo_track_selection_auto);
            settingsAdapter.subtexts[1] = text;
            controls.settingsWindow.dismiss();
         }
         return;
      }
      case 12: {
         LegacySettingsViewHolder holder = (LegacySettingsViewHolder) target;
         LegacyPlayerControls controls = holder.controls;
         // Same row routing as case 1, but it uses the legacy controls and getAdapterPosition().
         int position = holder.getAdapterPosition();
         float[] speeds = LegacyPlayerControls.PLAYBACK_SPEEDS;
         View anchor = controls.settingsButton;
         if (position == 0) {
            PlaybackSpeedAdapter speedAdapter = controls.playbackSpeedAdapter;
            anchor.getClass();
            controls.displaySettingsWindow(speedAdapter, anchor);
         } else if (position == 1) {
            LegacyAudioTrackAdapter audioAdapter = controls.audioTrackAdapter;
            anchor.getClass();
            controls.displaySettingsWindow(audioAdapter, anchor);
         } else {
            controls.settingsWindow.dismiss();
         }
         return;
      }
      case 13: {
         LegacyPlayerControls controls = ((LegacyAudioTrackAdapter) target).controls;
         com.google.android.exoplayer2.Player player = controls.player;
         if (player != null) {
            TrackSelectionParameters parameters = player.getTrackSelectionParameters();
            // Legacy-player counterpart of case 2: the parameters are rebuilt through the legacy
            // builder, then the window closes.
            controls.player.setTrackSelectionParameters(parameters.a().b(3).d().a());
            controls.settingsWindow.dismiss();
         }
         return;
      }
      case 14:
         ((ClickableControl) target).handleClick(view);
         return;
      case 15:
         Z3.a((Z3) target, view);
         return;
      case 16:
         com.chartboost.sdk.impl.b9.a((com.chartboost.sdk.impl.b9) target, view);
         return;
      case 17:
         com.applovin.impl.f1.f((com.applovin.impl.f1) target, view);
         return;
      case 18:
         ((com.adsurge.adn.q.j) target).b(view);
         return;
      case 19:
         com.vungle.ads.internal.ui.view.k.a((com.vungle.ads.internal.n1) target, view);
         return;
      case 20:
         com.inmobi.media.l4.a((com.inmobi.media.l4) target, view);
         return;
      case 21:
         com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m) target, view);
         return;
      case 22:
         com.applovin.impl.p1.a((com.applovin.impl.p1) target, view);
         return;
      case 23:
         com.chartboost.sdk.impl.qd.a((Action) target, view);
         return;
      case 24:
         com.ogury.ad.internal.s1.a((com.ogury.ad.internal.s1) target, view);
         return;
      case 25:
         com.chartboost.sdk.impl.vl.a((com.chartboost.sdk.impl.vl) target, view);
         return;
      // Catches every byte not listed above, including negative values.
      default:
         com.applovin.impl.y1.b((com.applovin.impl.y1) target, view);
         return;
      }
   }
}
