/*
 * Looks up one network's slot UUIDs for banner, interstitial and rewarded ads in an ads config.
 * resolve runs the same search three times over config.getNetworks(). Each search keeps only
 * SlotConfigEntry items, takes the first whose name matches networkName under Locale.ROOT, and
 * reads one UUID from that entry's slot UUIDs. Each UUID starts as an empty string and is replaced
 * only by a non-null value found this way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ResourceResolver {
    public static AmazonAdmobConfig resolve(AdsConfigDto config, String networkName) {
        // A null config gives a null list here, so the search below walks the shared empty items
        // and finds nothing.
        List bannerNetworks = config != null ? config.getNetworks() : null;
        ArrayList bannerEntries = null;
        if (bannerNetworks != null) {
            bannerEntries = new ArrayList<>();
            for (Object entry : bannerNetworks) {
                // Entries of other types are dropped before matching, so a non-slot entry with the
                // right name is never picked.
                if (entry instanceof SlotConfigEntry) {
                    bannerEntries.add(entry);
                }
            }
        }
        Object emptyList = EmptyItems.INSTANCE;
        String bannerUuid = "";
        Iterator bannerIterator = ((Iterable) (bannerEntries == null ? emptyList : bannerEntries)).iterator();
        Object bannerMatch;
        while (true) {
            if (!bannerIterator.hasNext()) {
                bannerMatch = null;
                break;
            }
            bannerMatch = bannerIterator.next();
            // Stops at the first match. A later entry with the same name is never read, even when
            // this one lacks the wanted UUID.
            if (LogUtils.matchesName(LogUtils.nameOf((ConfigEntry) bannerMatch), Locale.ROOT, networkName)) {
                break;
            }
        }
        SlotConfigEntry slotConfigEntry = (SlotConfigEntry) bannerMatch;
        SlotConfigEntry.SlotUuids slotUuids;
        // Null when no entry matched or the match has no slot UUIDs; the empty default then stays.
        String slotBannerUuid = (slotConfigEntry == null || (slotUuids = slotConfigEntry.getSlotUuids()) == null) ? null : slotUuids.getBannerSlotUuid();
        if (slotBannerUuid != null) {
            bannerUuid = slotBannerUuid;
        }
        // Reads getNetworks() again and filters and matches it the same way, so this search picks
        // the same entry as the banner search as long as that call returns the same list.
        List interstitialNetworks = config != null ? config.getNetworks() : null;
        ArrayList interstitialEntries = null;
        if (interstitialNetworks != null) {
            interstitialEntries = new ArrayList<>();
            for (Object entry : interstitialNetworks) {
                if (entry instanceof SlotConfigEntry) {
                    interstitialEntries.add(entry);
                }
            }
        }
        String interstitialUuid = "";
        Iterator interstitialIterator = ((Iterable) (interstitialEntries == null ? emptyList : interstitialEntries)).iterator();
        Object interstitialMatch;
        while (true) {
            if (!interstitialIterator.hasNext()) {
                interstitialMatch = null;
                break;
            }
            interstitialMatch = interstitialIterator.next();
            if (LogUtils.matchesName(LogUtils.nameOf((ConfigEntry) interstitialMatch), Locale.ROOT, networkName)) {
                break;
            }
        }
        SlotConfigEntry interstitialSlotEntry = (SlotConfigEntry) interstitialMatch;
        SlotConfigEntry.SlotUuids interstitialSlotUuids = interstitialSlotEntry != null ? interstitialSlotEntry.getSlotUuids() : null;
        String slotInterstitialUuid = interstitialSlotUuids != null ? interstitialSlotUuids.getInterstitialSlotUuid() : null;
        if (slotInterstitialUuid != null) {
            interstitialUuid = slotInterstitialUuid;
        }
        List rewardedNetworks = config != null ? config.getNetworks() : null;
        ArrayList rewardedEntries = null;
        if (rewardedNetworks != null) {
            rewardedEntries = new ArrayList<>();
            for (Object entry : rewardedNetworks) {
                if (entry instanceof SlotConfigEntry) {
                    rewardedEntries.add(entry);
                }
            }
        }
        String rewardedUuid = "";
        Iterator rewardedIterator = ((Iterable) (rewardedEntries != null ? rewardedEntries : emptyList)).iterator();
        Object rewardedMatch;
        while (true) {
            if (!rewardedIterator.hasNext()) {
                rewardedMatch = null;
                break;
            }
            rewardedMatch = rewardedIterator.next();
            if (LogUtils.matchesName(LogUtils.nameOf((ConfigEntry) rewardedMatch), Locale.ROOT, networkName)) {
                break;
            }
        }
        SlotConfigEntry rewardedSlotEntry = (SlotConfigEntry) rewardedMatch;
        // Reuses the slotUuids variable from the banner step. It is assigned again before it is
        // read, so the banner value does not carry over.
        String slotRewardedUuid = (rewardedSlotEntry == null || (slotUuids = rewardedSlotEntry.getSlotUuids()) == null) ? null : slotUuids.getRewardedSlotUuid();
        if (slotRewardedUuid != null) {
            rewardedUuid = slotRewardedUuid;
        }
        // The arguments go in banner, interstitial, rewarded order. A network absent from the
        // config yields three empty strings.
        return new AmazonAdmobConfig(bannerUuid, interstitialUuid, rewardedUuid);
    }
}
