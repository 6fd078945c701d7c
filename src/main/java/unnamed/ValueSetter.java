/*
 * Observer that writes a changed value into one field of a SettingsViewModel's settings, with the
 * field chosen by the type byte fixed at construction. Each case copies the current snapshot into
 * a builder, replaces one field and sets the rebuilt snapshot back. Other fields keep their
 * values, and the state receives a new object instead of being mutated. Bytes outside 0–6 go to
 * error handling: a null value clears the view model's error state.
 */
package unnamed;

import java.util.List;

public final class ValueSetter implements ValueObserver {
   public final byte type;
   public final SettingsViewModel owner;

   public ValueSetter(SettingsViewModel viewModel, byte type) {
      this.type = type;
      this.owner = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      byte type = this.type;
      SettingsViewModel owner = this.owner;
      switch (type) {
      case 0: {
         List adUnits = (List) value;
         MutableState settings = owner.settings;
         SettingsBuilder builder = ((SettingsSnapshot) settings.getValue()).toBuilder();
         builder.adUnits = adUnits;
         settings.setValue(builder.build());
         return;
      }
      case 1: {
         Boolean enabled = (Boolean) value;
         MutableState settings = owner.settings;
         SettingsBuilder builder = ((SettingsSnapshot) settings.getValue()).toBuilder();
         builder.enabled = enabled;
         settings.setValue(builder.build());
         return;
      }
      case 2: {
         ExtractorOption option = (ExtractorOption) value;
         MutableState settings = owner.settings;
         SettingsBuilder builder = ((SettingsSnapshot) settings.getValue()).toBuilder();
         // The option is only null-checked: any non-null option yields the same extractor built
         // with tag 22.
         boolean stable = TaggedExtractor.stable;
         option.getClass();
         builder.extractor = new TaggedExtractor((byte) 22);
         settings.setValue(builder.build());
         return;
      }
      case 3: {
         ModeOption mode = (ModeOption) value;
         MutableState settings = owner.settings;
         SettingsBuilder builder = ((SettingsSnapshot) settings.getValue()).toBuilder();
         builder.mode = mode;
         settings.setValue(builder.build());
         return;
      }
      case 4: {
         String label = (String) value;
         MutableState settings = owner.settings;
         SettingsBuilder builder = ((SettingsSnapshot) settings.getValue()).toBuilder();
         builder.label = label;
         settings.setValue(builder.build());
         return;
      }
      case 5: {
         Integer level = (Integer) value;
         MutableState settings = owner.settings;
         SettingsBuilder builder = ((SettingsSnapshot) settings.getValue()).toBuilder();
         builder.level = level;
         settings.setValue(builder.build());
         return;
      }
      case 6: {
         StyleOption style = (StyleOption) value;
         MutableState settings = owner.settings;
         SettingsBuilder builder = ((SettingsSnapshot) settings.getValue()).toBuilder();
         builder.style = style;
         settings.setValue(builder.build());
         return;
      }
      default:
         // Only null is accepted here and clears the error state; any other value goes to
         // JsonErrors.unexpectedValue, and the settings stay unchanged.
         if (value == null) {
            owner.error.setValue(null);
         } else {
            JsonErrors.unexpectedValue();
         }
         return;
      }
   }
}
