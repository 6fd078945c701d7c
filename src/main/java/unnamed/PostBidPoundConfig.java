package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Value holder for post-bid settings: a set of networks, a list of steps, a mode and a
 * stop-on-fill flag, exposed through the PostBidSettings getters. equals, hashCode and toString
 * each cover all four fields, so two configs with the same contents behave alike as map keys or
 * set members.
 */
public final class PostBidPoundConfig implements PostBidSettings {
    public final Set networks;

    public final Mode mode;

    public final boolean stopOnFill;

    public final List steps;

    public PostBidPoundConfig(Set networks, List steps, Mode mode, boolean stopOnFill) {
        this.networks = networks;
        this.steps = steps;
        this.mode = mode;
        this.stopOnFill = stopOnFill;
    }

    @Override
    public final Set getNetworks() {
        return this.networks;
    }

    @Override
    public final boolean getStopOnFill() {
        return this.stopOnFill;
    }

    @Override
    public final List getSteps() {
        return this.steps;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this != o) {
            if (o instanceof PostBidPoundConfig) {
                // networks is dereferenced directly, so a null networks on either side throws.
                // steps goes through ObjectUtils.areEqual, and mode is compared with ==, by
                // reference.
                result = this.networks.equals(((PostBidPoundConfig) o).networks) && ObjectUtils.areEqual(this.steps, ((PostBidPoundConfig) o).steps) && this.mode == ((PostBidPoundConfig) o).mode && this.stopOnFill == ((PostBidPoundConfig) o).stopOnFill;
            } else {
                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final Mode getMode() {
        return this.mode;
    }

    @Override
    public final int hashCode() {
        // Combines networks, steps, mode and stopOnFill, the same fields equals compares,
        // multiplying by 31 between steps so that field order affects the result.
        int hash = HashUtils.mixHash(this.networks.hashCode() * 31, 31, this.steps);
        int withMode = (this.mode.hashCode() + hash) * 31;
        return Boolean.hashCode(this.stopOnFill) + withMode;
    }

    @Override
    public final String toString() {
        Set set = this.networks;
        List list = this.steps;
        Mode mode = this.mode;
        boolean stopOnFill = this.stopOnFill;

        // The text prints PostBidPoundConfigImpl, not the class name, so anything reading the
        // string sees that form.
        StringBuilder sb = new StringBuilder("PostBidPoundConfigImpl(networks=");
        sb.append(set);
        sb.append(", steps=");
        sb.append(list);
        sb.append(", mode=");
        sb.append(mode);
        sb.append(", stopOnFill=");
        sb.append(stopOnFill);
        String out = sb.append(')').toString();
        return out;
    }
}
