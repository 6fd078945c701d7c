package adpreferences.purposes

import android.view.View
import e8.ConsentStatus
import pj.Router
import oj.ConsentStore

class AcceptAllClickListener(
    private val fragment: AdPrefsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val vm = fragment.getViewModel()
        if (!vm.isAcceptAllPending) {
            return
        }

        val consentManager = vm.consentManager
        // The flag is cleared before any work, so a second tap returns early at the check above.
        vm.isAcceptAllPending = false

        val router: Router = vm.router
        val header = vm.items.firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData

        vm.selectionStore.select(header.isSelected)

        val store: ConsentStore = vm.consentStore
        with(store) {
            // Every purpose and vendor id is granted before isAllAccepted is set and acceptance is
            // reported.
            purposeIds.forEach { purposesConsent.add(it) }
            vendorIds().forEach { vendorsConsent().add(it) }

            isAllAccepted = true

            consentManager.savePurposes(ConsentStatus.ACCEPTED, purposesConsent.ids(), vendorsConsent().ids())

            // The save and log above read the store, so they must run before clear(); the screen
            // finishes only after the manager stored the answer.
            vm.tracker.logAdPrefsSaved(ConsentStatus.ACCEPTED)

            clear()

            router.navigator.close()
        }
    }

}
