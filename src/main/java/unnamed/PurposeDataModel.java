/*
 * View model that holds purpose data, a consent repository and a scope. Its constructor creates
 * one LiveValue and then launches a CoroutineTask3 in the view model's own scope, so that work
 * starts as soon as the model is built.
 */
package unnamed;

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;

public final class PurposeDataModel extends BaseViewModel {
    public final PurposeData purposeData;
    public final LiveValue pendingPurposes;
    public final LiveValue purposes;
    public final ConsentRepository repository;
    public final ConsentScope scope;
    public PurposeDataModel(PurposeData purposeData, ConsentRepository consentRepository, ConsentScope scope, ViewModelArgs viewModelArgs) {
        super(viewModelArgs);
        this.purposeData = purposeData;
        this.repository = consentRepository;
        this.scope = scope;
        this.pendingPurposes = new LiveValue();
        // Both fields refer to the same LiveValue object, so a change made through one shows
        // through the other.
        this.purposes = this.pendingPurposes;
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new CoroutineTask3(this, null, (byte)14), 3);
    }

}
