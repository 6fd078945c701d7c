/*
 * Returns the fragment it was given, every time.
 */
package app.consent.block

internal class FragmentSelfProvider(
    val owner: BlockAppFragment
) : () -> BlockAppFragment {
    override fun invoke(): BlockAppFragment = owner
}
