package core.common.waterfall

/** One network of a mediator waterfall: its group, its name, its CPM when it filled, its start and latency in ms. */
class WaterfallAttempt(
    val adgroupName: String,
    val adUnitName: String,
    val cpm: Double,
    val start: Long,
    val delta: Long,
    val successful: Boolean
)
