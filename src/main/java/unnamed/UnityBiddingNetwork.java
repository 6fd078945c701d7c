/*
 * Single NetworkKey constant for a bidding network, with zoneId as its adapter name and no
 * namespace; every instance counts as equal.
 */
package unnamed;

public final class UnityBiddingNetwork extends NetworkKey {

    public static final UnityBiddingNetwork instance = new UnityBiddingNetwork("Unity Ads (bidding)", null, "zoneId");

    public UnityBiddingNetwork(String nicename, String namespace, String adShowAdapterName)
    {
        super(nicename, namespace, adShowAdapterName);
    }

    /**
     * Any instance of this class equals any other, and hashCode returns one fixed value, keeping
     * the two consistent.
     */
    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof UnityBiddingNetwork))
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return -898163797;
    }

    @Override
    public final String toString()
    {
        return "UnityAdsBidding";
    }
}
